/*
 * Wires the palette-editing layout to an OldEditPaletteActivity by giving six buttons click
 * listeners: the hue, saturation and brightness increment and decrement image views. Each listener
 * forwards the click to the matching method on that activity. The constructor maps the inflated
 * tree into a 20-slot array, hands the typed views to the superclass, and schedules a first
 * rebind. setView and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, and if either bit was
 * set it rebuilds or clears all six listeners from the current mView. Each listener object is
 * created once and reused; only its target activity is replaced.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.old.OldEditPaletteActivity;

public class ActivityOldEditPaletteBindingImpl extends ActivityOldEditPaletteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to their slots in the bindings
     * array. Numbering starts at 7 because the root takes slot 0 and the six buttons take slots 1
     * to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.back_image_view, 8);
        sViewsWithIds.put(R.id.title_text_view, 9);
        sViewsWithIds.put(R.id.save_text_view, 10);
        sViewsWithIds.put(R.id.preview, 11);
        sViewsWithIds.put(R.id.pallet_view, 12);
        sViewsWithIds.put(R.id.hue_bar_view, 13);
        sViewsWithIds.put(R.id.hue_bar_meter_view, 14);
        sViewsWithIds.put(R.id.saturation_bar_view, 15);
        sViewsWithIds.put(R.id.saturation_bar_meter_view, 16);
        sViewsWithIds.put(R.id.brightness_bar_view, 17);
        sViewsWithIds.put(R.id.brightness_bar_meter_view, 18);
        sViewsWithIds.put(R.id.ads_view, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl4 mViewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener;
    /**
     * Each listener object is built on the first bind that has a non-null activity and kept
     * afterwards, so a later setView only retargets it. The suffixes do not follow button order:
     * OnClickListenerImpl serves saturation increment, Impl1 brightness decrement, Impl2 hue
     * increment, Impl3 hue decrement, Impl4 saturation decrement and Impl5 brightness increment.
     */
    private OnClickListenerImpl5 mViewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewOnClickHueIncrementImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewOnClickHueDecrementImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener;

    public ActivityOldEditPaletteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 sizes the array for slots 0 through 19, the highest being the ads view at
        // 19. A view given a new slot needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityOldEditPaletteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are watched, which is why
        // onFieldChange always returns false. Each slot is cast to the type expected at its
        // constructor position, so a wrong slot number fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (net.garvalor.norlalia.component.FooterAdsView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (net.garvalor.norlalia.ui.draw.old.OldMeterView) bindings[18]
            , (net.garvalor.norlalia.views.BrightnessBarView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (net.garvalor.norlalia.ui.draw.old.OldMeterView) bindings[14]
            , (net.garvalor.norlalia.ui.draw.old.OldHueBarView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (net.garvalor.norlalia.component.ColorPaletteView) bindings[12]
            , (net.garvalor.norlalia.views.Preview) bindings[11]
            , (net.garvalor.norlalia.ui.draw.old.OldMeterView) bindings[16]
            , (net.garvalor.norlalia.ui.draw.old.OldSaturationBarView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tag each bound button carried in the inflated layout, now that its slot is
        // resolved.
        this.brightnessDecrementImageView.setTag(null);
        this.brightnessIncrementImageView.setTag(null);
        this.hueDecrementImageView.setTag(null);
        this.hueIncrementImageView.setTag(null);
        // Slot 0 is the RelativeLayout at the top of the tree. Its tag is cleared like the
        // buttons' tags.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saturationDecrementImageView.setTag(null);
        this.saturationIncrementImageView.setTag(null);
        // Ties this binding to the root view, so a later bind on the same root can return this
        // instance.
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first executeBindings. This attaches the
        // listeners, or clears them while mView is null, without any setView call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the 0x2 bit. executeBindings tests the
                // mask 0x3, so this bit alone is enough to reattach every listener from the
                // current mView.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any setView or invalidateAll until the next executeBindings resets the
        // flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, and it is routed to setView. Any other id leaves the
        // binding unchanged and returns false. A value for id 14 that is not an
        // OldEditPaletteActivity makes the cast throw.
        if (14 == variableId) {
            setView((net.garvalor.norlalia.ui.draw.old.OldEditPaletteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable net.garvalor.norlalia.ui.draw.old.OldEditPaletteActivity View) {
        // Stores the activity before marking it dirty, so the rebind that follows reads the new
        // value.
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 records that the view variable changed. ORing keeps any pending
            // invalidateAll bit as well.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 14 changed, before the
        // rebind itself runs.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setView that lands during this pass
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mView once into a local, so every listener built in this pass targets the same
        // activity.
        net.garvalor.norlalia.ui.draw.old.OldEditPaletteActivity view = mView;
        // The listener locals start as null. If the activity is null they stay null, and the
        // second block removes any listeners installed by an earlier bind.
        android.view.View.OnClickListener viewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewOnClickHueIncrementImageViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewOnClickHueDecrementImageViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so this block
        // runs. After a lone setView the flags are 0x1, giving 1. Any nonzero result rebuilds all
        // six listeners together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity nothing is allocated or retargeted. Cached listener objects
                // keep their previous activity, but the block below no longer installs them.
                if (view != null) {
                    // read view.onClickSaturationDecrementImageView(ImageView)
                    viewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener = (((mViewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener == null) ? (mViewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener).setValue(view));
                    // read view.onClickBrightnessIncrementImageView(ImageView)
                    viewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener = (((mViewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener == null) ? (mViewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener).setValue(view));
                    // read view.onClickSaturationIncrementImageView(ImageView)
                    viewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener = (((mViewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener == null) ? (mViewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener).setValue(view));
                    // read view.onClickHueIncrementImageView(ImageView)
                    viewOnClickHueIncrementImageViewAndroidViewViewOnClickListener = (((mViewOnClickHueIncrementImageViewAndroidViewViewOnClickListener == null) ? (mViewOnClickHueIncrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewOnClickHueIncrementImageViewAndroidViewViewOnClickListener).setValue(view));
                    // read view.onClickHueDecrementImageView(ImageView)
                    viewOnClickHueDecrementImageViewAndroidViewViewOnClickListener = (((mViewOnClickHueDecrementImageViewAndroidViewViewOnClickListener == null) ? (mViewOnClickHueDecrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewOnClickHueDecrementImageViewAndroidViewViewOnClickListener).setValue(view));
                    // read view.onClickBrightnessDecrementImageView(ImageView)
                    viewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener = (((mViewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener == null) ? (mViewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener).setValue(view));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here removes the button's click handling until an activity is set
            // again.
            this.brightnessDecrementImageView.setOnClickListener(viewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener);
            this.brightnessIncrementImageView.setOnClickListener(viewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener);
            this.hueDecrementImageView.setOnClickListener(viewOnClickHueDecrementImageViewAndroidViewViewOnClickListener);
            this.hueIncrementImageView.setOnClickListener(viewOnClickHueIncrementImageViewAndroidViewViewOnClickListener);
            this.saturationDecrementImageView.setOnClickListener(viewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener);
            this.saturationIncrementImageView.setOnClickListener(viewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives the click. It is replaced on every rebind that has a non-null
         * activity.
         */
        private OldEditPaletteActivity value;
        public OnClickListenerImpl setValue(OldEditPaletteActivity value) {
            this.value = value;
            // Returns itself only for a non-null target, so the caller installs no listener at all
            // rather than one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's saturation increment handler.
            this.value.onClickSaturationIncrementImageView(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OldEditPaletteActivity value;
        public OnClickListenerImpl1 setValue(OldEditPaletteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's brightness decrement handler.
            this.value.onClickBrightnessDecrementImageView(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OldEditPaletteActivity value;
        public OnClickListenerImpl2 setValue(OldEditPaletteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's hue increment handler.
            this.value.onClickHueIncrementImageView(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private OldEditPaletteActivity value;
        public OnClickListenerImpl3 setValue(OldEditPaletteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's hue decrement handler.
            this.value.onClickHueDecrementImageView(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private OldEditPaletteActivity value;
        public OnClickListenerImpl4 setValue(OldEditPaletteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's saturation decrement handler.
            this.value.onClickSaturationDecrementImageView(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private OldEditPaletteActivity value;
        public OnClickListenerImpl5 setValue(OldEditPaletteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's brightness increment handler.
            this.value.onClickBrightnessIncrementImageView(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
