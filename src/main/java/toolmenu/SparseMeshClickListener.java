/*
 * Click listener for the pen menu's mesh controls. Variant 0 sets the draw view model's pen
 * pattern to MESH_SPARSE. Any other variant flips mesh on or off by reading the pen view model's
 * current flag and writing its inverse to the draw view model.
 */
package toolmenu;

import android.view.View;

import app.canvas.PenPattern;

import kotlin.jvm.internal.Intrinsics;

public final class SparseMeshClickListener implements View.OnClickListener {
    public final int variant;
    public final PenMenuDialogFragment fragment;

    public SparseMeshClickListener(PenMenuDialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PenMenuDialogFragment penMenuDialogFragment = this.fragment;
        switch (this.variant) {
            case 0:
                int i = PenMenuDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(penMenuDialogFragment, "this$0");
                penMenuDialogFragment.getDrawViewModel().setPenPattern(PenPattern.MESH_SPARSE);
                return;
            default:
                int i2 = PenMenuDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(penMenuDialogFragment, "this$0");
                // Example: meshEnabled true leads to setMeshEnabled(false). The value is unboxed,
                // so a null value throws NullPointerException.
                penMenuDialogFragment.getDrawViewModel().setMeshEnabled(!(Boolean) penMenuDialogFragment.getPenViewModel().meshEnabled.getValue());
                return;
        }
    }
}
