package com.drasato.planapp.base.util;

import android.content.Context;

public class ScreenUtil {
  /** The screen's height in pixels. */
  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }
}
