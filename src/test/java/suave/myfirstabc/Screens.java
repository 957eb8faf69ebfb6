package suave.myfirstabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests do as the system and the user: time passing, and screens opened from intents. */
final class Screens {

    /** Lets the app's clock run on by ms, running what falls due on the main thread. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits in real time for work off the main thread, running what it hands back, until done. */
    static void await(BooleanSupplier done, long ms) throws InterruptedException {
        for (long waited = 0; waited < ms && !done.getAsBoolean(); waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The intent that from started last, which must open the given screen. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the home screen, taps the given button and shows the screen it opens. */
    static <T extends Activity> T fromHome(int button, Class<T> type) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        return follow(home, type);
    }

    /** Builds and shows the screen that from started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
