// Stand-in for the ad SDK's ad request (an ad service is not rebuilt here): only the code id is
// kept, and shown on the stand-in's banner.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
  final String codeId;

  private AdSlot(String codeId) {
    this.codeId = codeId;
  }

  public static final class Builder {
    private String codeId;

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
      return this;
    }

    public Builder setOrientation(int orientation) {
      return this;
    }

    public AdSlot build() {
      return new AdSlot(codeId);
    }
  }
}
