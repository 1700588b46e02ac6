// Stand-in for the Pangle ad SDK, an ad service that is not rebuilt here: only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
  /** The error that every load of the stand-in answers with. */
  public static final int NO_AD = 20001;
  private static final String NO_AD_MSG = "no ad: ad service stand-in";

  /**
   * Here the error arrives before the load call returns; the SDK calls its listeners back later,
   * after a network request.
   */
  public TTAdNative createAdNative(Context context) {
    return new TTAdNative() {
      @Override
      public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_AD, NO_AD_MSG);
      }

      @Override
      public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        listener.onError(NO_AD, NO_AD_MSG);
      }

      @Override
      public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG));
      }
    };
  }

  public void setThemeStatus(int status) {}

  public String getSdkVersion() {
    return "stand-in";
  }
}
