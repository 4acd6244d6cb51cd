// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner that never loads, so it stays gone and takes no room in its container.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
