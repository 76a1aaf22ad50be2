// Stand-in for the ad SDK's ad manager (an ad service is not rebuilt here).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
  public TTAdNative createAdNative(Context context) {
    return new TTAdNative(context);
  }
}
