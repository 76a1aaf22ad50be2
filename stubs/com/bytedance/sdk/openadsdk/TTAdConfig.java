// Stand-in for the ad SDK's configuration (an ad service is not rebuilt here): the stand-in serves
// no real ads, so it keeps none of the settings.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
  public static final class Builder {
    public Builder appId(String appId) {
      return this;
    }

    public Builder useMediation(boolean useMediation) {
      return this;
    }

    public Builder supportMultiProcess(boolean supportMultiProcess) {
      return this;
    }

    public TTAdConfig build() {
      return new TTAdConfig();
    }
  }
}
