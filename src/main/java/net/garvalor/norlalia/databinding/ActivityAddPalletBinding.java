/*
 * Data binding class for the palette registration screen. The static bind and inflate methods
 * check the root tag and call the constructor, which uses mapBindings to fill a 20-slot array and
 * copies each slot into a typed view field. The only variable is the RegisterPaletteActivity
 * passed to setView, or to setVariable with id 36; changing it sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock. It then
 * attaches six cached click listeners that forward to the activity, or attaches null when no
 * activity is set.
 */
package net.garvalor.norlalia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.registerPalette.RegisterPaletteActivity;
import net.garvalor.norlalia.view.MisakiTextView;
import net.garvalor.norlalia.views.BrightnessBarView;
import net.garvalor.norlalia.views.ColorPaletteView;
import net.garvalor.norlalia.views.HueBarView;
import net.garvalor.norlalia.views.MeterView;
import net.garvalor.norlalia.views.Preview;
import net.garvalor.norlalia.views.SaturationBarView;

/**
 * Binds the activity_register_palette layout and exposes its views. It sends clicks on the six hue,
 * saturation and brightness increment and decrement images to the RegisterPaletteActivity set
 * through setView.
 */
public class ActivityAddPalletBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots 8 to 19 of the bindings array; slots 0 to 7 hold views the
        // layout marks for binding, which mapBindings finds by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.back_image_view, 9);
        sViewsWithIds.put(R.id.title_text_view, 10);
        sViewsWithIds.put(R.id.save_text_view, 11);
        sViewsWithIds.put(R.id.preview, 12);
        sViewsWithIds.put(R.id.pallet_view, 13);
        sViewsWithIds.put(R.id.hue_bar_view, 14);
        sViewsWithIds.put(R.id.hue_bar_meter_view, 15);
        sViewsWithIds.put(R.id.saturation_bar_view, 16);
        sViewsWithIds.put(R.id.saturation_bar_meter_view, 17);
        sViewsWithIds.put(R.id.brightness_bar_view, 18);
        sViewsWithIds.put(R.id.brightness_bar_meter_view, 19);
    }

    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final MeterView brightnessBarMeterView;
    @NonNull
    public final BrightnessBarView brightnessBarView;
    @NonNull
    public final ImageView brightnessDecrementImageView;
    @NonNull
    public final ImageView brightnessIncrementImageView;
    @NonNull
    public final MeterView hueBarMeterView;
    @NonNull
    public final HueBarView hueBarView;
    @NonNull
    public final ImageView hueDecrementImageView;
    @NonNull
    public final ImageView hueIncrementImageView;
    @NonNull
    public final ColorPaletteView palletView;
    @NonNull
    public final Preview preview;
    @NonNull
    public final MeterView saturationBarMeterView;
    @NonNull
    public final SaturationBarView saturationBarView;
    @NonNull
    public final ImageView saturationDecrementImageView;
    @NonNull
    public final ImageView saturationIncrementImageView;
    @NonNull
    public final MisakiTextView saveTextView;
    @NonNull
    public final MisakiTextView titleTextView;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private RegisterPaletteActivity mView;
    private OnClickListenerImpl mViewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewOnClickHueIncrementImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewOnClickHueDecrementImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAddPalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twenty slots, indexes 0 to 19, matching the largest slot used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Slot 7 is one of the tag-found views.
        this.adView = (FrameLayout) bindings[7];
        // Clears the binding tag that mapBindings used to find this view, so the tag is free
        // again; every slot below 8 gets the same treatment.
        this.adView.setTag(null);
        this.backImageView = (ImageView) bindings[9];
        this.brightnessBarMeterView = (MeterView) bindings[19];
        this.brightnessBarView = (BrightnessBarView) bindings[18];
        this.brightnessDecrementImageView = (ImageView) bindings[5];
        this.brightnessDecrementImageView.setTag(null);
        this.brightnessIncrementImageView = (ImageView) bindings[6];
        this.brightnessIncrementImageView.setTag(null);
        this.hueBarMeterView = (MeterView) bindings[15];
        this.hueBarView = (HueBarView) bindings[14];
        this.hueDecrementImageView = (ImageView) bindings[1];
        this.hueDecrementImageView.setTag(null);
        this.hueIncrementImageView = (ImageView) bindings[2];
        this.hueIncrementImageView.setTag(null);
        // Slot 0 is the layout root, kept private.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.palletView = (ColorPaletteView) bindings[13];
        this.preview = (Preview) bindings[12];
        this.saturationBarMeterView = (MeterView) bindings[17];
        this.saturationBarView = (SaturationBarView) bindings[16];
        this.saturationDecrementImageView = (ImageView) bindings[3];
        this.saturationDecrementImageView.setTag(null);
        this.saturationIncrementImageView = (ImageView) bindings[4];
        this.saturationIncrementImageView.setTag(null);
        this.saveTextView = (MisakiTextView) bindings[11];
        this.titleTextView = (MisakiTextView) bindings[10];
        this.toolbar = (Toolbar) bindings[8];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs even if setView is never called;
        // in that case the pass attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 the view-variable bit; executeBindings reacts
            // to either through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        // Posts the rebind rather than running it, so several invalidations before the next frame
        // collapse into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, since the layout has no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the id setView notifies, so setVariable(36, x) equals setView(x). x must be a
        // RegisterPaletteActivity or null, or the cast throws ClassCastException; other ids return
        // false and change nothing.
        if (36 == variableId) {
            setView((RegisterPaletteActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setView(@Nullable RegisterPaletteActivity View) {
        // null is accepted; the next binding pass then attaches null listeners, removing click
        // handling from the six images.
        this.mView = View;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 36 are told first; the views themselves update only when the
        // requested rebind runs, not during this call.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public RegisterPaletteActivity getView() {
        // Returns the activity last passed to setView, possibly null.
        return mView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock setView uses, so a setView arriving
        // mid-pass sets bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all six listeners in this pass point at the same activity.
        RegisterPaletteActivity view = mView;
        OnClickListenerImpl viewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewOnClickHueIncrementImageViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewOnClickHueDecrementImageViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener = null;

        // Either bit means the listeners must be recomputed; with both bits clear, nothing is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (view != null) {
                    // Each listener object is created once and then reused, so repeated setView
                    // calls only retarget it rather than allocate a new one.
                    if (mViewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener == null) {
                        mViewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here because view is non-null; the same
                    // pattern repeats for the other five.
                    viewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener = mViewOnClickBrightnessDecrementImageViewAndroidViewViewOnClickListener.setValue(view);
                    if (mViewOnClickHueIncrementImageViewAndroidViewViewOnClickListener == null) {
                        mViewOnClickHueIncrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewOnClickHueIncrementImageViewAndroidViewViewOnClickListener = mViewOnClickHueIncrementImageViewAndroidViewViewOnClickListener.setValue(view);
                    if (mViewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener == null) {
                        mViewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener = mViewOnClickSaturationDecrementImageViewAndroidViewViewOnClickListener.setValue(view);
                    if (mViewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener == null) {
                        mViewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener = mViewOnClickSaturationIncrementImageViewAndroidViewViewOnClickListener.setValue(view);
                    if (mViewOnClickHueDecrementImageViewAndroidViewViewOnClickListener == null) {
                        mViewOnClickHueDecrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    viewOnClickHueDecrementImageViewAndroidViewViewOnClickListener = mViewOnClickHueDecrementImageViewAndroidViewViewOnClickListener.setValue(view);
                    if (mViewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener == null) {
                        mViewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    viewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener = mViewOnClickBrightnessIncrementImageViewAndroidViewViewOnClickListener.setValue(view);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // Also runs when view is null, passing null to every image and dropping any
                // listener attached in an earlier pass.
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
         * Target activity, read at click time; because the binding reuses this object, a later
         * setValue redirects an already attached listener at once.
         */
        private RegisterPaletteActivity value;
        public OnClickListenerImpl setValue(RegisterPaletteActivity value) {
            this.value = value;
            // Returns null for a null activity so the caller attaches no listener, which keeps
            // onClick from running with a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is never null when set through executeBindings, which calls setValue only with
            // a non-null activity.
            this.value.onClickBrightnessDecrementImageView(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, forwarding to the hue increment handler; Impl2 to Impl5
     * follow with saturation decrement, saturation increment, hue decrement and brightness
     * increment.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterPaletteActivity value;
        public OnClickListenerImpl1 setValue(RegisterPaletteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickHueIncrementImageView(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private RegisterPaletteActivity value;
        public OnClickListenerImpl2 setValue(RegisterPaletteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSaturationDecrementImageView(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private RegisterPaletteActivity value;
        public OnClickListenerImpl3 setValue(RegisterPaletteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSaturationIncrementImageView(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private RegisterPaletteActivity value;
        public OnClickListenerImpl4 setValue(RegisterPaletteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickHueDecrementImageView(arg0);
        }
    }
    /**
     * Last of the six; executeBindings attaches it to brightnessIncrementImageView.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private RegisterPaletteActivity value;
        public OnClickListenerImpl5 setValue(RegisterPaletteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickBrightnessIncrementImageView(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityAddPalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; the four-argument form lets
        // DataBindingUtil create the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddPalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the activity_register_palette layout, so the result is this
        // binding type.
        return (ActivityAddPalletBinding)DataBindingUtil.<ActivityAddPalletBinding>inflate(inflater, net.garvalor.norlalia.R.layout.activity_register_palette, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddPalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument inflate, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddPalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag before
        // building the binding.
        return bind(inflater.inflate(net.garvalor.norlalia.R.layout.activity_register_palette, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddPalletBinding bind(@NonNull View view) {
        // Same tag check as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddPalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_register_palette_0. Any other view, or one with no
        // tag, throws a RuntimeException.
        if (!"layout/activity_register_palette_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only for a correctly tagged root; the constructor then maps the views and
        // schedules the first bind.
        return new ActivityAddPalletBinding(bindingComponent, view);
    }
}
