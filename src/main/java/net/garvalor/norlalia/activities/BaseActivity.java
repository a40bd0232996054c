/*
 * Base activity that shows a titled up button in the support action bar and handles presses on it
 * like the back button.
 */
package net.garvalor.norlalia.activities;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * タイトルボタンが押されたイベントの処理
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ActionBarの設定
     */
    protected void setupActionBar(String title) {
        // getSupportActionBar returns null when the theme has no action bar, so this method
        // requires a theme that provides one.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(title);
    }
}
