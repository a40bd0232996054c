/*
 * Cancels a bottom sheet dialog when its outside area is clicked. This happens only while the
 * dialog's l flag is set, the dialog is showing, and the theme's windowCloseOnTouchOutside allows
 * it. The theme value is cached on the dialog in m, and n records that it has already been read.
 */
package app.bottomsheet;

import android.content.res.TypedArray;
import android.view.View;

public final class DialogOutsideTouchListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.b_2 dialog;

    public DialogOutsideTouchListener(com.google.android.material.bottomsheet.b_2 dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.b_2 dialog = this.dialog;
        if (dialog.l && dialog.isShowing()) {
            com.google.android.material.bottomsheet.b_2 shownDialog = this.dialog;
            if (!shownDialog.n) {
                // Read once from the theme.
                TypedArray styledAttributes = shownDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                // Defaults to true when the theme does not define the attribute.
                shownDialog.m = styledAttributes.getBoolean(0, true);
                // The array is recycled as soon as the single value has been copied into m.
                styledAttributes.recycle();
                shownDialog.n = true;
            }
            if (shownDialog.m) {
                this.dialog.cancel();
            }
        }
    }
}
