/*
 * Checks the activity's ad jobs against the ad SDK classes, whose loads and callbacks arrive as
 * posts to the main looper. The private initAd runs through call. Banners land in
 * banner_container, and a full-screen ad opens as a dialog whose buttons tap presses.
 */
package com.meldavio.number.space.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdJobsTest extends LaunchedActivityTest {
  private FrameLayout banners() {
    return activity.findViewById(R.id.banner_container);
  }

  // Taps the n-th child of an ad's view: the banner's close, or the full-screen ad's video bar and close.
  private static void tap(View view, int n) {
    ((ViewGroup) view).getChildAt(n).performClick();
    idle();
  }

  private static View buttons(Dialog ad) {
    // The first child of the dialog's content frame holds the video bar at index 0 and close at 1.
    return ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
  }

  private Dialog showFullScreenAd(boolean byGem) {
    if (byGem) {
      activity.showInterstitialAdByGem();
    } else {
      activity.showInterstitialAd();
    }
    // Null when no dialog has been shown, as when no ad was loaded yet.
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void initAdStartsTheSdkShowsABannerAndLoadsAFullScreenAd() throws Exception {
    call("initAd");
    assertEquals(1, banners().getChildCount());
    assertEquals(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
    assertTrue(showFullScreenAd(false).isShowing());
  }

  @Test
  public void failedBannerLoadIsRetriedUntilOneSucceeds() throws Exception {
    ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivity.getActiveNetworkInfo();
    // With no active network every ad load fails, so no banner appears.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    call("initAd");
    assertEquals(0, banners().getChildCount());

    shadowOf(connectivity).setActiveNetworkInfo(network);
    // Retries are awaited in real time. Each pass sleeps 100 ms and idles the main looper so
    // posted loads run, stopping at the first banner or after 12 s.
    for (long end = System.currentTimeMillis() + 12000; banners().getChildCount() == 0 && System.currentTimeMillis() < end; ) {
      Thread.sleep(100);
      idle();
    }
    assertEquals(1, banners().getChildCount());
    assertTrue(showFullScreenAd(false).isShowing());
  }

  @Test
  public void closingTheBannerLoadsANewOne() throws Exception {
    call("initAd");
    View banner = banners().getChildAt(0);
    tap(banner, 1);
    assertEquals(1, banners().getChildCount());
    // The close button runs the dislike callback, which must put a freshly loaded banner in place
    // of the old view.
    assertNotSame(banner, banners().getChildAt(0));
  }

  @Test
  public void onDestroyStopsRetriesAndReleasesBothAds() throws Exception {
    call("initAd");
    Dialog ad = showFullScreenAd(false);
    controller.destroy();
    // Destroy must end the retry loop, remove the banner and dismiss the open full-screen dialog.
    assertFalse((Boolean) field("loadAdRunning"));
    assertEquals(0, banners().getChildCount());
    assertFalse(ad.isShowing());
  }

  @Test
  public void showInterstitialAdShowsTheLoadedAdAndClosingLoadsTheNext() throws Exception {
    assertNull(showFullScreenAd(false));

    call("initAd");
    Dialog ad = showFullScreenAd(false);
    Object shown = field("mTTFullScreenVideoAd");
    tap(buttons(ad), 1);
    assertFalse(ad.isShowing());
    // Closing the ad replaces the loaded ad object with a newly loaded one.
    assertNotSame(shown, field("mTTFullScreenVideoAd"));
  }

  @Test
  public void videoBarTapGrantsTheGemRewardOnlyOnceAndOnlyForAGemAd() throws Exception {
    call("initAd");
    Dialog ad = showFullScreenAd(false);
    tap(buttons(ad), 0);
    tap(buttons(ad), 1);
    assertEquals(0, logCount("game", "adFinish"));

    ad = showFullScreenAd(true);
    tap(buttons(ad), 0);
    tap(buttons(ad), 0);
    // The plain ad earns nothing; a gem ad counts only its first video-bar tap, so two taps log
    // adFinish once.
    assertEquals(1, logCount("game", "adFinish"));
  }
}
