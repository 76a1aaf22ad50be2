/*
 * Converts between dp and pixels by the display density.
 */
package com.meldavio.number.space.vivo.utils;

import android.content.Context;

public class UIUtils {
  public static int dp2px(Context context, float dp) {
    // Adding 0.5 before truncating rounds to nearest: 10 dp at density 1.35 gives 13.5 + 0.5, so
    // 14.
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static float getScreenWidthDp(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
  }
}
