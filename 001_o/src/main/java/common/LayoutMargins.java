/*
 * Reads and writes relative start and end margins of MarginLayoutParams. On API 17 and up it uses
 * the framework's relative margin methods. Below that, end maps to rightMargin and start to
 * leftMargin, which matches a left-to-right layout.
 */
package common;

import android.os.Build;
import android.view.ViewGroup;

public final class LayoutMargins {
  public static int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
    if (Build.VERSION.SDK_INT >= 17) {
      return marginLayoutParams.getMarginEnd();
    }
    return marginLayoutParams.rightMargin;
  }

  public static int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
    if (Build.VERSION.SDK_INT >= 17) {
      return marginLayoutParams.getMarginStart();
    }
    return marginLayoutParams.leftMargin;
  }

  public static void setMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
    if (Build.VERSION.SDK_INT >= 17) {
      marginLayoutParams.setMarginEnd(margin);
    } else {
      marginLayoutParams.rightMargin = margin;
    }
  }
}
