// Stand-in for the Pangle ad SDK, an ad service that is not rebuilt here: only what the app calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  private AdSlot() {}

  public static class Builder {
    public Builder setCodeId(String codeId) {
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setAdCount(int count) {
      return this;
    }

    public Builder setOrientation(int orientation) {
      return this;
    }

    public Builder setAdLoadType(TTAdLoadType type) {
      return this;
    }

    /**
     * The settings are dropped here; the SDK's slot carries them into the ad request.
     */
    public AdSlot build() {
      return new AdSlot();
    }
  }
}
