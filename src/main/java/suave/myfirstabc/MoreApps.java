/*
 * Shows a screen of nine link buttons and a back button. Each link button opens a fixed https
 * address through a VIEW intent, and the back button closes the screen. onCreate makes this
 * activity the one click listener for all ten buttons, so onClick tells them apart by view id.
 */
package suave.myfirstabc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MoreApps extends BaseClass implements View.OnClickListener {


    /**
     * icon1 to icon9 each pair with one link case in onClick, and btnBack with the case that
     * closes the screen.
     */
    Button icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, btnBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        currentActivityContext = this;

        // Each lookup assumes the id exists in activity_more_apps as a Button. A missing id gives
        // null, and the matching setOnClickListener call below then throws.
        icon1 = findViewById(R.id.icon1);
        icon2 = findViewById(R.id.icon2);
        icon3 = findViewById(R.id.icon3);
        icon4 = findViewById(R.id.icon4);
        icon5 = findViewById(R.id.icon5);
        icon6 = findViewById(R.id.icon6);
        icon7 = findViewById(R.id.icon7);
        icon8 = findViewById(R.id.icon8);
        icon9 = findViewById(R.id.icon9);
        btnBack = findViewById(R.id.btnBack);


        // All ten buttons share this activity as their listener. A button left out of this list
        // never reaches onClick, even if it has a case there.
        icon1.setOnClickListener(this);
        icon2.setOnClickListener(this);
        icon3.setOnClickListener(this);
        icon4.setOnClickListener(this);
        icon5.setOnClickListener(this);
        icon6.setOnClickListener(this);
        icon7.setOnClickListener(this);
        icon8.setOnClickListener(this);
        icon9.setOnClickListener(this);
        btnBack.setOnClickListener(this);

    }

    /**
     * Parses url into a Uri, builds an intent with the given action and starts it. If no installed
     * app can handle that intent, startActivity throws ActivityNotFoundException, and nothing here
     * catches it.
     */
    @SuppressWarnings("WeakerAccess")
    public void intentCallForward(String action, String url) {
        Intent intent = new Intent(action, Uri.parse(url));
        startActivity(intent);
        // overridePendingTransition must come right after startActivity to apply to that launch.
        // Called before it, it would not affect this transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }


    @Override
    public void onClick(View v) {

        // Each case maps one button id to one link. A view id with no case falls through the
        // switch and does nothing.
        switch (v.getId()) {

            case R.id.icon1:
                intentCallForward(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=suave.memorygame");
                break;
            case R.id.icon2:
                intentCallForward(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.suave.urduqaida");
                break;
            case R.id.icon3:
                intentCallForward(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=suave.kidsopposites.free");
                break;
            case R.id.icon4:
                intentCallForward(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=suave.kidscolors.free");
                break;
            case R.id.icon5:
                intentCallForward(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=suave.kidsshapes.free");
                break;
            case R.id.icon6:
                intentCallForward(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=suave.kidsnumbers.free");
                break;
            case R.id.icon7:
                intentCallForward(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.suave.bodyparts_app");
                break;
            case R.id.icon8:
                intentCallForward(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.suave.kidslearning_app");
                break;
            case R.id.icon9:
                intentCallForward(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=suave.tapandlearn.free");
                break;

            case R.id.btnBack:

                // Closes this screen with no transition override, unlike the link buttons, which
                // set the slide animation pair.
                finish();

                break;
        }
    }


    /**
     * onResume and onPause only call through to the superclass and add no behaviour of their own.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default onBackPressed already finishes the activity. The extra finish() still closes
        // the screen if a superclass override of onBackPressed does not.
        finish();
    }
}
