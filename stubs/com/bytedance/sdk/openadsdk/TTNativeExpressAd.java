// Stand-in for the ad SDK's banner ad (an ad service is not rebuilt here): its view is a plain
// line of text with a close button; closing runs the dislike callback, as a user closing it would.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TTNativeExpressAd {
  public interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onRenderFail(View view, String msg, int errCode);

    void onRenderSuccess(View view, float width, float height);
  }

  private final LinearLayout view;
  private ExpressAdInteractionListener interactionListener;
  private TTAdDislike.DislikeInteractionCallback dislikeCallback;

  TTNativeExpressAd(Context context, AdSlot adSlot) {
    view = new LinearLayout(context);
    TextView text = new TextView(context);
    text.setText("Ad " + adSlot.codeId);
    text.setOnClickListener(v -> {
      if (interactionListener != null) {
        interactionListener.onAdClicked(view, 0);
      }
    });
    Button close = new Button(context);
    close.setText("Close");
    close.setOnClickListener(v -> {
      if (dislikeCallback != null) {
        dislikeCallback.onSelected(0, "close", false);
      }
    });
    view.addView(text);
    view.addView(close);
  }

  public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    interactionListener = listener;
  }

  public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    dislikeCallback = callback;
  }

  public View getExpressAdView() {
    return view;
  }

  public void destroy() {
    ViewGroup parent = (ViewGroup) view.getParent();
    if (parent != null) {
      parent.removeView(view);
    }
  }
}
