// Stand-in for the Unity Ads SDK (ad services are not rebuilt): no ad is ever loaded.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

/**
 * No placement is ever ready; a show that is asked for anyway reports failure to its listener.
 */
public class UnityAds {

    public enum FinishState {
    }

    public enum UnityAdsError {
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void addListener(IUnityAdsListener listener) {
    }

    public static void removeListener(IUnityAdsListener listener) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "no ad is ready");
    }
}
