// Stand-in for the ads SDK (an ad service, not rebuilt here): a banner view that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is ever served: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
