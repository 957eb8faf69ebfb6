/*
 * Routes all output through the shared debugConst switch. Each method either forwards to
 * android.util.Log or writes a timestamped entry to a file on external storage, but only when
 * debugConst is DEBUG; otherwise it does nothing.
 */
package suave.myfirstabc.help;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class D {
    public static final String TAG = "com.election2017";
    /**
     * Mutable and defaults to RELEASE, so every method here stays silent until some code sets it
     * to DEBUG.
     */
    public static DebugConst debugConst = DebugConst.RELEASE;
    public static final String ERROR_FILE = "crash log.txt";
    final static String DIR = "Evolve";

    public static enum DebugConst {
        DEBUG, RELEASE
    }

    public static final void i(String tag, String msg) {
        if (debugConst == DebugConst.DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (debugConst == DebugConst.DEBUG) {
            Log.d(tag, msg);
        }
    }

    /**
     * The exception's toString() is appended after a space, so e must be non-null whenever logging
     * is on.
     */
    public static void d(String tag, String msg, Exception e) {
        if (debugConst == DebugConst.DEBUG) {
            Log.d(tag, msg + " " + e.toString());
        }
    }

    public static void e(String tag, String msg) {
        if (debugConst == DebugConst.DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Exception e) {
        if (debugConst == DebugConst.DEBUG) {
            Log.e(tag, msg + " " + e.toString());
        }
    }

    public static void v(String tag, String msg) {
        if (debugConst == DebugConst.DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (debugConst == DebugConst.DEBUG) {
            Log.w(tag, msg);
        }
    }

    /**
     * SDfolder is the file name inside the DIR folder on external storage. With append set to
     * false the file is overwritten, and any IOException is printed and swallowed.
     */
    public static void writeLogToFile(String text, String SDfolder, boolean append) {
        if (debugConst == DebugConst.DEBUG) {
            try {
                File rootFile = new File(Environment.getExternalStorageDirectory(), DIR); // folder
                if (!rootFile.exists()) {
                    rootFile.mkdirs();
                }
                File file = new File(rootFile, SDfolder);
                FileWriter writer = new FileWriter(file, append); // set true in second
                // parameter for append
                // data
                String temp = getTodayDate("EEE, MMM dd, yyyy HH:mm:ss") + "\n";
                writer.write(temp + text);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeLogInfo(String tag, String msg) {
        if (debugConst == DebugConst.DEBUG) {
            // A null message is skipped before it reaches Log.
            if (msg != null) {
                Log.i(tag, msg);
            }
        }
    }

    public static void writeLogError(String tag, String msg) {
        if (debugConst == DebugConst.DEBUG) {
            if (msg != null) {
                Log.e(tag, msg);
            }
        }
    }

    /**
     * Formats the current time with the given SimpleDateFormat pattern, using the default locale
     * and time zone.
     */
    public static String getTodayDate(String outPutFormate) {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(outPutFormate);
        return df.format(c.getTime());
    }


}
