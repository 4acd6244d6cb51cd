// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): no ad is ever loaded.
package com.google.android.gms.ads;

public class AdError {
}
