/*
 * Robolectric tests of the two quizzes opened from home: Quiz_Activity, where the player taps a
 * picture, and Quiz_ActivityNew, where the player drags a picture into a basket. Each round names
 * a word or letter in tvNameObject and shows four pictures tagged with their drawable ids. The row
 * of QuizData that matches the label lists those drawables, and its first entry is the right
 * answer. The helpers find pictures by tag and send the raw touch and drag events.
 */
package suave.myfirstabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static suave.myfirstabc.ShadowPlaybackMediaPlayer.clip;
import static suave.myfirstabc.ShadowPlaybackMediaPlayer.lastPlayed;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The four picture slots of both quizzes.
     */
    private static final int[] PICTURES = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4};

    private static String label(BaseClass quiz) {
        return ((TextView) quiz.findViewById(R.id.tvNameObject)).getText().toString();
    }

    /** The picture showing the given drawable (the quizzes tag each picture with it). */
    private static ImageView picture(BaseClass quiz, int drawable, boolean right) {
        for (int id : PICTURES) {
            ImageView picture = quiz.findViewById(id);
            // With right true this returns the picture whose tag equals the drawable, and with
            // false the first picture whose tag does not. The int is boxed to Integer, so equals
            // compares values.
            if (picture.getTag().equals(drawable) == right) {
                return picture;
            }
        }
        throw new AssertionError();
    }

    private static int slotColour(View picture) {
        // Masking drops the alpha, so colours are compared as RGB only: green reads as 0x7FFF7F
        // whatever its opacity.
        return ((ColorDrawable) ((View) picture.getParent()).getBackground()).getColor() & 0xFFFFFF;
    }

    private static void tap(View picture) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN at (10, 10) is sent, so the quizzes must act on the press itself.
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void tapQuizTurnsSlotsGreenOrRedAndAsksEveryWordOnce() throws Exception {
        Quiz_Activity quiz = Screens.fromHome(R.id.btnQuiz, Quiz_Activity.class);
        Set<String> asked = new HashSet<>();
        // One round per row of quizImagesAct1. asked.add fails on a repeated word, so the final
        // size check also fixes the number of rows at 27.
        for (int round = 0; round < QuizData.quizImagesAct1.length; round++) {
            String word = label(quiz);
            // The label's index in quizQuesAct1 gives the row, and the four tags must be exactly
            // that row's drawables.
            int row = Arrays.asList(QuizData.quizQuesAct1).indexOf(word);
            assertTrue(asked.add(word));
            assertEquals(clip(word + ".mp3"), lastPlayed());
            Set<Object> shown = new HashSet<>();
            for (int id : PICTURES) {
                shown.add(quiz.findViewById(id).getTag());
            }
            Set<Object> pictures = new HashSet<>();
            for (int drawable : QuizData.quizImagesAct1[row]) {
                pictures.add(drawable);
            }
            assertEquals(pictures, shown);

            // A wrong tap turns its slot red (0xFF7F7F) and plays quizNo. After an idle of 500 the
            // word is unchanged.
            ImageView wrong = picture(quiz, QuizData.quizImagesAct1[row][0], false);
            tap(wrong);
            assertEquals(0xFF7F7F, slotColour(wrong));
            assertEquals(clip("quizNo.mp3"), lastPlayed());
            Screens.idle(500);
            assertEquals(word, label(quiz));

            // A right tap turns its slot green and plays quizYes. After an idle of 500 a new word
            // shows, except in the last round.
            ImageView right = picture(quiz, QuizData.quizImagesAct1[row][0], true);
            tap(right);
            assertEquals(0x7FFF7F, slotColour(right));
            assertEquals(clip("quizYes.mp3"), lastPlayed());
            Screens.idle(500);
            if (round < QuizData.quizImagesAct1.length - 1) {
                assertNotEquals(word, label(quiz));
            }
        }
        assertEquals(27, asked.size());
    }

    @Test
    public void dragQuizTakesTheRightPictureInTheBasket() throws Exception {
        Quiz_ActivityNew quiz = Screens.fromHome(R.id.btnQuizNew, Quiz_ActivityNew.class);
        // Opening plays the PictureQuiz clip before the first letter.
        assertEquals(clip("PictureQuiz.mp3"), lastPlayed());
        View basket = quiz.findViewById(R.id.rlBasket);
        String letter = label(quiz);
        int row = Arrays.asList(QuizData.quizQuesAct2).indexOf(letter);

        ImageView wrong = picture(quiz, QuizData.quizImagesAct2[row][0], false);
        // A wrong drop plays quizNo and shows the hidden picture again.
        drag(wrong, basket);
        assertEquals(clip("quizNo.mp3"), lastPlayed());
        assertEquals(View.VISIBLE, wrong.getVisibility());
        Screens.idle(500);
        assertEquals(letter, label(quiz));

        ImageView right = picture(quiz, QuizData.quizImagesAct2[row][0], true);
        // A right drop clears the picture's background, then a new letter shows and its clip
        // plays.
        drag(right, basket);
        assertEquals(clip("quizYes.mp3"), lastPlayed());
        assertNull(right.getBackground());
        Screens.idle(500);
        assertNotEquals(letter, label(quiz));
        assertEquals(clip(label(quiz) + ".mp3"), lastPlayed());
    }

    /** A press on the picture, then the drag's start, the drop on the basket and the drag's end. */
    private static void drag(ImageView picture, View basket) {
        // The press hides the picture as the drag starts. The basket then gets started, drop and
        // ended events that carry the dragged view as local state, and the quiz uses that view to
        // tell which picture was dropped.
        tap(picture);
        assertEquals(View.INVISIBLE, picture.getVisibility());
        basket.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, picture));
        basket.dispatchDragEvent(event(DragEvent.ACTION_DROP, picture));
        basket.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, picture));
    }

    private static DragEvent event(int action, View dragged) {
        return DragEventBuilder.newBuilder().setAction(action).setLocalState(dragged).build();
    }
}
