// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * There is no ad service to start, so initialization never completes and the listener is not
 * called.
 */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
