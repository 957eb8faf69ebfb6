/*
 * Shows a splash screen for about three seconds, then opens MainActivity and closes itself.
 * MyAsyncTask does the wait on a background thread so the UI thread stays free, and onPostExecute
 * starts the next screen on the UI thread. Pressing back during the wait ends the whole process.
 */
package suave.myfirstabc;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import suave.myfirstabc.help.Globals;

public class SecondSplashActivity extends BaseClass {

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    Boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_splash_second);

        currentActivityContext = this;

        new MyAsyncTask().execute();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and kills the process; other keys return false and are left
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;

        }
        return false;
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (Globals.mediaplayer != null && !Globals.mediaplayer.isPlaying() && Globals.isMute == false) {
            Globals.mediaplayer.start();
        }

    }

    /**
     * Pauses the shared background music while the splash is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Globals.mediaplayer != null && Globals.mediaplayer.isPlaying()) {
            Globals.mediaplayer.pause();
        }
        if (Globals.mediaplayer != null && Globals.mediaplayer.isPlaying()) {
            Globals.mediaplayer = new MediaPlayer();
        }


    }

    private class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Sleeps off the main thread; an interruption only cuts the wait short.
         */
        @Override
        protected Void doInBackground(Void... params) {
            checkPlayServices();
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Intent main = new Intent(SecondSplashActivity.this, MainActivity.class);
            startActivity(main);
            finish();
            overridePendingTransition(0, 0);

        }
    }

    /**
     * Always reports success, and its result is not read by the caller.
     */
    private boolean checkPlayServices() {
        return true;
    }


}
