/*
 * Shows an alert that offers an app update. The positive button opens the app's store listing
 * through a market: URI, and the cancel button only closes the dialog. The dialog is built from
 * the activity held between onAttach and onDetach.
 */
package net.garvalor.norlalia.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import net.garvalor.norlalia.R;

/**
 * アップデート案内ダイアログ
 */
public class UpdateDialog extends DialogFragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is only non-null while the fragment is
     * attached. The AlertDialog is built with it as its context.
     */
    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setTitle(getString(R.string.dialog_title_update));
        alertDialogBuilder.setMessage(getString(R.string.dialog_message_update));
        // アップデートをするボタンをクリック
        alertDialogBuilder.setPositiveButton(R.string.dialog_positive_update, (dialog, which) -> {
            // The listing is addressed by the app's package id, which is written into the URI
            // string.
            Uri uri = Uri.parse("market://details?id=net.garvalor.norlalia");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("UpdateDialog", "No app can open the store listing", e);
            }
        });
        // キャンセルするボタンをクリック
        alertDialogBuilder.setNegativeButton(
            android.R.string.cancel,
            null);
        return alertDialogBuilder.create();
    }
}
