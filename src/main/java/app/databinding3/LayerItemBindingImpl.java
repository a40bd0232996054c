/*
 * Concrete binding for a layer row that fills thirteen slots. Slots 0 to 2 hold the root,
 * layerItemBackground and backgroundView, which carry binding tags that the constructor clears,
 * and slots 3 to 12 come from the id map. executeBindings draws borders on the latter two from
 * color resources, once per invalidateAll, since no variable or observed field sets the dirty bit.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class LayerItemBindingImpl extends LayerItemBinding  {

    /**
     * Slots 0 to 2 are absent from this map because those views are matched by tag.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(net.garvalor.norlalia.R.id.check_switch_view, 3);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.alpha_lock_image_view, 4);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.anchor_space, 5);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.transparent_image_view, 6);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.image_view, 7);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.selectable_view, 8);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.layer_visible_view, 9);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.layer_setting_view, 10);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.opacity_text_view, 11);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.opacity_seek_bar, 12);
    }
    public long mDirtyFlags = -1L;

    public LayerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }
    private LayerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 3
        // (check_switch_view) goes to checkSwitchWrapperCheckView, slot 4 (alpha_lock_image_view)
        // to checkSwitchView and slot 5 (anchor_space) to checkSwitchWrapper.
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[5]
            , (net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            );
        // The transparency background view has no field of its own but is still type-checked.
        net.garvalor.norlalia.viewcommon.view.DotImageView transparentImageView = (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[6];
        // Clears the binding tags found during mapping, now that this binding has claimed these
        // views.
        this.backgroundView.setTag(null);
        this.layerItem.setTag(null);
        this.layerItemBackground.setTag(null);
        root.setTag(net.garvalor.norlalia.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, then works outside it, so an invalidateAll
        // during the drawing sets the bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only one used, so the borders are redrawn once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // getColorFromResource resolves R.color.primary through the view's context;
            // backgroundView gets argument 2 and layerItemBackground mono50 with 1.
            net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt.setBorder(this.backgroundView, ViewDataBinding.getColorFromResource(this.backgroundView, net.garvalor.norlalia.R.color.primary), 2);
            net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt.setBorder(this.layerItemBackground, ViewDataBinding.getColorFromResource(this.layerItemBackground, net.garvalor.norlalia.R.color.mono50), 1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
