// Stand-in for the ad SDK's constants (an ad service is not rebuilt here).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
  public static final int VERTICAL = 1;
}
