/*
 * Palette list screen: onCreate inflates the layout, sets the action bar title, and fills the
 * ListView once from Pallet.findAll through MyPalletAdapter.
 */
package net.garvalor.norlalia.activities;

import android.os.Bundle;
import android.widget.ListView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.adapters.MyPalletAdapter;
import net.garvalor.norlalia.models.Pallet;

/**
 * The user's palettes, after the built-in default one.
 */
public class PalletActivity extends AdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which only finds views in the inflated content.
        setContentView(R.layout.activity_pallet);
        setupActionBar(getString(R.string.actionbar_title_pallet));
        ((ListView) findViewById(R.id.pallet_list)).setAdapter(new MyPalletAdapter(this, Pallet.findAll()));
    }
}
