package suave.myfirstabc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Base of every screen: the shared fields, the slide transition, the ads, and the visibility
 * report that MyFirebaseMessagingService reads through MyApplication.
 */
public class BaseClass extends Activity {

    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    Context currentActivityContext;
    MediaPlayer mediaPlayer;
    /** The loaded full-screen ad, or null while none is loaded. */
    InterstitialAd interstitial;

    /** Opens the given screen with the slide transition. */
    public void intentCallForward(Context context, Class<?> target) {
        startActivity(new Intent(context, target));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /** Loads the banner of the screen's layout (id adView). */
    public void showGoogleAdmob() {
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a full-screen ad into interstitial. */
    public void loadFullAdd() {
        InterstitialAd.load(this, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitial = ad;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.activityPaused();
    }
}
