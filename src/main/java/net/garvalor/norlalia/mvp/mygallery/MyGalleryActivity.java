/*
 * Hosts the gallery fragment and, while resumed, receives the LoadCanvasEvent posted when a canvas
 * is picked. If it was started with a request code extra, it hands the canvas id back as a result;
 * otherwise it opens the canvas editor. It finishes itself in both cases.
 */
package net.garvalor.norlalia.mvp.mygallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.greenrobot.event.EventBus;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.event.LoadCanvasEvent;
import net.garvalor.norlalia.mvp.canvas.CanvasActivity;

public class MyGalleryActivity extends AdActivity {

    /**
     * Only the extra's presence matters: it selects result mode here and lets the fragment refuse
     * to delete the last opened canvas.
     */
    public static final String KEY_REQUEST_CODE = "request_code";

    public static Intent createIntent(Context context) {
        return new Intent(context, MyGalleryActivity.class);
    }

    public static Intent createIntent(Context context, int requestCode) {
        final Intent intent = new Intent(context, MyGalleryActivity.class);
        // The request code value is stored but never read in this class.
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_canvas);
        setupActionBar(getString(R.string.actionbar_title_load_canvas));
        setupFragment();
    }

    @Override
    protected void onPause() {
        // The activity is registered only between onResume and onPause, so events posted while it
        // is paused are not delivered to it.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    private void setupFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentWrapper, new MyGalleryFragment()).commit();
    }

    /**
     * EventBus calls this by its onEvent name for each posted LoadCanvasEvent.
     */
    public void onEvent(LoadCanvasEvent event) {
        final long canvasId = event.canvasId;

        if (getIntent().hasExtra(KEY_REQUEST_CODE)) {
            setResult(Activity.RESULT_OK, CanvasActivity.createResultData(canvasId));
        } else {
            startActivity(CanvasActivity.createIntent(this, canvasId));
        }

        finish();
    }

}
