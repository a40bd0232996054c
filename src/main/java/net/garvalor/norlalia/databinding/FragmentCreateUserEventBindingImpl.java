/*
 * Binds a create-event form layout to a CreateUserEventViewModel so that view model LiveData
 * values fill the views and text typed into three EditTexts flows back into the view model.
 * Changes are tracked as bits in mDirtyFlags, which every method reads or writes under
 * synchronized(this): invalidateAll sets the full-refresh bit, setViewModel sets the view-model
 * bit, and onFieldChange sets one bit when an observed LiveData or included binding reports a
 * change. executeBindings then takes a snapshot of the flags, clears them, re-subscribes to the
 * current LiveData objects, reads their values and writes only the views whose bits are set.
 * Finally it runs the five included header-label bindings.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

/**
 * Two-way binding for the create-event screen: the LiveData-to-view direction runs in
 * executeBindings, and the view-to-LiveData direction runs through the three
 * InverseBindingListener fields.
 */
public class FragmentCreateUserEventBindingImpl extends FragmentCreateUserEventBinding   {

    /**
     * Records that the layout in slot 1 (the LinearLayout) holds five includes of
     * view_edit_info_header_label, whose bindings mapBindings places in slots 11 to 15 of the
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to slots 16 to 19 so mapBindings can
     * locate them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Capacity 20 covers every slot index, 0 through 19, that the constructors read from the
        // bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1,
            new String[] { "view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label" },
            new int[] { 11, 12, 13, 14, 15 },
            new int[] { R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.change_main_image_text_view, 16);
        sViewsWithIds.put(R.id.change_template_text_view, 17);
        sViewsWithIds.put(R.id.post_container, 18);
        sViewsWithIds.put(R.id.post_button_text_view, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bindings of the two included header labels that are not exposed through named fields;
     * executeBindings gives them string-resource titles, and invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all pass through to them alongside the named labels.
     */
    @Nullable
    private final net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding mboundView11;
    @Nullable
    private final net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding mboundView12;
    /**
     * Receives the view model's main image bitmap through the setBitmap extension.
     */
    @NonNull
    private final net.garvalor.norlalia.component.DotImageView mboundView2;
    /**
     * Shown or hidden from isVisibleAboutMainImage; a null value hides nothing special, it counts
     * as false.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives the view model's colors string through the setColors extension.
     */
    @NonNull
    private final net.garvalor.norlalia.component.TwoLinesColorPaletteView mboundView5;
    /**
     * Shown or hidden from isVisibleAboutTemplate, with null counting as false.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener eventDescriptionEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the text watcher installed in executeBindings sees the description text
        // change. If no view model is set, or getDescription returns null, the typed text is
        // dropped. Otherwise setValue makes the LiveData fire, onFieldChange marks flag 7, and the
        // next rebind pushes the same text back through TextViewBindingAdapter.setText, which
        // leaves the EditText untouched when the text is unchanged, so the two directions do not
        // loop.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.description
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eventDescriptionEditText);
            // mViewModel is read once into a local so the null check and the getter call act on
            // the same object even if setViewModel runs meanwhile.
            net.garvalor.norlalia.ui.event.createevent.CreateUserEventViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    viewModelDescription.setValue(textString);
                }
            }
        }
    };
    /**
     * Same round trip as the description listener, for the tag field: edits go to getTag(), then
     * come back through flag 1 (0x2).
     */
    private androidx.databinding.InverseBindingListener eventTagEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.tag
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eventTagEditText);
            net.garvalor.norlalia.ui.event.createevent.CreateUserEventViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTag = viewModel.getTag();
                if (viewModelTag != null) {
                    viewModelTag.setValue(textString);
                }
            }
        }
    };
    /**
     * Same round trip for the title field: edits go to getTitle(), then come back through flag 6
     * (0x40).
     */
    private androidx.databinding.InverseBindingListener eventTitleEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.title
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eventTitleEditText);
            net.garvalor.norlalia.ui.event.createevent.CreateUserEventViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = viewModel.getTitle();
                if (viewModelTitle != null) {
                    viewModelTitle.setValue(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree under root and fills a 20-slot array using the
     * include table and id table above; the private constructor then picks views out of that array
     * by slot.
     */
    public FragmentCreateUserEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to super is the number of observable local field ids, matching the
     * onFieldChange cases 0 through 14.
     */
    private FragmentCreateUserEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (net.garvalor.norlalia.component.InfoView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) bindings[15]
            , (net.garvalor.norlalia.component.DotImageView) bindings[4]
            , (net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) bindings[13]
            );
        // Registering an included binding as contained links it to this binding so that its
        // changes can reach onFieldChange; the named labels correspond to flags 3, 9 and 13.
        setContainedBinding(this.descriptionHeaderLabel);
        // Tags on bound views are cleared once mapBindings has located them.
        this.eventDescriptionEditText.setTag(null);
        this.eventTagEditText.setTag(null);
        this.eventTitleEditText.setTag(null);
        this.infoView.setTag(null);
        // Slot 0 is the root ConstraintLayout; it gets no binding expression but is kept so its
        // tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (net.garvalor.norlalia.component.DotImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (net.garvalor.norlalia.component.TwoLinesColorPaletteView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.tagHeaderLabel);
        this.templateImageView.setTag(null);
        setContainedBinding(this.titleHeaderLabel);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets flag 16 so the first executeBindings also installs the text watchers and header
        // titles, which only run on a full refresh.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with flag 16 alone. Every per-field read mask contains 0x10000, so
     * this single bit makes executeBindings re-read every view model LiveData, and it is also the
     * only bit that triggers the static-title and text-watcher block. The included bindings are
     * invalidated as well, and then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags starts with every bit set, but this assignment overwrites it during
        // construction; every later access goes through a synchronized(this) block like this one.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        titleHeaderLabel.invalidateAll();
        descriptionHeaderLabel.invalidateAll();
        tagHeaderLabel.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending if this binding's own flags are nonzero or if any of the five included
     * bindings has pending work. The own-flag check runs under the lock, and the included bindings
     * are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (titleHeaderLabel.hasPendingBindings()) {
            return true;
        }
        if (descriptionHeaderLabel.hasPendingBindings()) {
            return true;
        }
        if (tagHeaderLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 16, so a caller can tell that the variable is not
     * handled here; a non-null object of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.event.createevent.CreateUserEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 15 (0x8000), which every per-field read mask contains, so the next pass fetches
     * all LiveData from the new view model and moves the observers off the old one. The field is
     * assigned before the lock is taken, and a null view model makes the next pass clear the bound
     * views.
     */
    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.event.createevent.CreateUserEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies listeners of this binding that property 16 has changed, then schedules the
        // rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * LiveData-backed bindings observe changes only while a lifecycle owner is set, so the owner
     * is forwarded to each included binding too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        titleHeaderLabel.setLifecycleOwner(lifecycleOwner);
        descriptionHeaderLabel.setLifecycleOwner(lifecycleOwner);
        tagHeaderLabel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0, 1, 2, 4
     * to 8, 10, 11, 12, 14), or, for 3, 9 and 13, the slot of a contained header-label binding.
     * Returning true asks for a rebind, and any unlisted id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleTextCount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTag((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMainImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 3 :
                return onChangeTitleHeaderLabel((net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) object, fieldId);
            case 4 :
                return onChangeViewModelTagTextCount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisibleAboutTemplate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTemplateImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 9 :
                return onChangeDescriptionHeaderLabel((net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) object, fieldId);
            case 10 :
                return onChangeViewModelIsVisibleAboutMainImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelInfoViewType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
            case 12 :
                return onChangeViewModelColors((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeTagHeaderLabel((net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) object, fieldId);
            case 14 :
                return onChangeViewModelDescriptionTextCount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed object itself changed, as a LiveData emission does; other field
     * ids are ignored. Example: the title count emits, so bit 0x1 is set; the next pass finds 0x1
     * & 0x18001 nonzero, re-reads the value and calls setCountText on titleHeaderLabel.
     */
    private boolean onChangeViewModelTitleTextCount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTitleTextCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 1 (0x2) so the tag EditText and its watcher-fed LiveData are re-read and
     * re-applied.
     */
    private boolean onChangeViewModelTag(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 2 (0x4); the next pass re-reads the main image and sets it on mboundView2.
     */
    private boolean onChangeViewModelMainImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelMainImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8), which is absent from the read mask 0x1ddf7 and from every write mask, so
     * its only effect is the rebind itself, during which executeBindingsOn runs the included
     * label's own pending bindings.
     */
    private boolean onChangeTitleHeaderLabel(net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding TitleHeaderLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 4 (0x10), which drives the tag header's count text.
     */
    private boolean onChangeViewModelTagTextCount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTagTextCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 5 (0x20), which drives the visibility of mboundView6.
     */
    private boolean onChangeViewModelIsVisibleAboutTemplate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleAboutTemplate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 6 (0x40); typing in the title field sets this bit through the inverse listener.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 7 (0x80); typing in the description field sets this bit through the inverse
     * listener.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 8 (0x100), which drives the bitmap in templateImageView.
     */
    private boolean onChangeViewModelTemplateImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelTemplateImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9 (0x200), which, like bit 3, no mask tests; it only forces a pass that rebinds the
     * includes.
     */
    private boolean onChangeDescriptionHeaderLabel(net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding DescriptionHeaderLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 10 (0x400), which drives the visibility of mboundView3.
     */
    private boolean onChangeViewModelIsVisibleAboutMainImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleAboutMainImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 11 (0x800), which drives the infoView type.
     */
    private boolean onChangeViewModelInfoViewType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoViewType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 12 (0x1000), which drives the palette colors on mboundView5.
     */
    private boolean onChangeViewModelColors(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelColors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 13 (0x2000), which is also untested by the masks; its effect is the rebind of the
     * included labels.
     */
    private boolean onChangeTagHeaderLabel(net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding TagHeaderLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 14 (0x4000), which drives the description header's count text.
     */
    private boolean onChangeViewModelDescriptionTextCount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelDescriptionTextCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step, so any change that arrives while views
     * are being written sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every holder starts as null or false, so with no view model each affected view is
        // cleared or hidden instead of keeping stale values.
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTitleTextCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTag = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelMainImage = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTagTextCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleAboutTemplate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelTemplateImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleAboutMainImage = null;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoViewType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelColors = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelDescriptionTextCount = null;
        java.lang.String viewModelTitleTextCountGetValue = null;
        java.lang.String viewModelTagTextCountGetValue = null;
        java.lang.Boolean viewModelIsVisibleAboutMainImageGetValue = null;
        boolean viewModelIsVisibleAboutMainImageSafeUnbox = false;
        java.lang.String viewModelTitleGetValue = null;
        android.graphics.Bitmap viewModelTemplateImageGetValue = null;
        java.lang.String viewModelColorsGetValue = null;
        java.lang.String viewModelTagGetValue = null;
        java.lang.String viewModelDescriptionTextCountGetValue = null;
        net.garvalor.norlalia.ui.event.createevent.CreateUserEventViewModel viewModel = mViewModel;
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.Boolean viewModelIsVisibleAboutTemplateGetValue = null;
        boolean viewModelIsVisibleAboutTemplateSafeUnbox = false;
        android.graphics.Bitmap viewModelMainImageGetValue = null;
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoViewTypeGetValue = null;

        // 0x1ddf7 is the union of all read masks, bits 0-2, 4-8, 10-12 and 14-16; it leaves out
        // bits 3, 9 and 13 (the header-label bindings), so a pass caused only by those skips every
        // LiveData read.
        if ((dirtyFlags & 0x1ddf7L) != 0) {


            // Each read mask is the field's own bit plus 0x8000 (view model replaced) and 0x10000
            // (full refresh); here, 0x1 | 0x8000 | 0x10000 = 0x18001.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextCount
                        viewModelTitleTextCount = viewModel.getTitleTextCount();
                    }
                    // Moves the observer in slot 0 onto the current LiveData, or removes it when
                    // that is null, so later emissions arrive in onFieldChange as localFieldId 0.
                    updateLiveDataRegistration(0, viewModelTitleTextCount);


                    if (viewModelTitleTextCount != null) {
                        // read viewModel.titleTextCount.getValue()
                        viewModelTitleTextCountGetValue = viewModelTitleTextCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tag
                        viewModelTag = viewModel.getTag();
                    }
                    // Slot 1 ties the tag LiveData to onChangeViewModelTag, so an emission comes
                    // back as bit 0x2.
                    updateLiveDataRegistration(1, viewModelTag);


                    if (viewModelTag != null) {
                        // read viewModel.tag.getValue()
                        viewModelTagGetValue = viewModelTag.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainImage
                        viewModelMainImage = viewModel.getMainImage();
                    }
                    // Slot 2 observes the main image; its value may be null, and setBitmap then
                    // receives null.
                    updateLiveDataRegistration(2, viewModelMainImage);


                    if (viewModelMainImage != null) {
                        // read viewModel.mainImage.getValue()
                        viewModelMainImageGetValue = viewModelMainImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagTextCount
                        viewModelTagTextCount = viewModel.getTagTextCount();
                    }
                    // Slot 4 is used here because slot 3 belongs to the titleHeaderLabel binding.
                    updateLiveDataRegistration(4, viewModelTagTextCount);


                    if (viewModelTagTextCount != null) {
                        // read viewModel.tagTextCount.getValue()
                        viewModelTagTextCountGetValue = viewModelTagTextCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleAboutTemplate
                        viewModelIsVisibleAboutTemplate = viewModel.isVisibleAboutTemplate();
                    }
                    // Slot 5 observes the template-visibility Boolean before it is safely unboxed
                    // below.
                    updateLiveDataRegistration(5, viewModelIsVisibleAboutTemplate);


                    if (viewModelIsVisibleAboutTemplate != null) {
                        // read viewModel.isVisibleAboutTemplate.getValue()
                        viewModelIsVisibleAboutTemplateGetValue = viewModelIsVisibleAboutTemplate.getValue();
                    }


                    // a missing value counts as false
                    viewModelIsVisibleAboutTemplateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleAboutTemplateGetValue);
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 6 observes the title; the title watcher also writes into this same
                    // LiveData.
                    updateLiveDataRegistration(6, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    // Slot 7 observes the description, closing the two-way loop with the
                    // description watcher.
                    updateLiveDataRegistration(7, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.templateImage
                        viewModelTemplateImage = viewModel.getTemplateImage();
                    }
                    // Slot 8 observes the template image shown in templateImageView.
                    updateLiveDataRegistration(8, viewModelTemplateImage);


                    if (viewModelTemplateImage != null) {
                        // read viewModel.templateImage.getValue()
                        viewModelTemplateImageGetValue = viewModelTemplateImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleAboutMainImage
                        viewModelIsVisibleAboutMainImage = viewModel.isVisibleAboutMainImage();
                    }
                    // Slot 10 is used here because slot 9 belongs to the descriptionHeaderLabel
                    // binding.
                    updateLiveDataRegistration(10, viewModelIsVisibleAboutMainImage);


                    if (viewModelIsVisibleAboutMainImage != null) {
                        // read viewModel.isVisibleAboutMainImage.getValue()
                        viewModelIsVisibleAboutMainImageGetValue = viewModelIsVisibleAboutMainImage.getValue();
                    }


                    // a missing value counts as false
                    viewModelIsVisibleAboutMainImageSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleAboutMainImageGetValue);
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoViewType
                        viewModelInfoViewType = viewModel.getInfoViewType();
                    }
                    // Slot 11 observes the InfoView.Type passed to setInfoType.
                    updateLiveDataRegistration(11, viewModelInfoViewType);


                    if (viewModelInfoViewType != null) {
                        // read viewModel.infoViewType.getValue()
                        viewModelInfoViewTypeGetValue = viewModelInfoViewType.getValue();
                    }
            }
            // 0x19000 is bit 12 (colors, 0x1000) plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.colors
                        viewModelColors = viewModel.getColors();
                    }
                    // Slot 12 observes the colors string for the palette view.
                    updateLiveDataRegistration(12, viewModelColors);


                    if (viewModelColors != null) {
                        // read viewModel.colors.getValue()
                        viewModelColorsGetValue = viewModelColors.getValue();
                    }
            }
            // 0x1c000 is bit 14 (description count, 0x4000) plus 0x8000 and 0x10000.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionTextCount
                        viewModelDescriptionTextCount = viewModel.getDescriptionTextCount();
                    }
                    // Slot 14 is used here because slot 13 belongs to the tagHeaderLabel binding.
                    updateLiveDataRegistration(14, viewModelDescriptionTextCount);


                    if (viewModelDescriptionTextCount != null) {
                        // read viewModel.descriptionTextCount.getValue()
                        viewModelDescriptionTextCountGetValue = viewModelDescriptionTextCount.getValue();
                    }
            }
        }
        // The write masks repeat the read masks, so a view is written exactly when its value was
        // just read; with a null view model the count text is set to null.
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.descriptionHeaderLabel.setCountText(viewModelDescriptionTextCountGetValue);
        }
        // Only invalidateAll sets 0x10000, so the fixed header titles and the three text watchers
        // are applied on full refreshes and not on ordinary value changes or a view model swap.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.descriptionHeaderLabel.setLabelTitle(getRoot().getResources().getString(R.string.event_description));
            // Only the final argument is non-null, so the watcher does nothing but call the
            // inverse listener, which copies the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eventDescriptionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eventDescriptionEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eventTagEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eventTagEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eventTitleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eventTitleEditTextandroidTextAttrChanged);
            this.mboundView11.setLabelTitle(getRoot().getResources().getString(R.string.required_event_main_image));
            this.mboundView12.setLabelTitle(getRoot().getResources().getString(R.string.template));
            this.tagHeaderLabel.setLabelTitle(getRoot().getResources().getString(R.string.event_tag));
            this.titleHeaderLabel.setLabelTitle(getRoot().getResources().getString(R.string.required_event_title));
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // Example: the user types "x", the listener sets description to "x", flag 7 is set,
            // and this call runs with "x"; the adapter sees the text is the same and leaves the
            // field alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescriptionEditText, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTagEditText, viewModelTagGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitleEditText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // setInfoType is an app extension function that receives the InfoView.Type value, or
            // null when nothing is available.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.infoView, viewModelInfoViewTypeGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // The main image goes to mboundView2, the DotImageView that has no named field.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBitmap(this.mboundView2, viewModelMainImageGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // Uses the unboxed value, so a null or missing Boolean reaches setVisibilityFlag as
            // false.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.mboundView3, viewModelIsVisibleAboutMainImageSafeUnbox);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // Writes the colors string to the two-line palette view.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setColors(this.mboundView5, viewModelColorsGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // Uses the unboxed template flag, with the same null-as-false rule.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.mboundView6, viewModelIsVisibleAboutTemplateSafeUnbox);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            this.tagHeaderLabel.setCountText(viewModelTagTextCountGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // The template bitmap goes to the named templateImageView, unlike the main image.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBitmap(this.templateImageView, viewModelTemplateImageGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.titleHeaderLabel.setCountText(viewModelTitleTextCountGetValue);
        }
        // Included bindings run after this binding's own writes, so the label titles and count
        // texts set above are applied to their views within the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(titleHeaderLabel);
        executeBindingsOn(descriptionHeaderLabel);
        executeBindingsOn(tagHeaderLabel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleTextCount
        flag 1 (0x2L): viewModel.tag
        flag 2 (0x4L): viewModel.mainImage
        flag 3 (0x8L): titleHeaderLabel
        flag 4 (0x10L): viewModel.tagTextCount
        flag 5 (0x20L): viewModel.isVisibleAboutTemplate
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): viewModel.description
        flag 8 (0x100L): viewModel.templateImage
        flag 9 (0x200L): descriptionHeaderLabel
        flag 10 (0x400L): viewModel.isVisibleAboutMainImage
        flag 11 (0x800L): viewModel.infoViewType
        flag 12 (0x1000L): viewModel.colors
        flag 13 (0x2000L): tagHeaderLabel
        flag 14 (0x4000L): viewModel.descriptionTextCount
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
