/*
 * Hosts MyGalleryFragment under the load-canvas title. One factory puts an integer request code
 * into the intent under KEY_REQUEST_CODE; the other factory adds no extras.
 */
package net.garvalor.norlalia.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.fragments.MyGalleryFragment;

public class MyGalleryActivity extends AdActivity {

    public static final String KEY_REQUEST_CODE = "request_code";

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MyGalleryActivity.class);
        return intent;
    }

    /**
     * Stores requestCode as an Intent extra under KEY_REQUEST_CODE; this class itself does not
     * read it back.
     */
    public static Intent createIntent(Context context, int requestCode) {
        Intent intent = new Intent(context, MyGalleryActivity.class);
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

    /**
     * replace swaps in a fresh MyGalleryFragment each time onCreate runs, including after
     * recreation, displacing any fragment already in fragmentWrapper.
     */
    private void setupFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentWrapper, new MyGalleryFragment())
                .commit();
    }
}
