/*
 * Stand-in for the ad service's banner view: the real ads SDK is not served here. It is a plain
 * View that a layout can hold; loadAd fetches nothing and the banner shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
