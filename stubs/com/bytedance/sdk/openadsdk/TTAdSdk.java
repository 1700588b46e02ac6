// Stand-in for the Pangle ad SDK, an ad service that is not rebuilt here: only what the app calls.
// init() succeeds at once; the ad manager's loads answer with their error callbacks (no ad).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
  private static final TTAdManager MANAGER = new TTAdManager();

  private TTAdSdk() {}

  public interface InitCallback {
    void success();

    void fail(int code, String msg);
  }

  /**
   * The SDK's init can end in fail; this one always calls success and checks none of its
   * arguments.
   */
  public static void init(Context context, String appId, String appName, InitCallback callback) {
    callback.success();
  }

  public static TTAdManager getAdManager() {
    return MANAGER;
  }
}
