/*
 * Reuses the pallet import screen for choosing a canvas background. It reads a canvas id from the
 * intent and relabels the action bar and the update button.
 */
package net.garvalor.norlalia.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

public class SettingBackgroundActivity extends ImportPalletActivity{

    /**
     * Holds the same "canvas_id" text as the parent's PARAM_CANVAS_ID, so intents built with
     * either key are read alike.
     */
    private static final String PRRAM_CANVAS_ID = "canvas_id";

    public static final String PARAM_BACKGROUND_IMAGE_PATH = "background_image_path";

    public static Intent createIntent(Context context, long canvasID) {
        Intent intent = new Intent(context, SettingBackgroundActivity.class);
        intent.putExtra(PRRAM_CANVAS_ID, canvasID);
        return intent;
    }

    /**
     * Defaults to 0 when the intent carries no canvas id.
     */
    private long mCanvasId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // パラメーターを取得します
        mCanvasId = getIntent().getLongExtra(PRRAM_CANVAS_ID, 0);

        // This must run after super.onCreate, which inflates and injects the views and sets the
        // parent's title, so these labels replace the parent's.
        getSupportActionBar().setTitle("背景を設定");
        mUpdatePreviewButton.setText("背景に設定");
    }
}
