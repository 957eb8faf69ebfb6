/*
 * Runs a picture quiz in which each round speaks a question word, deals that question's pictures
 * into up to four image slots in shuffled order, and waits for the child to touch the matching
 * one. onCreate builds a shuffled order of question indices in numbers, and setValues then loads
 * the round at currentIndex. onTouch compares a touched picture's tag with the label's tag and,
 * when they match, schedules the next setValues half a second later. playSound owns quizPlayer1
 * and replaces it on each call, and its completion listener updates the play and pause buttons.
 */
package suave.myfirstabc;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import suave.myfirstabc.help.D;
import suave.myfirstabc.help.Globals;

public class Quiz_Activity extends BaseClass implements View.OnClickListener, View.OnTouchListener {

    /**
     * Static, so its value is shared by every instance of this screen; only the completion
     * listener in playSound writes it.
     */
    public static boolean isSoundStop = false;
    ImageView ivBackButton, ivPlay;
    Button btnPause;
    /**
     * True between onResume and onPause; the completion listener in playSound reads it to decide
     * whether to keep replaying.
     */
    boolean isScreenVisible;
    RelativeLayout rlLabel;
    Button btnSound;
    RelativeLayout[] rlViews;
    ImageView[] imageViews;
    TextView tvLabel;
    MediaPlayer quizPlayer1;
    /**
     * Shuffled slot order for the current round: list.get(i) is the slot that shows
     * correctImage[i].
     */
    ArrayList<Integer> list;
    RelativeLayout ansLayout;
    /**
     * Indexed like correctImage: element i holds the container whose slot shows correctImage[i],
     * so a container's tag i finds its own entry.
     */
    ArrayList<MyView> rlAddView;
    int randomQuiz;
    /**
     * Drawable id of the correct picture, which is always the first entry of the question's image
     * array.
     */
    int tag;
    ArrayList<Integer> number = new ArrayList<Integer>();
    /**
     * Count of finished clips read by the completion listener; the pause button resets it to 0.
     */
    int index = 0;
    Random rand;
    /**
     * Permutation of every question index 0..n-1 for QuizData.quizImagesAct1, walked in order by
     * currentIndex.
     */
    ArrayList<Integer> numbers = new ArrayList<Integer>();
    /**
     * Position in numbers of the question the next setValues call will load.
     */
    int currentIndex = 0;
    int[] correctImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_);

        currentActivityContext = this;

        imageViews = new ImageView[]{
                findViewById(R.id.iv1),
                findViewById(R.id.iv2),
                findViewById(R.id.iv3),
                findViewById(R.id.iv4)
        };
        tvLabel = findViewById(R.id.tvNameObject);
        ivBackButton = findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(this);

        ivPlay = findViewById(R.id.ivPlay);
        btnPause = findViewById(R.id.btnPause);

        rlLabel = findViewById(R.id.rlLabel);
        rlLabel.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        btnPause.setOnClickListener(this);
        rlViews = new RelativeLayout[]{
                findViewById(R.id.rl1),
                findViewById(R.id.rl2),
                findViewById(R.id.rl3),
                findViewById(R.id.rl4)
        };

        for (int i = 0; i < rlViews.length; i++) {
            rlViews[i].getBackground().setAlpha(1000);
        }

        //Generating random no
        Random random = new Random();
        // Draws random indices and keeps only unseen ones until each index appears once; with 3
        // questions numbers could end as [2, 0, 1].
        while (numbers.size() < QuizData.quizImagesAct1.length) {
            int random_int = random.nextInt(QuizData.quizImagesAct1.length);
            if (!numbers.contains(random_int)) {
                numbers.add(random_int);
            }
        }
        showGoogleAdmob();
        loadFullAdd();
        // Must run after numbers is filled, since it reads numbers.get(currentIndex).
        setValues();


    }

    @Override
    public void onClick(View v) {
        // Play button: swaps to the pause button, replaces the inherited mediaPlayer and restarts
        // the question clip through playSound.
        if (v == ivPlay) {
            btnPause.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.INVISIBLE);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            playSound(QuizData.quizQuesAct1[randomQuiz] + ".mp3");
        } else if (v == btnPause) {
            btnPause.setVisibility(View.INVISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            playSound(QuizData.quizQuesAct1[randomQuiz] + ".mp3");
            index = 0;

        } else if (v == rlLabel) {
            // Tapping the label repeats the question word.
            playSound(QuizData.quizQuesAct1[randomQuiz] + ".mp3");
        } else if (v == ivBackButton) {
            // If an interstitial ad is loaded it is shown and the screen closes only when the ad
            // is dismissed; otherwise it closes at once with no transition animation.
            if (interstitial != null) {
                interstitial.show(this);
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });

            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        } else if (v == ivPlay) {
            if (Globals.isQuizMute == false) {
                Globals.isQuizMute = true;
                btnSound.setBackgroundResource(R.drawable.sound_off);
                if (quizPlayer1 != null && quizPlayer1.isPlaying()) {
                    quizPlayer1.stop();
                    quizPlayer1.release();
                    quizPlayer1 = new MediaPlayer();
                }
            } else {
                Globals.isQuizMute = false;
                btnSound.setBackgroundResource(R.drawable.sound_on);

            }
        }
    }

    /**
     * Loads the next round from numbers.get(currentIndex): plays the question clip, sets the
     * label, deals the pictures into shuffled slots, then advances currentIndex. The question's
     * image array must have at most four entries, one per slot.
     */
    protected void setValues() {
        D.d("", "quizImagesAct1.length: " + QuizData.quizImagesAct1.length);
        rand = new Random();

        randomQuiz = numbers.get(currentIndex);
        playSound(QuizData.quizQuesAct1[randomQuiz] + ".mp3");

        correctImage = QuizData.quizImagesAct1[randomQuiz];
        tag = correctImage[0];
        D.d("", "randomQuiz: " + randomQuiz);
        rlAddView = new ArrayList<MyView>();

        tvLabel.setText(QuizData.quizQuesAct1[randomQuiz]);
        // The label's tag holds the correct drawable id; onTouch compares each touched picture's
        // tag with it.
        tvLabel.setTag(tag);

        list = new ArrayList<Integer>();
        for (int i = 0; i < correctImage.length; i++) {
            list.add(i);
        }

        // With four pictures and list shuffled to [2, 0, 3, 1], the correct picture
        // correctImage[0] goes to iv3 inside rl3, which gets tag 0, and correctImage[1] goes to
        // iv1 inside rl1 with tag 1.
        Collections.shuffle(list);
        for (int i = 0; i < correctImage.length; i++) {
            MyView myView = new MyView();
            System.out.println(list.get(i));
            imageViews[list.get(i)].setBackgroundResource(correctImage[i]);
            imageViews[list.get(i)].setTag(correctImage[i]);
            myView.rlMatched = rlViews[list.get(i)];
            myView.rlMatched.setBackgroundColor(Color.WHITE);
            // The tag is the picture's index in correctImage, not its slot number; onTouch uses it
            // to look up rlAddView.
            myView.rlMatched.setTag(i);
            rlAddView.add(myView);
            System.out.println("Random: " + String.valueOf(list.get(i)));


            imageViews[list.get(i)].setOnTouchListener(this);

        }
        // After the last question the order is reshuffled and restarts at 0, so the next cycle
        // asks the questions in a new order.
        if (currentIndex < QuizData.quizImagesAct1.length - 1) {
            currentIndex++;
        } else {
            Collections.shuffle(numbers);
            currentIndex = 0;
        }

    }

    /**
     * Judges a touched picture through its parent container, which must be a RelativeLayout tagged
     * by setValues. A match locks the pictures, turns the container green, plays the yes clip and
     * loads the next round after 500 ms; a miss plays the no clip and turns it red. Returning
     * false leaves the event unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

            ansLayout = (RelativeLayout) v.getParent();
            int index = (int) ansLayout.getTag();

            // Both tags are boxed Integer drawable ids, so equals compares their values.
            if (v.getTag().equals(tvLabel.getTag())) {
                for (int i = 0; i < correctImage.length; i++) {
                    // Further touches are ignored until setValues attaches the listeners again.
                    imageViews[list.get(i)].setOnTouchListener(null);
                }
                rlAddView.get(index).rlMatched.setBackgroundColor(Color.parseColor("#7FFF7F"));


                playSound("quizYes.mp3");

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setValues();
                    }
                }, 500);

            } else {
                playSound("quizNo.mp3");
                ansLayout.setBackgroundColor(Color.parseColor("#FF7F7F"));
            }
        return false;
    }


    /**
     * Same exit path as the back arrow: an interstitial ad first if one is loaded, finishing only
     * on its dismissal.
     */
    @Override
    public void onBackPressed() {
        if (interstitial != null) {
            interstitial.show(this);
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    finish();
                    overridePendingTransition(0, 0);
                }
            });

        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }


    /**
     * Plays an asset clip through quizPlayer1 unless Globals.isQuizMute is set. Each call stops,
     * resets and releases the previous player before building a new one, so only one quiz clip
     * plays at a time; any failure, such as a missing asset, is logged and the clip is skipped.
     */
    public void playSound(String assetName) {

        if (Globals.isQuizMute == false) {
            D.e("mediaPlayer", "Globals.isMute");
            try {

                if (quizPlayer1 != null) {
                    if (quizPlayer1.isPlaying()) {
                        quizPlayer1.stop();
                    }
                    quizPlayer1.reset();
                    quizPlayer1.release();

                }
                quizPlayer1 = new MediaPlayer();
                // The asset is opened as an offset and length within the package file, and
                // setDataSource needs all three values.
                AssetFileDescriptor assetFileDescriptor = getAssets().openFd(assetName);
                quizPlayer1
                        .setDataSource(assetFileDescriptor.getFileDescriptor(),
                                assetFileDescriptor.getStartOffset(),
                                assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                quizPlayer1.prepare();
                quizPlayer1.setVolume(1.0f, 1.0f);
                quizPlayer1.start();
                quizPlayer1
                        .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            // Fires for every clip played here, yes and no sounds included. After
                            // the increment the question replays only while index is below 1;
                            // otherwise, or when the screen is hidden, the pause button shows and
                            // ivPlay becomes clickable again.
                            public void onCompletion(MediaPlayer mediaplayer) {

                                try {
                                    index++;

                                    if (isScreenVisible) {
                                        if (index < 1) {
                                            isSoundStop = false;
                                            ivPlay.setClickable(false);
                                            playSound(QuizData.quizQuesAct1[randomQuiz] + ".mp3");
                                        } else {
                                            btnPause.setVisibility(View.VISIBLE);
                                            ivPlay.setVisibility(View.INVISIBLE);
                                            isSoundStop = true;
                                            ivPlay.setClickable(true);
                                        }
                                    } else {
                                        btnPause.setVisibility(View.VISIBLE);
                                        ivPlay.setVisibility(View.INVISIBLE);
                                        isSoundStop = true;
                                        ivPlay.setClickable(true);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });

            } catch (Exception e) {
                D.e("IOException play ", "" + e);


            }
        }
    }

    /**
     * Holder for the container layout of one picture, kept per correctImage index in rlAddView.
     */
    class MyView {
        RelativeLayout rlMatched;

    }

    /**
     * Marks the screen visible and resumes the shared background music unless Globals.isMute is
     * set.
     */
    @Override
    protected void onResume() {
        D.e("onResume", "onresume");
        super.onResume();
        isScreenVisible = true;
        if (Globals.mediaplayer != null && !Globals.mediaplayer.isPlaying() && Globals.isMute == false) {
            Globals.mediaplayer.start();
        }

    }

    /**
     * Marks the screen hidden and pauses both the quiz clip and the background music without
     * releasing either.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isScreenVisible = false;
        if (quizPlayer1 != null && quizPlayer1.isPlaying()) {
            quizPlayer1.pause();
        }
        if (Globals.mediaplayer != null && Globals.mediaplayer.isPlaying()) {
            Globals.mediaplayer.pause();
        }
    }

    /**
     * Frees the quiz player; the shared background player is not touched here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (quizPlayer1 != null) {
            quizPlayer1.release();
        }
    }
}
