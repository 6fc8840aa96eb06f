// Stand-in for Google Mobile Ads' banner AdView: a plain placeholder. Loading needs no network; it
// shows a grey box labelled "Ad" of the ad size and reports the load as done.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public AdSize getAdSize() {
    return adSize;
  }

  // Like the real AdView, size and unit id can each be set once.
  public void setAdSize(AdSize adSize) {
    if (this.adSize != null) throw new IllegalStateException("The ad size can only be set once on AdView.");
    this.adSize = adSize;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
    this.adUnitId = adUnitId;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * The real AdView throws IllegalStateException when the size or unit id is unset. This one loads
   * without a unit id and calls onAdLoaded before returning.
   */
  public void loadAd(AdRequest request) {
    if (getChildCount() == 0) {
      float density = getResources().getDisplayMetrics().density;
      TextView box = new TextView(getContext());
      box.setText("Ad");
      box.setGravity(Gravity.CENTER);
      box.setBackgroundColor(Color.GRAY);
      box.setTextColor(Color.WHITE);
      addView(box, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
    }
    if (adListener != null) adListener.onAdLoaded();
  }
}
