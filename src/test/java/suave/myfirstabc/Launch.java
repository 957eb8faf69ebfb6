package suave.myfirstabc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import suave.myfirstabc.help.Globals;

/**
 * The start: runs the app in Robolectric from the manifest's launcher activity, follows the screen
 * it opens, writes a PNG of each screen under target/ and says what shows and whether music plays.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        for (int shown = 1; intent != null; shown++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            // Real time for the screens' background waits, the same on the main looper's clock.
            for (int ms = 0; ms < 8000 && intent == null; ms += 100) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(screen).getNextStartedActivity();
            }
            snap(screen, "target/screen-" + shown + "-" + type.getSimpleName() + ".png");
            System.out.println("Screen " + shown + ": " + type.getSimpleName() + (intent != null ? ", which opened " + intent.getComponent().getShortClassName() : ", still showing"));
        }
        System.out.println("Showing: " + screen.getClass().getSimpleName()
                + "; theme music playing: " + (Globals.mediaplayer != null && Globals.mediaplayer.isPlaying()));
    }

    private static void snap(Activity activity, String file) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
