/*
 * Calls build on the given PrecomputedText.Params builder and discards the resulting Params.
 */
package text;

import android.text.PrecomputedText;

public final class ParamsBuilderCompat {
  public static void buildParams(PrecomputedText.Params.Builder builder) {
    builder.build();
  }
}
