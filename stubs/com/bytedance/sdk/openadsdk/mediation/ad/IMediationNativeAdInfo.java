// Stand-in for the ad SDK's native ad information (an ad service is not rebuilt here).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationNativeAdInfo {
  int getAdImageMode();
}
