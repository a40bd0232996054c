/*
 * Asks the user to update, with a positive button that opens the app's store page through an
 * ACTION_VIEW intent on a market URI and a cancel button that only closes the dialog. The activity
 * is kept from onAttach until onDetach, and onCreateDialog builds the dialog with it, so the
 * dialog can only be created while the fragment is attached.
 */
package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import net.garvalor.norlalia.R;

public final class UpdateDialogFragment
        extends DialogFragment
{
    public static final int requestCode = 0;

    public Activity activity;

    @Override
    public final void onAttach( final Activity activity )
    {
        super.onAttach( activity );
        this.activity = activity;
    }

    @Override
    public final Dialog onCreateDialog( final Bundle savedInstanceState )
    {
        // The dialog from super is ignored; the one built below is returned instead.
        super.onCreateDialog( savedInstanceState );

        final AlertDialog.Builder dialog = new AlertDialog.Builder( activity );
        dialog.setTitle( getString( R.string.dialog_title_update ) );
        dialog.setMessage( getString( R.string.update_message ) );
        // Opens the store listing for this package.
        dialog.setPositiveButton( R.string.dialog_positive_update, ( d, which ) -> {
            try {
                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=net.garvalor.norlalia" ) ) );
            } catch ( ActivityNotFoundException e ) {
                Log.w( "UpdateDialogFragment", "No app can open the store listing", e );
            }
        } );
        // A null listener means the button only dismisses the dialog.
        dialog.setNegativeButton( android.R.string.cancel, null );

        return dialog.create();
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        activity = null;
    }

}
