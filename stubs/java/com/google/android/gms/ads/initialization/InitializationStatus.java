// Stand-in for Google Mobile Ads' initialization status; nothing reads it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
