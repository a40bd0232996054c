/*
 * Shows a list of canvases and can lay a download screen over it in the same container. onCreate
 * picks up fragments the manager already holds, so after recreation they are reused rather than
 * added twice. The download menu item adds the download fragment and retitles the action bar.
 * Back, or a DownloadedEvent from the Otto bus, removes it again through hideDownloadFragment, and
 * the event also adds the latest canvas to the list.
 */
package net.garvalor.norlalia.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.events.DownloadedEvent;
import net.garvalor.norlalia.fragments.DownloadFragment;
import net.garvalor.norlalia.fragments.LoadCanvasListFragment;
import net.garvalor.norlalia.models.Canvas;

public class LoadCanvasActivity extends AdActivity {
    private LoadCanvasListFragment listFragment;
    private DownloadFragment downloadFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoadCanvasActivity.class);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_load_canvas);
        setupActionBar(getString(R.string.actionbar_title_load_canvas));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores fragments on its own, so
        // existing instances are found here instead of being recreated.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof LoadCanvasListFragment) {
                listFragment = (LoadCanvasListFragment) fragment;
            } else if (fragment instanceof DownloadFragment) {
                downloadFragment = (DownloadFragment) fragment;
            }
        }
        // The download fragment is only created here, not added; it enters the container only when
        // the download menu item is chosen.
        if (downloadFragment == null) {
            downloadFragment = new DownloadFragment();
        }
        if (listFragment == null) {
            listFragment = new LoadCanvasListFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragmentWrapper, listFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // Uses add rather than replace, so the list fragment stays in the container underneath
            // the download fragment.
            case R.id.menu_download:
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragmentWrapper, downloadFragment);
                fragmentTransaction.commit();

                invalidateOptionsMenu();
                getSupportActionBar().setTitle(getString(R.string.actionbar_title_download_image));
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // The fragment found in the container decides the outcome: while the download view shows,
        // back only removes it and the activity stays open.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentWrapper) instanceof DownloadFragment) {
            hideDownloadFragment();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Called by the Otto bus for each posted DownloadedEvent while this activity is registered on
     * it; closes the download view before adding Canvas.findAtLast() to the list.
     */
    @Subscribe
    public void subscribe(DownloadedEvent event) {
        hideDownloadFragment();
        listFragment.addCanvas(Canvas.findAtLast());
    }


    /**
     * Undoes the menu-item step: removes the download fragment, rebuilds the options menu and sets
     * the load-canvas title back.
     */
    private void hideDownloadFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(downloadFragment);
        fragmentTransaction.commit();

        invalidateOptionsMenu();
        getSupportActionBar().setTitle(getString(R.string.actionbar_title_load_canvas));
    }
}
