/*
 * Reveals a TextView's text one character at a time. animateText stores the text, resets the count
 * and schedules characterAdder on the handler; each run shows one more character and schedules the
 * next run until the whole text is shown.
 */
package suave.myfirstabc.help;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that types its text one character at a time.
 */
public class TypeWriter extends TextView {

    private CharSequence text;
    private int index;
    private long delay = 150;
    private final Handler handler = new Handler();

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // The first run shows an empty prefix, so a text of length n takes n + 1 runs. For
            // "Hi": "" (index 1), "H" (index 2), "Hi" (index 3 > 2, stop).
            setText(text.subSequence(0, index++));
            if (index <= text.length()) {
                handler.postDelayed(characterAdder, delay);
            }
        }
    };

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        this.text = text;
        index = 0;
        setText("");
        // Drops any run still pending from an earlier call, so two animations never interleave on
        // one view.
        handler.removeCallbacks(characterAdder);
        handler.postDelayed(characterAdder, delay);
    }

    public void setCharacterDelay(long millis) {
        // Read at each scheduling, so it also changes the pace of an animation already running.
        delay = millis;
    }
}
