// Stand-in for the ad SDK's entry point (an ad service is not rebuilt here): start answers success
// once init was called, and every callback arrives on the main thread, as the SDK delivers them.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
  public interface Callback {
    void success();

    void fail(int code, String msg);
  }

  private static TTAdConfig config;
  private static volatile boolean ready;

  public static void init(Context context, TTAdConfig adConfig) {
    config = adConfig;
  }

  public static void start(Callback callback) {
    post(() -> {
      ready = config != null;
      if (ready) {
        callback.success();
      } else {
        callback.fail(-1, "init was not called");
      }
    });
  }

  public static boolean isSdkReady() {
    return ready;
  }

  public static TTAdManager getAdManager() {
    return new TTAdManager();
  }

  static void post(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }
}
