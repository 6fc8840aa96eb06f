// Stand-in for Google Mobile Ads' FullScreenContentCallback (interstitial and app-open shows).
package com.google.android.gms.ads;

/**
 * Unlike the real callback, this one has no click or impression methods.
 */
public abstract class FullScreenContentCallback {
  public void onAdShowedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdDismissedFullScreenContent() {
  }
}
