// Stand-in for Google's ads SDK, which no registry here serves: a banner view that stays blank, as no ad service answers here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, so the banner stays blank. Google's AdView fetches and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
