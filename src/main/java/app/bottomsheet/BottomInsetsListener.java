/*
 * Moves a view vertically in step with an animating keyboard inset. On each progress callback it
 * sets the view's translation by interpolating from the stored offset toward zero using the
 * animation's interpolated fraction.
 */
package app.bottomsheet;

import android.view.View;

import animation.AnimationMath;

import compat.SelectionFragment;
import compat.SelectionMapper2;

import java.util.List;

public final class BottomInsetsListener extends SelectionFragment.Callback {
    public int initialTop;
    public final int[] location = new int[2];
    /**
     * Starting translation in pixels, applied before the keyboard animation advances and reduced
     * toward zero as it runs.
     */
    public int offset;
    public final View view;

    public BottomInsetsListener(View view) {
        this.view = view;
    }

    @Override // compat.SelectionFragment.Callback
    public final SelectionMapper2 onProgress(SelectionMapper2 insets, List<SelectionFragment> list) {
        for (SelectionFragment selectionFragment : list) {
            // type mask 8: the keyboard inset
            if ((selectionFragment.impl.getTypeMask() & 8) != 0) {
                this.view.setTranslationY((float) AnimationMath.lerp(selectionFragment.impl.getInterpolatedFraction(), this.offset, 0));
                // Only the first keyboard animation in the list is applied, and the insets are
                // passed back unchanged in every case.
                return insets;
            }
        }
        return insets;
    }
}
