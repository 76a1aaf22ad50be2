// Stand-in for AndroidX's WindowInsetsControllerCompat (not served here): hands on to the
// platform's WindowInsetsController of the window.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
  public static final int BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE =
      WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;

  private final WindowInsetsController controller;

  public WindowInsetsControllerCompat(Window window, View view) {
    controller = window.getInsetsController();
  }

  public void hide(int types) {
    controller.hide(types);
  }

  public void setSystemBarsBehavior(int behavior) {
    controller.setSystemBarsBehavior(behavior);
  }
}
