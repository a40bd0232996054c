/*
 * Binds the activity_import layout to an ImportPalletActivity. The constructor resolves the
 * layout's views into final fields by slot index, and setView stores the activity and marks it
 * dirty. A later executeBindings pass, started through requestRebind, reads the dirty bits and
 * attaches four click listeners that forward to the activity's camera, gallery, load-complete and
 * preview-update handlers. mDirtyFlags is the state shared between the setters and the rebind
 * pass, and it is only read or written under the object's lock. The static inflate and bind
 * methods are the entry points, and each one ends in the constructor.
 */
package net.garvalor.norlalia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.ImportPalletActivity;
import net.garvalor.norlalia.view.SampleColorPalletView;

import uk.co.senab.photoview.PhotoView;

public class ActivityImportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 6 to 10 of the bindings array, so these views are located by id.
        // Slots 0 to 5 are the views whose tags the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_scrollview, 6);
        sViewsWithIds.put(R.id.generate_container, 7);
        sViewsWithIds.put(R.id.import_image_view, 8);
        sViewsWithIds.put(R.id.previewContainer, 9);
        sViewsWithIds.put(R.id.color_pallet, 10);
    }

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final SampleColorPalletView colorPallet;
    @NonNull
    public final ScrollView downloadScrollview;
    @NonNull
    public final LinearLayout generateContainer;
    @NonNull
    public final FrameLayout importFromCameraButton;
    /**
     * Each listener object is created on the first bind that has a non-null view and is reused
     * after that; a later rebind only changes the activity it forwards to.
     */
    private OnClickListenerImpl mViewOnImportFromCameraButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewLoadCompleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the view variable changed and bit 0x2 means a full rebind was requested, as
     * the flag mapping below states. The value -1 marks everything dirty until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout importFromGalleryButton;
    @NonNull
    public final PhotoView importImageView;
    @NonNull
    public final Button loadCompleteButton;
    @Nullable
    private ImportPalletActivity mView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout previewContainer;
    @NonNull
    public final Button updatePreviewButton;

    public ActivityImportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Resolves 11 slots (0 to 10) from the root in one pass. Each cast below must match the
        // widget class at that slot in the layout, or a ClassCastException is thrown.
        final Object[] bindings = ActivityImportBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adContainer = (FrameLayout) bindings[5];
        // The lookup tag is only needed by mapBindings, so it is cleared once the view is
        // captured; the views at slots 6 to 10 were found by id and keep their tags.
        this.adContainer.setTag(null);
        this.colorPallet = (SampleColorPalletView) bindings[10];
        this.downloadScrollview = (ScrollView) bindings[6];
        this.generateContainer = (LinearLayout) bindings[7];
        this.importFromCameraButton = (FrameLayout) bindings[2];
        this.importFromCameraButton.setTag(null);
        this.importFromGalleryButton = (FrameLayout) bindings[1];
        this.importFromGalleryButton.setTag(null);
        this.importImageView = (PhotoView) bindings[8];
        this.loadCompleteButton = (Button) bindings[4];
        this.loadCompleteButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewContainer = (LinearLayout) bindings[9];
        this.updatePreviewButton = (Button) bindings[3];
        this.updatePreviewButton.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the root view
        // later.
        this.setRootTag(root);
        // Schedules the first pass. mView is still null at that point, so that pass installs null
        // listeners, and clicks do nothing until setView is called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORs, which drops a pending 0x1 bit. The 0x2 bit alone still
            // passes the 0x3 mask in executeBindings, so the listeners are rebound anyway.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 3. Any other id returns false and changes nothing. A value for
        // id 3 that is not an ImportPalletActivity fails the cast with a ClassCastException.
        if (3 != variableId) {
            variableSet = false;
        } else {
            this.setView((ImportPalletActivity) variable);
        }
        return variableSet;
    }

    public void setView(@Nullable ImportPalletActivity View) {
        // Only the dirty bit is set under the lock. Example: flags that are 0 after a pass become
        // 1, and the next rebind attaches all four listeners to this activity.
        this.mView = View;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Uses the same property id 3 that setVariable accepts, and notifies observers before the
        // rebind is scheduled.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ImportPalletActivity getView() {
        return this.mView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the bits and resets them in the same locked step, so a setter
            // that runs during this pass marks a new rebind and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ImportPalletActivity View = this.mView;
        OnClickListenerImpl viewOnImportFromCameraButtonClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewLoadCompleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener = null;

        // Either bit triggers listener work. When View is null, the four locals stay null.
        if ((dirtyFlags & 0x3) != 0) {


            if (View != null) {
                // read View::onImportFromCameraButtonClick
                if (this.mViewOnImportFromCameraButtonClickAndroidViewViewOnClickListener == null) {
                    viewOnImportFromCameraButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mViewOnImportFromCameraButtonClickAndroidViewViewOnClickListener = viewOnImportFromCameraButtonClickAndroidViewViewOnClickListener;
                } else {
                    viewOnImportFromCameraButtonClickAndroidViewViewOnClickListener = this.mViewOnImportFromCameraButtonClickAndroidViewViewOnClickListener;
                }
                // setValue returns the listener itself for a non-null activity and null otherwise;
                // the cached object keeps the new activity in either case.
                viewOnImportFromCameraButtonClickAndroidViewViewOnClickListener = viewOnImportFromCameraButtonClickAndroidViewViewOnClickListener.setValue(View);

                // read View::loadComplete
                if (this.mViewLoadCompleteAndroidViewViewOnClickListener == null) {
                    viewLoadCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    this.mViewLoadCompleteAndroidViewViewOnClickListener = viewLoadCompleteAndroidViewViewOnClickListener;
                } else {
                    viewLoadCompleteAndroidViewViewOnClickListener = this.mViewLoadCompleteAndroidViewViewOnClickListener;
                }
                viewLoadCompleteAndroidViewViewOnClickListener = viewLoadCompleteAndroidViewViewOnClickListener.setValue(View);

                // read View::onImportFromGalleryButtonClick
                if (this.mViewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener == null) {
                    viewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    this.mViewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener = viewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener;
                } else {
                    viewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener = this.mViewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener;
                }
                viewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener = viewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener.setValue(View);

                // read View::onUpatePreviewButtonClicked
                if (this.mViewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener == null) {
                    viewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    this.mViewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener = viewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener;
                } else {
                    viewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener = this.mViewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener;
                }
                viewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener = viewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener.setValue(View);
            }
        }
        // Uses the same mask as above, so the listeners are also assigned when View is null;
        // passing null removes the previous handler from each button.
        if ((dirtyFlags & 0x3) != 0) {

            this.importFromCameraButton.setOnClickListener(viewOnImportFromCameraButtonClickAndroidViewViewOnClickListener);
            this.importFromGalleryButton.setOnClickListener(viewOnImportFromGalleryButtonClickAndroidViewViewOnClickListener);
            this.loadCompleteButton.setOnClickListener(viewLoadCompleteAndroidViewViewOnClickListener);
            this.updatePreviewButton.setOnClickListener(viewOnUpatePreviewButtonClickedAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityImportBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates activity_import, attaches it to root when
        // attachToRoot is true, and returns the binding for that layout.
        return (ActivityImportBinding) DataBindingUtil.<ActivityImportBinding>inflate(inflater, net.garvalor.norlalia.R.layout.activity_import, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityImportBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root through bind so its
        // layout tag is checked.
        return ActivityImportBinding.bind(inflater.inflate(net.garvalor.norlalia.R.layout.activity_import, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImportBinding bind(@NonNull View view) {
        return ActivityImportBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_import_0. A view from another layout, or one
        // with no tag, fails with a RuntimeException that shows the tag found.
        if (!"layout/activity_import_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImportBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passes 0 as
        // the count of local fields.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity a click goes to. onClick reads it at click time, so setValue on an
         * attached listener redirects clicks without setting the listener again.
         */
        private ImportPalletActivity value;
        public OnClickListenerImpl setValue(ImportPalletActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's camera-import handler.
            this.value.onImportFromCameraButtonClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ImportPalletActivity value;
        public OnClickListenerImpl1 setValue(ImportPalletActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, except that it forwards to loadComplete.
            this.value.loadComplete(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ImportPalletActivity value;
        public OnClickListenerImpl2 setValue(ImportPalletActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, except that it forwards to the gallery-import handler.
            this.value.onImportFromGalleryButtonClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ImportPalletActivity value;
        public OnClickListenerImpl3 setValue(ImportPalletActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, except that it forwards to the preview-update handler, whose name is
            // spelled as shown.
            this.value.onUpatePreviewButtonClicked(arg0); 
        }
    }
}
