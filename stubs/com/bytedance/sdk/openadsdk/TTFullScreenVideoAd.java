// Stand-in for the ad SDK's full-screen video ad (an ad service is not rebuilt here): showing it
// opens a plain dialog whose two buttons stand for the user's tap on the video bar and for closing.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

public final class TTFullScreenVideoAd {
  public interface FullScreenVideoAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();
  }

  public final class MediationManager {
    // Releases the ad: a dialog still open is closed.
    public void destroy() {
      if (dialog != null) {
        dialog.dismiss();
      }
    }
  }

  private final MediationManager mediationManager = new MediationManager();
  private FullScreenVideoAdInteractionListener listener;
  private Dialog dialog;

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showFullScreenVideoAd(Activity activity) {
    listener.onAdShow();
    Button videoBar = new Button(activity);
    videoBar.setText("Video bar");
    videoBar.setOnClickListener(v -> listener.onAdVideoBarClick());
    Button close = new Button(activity);
    close.setText("Close");
    close.setOnClickListener(v -> {
      dialog.dismiss();
      listener.onAdClose();
    });
    LinearLayout layout = new LinearLayout(activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(videoBar);
    layout.addView(close);
    dialog = new Dialog(activity);
    dialog.setCancelable(false);
    dialog.setContentView(layout);
    dialog.show();
  }

  public MediationManager getMediationManager() {
    return mediationManager;
  }
}
