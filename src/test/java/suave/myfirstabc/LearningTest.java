/*
 * Robolectric tests of LearningActivity, the pager of letters opened from home. On opening, page
 * zero's three word clips play one after another at speed 0.7, and picture taps only play their
 * own clip once that chain has ended. The tests also check the previous and next buttons at both
 * ends, play and pause, the All letters grid, and how back closes with and without a loaded
 * interstitial. LearningActivity.isSoundStop and Globals.mediaplayer are static, so they are reset
 * before each test.
 */
package suave.myfirstabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static suave.myfirstabc.ShadowPlaybackMediaPlayer.clip;
import static suave.myfirstabc.ShadowPlaybackMediaPlayer.lastPlayed;
import static suave.myfirstabc.ShadowPlaybackMediaPlayer.played;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTypeface;

import suave.myfirstabc.help.Globals;

@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    @Before
    public void freshProcess() {
        // Both are static and would otherwise carry sound state from the previous test's screen
        // into this one.
        LearningActivity.isSoundStop = false;
        Globals.mediaplayer = null;
    }

    private static LearningActivity open() {
        return Screens.fromHome(R.id.btnStart, LearningActivity.class);
    }

    /** The shown view of page k of the pager. */
    private static View page(LearningActivity learning, int k) {
        // ViewPager keeps only the pages near the current one as children, and their child order
        // need not follow page order. So page k is found by matching its tv1 text with
        // Globals.arrName[k][0], not by child index.
        ViewGroup pager = learning.findViewById(R.id.myPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView name = pager.getChildAt(i).findViewById(R.id.tv1);
            if (name.getText().toString().equals(Globals.arrName[k][0])) {
                return pager.getChildAt(i);
            }
        }
        // Reached when page k is too far from the current page to have a view.
        throw new AssertionError("page " + k + " is not laid out");
    }

    @Test
    public void openingPlaysPageZeroClipsInTurnThenPicturesPlayTheirOwn() throws Exception {
        // played is shared by all tests, so it is emptied first to make the counts below start
        // from this screen.
        played.clear();
        LearningActivity learning = open();
        // The screen's player runs at speed 0.7, compared with a 0.001 tolerance.
        assertEquals(0.7f, learning.mediaPlayer.getPlaybackParams().getSpeed(), 0.001f);
        TextView name = page(learning, 0).findViewById(R.id.tv1);
        assertEquals("Ant", name.getText().toString());
        ShadowTypeface.FontDesc font = shadowOf(name.getTypeface()).getFontDescription();
        assertEquals("regular.ttf", font.getFamilyName());
        assertEquals(Typeface.BOLD, font.getStyle());

        // Before the chain ends a picture tap plays nothing.
        page(learning, 0).findViewById(R.id.iv3).performClick();
        // Only the opening clip has played, and the tap during the chain added nothing.
        assertEquals(1, played.size());

        Screens.idle(1000);
        Screens.idle(1000);
        // After two idles of 1000 the chain has played page 0's three words in order: Ant, Arrow,
        // Arm.
        assertEquals(3, played.size());
        assertEquals(clip("more/Ant.mp3"), played.get(0));
        assertEquals(clip("more/Arrow.mp3"), played.get(1));
        assertEquals(clip("more/Arm.mp3"), played.get(2));

        // A third idle plays nothing more, because the chain stops after the third clip. At that
        // point btnPause is the visible button.
        Screens.idle(1000);
        assertEquals(3, played.size());
        assertEquals(View.VISIBLE, learning.findViewById(R.id.btnPause).getVisibility());
        assertEquals(View.INVISIBLE, learning.findViewById(R.id.btnPlay).getVisibility());

        // Now that the chain is over, iv3, the third picture, plays its own word, Arm, as the
        // fourth clip.
        page(learning, 0).findViewById(R.id.iv3).performClick();
        assertEquals(clip("more/Arm.mp3"), lastPlayed());
        assertEquals(4, played.size());
    }

    @Test
    public void nextAndPreviousMoveAPageAndHideAtTheEnds() throws Exception {
        LearningActivity learning = open();
        ViewPager pager = learning.findViewById(R.id.myPager);
        View previous = learning.findViewById(R.id.btnPrevious);
        View next = learning.findViewById(R.id.btnNext);
        // On page 0 there is no earlier page, so previous is GONE, not just invisible.
        assertEquals(View.GONE, previous.getVisibility());

        // Each page change plays the first word of the new page: Balloon on page 1, Ant back on
        // page 0.
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(clip("more/Balloon.mp3"), lastPlayed());
        assertEquals(View.VISIBLE, previous.getVisibility());

        previous.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(clip("more/Ant.mp3"), lastPlayed());
        assertEquals(View.GONE, previous.getVisibility());

        // Index 25 is the last page, so Zigzag plays and next is hidden.
        pager.setCurrentItem(25);
        assertEquals(clip("more/Zigzag.mp3"), lastPlayed());
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void playRestartsThePageAndButtonsOpenGridOrClose() throws Exception {
        LearningActivity learning = open();
        // The play button replaces the player: the old one stops and learning.mediaPlayer holds a
        // new one.
        MediaPlayer first = learning.mediaPlayer;
        learning.findViewById(R.id.btnPlay).performClick();
        assertFalse(first.isPlaying());
        MediaPlayer second = learning.mediaPlayer;
        learning.findViewById(R.id.btnPause).performClick();
        assertFalse(second.isPlaying());
        // After an idle of 3000 and a second pause tap, the last clip is still page 0's Ant and
        // btnPlay is visible again.
        Screens.idle(3000);
        learning.findViewById(R.id.btnPause).performClick();
        assertEquals(clip("more/Ant.mp3"), lastPlayed());
        assertEquals(View.VISIBLE, learning.findViewById(R.id.btnPlay).getVisibility());

        learning.findViewById(R.id.btnAllLetters).performClick();
        Screens.started(learning, All.class);
        learning.findViewById(R.id.btnBack).performClick();
        // btnBack finishes the screen directly.
        assertTrue(learning.isFinishing());
    }

    @Test
    public void letterInTheGridOpensItsPage() throws Exception {
        LearningActivity learning = open();
        learning.findViewById(R.id.btnAllLetters).performClick();
        All grid = Screens.follow(learning, All.class);

        // btnM13 is the thirteenth letter, so the new LearningActivity opens at zero-based page
        // 12. It plays Monkey at once and Moon after an idle of 1000, which is the same chain as
        // on page 0.
        grid.findViewById(R.id.btnM13).performClick();
        LearningActivity letter = Screens.follow(grid, LearningActivity.class);
        assertEquals(12, ((ViewPager) letter.findViewById(R.id.myPager)).getCurrentItem());
        assertEquals(clip("more/Monkey.mp3"), lastPlayed());
        assertEquals(View.VISIBLE, letter.findViewById(R.id.btnPrevious).getVisibility());
        Screens.idle(1000);
        assertEquals(clip("more/Moon.mp3"), lastPlayed());

        grid.findViewById(R.id.btnBack).performClick();
        // The grid's own back button finishes the grid.
        assertTrue(grid.isFinishing());
    }

    @Test
    public void backClosesAtOnceWithoutAnAdAndAfterTheAdWithOne() {
        LearningActivity learning = open();
        // With no interstitial loaded, back finishes at once. Quiz_Activity's onBackPressed does
        // the same.
        learning.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(learning.isFinishing());

        Quiz_Activity quiz = Screens.fromHome(R.id.btnQuiz, Quiz_Activity.class);
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());

        learning = open();
        // With an ad in interstitial, back shows it and keeps the screen open. The screen finishes
        // only when the callback it registered gets onAdDismissedFullScreenContent. Both
        // LearningActivity's key handler and Quiz_ActivityNew's onBackPressed follow this order.
        ShownAd ad = new ShownAd();
        learning.interstitial = ad;
        learning.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ad.shown);
        assertFalse(learning.isFinishing());
        ad.callback.onAdDismissedFullScreenContent();
        assertTrue(learning.isFinishing());

        Quiz_ActivityNew dragQuiz = Screens.fromHome(R.id.btnQuizNew, Quiz_ActivityNew.class);
        ad = new ShownAd();
        dragQuiz.interstitial = ad;
        dragQuiz.onBackPressed();
        assertTrue(ad.shown);
        assertFalse(dragQuiz.isFinishing());
        ad.callback.onAdDismissedFullScreenContent();
        assertTrue(dragQuiz.isFinishing());
    }

    /** A loaded ad, handed in by the test as the ads SDK would hand one in. */
    static class ShownAd extends InterstitialAd {
        /**
         * Set by show, so the test can tell the screen showed the ad instead of finishing.
         */
        boolean shown;
        /**
         * Kept from the screen's setFullScreenContentCallback, so the test can call the dismissal
         * itself, as a user closing the ad would.
         */
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shown = true;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }
}
