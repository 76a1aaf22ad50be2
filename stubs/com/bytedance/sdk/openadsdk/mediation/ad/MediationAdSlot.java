// Stand-in for the ad SDK's mediation settings of a request (an ad service is not rebuilt here):
// the stand-in serves no real ads, so it keeps none of the settings.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
  public static final class Builder {
    public Builder setAllowShowCloseBtn(boolean allowShowCloseBtn) {
      return this;
    }

    public Builder setMediationNativeToBannerListener(MediationNativeToBannerListener listener) {
      return this;
    }

    public Builder setMuted(boolean muted) {
      return this;
    }

    public Builder setVolume(float volume) {
      return this;
    }

    public Builder setBidNotify(boolean bidNotify) {
      return this;
    }

    public MediationAdSlot build() {
      return new MediationAdSlot();
    }
  }
}
