/*
 * Reuses the palette import screen with different labels, taking a canvas id from the launching
 * intent.
 */
package net.garvalor.norlalia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class SettingBackgroundActivity extends ImportPalletActivity {

  public static final String PARAM_BACKGROUND_IMAGE_PATH = "background_image_path";
  /**
   * Must match the key used in createIntent, because onCreate reads the id back with it.
   */
  private static final String PRRAM_CANVAS_ID = "canvas_id";

  private long mCanvasId;

  public static Intent createIntent(Context context, long canvasId) {
    Intent intent = new Intent(context, SettingBackgroundActivity.class);
    intent.putExtra(PRRAM_CANVAS_ID, canvasId);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Falls back to 0 when the intent carries no canvas id.
    mCanvasId = getIntent().getLongExtra(PRRAM_CANVAS_ID, 0);

    getSupportActionBar().setTitle("背景を設定");
    // Relabels the inherited preview button through the protected binding.
    binding.updatePreviewButton.setText("背景に設定");
  }
}
