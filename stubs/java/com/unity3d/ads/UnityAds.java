// Stand-in for the Unity Ads SDK: initialising and loading succeed without network; a show
// reports started, then completed.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
  private UnityAds() {}

  public enum UnityAdsInitializationError { INTERNAL_ERROR }

  public enum UnityAdsLoadError { INTERNAL_ERROR }

  public enum UnityAdsShowError { INTERNAL_ERROR }

  public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

  public static void initialize(Context context, String gameId, boolean testMode,
      IUnityAdsInitializationListener listener) {
    listener.onInitializationComplete();
  }

  public static void load(String placementId, IUnityAdsLoadListener listener) {
    listener.onUnityAdsAdLoaded(placementId);
  }

  /**
   * Reports start and then completion before returning, and never a click. The real SDK reports
   * completion only after the ad has played.
   */
  public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions,
      IUnityAdsShowListener listener) {
    listener.onUnityAdsShowStart(placementId);
    listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
  }
}
