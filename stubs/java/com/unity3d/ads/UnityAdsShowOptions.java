// Stand-in for Unity Ads' show options (none are set by the app).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
