// Stand-in for the ads SDK (an ad service, not rebuilt here): what a full-screen ad reports.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
