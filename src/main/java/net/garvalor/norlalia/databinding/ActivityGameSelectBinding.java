/*
 * Binds the activity_game_select layout to a GameSelectActivity. Construction collects six views,
 * and executeBindings gives four DotImageViews click listeners that forward to four of the
 * activity's click methods. In mDirtyFlags, bit 0x1 marks a new activity from setView and bit 0x2
 * marks the forced pass from invalidateAll; executeBindings takes and clears both under the lock
 * before it touches any view. Each listener class holds only the current activity, so the four
 * listener objects are created once and re-pointed on each pass. The static inflate and bind
 * methods create instances, and bind checks the root's layout tag first.
 */
package net.garvalor.norlalia.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import net.garvalor.norlalia.activity.GameSelectActivity;
import net.garvalor.norlalia.component.DotImageView;

public class ActivityGameSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final FrameLayout adView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final DotImageView mboundView1;
    @NonNull
    private final DotImageView mboundView2;
    @NonNull
    private final DotImageView mboundView3;
    @NonNull
    private final DotImageView mboundView4;

    // variables
    @Nullable
    private GameSelectActivity mView;
    // listeners
    private OnClickListenerImpl mViewOnClickGameFishImageViewAndroidViewViewOnClickListener;
    /**
     * Each listener field serves one activity method: OnClickListenerImpl serves
     * onClickGameFishImageView, Impl1 the cube handler, Impl2 the inaba handler and Impl3 the
     * music handler.
     */
    private OnClickListenerImpl1 mViewOnClickGameCubeImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewOnClickGameInabaImageViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewOnClickGameMusicImageViewAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set, so hasPendingBindings returns true before invalidateAll narrows
     * the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityGameSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // adView sits in slot 5 and gets nothing in executeBindings; slots 1 to 4 hold the
        // clickable images and slot 0 holds the root.
        this.adView = (FrameLayout) bindings[5];
        this.adView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DotImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DotImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DotImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DotImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules one pass, so the images are bound even if setView is never called; with no
        // activity, that pass sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 3 is accepted and routed to setView; other ids return false without changing
        // anything.
        if (3 == variableId) {
            setView((GameSelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable GameSelectActivity View) {
        this.mView = View;
        synchronized(this) {
            // Adds bit 0x1 to whatever is pending; for example, flags that are 0x2 after
            // construction become 0x3, and either bit triggers the rebind in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public GameSelectActivity getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked block keeps the bit from a concurrent
            // setView for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameSelectActivity view = mView;
        OnClickListenerImpl fishClickListener = null;
        OnClickListenerImpl1 cubeClickListener = null;
        OnClickListenerImpl2 inabaClickListener = null;
        OnClickListenerImpl3 musicClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null activity skips this block, which leaves all four listeners null, so the
            // images lose their click handlers below.
            if (view != null) {
                // read mView::onClickGameFishImageView
                if (mViewOnClickGameFishImageViewAndroidViewViewOnClickListener == null) {
                    // Created only on the first non-null pass; later passes reuse the object and
                    // swap its activity through setValue.
                    mViewOnClickGameFishImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                fishClickListener = mViewOnClickGameFishImageViewAndroidViewViewOnClickListener.setValue(view);
                // read mView::onClickGameCubeImageView
                if (mViewOnClickGameCubeImageViewAndroidViewViewOnClickListener == null) {
                    mViewOnClickGameCubeImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                cubeClickListener = mViewOnClickGameCubeImageViewAndroidViewViewOnClickListener.setValue(view);
                // read mView::onClickGameInabaImageView
                if (mViewOnClickGameInabaImageViewAndroidViewViewOnClickListener == null) {
                    mViewOnClickGameInabaImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                inabaClickListener = mViewOnClickGameInabaImageViewAndroidViewViewOnClickListener.setValue(view);
                // read mView::onClickGameMusicImageView
                if (mViewOnClickGameMusicImageViewAndroidViewViewOnClickListener == null) {
                    mViewOnClickGameMusicImageViewAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                musicClickListener = mViewOnClickGameMusicImageViewAndroidViewViewOnClickListener.setValue(view);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View index and listener order differ: index 1 gets the inaba handler, 2 cube, 3 fish
            // and 4 music, so moving a handler to another image means changing these lines, not
            // the listener fields.
            this.mboundView1.setOnClickListener(inabaClickListener);
            this.mboundView2.setOnClickListener(cubeClickListener);
            this.mboundView3.setOnClickListener(fishClickListener);
            this.mboundView4.setOnClickListener(musicClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.garvalor.norlalia.activity.GameSelectActivity value;
        public OnClickListenerImpl setValue(net.garvalor.norlalia.activity.GameSelectActivity value) {
            this.value = value;
            // A null activity returns null, so executeBindings installs no listener rather than
            // one whose activity is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through to the activity's handler.
            this.value.onClickGameFishImageView(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private net.garvalor.norlalia.activity.GameSelectActivity value;
        /**
         * Follows the same null-in, null-out rule as OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl1 setValue(net.garvalor.norlalia.activity.GameSelectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGameCubeImageView(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private net.garvalor.norlalia.activity.GameSelectActivity value;
        public OnClickListenerImpl2 setValue(net.garvalor.norlalia.activity.GameSelectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGameInabaImageView(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private net.garvalor.norlalia.activity.GameSelectActivity value;
        public OnClickListenerImpl3 setValue(net.garvalor.norlalia.activity.GameSelectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGameMusicImageView(arg0); 
        }
    }
    @NonNull
    public static ActivityGameSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGameSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which builds this binding for the inflated
        // view.
        return (ActivityGameSelectBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, net.garvalor.norlalia.R.layout.activity_game_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGameSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, whose tag check confirms that the layout
        // is the right one.
        return bind(inflater.inflate(net.garvalor.norlalia.R.layout.activity_game_select, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGameSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGameSelectBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, before any slot lookups
        // happen.
        if (!"layout/activity_game_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGameSelectBinding(bindingComponent, view);
    }
}
/* flag mapping
flag 0 (0x1L): view
flag 1 (0x2L): null
flag mapping end*/
