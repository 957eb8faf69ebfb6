/*
 * Steps through letter pages in a ViewPager and plays each page's clips from Globals.arrSounds one
 * after another, each in a new MediaPlayer built by playSound. The pager supplies the page while
 * index counts the clip within it; index resets to 0 on page selection and on Play or Pause, and
 * the completion listener advances it to chain the next clip. isScreenVisible, set by onResume and
 * onPause, stops the chain once the screen is hidden. Interstitial ads appear on every tenth page
 * and before leaving by back.
 */
package suave.myfirstabc;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.FullScreenContentCallback;

import suave.myfirstabc.help.D;
import suave.myfirstabc.help.Globals;

public class LearningActivity extends BaseClass implements View.OnClickListener   {

    /**
     * True only between onResume and onPause; the completion listener reads it to decide whether
     * to start the next clip.
     */
    boolean isScreenVisible;
    Button btnAllLetters, btnBack, btnNext, btnPlay, btnPause;
    ViewPager myPager;
    ViewPageAdapter adapter;
    Button btnSound;
    private Button btnPrevious;
    /**
     * Clip number within the current page, from 0 to 2; it reaches 3 once the page's last clip has
     * finished.
     */
    int index = 0;
    String TAG = "LearningActivity";
    /**
     * Static, so every instance of this screen shares it; true once a page's clip chain has
     * finished, false while it runs or restarts.
     */
    public static boolean isSoundStop=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);
        currentActivityContext=LearningActivity.this;
        btnBack = findViewById(R.id.btnBack);
        btnNext = findViewById(R.id.btnNext);
        btnAllLetters = findViewById(R.id.btnAllLetters);
        btnPlay = findViewById(R.id.btnPlay);
        btnPause = findViewById(R.id.btnPause);
        btnPrevious = findViewById(R.id.btnPrevious);

        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnAllLetters.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
        btnPause.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);

        // The letter grid passes the page to open; otherwise it is page 0.
        int page = getIntent().getIntExtra("position", 0);

        // index is 0 here, so this plays the first clip of that page.
        if (!Globals.isMute) {
            // page must be a valid row of Globals.arrSounds; this lookup runs outside playSound's
            // try block, so an out-of-range page throws here.
            playSound(Globals.arrSounds[page][index]);
        }

        myPager = findViewById(R.id.myPager);
        adapter = new ViewPageAdapter(this);
        myPager.setAdapter(adapter);
        myPager.setCurrentItem(page);
        // Sets Previous and Next for the starting page, since no onPageSelected call does it.
        setVisibility(page);

        // The listener is attached after setCurrentItem(page), so opening the screen does not fire
        // onPageSelected for that page.
        myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // An index equal to arrImages.length is one past the last image page; reaching it
                // opens the letter grid instead of playing a clip.
                if(position == Globals.arrImages.length){
                    intentCallForward(LearningActivity.this, All.class);
                }else{
                    setVisibility(position);
                    index = 0;
                    playSound(Globals.arrSounds[position][index]);
                }
                // Pages 0, 10, 20 and so on show the interstitial if one is loaded, then
                // loadFullAdd requests the next one.
                if (position%10==0){
                    if (interstitial!=null){
                        interstitial.show(LearningActivity.this);
                        loadFullAdd();
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        showGoogleAdmob();
        loadFullAdd();
    }


    /**
     * Releases any earlier clip player so one clip plays at a time, then loads the asset
     * more/<sound>.mp3 and plays it at full volume and 0.7 speed. Any failure, such as a missing
     * asset, is only logged.
     */
    public void playSound(String sound) {

        if (!Globals.isMute) {
            D.e("mediaPlayer","Globals.isMute");
            try {
                if (mediaPlayer != null) {
                    if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                AssetFileDescriptor afd;
                afd = getAssets().openFd("more/" + sound + ".mp3");
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

                afd.close();
                mediaPlayer.prepare();
                mediaPlayer.setVolume(1.0f, 1.0f);
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(0.7f));
                mediaPlayer.start();

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            // Trace: clip 0 ends, index becomes 1 and clip 1 plays; clip 2 ends,
                            // index becomes 3, so the else branch shows Pause, hides Play and
                            // marks the chain stopped. Each row of arrSounds needs at least three
                            // entries, and the row is whatever page is current when a clip ends.
                            index++;
                            if (isScreenVisible && index < 3) {
                                isSoundStop = false;
                                // Play stays disabled while the chain runs; the else branch and
                                // onPause make it clickable again.
                                btnPlay.setClickable(false);
                                playSound(Globals.arrSounds[myPager.getCurrentItem()][index]);

                            } else {
                                btnPause.setVisibility(View.VISIBLE);
                                btnPlay.setVisibility(View.INVISIBLE);
                                isSoundStop = true;
                                btnPlay.setClickable(true);

                            }
                            D.d("aaaa", "Play: " + myPager.getCurrentItem());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                D.e("IOException play ", "" + e);
            }
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // The bound lets Next reach the past-the-end page, which onPageSelected turns into
                // opening the grid; setVisibility hides Next on the last image page.
                if(myPager.getCurrentItem()<Globals.arrImages.length) {
                    myPager.setCurrentItem(getItem(+1));
                    btnPlay.setVisibility(View.VISIBLE);
                    btnPause.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.btnAllLetters:
                intentCallForward(LearningActivity.this, All.class);
                break;
            case R.id.btnBack:
                // With an ad loaded, the screen closes only after the ad is dismissed; without one
                // it closes at once, and overridePendingTransition(0, 0) drops the closing
                // animation.
                if(interstitial!=null) {
                    interstitial.show(this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    });
                }else {
                    finish();
                    overridePendingTransition(0, 0);
                }
                break;

            case R.id.btnPause:
                btnPause.setVisibility(View.INVISIBLE);
                btnPlay.setVisibility(View.VISIBLE);

                // This button restarts the page's clips from the first one; calling onResume
                // directly marks the screen visible and restarts the theme player if it is paused
                // and not muted.
                onResume();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer=new MediaPlayer();
                isSoundStop=false;
                index = 0;
                playSound(Globals.arrSounds[myPager.getCurrentItem()][index]);
                break;

            case R.id.btnPlay:
                btnPause.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.INVISIBLE);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer=new MediaPlayer();
                isSoundStop=false;
                index = 0;
                playSound(Globals.arrSounds[myPager.getCurrentItem()][index]);
                break;

            case R.id.btnPrevious:
                if(myPager.getCurrentItem()>0) {
                    myPager.setCurrentItem(getItem(-1));
                    btnPlay.setVisibility(View.VISIBLE);
                    btnPause.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }

    }

    /**
     * For example, if arrImages held 26 images, page 0 would hide Previous, page 25 would hide
     * Next and pages 1 to 24 would show both.
     */
    void setVisibility(int position) {
        if(position == 0) {
            btnPrevious.setVisibility(View.GONE);
        }else{
            btnPrevious.setVisibility(View.VISIBLE);
        }
        if(position == Globals.arrImages.length-1) {
            btnNext.setVisibility(View.GONE);
        }else{
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    // Index of the page i steps away from the current one
    public int getItem(int i) {
        return myPager.getCurrentItem() + i;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isScreenVisible = true;
        if(Globals.mediaplayer!=null && !Globals.mediaplayer.isPlaying() && !Globals.isMute) {
            Globals.mediaplayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The clip is paused, not released, and nothing resumes it on return; re-enabling Play
        // lets the user restart the page.
        isScreenVisible = false;
        btnPlay.setClickable(true);
        if(Globals.mediaplayer != null && Globals.mediaplayer.isPlaying()) {
            Globals.mediaplayer.pause();
        }
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled like the back button, and returning true consumes the key; other keys return
        // false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(interstitial!=null) {
                interstitial.show(this);
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });
            }else {
                finish();
                overridePendingTransition(0, 0);
            }
            return true;
        }
        return false;
    }
}
