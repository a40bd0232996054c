/*
 * Binding for a layout holding a spacer and two Lottie animation views, built on
 * CardRecyclerBinding, which receives only the root container. It has no variables and observes
 * nothing, so dirtyFlags is its only state: invalidateAll sets it to 1 and executeBindings resets
 * it to 0 without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.CardRecyclerBinding;
import com.airbnb.lottie.LottieAnimationView;
import net.garvalor.norlalia.R;

public final class LottieAnimationBinding extends CardRecyclerBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // These are slots 1 to 3. Slot 0 is the root ConstraintLayout, passed to the base as
        // container.
        viewIds.put(R.id.lottie_anchor_space, 1);
        viewIds.put(R.id.lottie_on_to_off_animation_view, 2);
        viewIds.put(R.id.lottie_off_to_on_animation_view, 3);
    }

    public LottieAnimationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills a four-slot array, placing each view
        // whose id appears in viewIds at the mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LottieAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        Space anchorSpace = (Space) bindings[1];
        LottieAnimationView offToOnAnimationView = (LottieAnimationView) bindings[3];
        LottieAnimationView onToOffAnimationView = (LottieAnimationView) bindings[2];
        // Clears the tag that mapBindings used to find the root container.
        this.container.setTag(null);

        // Registers this object under R.id.dataBinding so DataBindingUtil.getBinding(root) can
        // return it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, because no view here depends on a variable.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
