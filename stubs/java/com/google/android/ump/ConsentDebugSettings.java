// Stand-in for the User Messaging Platform's ConsentDebugSettings; the stand-in flow ignores them.
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
  private ConsentDebugSettings() {}

  public static final class DebugGeography {
    public static final int DEBUG_GEOGRAPHY_EEA = 1;

    private DebugGeography() {}
  }

  public static final class Builder {
    public Builder(Context context) {
    }

    public Builder setDebugGeography(int debugGeography) {
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings();
    }
  }
}
