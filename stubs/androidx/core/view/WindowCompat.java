// Stand-in for AndroidX's WindowCompat (not served here): hands on to the platform's Window.
package androidx.core.view;

import android.view.Window;

public final class WindowCompat {
  public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
    window.setDecorFitsSystemWindows(decorFitsSystemWindows);
  }
}
