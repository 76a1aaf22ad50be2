// Stand-in for AndroidX's WindowInsetsCompat (not served here): the platform's inset types.
package androidx.core.view;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
  public static final class Type {
    public static int systemBars() {
      return WindowInsets.Type.systemBars();
    }

    public static int displayCutout() {
      return WindowInsets.Type.displayCutout();
    }
  }
}
