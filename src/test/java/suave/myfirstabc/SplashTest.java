/*
 * Robolectric tests of both splash screens, which wait in real time and idle the main looper
 * through Screens. They check that each splash starts MainActivity and finishes, that the first
 * leaves the theme playing, and that the second waits before starting. They also check that a
 * muted theme stays silent. Globals is static, so a test that changes it restores it.
 */
package suave.myfirstabc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import suave.myfirstabc.help.Globals;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensHomeWithTheThemePlaying() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitStart(splash, 8000);
        assertTrue(Globals.mediaplayer.isPlaying());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondSplashOpensHomeAfterThreeSeconds() throws Exception {
        SecondSplashActivity splash = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        // Two real seconds with the looper idled must not yet have started home. Then awaitStart
        // allows four more, so the start must fall between 2 and 6 seconds.
        Thread.sleep(2000);
        Screens.idle(0);
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
        awaitStart(splash, 4000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondSplashKeepsAMutedThemeQuiet() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().pause().get();
        home.findViewById(R.id.btnSoundOff).performClick();
        // The player is paused and isMute set directly, so the muted state holds whatever the
        // button does.
        Globals.mediaplayer.pause();
        Globals.isMute = true;
        try {
            Robolectric.buildActivity(SecondSplashActivity.class).setup();
            assertFalse(Globals.mediaplayer.isPlaying());
        } finally {
            // Restored because Globals outlives this test.
            Globals.isMute = false;
        }
    }

    private static void awaitStart(Activity splash, long ms) throws InterruptedException {
        Screens.await(() -> shadowOf(splash).peekNextStartedActivity() != null, ms);
        // Also asserts that the started intent targets MainActivity.
        Screens.started(splash, MainActivity.class);
    }
}
