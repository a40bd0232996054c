/*
 * Holds a bottom sheet behavior and a finishHiding flag for a settle-helper callback. The code
 * shown only stores these two values.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheet.SheetSettleHelper;

public final class BottomSheetStateListener implements SheetSettleHelper.Callback {
    public final BottomSheetBehavior behavior;
    public final boolean finishHiding;

    public BottomSheetStateListener(BottomSheetBehavior behavior, boolean finishHiding) {
        this.behavior = behavior;
        this.finishHiding = finishHiding;
    }
}
