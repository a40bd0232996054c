/*
 * Click listener that sets the pen pattern on the pen menu fragment's draw view model. Variant 0
 * selects NORMAL, and any other variant selects MESH_SPARSE_REVERSE.
 */
package toolmenu;

import android.view.View;

import app.canvas.PenPattern;

import kotlin.jvm.internal.Intrinsics;

public final class ModeClickListener implements View.OnClickListener {
    public final int variant;
    public final PenMenuDialogFragment fragment;

    public ModeClickListener(PenMenuDialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PenMenuDialogFragment penMenuDialogFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // The fragment is checked for null when the click arrives, not when the listener
                // is built.
                Intrinsics.checkNotNullParameter(penMenuDialogFragment, "this$0");
                penMenuDialogFragment.getDrawViewModel().setPenPattern(PenPattern.NORMAL);
                return;
            default:
                Intrinsics.checkNotNullParameter(penMenuDialogFragment, "this$0");
                penMenuDialogFragment.getDrawViewModel().setPenPattern(PenPattern.MESH_SPARSE_REVERSE);
                return;
        }
    }
}
