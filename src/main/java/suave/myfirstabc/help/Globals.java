/*
 * Holds process-wide static state for the alphabet content: five tables indexed by letter,
 * playback and mute flags, and one shared MediaPlayer. It also provides helpers for the default
 * SharedPreferences, Glide image loading and an asset font. The letter tables are parallel, so
 * index 0 is A and 25 is Z in every one, and the three word columns of arrSounds, arrImages and
 * arrName line up as well. The flags and the player last only as long as the process; only the
 * preference helpers persist anything.
 */
package suave.myfirstabc.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import suave.myfirstabc.R;

public class Globals {
    /**
     * Not final, so an assignment anywhere changes this name for every later call that uses it.
     */
    public static String GCM_KEY = "notificationToken";
    /**
     * The stored text, spelled as it is, names a saved value. Changing it would make reads miss
     * what was already saved under the old name.
     */
    public static final String IS_REGISTERED = "isRegisterd";

    /**
     * These plain static flags start false on each process start and are not saved by this class.
     */
    public static boolean isQuizMute = false;
    public static boolean isMute = false;
    public static boolean isQuizMute2 = false;
    /**
     * One player shared across the app. It is null until assigned, so code must check before
     * calling it.
     */
    public static MediaPlayer mediaplayer;
    public static boolean isPlaying = false;

    /**
     * Word keys without spaces or hyphens, parallel to arrName. For example, arrSounds[23][1] is
     * XRayFish where arrName[23][1] is X-Ray Fish, so both tables must be edited together.
     */
    public static String[][] arrSounds = {{"Ant", "Arrow",
            "Arm"}, {"Balloon", "Bat", "Ball"}, {"Car", "Cake", "Clock"},
            {"Door", "Duck", "Donut"}, {"Eagle", "Elbow", "Ear"},
            {"Fairy", "Flower", "Fruit"}, {"Goat", "Gift", "Glove"},
            {"Hat", "Hen", "Heart"}, {"Igloo", "Insect", "Iron"},
            {"Jacket", "Jam", "Jigsaw"}, {"Knife", "Key", "Kettle"},
            {"Lamp", "Lock", "Lizard"}, {"Monkey", "Moon", "Map"},
            {"Nose", "Nest", "Nine"}, {"Onion", "Olive", "Oil"},
            {"Pen", "Piano", "Pillow"}, {"Question", "Queen", "Quartz"},
            {"Rocket", "Radio", "Rabbit"}, {"Snake", "Soap", "Salt"},
            {"Table", "Tea", "Tree"}, {"Unicorn", "Utensils", "Uniform"},
            {"Vest", "Vacuum", "Van"}, {"Wheel", "Wallet", "Water"},
            {"XRay", "XRayFish", "Xylophone"}, {"YoYo", "Yellow", "Yacht"},
            {"Zigzag", "Zoo", "Zinnia"}};


    /**
     * Hex colors in #RRGGBB form, 26 entries, one per letter in A to Z order, matching arrQuest.
     */
    public static String[] arrTextColor = {"#EC2B00", "#A90078",
            "#58B01C", "#030303", "#FF7C00", "#58B01F", "#FE2500",
            "#FE7A15", "#FE2500", "#FFFFFF", "#F15F44", "#A90077",
            "#A90078", "#FFFFFF", "#E03938", "#A77E27", "#58B01D",
            "#FF201E", "#FF201E", "#FFFFFF", "#FFFFFF", "#453442",
            "#453442", "#63AD43", "#EFB24F", "#EFB24F"};


    /**
     * One letter image per index, A at 0 through Z at 25.
     */
    public static int[] arrQuest = {R.drawable.alpha_a, R.drawable.alpha_b,
            R.drawable.alpha_c, R.drawable.alpha_d, R.drawable.alpha_e,
            R.drawable.alpha_f, R.drawable.alpha_g, R.drawable.alpha_h,
            R.drawable.alpha_i, R.drawable.alpha_j, R.drawable.alpha_k,
            R.drawable.alpha_l, R.drawable.alpha_m, R.drawable.alpha_n,
            R.drawable.alpha_o, R.drawable.alpha_p, R.drawable.alpha_q,
            R.drawable.alpha_r, R.drawable.alpha_s, R.drawable.alpha_t,
            R.drawable.alpha_u, R.drawable.alpha_v, R.drawable.alpha_w,
            R.drawable.alpha_x, R.drawable.alpha_y, R.drawable.alpha_z};

