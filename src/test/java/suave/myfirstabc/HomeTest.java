/*
 * Robolectric tests of the home screen, MainActivity. They check that each button opens its screen
 * with the slide transition, that share offers the store link, that the two sound buttons start
 * and release the shared theme player across pause and resume, and that a launch from a
 * notification with a url opens it. The theme player and mute flag live in static Globals fields,
 * so each test resets them first.
 */
package suave.myfirstabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import suave.myfirstabc.help.Globals;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void freshProcess() {
        // Globals is static and outlives each test's activity, so a player or mute flag left by an
        // earlier test would otherwise change what this one sees.
        Globals.mediaplayer = null;
        Globals.isMute = false;
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btnStart, R.id.btninfo, R.id.btnQuiz, R.id.btnQuizNew, R.id.btnmoreapps};
        Class<?>[] screens = {LearningActivity.class, InfoActivity.class, Quiz_Activity.class, Quiz_ActivityNew.class, MoreApps.class};
        // buttons[i] must open screens[i], so both arrays have to keep the same length and order;
        // all clicks go to the same home screen.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Screens.started(home, screens[i].asSubclass(Activity.class));
            // Checked after every click, so each button must use the slide transition, as
            // intentCallForward does.
            assertEquals(R.anim.slide_in_right, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        }
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnshare).performClick();
        // The share button starts a chooser that carries the real ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("My First ABC", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=suave.myfirstabc", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void soundButtonsStopAndStartTheTheme() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        View soundOn = home.findViewById(R.id.btnSoundOn);
        View soundOff = home.findViewById(R.id.btnSoundOff);

        // Clicking btnSoundOff starts the theme looping and swaps which of the two buttons is
        // visible, so the visible one names the action it will take.
        soundOff.performClick();
        assertTrue(Globals.mediaplayer.isPlaying());
        assertTrue(Globals.mediaplayer.isLooping());
        assertEquals(ShadowPlaybackMediaPlayer.clip("music_theme.mp3"), ShadowPlaybackMediaPlayer.lastPlayed());
        assertEquals(View.VISIBLE, soundOn.getVisibility());
        assertEquals(View.INVISIBLE, soundOff.getVisibility());

        // Pause stops the same player and resume restarts it, without making a new one.
        controller.pause();
        assertFalse(Globals.mediaplayer.isPlaying());
        controller.resume();
        assertTrue(Globals.mediaplayer.isPlaying());

        // btnSoundOn releases the player: Globals.mediaplayer becomes null and stays null across a
        // later pause and resume.
        soundOn.performClick();
        assertNull(Globals.mediaplayer);
        assertEquals(View.VISIBLE, soundOff.getVisibility());
        assertEquals(View.INVISIBLE, soundOn.getVisibility());
        controller.pause().resume();
        assertNull(Globals.mediaplayer);

        soundOff.performClick();
        // With isMute set, resume leaves the newly started player stopped instead of restarting
        // it.
        Globals.isMute = true;
        controller.pause().resume();
        assertFalse(Globals.mediaplayer.isPlaying());
    }

    @Test
    public void notificationWithUrlOpensIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isFromNotification", true).putExtra("url", "https://example.org/news");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/news", view.getDataString());

        // An empty url with the same notification flag starts nothing.
        intent.putExtra("url", "");
        home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
