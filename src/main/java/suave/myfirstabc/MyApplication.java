package suave.myfirstabc;

import android.app.Application;

/**
 * The application. It knows whether one of its screens is showing, as BaseClass reports it.
 */
public class MyApplication extends Application {

    private static boolean activityVisible;

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}
