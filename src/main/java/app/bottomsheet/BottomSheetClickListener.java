/*
 * An accessibility command that moves a bottom sheet behavior to a fixed state through its F
 * method and always reports the command as handled.
 */
package app.bottomsheet;

import android.view.View;

import accessibility.ViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetClickListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    /**
     * Captured at construction and passed unchanged to F on every perform.
     */
    public final int state;

    public BottomSheetClickListener(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    @Override // accessibility.ViewCommand
    public final boolean perform(View view) {
        this.behavior.F(this.state);
        return true;
    }
}
