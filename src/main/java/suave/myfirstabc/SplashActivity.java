/*
 * Runs the splash screen. onCreate starts a background task that waits five seconds, then sets a
 * looping background, slides two images in from above and below, and types a tagline. When that
 * task finishes on the main thread, it starts looping theme music in the shared
 * Globals.mediaplayer and opens MainActivity unless mflag is true, then finishes either way.
 * Screen size is stored in static fields before the slide animations, because their start offsets
 * are computed from it. The back key ends the activity and kills the process.
 */
package suave.myfirstabc;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import suave.myfirstabc.help.Globals;
import suave.myfirstabc.help.TypeWriter;

public class SplashActivity extends BaseClass {

    /**
     * Delay in milliseconds that MyAsyncTask sleeps before leaving the splash: 5000 ms is 5 s.
     */
    private final int SPLASH_DISPLAY_LENGTH = 5000;
    Typeface splashFont;
    Context context = this;
    RelativeLayout rlmainbg;
    ImageView ivtree, ivtext;
    /**
     * Read in onPostExecute: when true, no music or MainActivity is started and the splash only
     * finishes.
     */
    Boolean mflag;
    /**
     * Written in onCreate and read by createAnimation and createAnimationtext; they stay 0 until
     * onCreate measures the display.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    TypeWriter twText;
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        rlmainbg = findViewById(R.id.rlmainbg);
        ivtree = findViewById(R.id.ivtree);
        ivtext = findViewById(R.id.ivtext);
        mflag = false;
                // The timer starts before the animations are built, so the five seconds count from
                // here.
                new MyAsyncTask().execute();
   
  
  
        animationframe(rlmainbg, this);

        // This must run before createAnimation and createAnimationtext, because both compute their
        // start offsets from the screen height.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        createAnimation(ivtree);
        createAnimationtext(ivtext);
        splashFont = Typeface.createFromAsset(context.getAssets(), "splashfont.ttf");
        twText = findViewById(R.id.twtext);
        twText.setCharacterDelay(120);
        twText.animateText("Learning is a lot of fun");
        twText.setTypeface(splashFont);
    }

 /**
  * Replaces the shared Globals.mediaplayer with a new player that loops the theme at half volume
  * on both channels. Other code reaches the theme through that field, as onBackPressed does. Any
  * exception is only logged, and the screen then has no music.
  */
 public void playSound() {
        try {
            Log.i("playSoundin", "playSound: ");
            Globals.mediaplayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd( "music_theme.mp3");
            Globals.mediaplayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once setDataSource has taken its descriptor, offset and
            // length.
            afd.close();
            // prepare() is synchronous, so it blocks the caller, here the main thread in
            // onPostExecute.
            Globals.mediaplayer.prepare();
            Globals.mediaplayer.setLooping(true);
            Globals.mediaplayer.setVolume(.5f, .5f);

            Globals.mediaplayer.start();
            Log.i("playSoundinn", "playSound: ");
        } catch (Exception e) {
            Log.e("IOException playBeep ", "" + e);
        }


    }
      @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume back; other keys return false without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                // Killing the process also ends the pending timer and any theme music.
                android.os.Process.killProcess(android.os.Process.myPid());
                return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Globals.mediaplayer != null) {
            if (Globals.mediaplayer.isPlaying()) {
                Globals.mediaplayer.pause();
            }
        }
    }

    /**
     * Offset -screenHeight - top places the view's top at -screenHeight, one screen height above
     * the screen. It then falls to its layout position over 3 s, so with a height of 1920 it
     * starts at y = -1920.
     */
    private void createAnimation(ImageView view) {
        AnimatorSet animatorSet = new AnimatorSet();
        try {
            ObjectAnimator animation1 = ObjectAnimator.ofFloat(view,
                    "translationY", -screenHeight - view.getTop(), 0f);
            animatorSet.playTogether(animation1);
            animatorSet.setDuration(3000).start();

        } catch (Exception e) {
        }
        // The 3000 ms delay equals the slide duration, so the bounce starts as the drop lands. It
        // targets the ivtree field, not the parameter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                YoYo.with(Techniques.Bounce)
                        .duration(2000)
                        .playOn(ivtree);
            }
        }, 3000);
    }
    /**
     * Offset screenHeight - top puts the view's top exactly at the bottom edge, since top +
     * (screenHeight - top) = screenHeight. It then rises into place over 2 s.
     */
    private void createAnimationtext(ImageView view) {
        AnimatorSet animatorSet = new AnimatorSet();
        try {
            ObjectAnimator animation1 = ObjectAnimator.ofFloat(view,
                    "translationY", screenHeight - view.getTop(), 0f);
            animatorSet.playTogether(animation1);
            animatorSet.setDuration(2000).start();

        } catch (Exception e) {
        }
    }

    /**
     * Both frames use bg_p1 for 500 ms each, so one looping cycle lasts 1000 ms. If the resource
     * is not a BitmapDrawable, the cast throws, the error is swallowed, and no animated background
     * is set.
     */
    public static void animationframe(final RelativeLayout iv, Context context) {
        try {
            AnimationDrawable anim = new AnimationDrawable();
            BitmapDrawable drawable = (BitmapDrawable) context.getResources()
                    .getDrawable(R.drawable.bg_p1);
            anim.addFrame(drawable, 500);
            anim.setOneShot(false);
            iv.setBackgroundDrawable(anim);


            BitmapDrawable drawable2 = (BitmapDrawable) context.getResources()
                    .getDrawable(R.drawable.bg_p1);
            anim.addFrame(drawable2, 500);
            anim.setOneShot(false);
            iv.setBackgroundDrawable(anim);
            anim.start();
        } catch (Exception e) {
        }
    }

    private class MyAsyncTask extends AsyncTask<Void, Void, Void>

    {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The sleep runs off the main thread, so the animations keep running during the
                // wait.
                Thread.sleep(SPLASH_DISPLAY_LENGTH);
            } catch (InterruptedException e) {
                // If interrupted, the task still returns, so navigation happens early.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
          if (!mflag) {
                Log.i("insideee", "onPostExecute: ");
                // Music starts before MainActivity and lives in Globals, so it keeps playing after
                // this activity finishes.
                playSound();

                Intent i = new Intent(context, MainActivity.class);
                startActivity(i);
            }
            // Passing 0, 0 removes the transition animation; finish() runs in both branches.
            overridePendingTransition(0, 0);
            finish();

        }
    }
}
