// Stand-in for the ad SDK's native-to-banner hook (an ad service is not rebuilt here): the
// stand-in delivers ready banners, so it never calls it.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationNativeToBannerListener {
  View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo info);
}