    /**
     * 26 rows of three images, each at the same index as its word; for example, [1][2] is
     * learning_b_3, matching Ball in arrName[1][2].
     */
    public static int[][] arrImages = {
            {R.drawable.learning_a_1, R.drawable.learning_a_2, R.drawable.learning_a_3},
            {R.drawable.learning_b_1, R.drawable.learning_b_2, R.drawable.learning_b_3},
            {R.drawable.learning_c_1, R.drawable.learning_c_2, R.drawable.learning_c_3},
            {R.drawable.learning_d_1, R.drawable.learning_d_2, R.drawable.learning_d_3},
            {R.drawable.learning_e_1, R.drawable.learning_e_2, R.drawable.learning_e_3},
            {R.drawable.learning_f_1, R.drawable.learning_f_2, R.drawable.learning_f_3},
            {R.drawable.learning_g_1, R.drawable.learning_g_2, R.drawable.learning_g_3},
            {R.drawable.learning_h_1, R.drawable.learning_h_2, R.drawable.learning_h_3},
            {R.drawable.learning_i_1, R.drawable.learning_i_2, R.drawable.learning_i_3},
            {R.drawable.learning_j_1, R.drawable.learning_j_2, R.drawable.learning_j_3},
            {R.drawable.learning_k_1, R.drawable.learning_k_2, R.drawable.learning_k_3},
            {R.drawable.learning_l_1, R.drawable.learning_l_2, R.drawable.learning_l_3},
            {R.drawable.learning_m_1, R.drawable.learning_m_2, R.drawable.learning_m_3},
            {R.drawable.learning_n_1, R.drawable.learning_n_2, R.drawable.learning_n_3},
            {R.drawable.learning_o_1, R.drawable.learning_o_2, R.drawable.learning_o_3},
            {R.drawable.learning_p_1, R.drawable.learning_p_2, R.drawable.learning_p_3},
            {R.drawable.learning_q_1, R.drawable.learning_q_2, R.drawable.learning_q_3},
            {R.drawable.learning_r_1, R.drawable.learning_r_2, R.drawable.learning_r_3},
            {R.drawable.learning_s_1, R.drawable.learning_s_2, R.drawable.learning_s_3},
            {R.drawable.learning_t_1, R.drawable.learning_t_2, R.drawable.learning_t_3},
            {R.drawable.learning_u_1, R.drawable.learning_u_2, R.drawable.learning_u_3},
            {R.drawable.learning_v_1, R.drawable.learning_v_2, R.drawable.learning_v_3},
            {R.drawable.learning_w_1, R.drawable.learning_w_2, R.drawable.learning_w_3},
            {R.drawable.learning_x_1, R.drawable.learning_x_2, R.drawable.learning_x_3},
            {R.drawable.learning_y_1, R.drawable.learning_y_2, R.drawable.learning_y_3},
            {R.drawable.learning_z_1, R.drawable.learning_z_2, R.drawable.learning_z_3}};

    /**
     * Display labels with spaces and hyphens, such as Question Mark, X-Ray Fish and Yo-Yo. Row and
     * column order must match arrSounds and arrImages.
     */
    public static String[][] arrName = {{"Ant", "Arrow",
            "Arm"}, {"Balloon", "Bat", "Ball"}, {"Car", "Cake", "Clock"},
            {"Door", "Duck", "Donut"}, {"Eagle", "Elbow", "Ear"},
            {"Fairy", "Flower", "Fruit"}, {"Goat", "Gift", "Glove"},
            {"Hat", "Hen", "Heart"}, {"Igloo", "Insect", "Iron"},
            {"Jacket", "Jam", "Jigsaw"}, {"Knife", "Key", "Kettle"},
            {"Lamp", "Lock", "Lizard"}, {"Monkey", "Moon", "Map"},
            {"Nose", "Nest", "Nine"}, {"Onion", "Olive", "Oil"},
            {"Pen", "Piano", "Pillow"}, {"Question Mark", "Queen", "Quartz"},
            {"Rocket", "Radio", "Rabbit"}, {"Snake", "Soap", "Salt"},
            {"Table", "Tea", "Tree"}, {"Unicorn", "Utensils", "Uniform"},
            {"Vest", "Vacuum", "Van"}, {"Wheel", "Wallet", "Water"},
            {"X-Ray", "X-Ray Fish", "Xylophone"}, {"Yo-Yo", "Yellow", "Yacht"},
            {"ZigZag", "Zoo", "Zinnia"}};

    //Shared preference helpers
    public static void savePreferences(Context mContext, String key, String value) {
        // Logs the pair only when D is in DEBUG; the int and boolean overloads below do not log.
        D.i("Globals pref", "key:" + key + " value:" + value);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread, and its success result is dropped,
        // so a failed write goes unnoticed.
        editor.commit();
    }

    /**
     * The value type picks the overload. The new value replaces whatever was stored under the key
     * before, even a value of another type.
     */
    public static void savePreferences(Context mContext, String key, int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void savePreferences(Context mContext, String key, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns defaultValue when the key is absent. SharedPreferences throws ClassCastException if
     * the key holds another type, for example a string read through the int overload.
     */
    public static String readPreferences(Context mContext, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString(key, defaultValue);
    }

    /**
     * The literal type of defaultValue picks the overload: readPreferences(ctx, k, 0) reads an
     * int, and readPreferences(ctx, k, false) reads a boolean.
     */
    public static int readPreferences(Context mContext, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getInt(key, defaultValue);
    }

    public static boolean readPreferences(Context mContext, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(key, defaultValue);
    }

    /**
     * Removes only this key, so later reads return their default.
     */
    public static void clearPreferences(Context mContext, String key) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        editor.remove(key);
        editor.commit();
    }

    //Set image with glide
    public static void setImage(final Context mContext, final ImageView imageView, final String imagePath, final ProgressBar progressBar) {
        // Loads imagePath with Glide and hides progressBar whether the load fails or succeeds.
        // Both callbacks dereference progressBar, so it must be non-null.
        Glide.with(mContext).load(imagePath).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false leaves Glide's own failure handling to the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // The drawable is set here, and returning false still lets Glide hand the same
                // resource to the ImageView target given to into().
                imageView.setImageDrawable(resource);
                return false;
            }
        }).into(imageView);
    }

    public static void setFont(TextView mTxtView, Context mContext) {
        // Builds a new Typeface from the regular.ttf asset on every call, then applies it in bold
        // style.
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "regular.ttf");
        mTxtView.setTypeface(face, Typeface.BOLD);
    }
}
