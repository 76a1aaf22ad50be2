// Stand-in for the ad SDK's ad loader (an ad service is not rebuilt here): a load fails while the
// SDK is not started or the device has no network connection, and otherwise delivers one ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collections;
import java.util.List;

/**
 * Builds each ad locally, unlike the SDK, which requests ads from its ad service; both load
 * methods post their work to the main looper and report any error with code -1.
 */
public final class TTAdNative {
  public interface NativeExpressAdListener {
    void onError(int code, String message);

    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }

  public interface FullScreenVideoAdListener {
    void onError(int code, String message);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoCached();

    void onFullScreenVideoCached(TTFullScreenVideoAd ad);
  }

  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
    TTAdSdk.post(() -> {
      String error = loadError();
      if (error != null) {
        listener.onError(-1, error);
      } else {
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot)));
      }
    });
  }

  public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
    TTAdSdk.post(() -> {
      String error = loadError();
      if (error != null) {
        listener.onError(-1, error);
        return;
      }
      TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
      listener.onFullScreenVideoAdLoad(ad);
      listener.onFullScreenVideoCached(ad);
    });
  }

  private String loadError() {
    if (!TTAdSdk.isSdkReady()) {
      return "sdk not started";
    }
    ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivity.getActiveNetworkInfo();
    return network == null || !network.isConnected() ? "no network connection" : null;
  }
}
