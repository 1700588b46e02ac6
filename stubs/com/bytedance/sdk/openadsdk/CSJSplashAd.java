// Stand-in for the Pangle ad SDK, an ad service that is not rebuilt here: only what the app calls.
// The stand-in never delivers an ad, so nothing implements this.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {
  View getSplashView();

  int getInteractionType();

  void setSplashAdListener(SplashAdListener listener);

  void setDownloadListener(TTAppDownloadListener listener);

  interface SplashAdListener {
    void onSplashAdShow(CSJSplashAd ad);

    void onSplashAdClick(CSJSplashAd ad);

    void onSplashAdClose(CSJSplashAd ad, int type);
  }
}
