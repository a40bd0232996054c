/*
 * Holds a left-to-right layout direction constant of 0 and a helper that asks TextUtils for a
 * locale's layout direction. Class setup also builds an empty Locale that it does not keep.
 */
package text;

import android.text.TextUtils;

import java.util.Locale;

public final class TextLayoutCompat {
  public static final int LAYOUT_DIRECTION_LTR;

  static {
    LAYOUT_DIRECTION_LTR = 0;
    new Locale("", "");
  }

  public static final class Api17Impl {
    public static int getLayoutDirection(Locale locale) {
      return TextUtils.getLayoutDirectionFromLocale(locale);
    }
  }
}
