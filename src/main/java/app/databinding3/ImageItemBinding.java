/*
 * Binds a layout made of a LinearLayout root, a ConstraintLayout and two DotImageViews to
 * AbstractImageBinding. Mapping runs once in the public constructor. The private constructor
 * passes slots 1 and 3 to the superclass, type-checks slot 2, clears the root's tag, registers
 * itself on the root and requests a rebind. That rebind only resets the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

public final class ImageItemBinding extends AbstractImageBinding {

    public static final SparseIntArray viewIds;

    static {
        // R.id.container takes slot 1, not slot 0, because slot 0 belongs to the root
        // LinearLayout. That is why the array size is 4 for three ids.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.transparent_image_view, 2);
        viewIds.put(R.id.image_view, 3);
    }

    public long dirtyFlags = -1L;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Takes the views found by mapBindings so the layout is mapped only once.
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[1],
                (DotImageView) bindings[3]);
        // Type check only; no field keeps this view.
        DotImageView transparentImageView = (DotImageView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Leaves hasPendingBindings true until executeBindings runs on the scheduled rebind.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
