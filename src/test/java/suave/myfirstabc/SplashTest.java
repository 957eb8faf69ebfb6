package suave.myfirstabc;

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
        Thread.sleep(2000);
        Screens.idle(0);
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
        awaitStart(splash, 4000);
        assertTrue(splash.isFinishing());
    }

    private static void awaitStart(Activity splash, long ms) throws InterruptedException {
        Screens.await(() -> shadowOf(splash).peekNextStartedActivity() != null, ms);
        Screens.started(splash, MainActivity.class);
    }
}
