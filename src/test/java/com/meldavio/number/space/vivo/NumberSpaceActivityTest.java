/*
 * Checks the launched activity's screen setup and its platform jobs. These are hidden system bars,
 * the stacked layers with the timed logo fade, vibration, opening links and moving to back. They
 * also cover copying assets into the files folder, where private methods run through call.
 */
package com.meldavio.number.space.vivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Context;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class NumberSpaceActivityTest extends LaunchedActivityTest {
  @Test
  public void launchHidesBarsAndStacksLogoBannerAndFullScreenLayers() throws Exception {
    WindowInsetsController insets = activity.getWindow().getInsetsController();
    // No system bar type may remain among the requested visible types; the bars come back only by
    // a swipe.
    assertEquals(0, insets.getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
    assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, insets.getSystemBarsBehavior());

    ViewGroup content = activity.findViewById(android.R.id.content);
    View logo = content.getChildAt(0);
    assertNotNull(((ImageView) logo.findViewById(R.id.imageView)).getDrawable());
    TextView text = logo.findViewById(R.id.textView);
    assertEquals("示例工作室", text.getText().toString());
    // The logo layer comes first, its text animated over 3000 ms.
    assertEquals(3000, text.getAnimation().getDuration());
    View banner = activity.findViewById(R.id.banner_container);
    // The banner container's parent sits at the bottom centre of the content frame.
    assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) ((View) banner.getParent()).getLayoutParams()).gravity);
    // The third layer fills the full height.
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(2).getLayoutParams().height);
    assertTrue((Boolean) field("gameLibraryLoaded"));
    // The logged digest is of the certificate bytes set by the base class, written as
    // colon-separated upper-case hex as AppSigning does.
    assertEquals(1, logCount("number_space_game", "app sha1:A9:99:3E:36:47:06:81:6A:BA:3E:25:71:78:50:C2:6C:9C:D0:D8:9D"));

    // Showing the window runs the fade; at its end the logo layer is removed.
    controller.visible();
    assertNull(logo.getParent());
    assertEquals(2, content.getChildCount());
  }

  @Test
  public void vibratesOnlyWhereTheDeviceHasAVibrator() {
    Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    activity.vibrate(120);
    assertEquals(120, shadowOf(vibrator).getMilliseconds());
    shadowOf(vibrator).setHasVibrator(false);
    activity.vibrate(40);
    // The shadow keeps the last vibration length, so with no vibrator the 40 ms call must leave it
    // at 120.
    assertEquals(120, shadowOf(vibrator).getMilliseconds());
  }

  @Test
  public void openURLStartsAViewIntent() {
    activity.openURL("https://example.com/help");
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://example.com/help", intent.getDataString());
  }

  @Test
  public void onMoveToBackMovesTheTaskBack() {
    activity.onMoveToBack();
    assertTrue(shadowOf(activity).isTaskMovedToBack());
  }

  @Test
  public void extractAssetCopiesOnceAndOnlyLogsAMissingAsset() throws Exception {
    File target = new File(activity.getFilesDir(), "levels/one.txt");
    call("extractAsset", "levels/one.txt");
    // The asset lands at the same relative path under the files folder.
    assertArrayEquals("level one\n".getBytes(), Files.readAllBytes(target.toPath()));

    Files.write(target.toPath(), "changed".getBytes());
    call("extractAsset", "levels/one.txt");
    // A file already there is not overwritten.
    assertArrayEquals("changed".getBytes(), Files.readAllBytes(target.toPath()));

    call("extractAsset", "levels/missing.txt");
    // A missing asset creates no file and throws nothing, since an exception would surface from
    // call.
    assertFalse(new File(activity.getFilesDir(), "levels/missing.txt").exists());
  }

  @Test
  public void extractAssetDirectoryReplacesTheFolder() throws Exception {
    File folder = new File(activity.getFilesDir(), "levels");
    assertTrue(new File(folder, "old/deep").mkdirs());
    Files.write(new File(folder, "old/deep/stale.txt").toPath(), "stale".getBytes());

    // Old contents, nested folders included, are deleted before the assets are copied, leaving
    // exactly the two files.
    call("extractAssetDirectory", "levels");
    String[] names = folder.list();
    Arrays.sort(names);
    assertArrayEquals(new String[] {"one.txt", "two.txt"}, names);
    assertArrayEquals("level two\n".getBytes(), Files.readAllBytes(new File(folder, "two.txt").toPath()));
  }
}
