/*
 * Connects the edit-user-event screen to an EditUserEventViewModel in both directions. The
 * constructor takes its views from the mapped binding array. invalidateAll, setViewModel and the
 * LiveData change callbacks each set bits in mDirtyFlags. executeBindings takes those bits, reads
 * only the view-model values whose bits are set, and pushes them into the views and the five
 * included header-label bindings. Three inverse listeners copy text typed into the title,
 * description and tag edit texts back into the view model's MutableLiveData. mDirtyFlags is shared
 * between these paths and is only read or written inside synchronized(this).
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ActivityEditUserEventBindingImpl extends ActivityEditUserEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the count passed to mapBindings; slot 1 (contentLayout) holds five
        // includes of the same header-label layout, placed at indices 10 to 14 of the bindings
        // array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label"},
            new int[] {10, 11, 12, 13, 14},
            new int[] {R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label});
        // Views that have ids but no binding expressions are placed at indices 15 to 18, so the
        // constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.back_image_view, 16);
        sViewsWithIds.put(R.id.post_container, 17);
        sViewsWithIds.put(R.id.post_button_text_view, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding mainImageLabel;
    @NonNull
    private final net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding templateLabel;
    @NonNull
    private final net.garvalor.norlalia.component.DotImageView mainImageView;
    @NonNull
    private final net.garvalor.norlalia.component.TwoLinesColorPaletteView templateColorPaletteView;
    @NonNull
    private final android.widget.TextView aboutTemplateTextView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener eventTitleEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the title edit text's current text into viewModel.getTitle(). If the view
            // model or its title LiveData is null, the typed text is dropped and nothing is
            // stored.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eventTitleEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.garvalor.norlalia.ui.event.editevent.EditUserEventViewModel viewModel = mViewModel;
            // viewModel.getTitle()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel.getTitle() != null
            boolean viewModelTitleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // Setting the LiveData fires onChangeViewModelTitle (bit 0x100), so the next
                    // executeBindings sets this same text back on the edit text.
                    viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener eventDescriptionEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The same pattern as the title listener, but it writes to viewModel.getDescription();
            // its change returns through bit 0x200.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eventDescriptionEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.garvalor.norlalia.ui.event.editevent.EditUserEventViewModel viewModel = mViewModel;
            // viewModel.getDescription()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel.getDescription() != null
            boolean viewModelDescriptionJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {




                    viewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener eventTagEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The same pattern again for viewModel.getTag(); its change returns through bit 0x8.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eventTagEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.garvalor.norlalia.ui.event.editevent.EditUserEventViewModel viewModel = mViewModel;
            // viewModel.getTag()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTag = null;
            // viewModel.getTag() != null
            boolean viewModelTagJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTag = viewModel.getTag();

                viewModelTagJavaLangObjectNull = (viewModelTag) != (null);
                if (viewModelTagJavaLangObjectNull) {




                    viewModelTag.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 title count, 0x2 description label, 0x4 info type, 0x8 tag, 0x10 title label, 0x20
     * tag count, 0x40 tag label, 0x80 description count, 0x100 title, 0x200 description, 0x400
     * viewModel, 0x800 full rebind. The -1 start is replaced by invalidateAll before the
     * constructor returns.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditUserEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 19-slot array by index, using sIncludes
        // for the included labels and sViewsWithIds for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, matching localFieldId 0 to 9 in onFieldChange.
        // Each array index must match the layout's numbering, or a cast here fails.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[16]
            , (net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (net.garvalor.norlalia.component.InfoView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) bindings[14]
            , (net.garvalor.norlalia.component.DotImageView) bindings[3]
            , (net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        // Links the included binding to this one, so its pending bindings run from this class's
        // executeBindingsOn calls at the end of executeBindings.
        setContainedBinding(this.descriptionHeaderLabel);
        // Clears the tags that mapBindings used to locate these views.
        this.eventDescriptionEditText.setTag(null);
        this.eventTagEditText.setTag(null);
        this.eventTitleEditText.setTag(null);
        this.infoView.setTag(null);
        // These views are kept only in this class because nothing outside the binding expressions
        // reads them.
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mainImageLabel = (net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) bindings[10];
        setContainedBinding(this.mainImageLabel);
        this.templateLabel = (net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) bindings[11];
        setContainedBinding(this.templateLabel);
        this.mainImageView = (net.garvalor.norlalia.component.DotImageView) bindings[2];
        this.mainImageView.setTag(null);
        this.templateColorPaletteView = (net.garvalor.norlalia.component.TwoLinesColorPaletteView) bindings[4];
        this.templateColorPaletteView.setTag(null);
        this.aboutTemplateTextView = (android.widget.TextView) bindings[5];
        this.aboutTemplateTextView.setTag(null);
        setContainedBinding(this.tagHeaderLabel);
        this.templateImageView.setTag(null);
        setContainedBinding(this.titleHeaderLabel);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other bits. This is harmless because
                // every mask tested in executeBindings also contains 0x800, so one full pass
                // covers them all.
                mDirtyFlags = 0x800L;
        }
        // The included labels are invalidated as well, so they rebind on the same pass as this
        // binding.
        mainImageLabel.invalidateAll();
        templateLabel.invalidateAll();
        titleHeaderLabel.invalidateAll();
        descriptionHeaderLabel.invalidateAll();
        tagHeaderLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any of the five included labels counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainImageLabel.hasPendingBindings()) {
            return true;
        }
        if (templateLabel.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 16 (viewModel) is handled; any other id returns false, telling the caller the
        // variable does not exist on this layout.
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.event.editevent.EditUserEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.event.editevent.EditUserEventViewModel ViewModel) {
        // The field is assigned before the bit is set, so an executeBindings triggered by this
        // call already sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every read and write mask, so a new view model refreshes all views
            // and re-points each LiveData registration.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registered through updateLiveDataRegistration is observed using this owner.
        // Each included label receives the same owner so that its own LiveData also updates.
        super.setLifecycleOwner(lifecycleOwner);
        mainImageLabel.setLifecycleOwner(lifecycleOwner);
        templateLabel.setLifecycleOwner(lifecycleOwner);
        titleHeaderLabel.setLifecycleOwner(lifecycleOwner);
        descriptionHeaderLabel.setLifecycleOwner(lifecycleOwner);
        tagHeaderLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or used for an included
        // binding, and each slot maps to bit 1 << id. For example, slot 8 (title) sets 0x100.
        // Returning true asks for a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleTextCount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDescriptionHeaderLabel((net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) object, fieldId);
            case 2 :
                return onChangeViewModelInfoViewType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
            case 3 :
                return onChangeViewModelTag((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitleHeaderLabel((net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) object, fieldId);
            case 5 :
                return onChangeViewModelTagTextCount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTagHeaderLabel((net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding) object, fieldId);
            case 7 :
                return onChangeViewModelDescriptionTextCount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that every property changed
    private boolean onChangeViewModelTitleTextCount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTitleTextCount, int fieldId) {
        // Only fieldId 0 marks the bit; any other fieldId returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The header-label bits 0x2, 0x10 and 0x40 lie outside the 0xfad read mask, so they fetch no
     * view-model values. They only make mDirtyFlags non-zero so that a pass is run.
     */
    private boolean onChangeDescriptionHeaderLabel(net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding DescriptionHeaderLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoViewType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoViewType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTag(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleHeaderLabel(net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding TitleHeaderLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagTextCount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTagTextCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagHeaderLabel(net.garvalor.norlalia.databinding.ViewEditInfoHeaderLabelBinding TagHeaderLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionTextCount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelDescriptionTextCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so one pass uses a single model even if
        // setViewModel runs at the same time.
        net.garvalor.norlalia.ui.event.editevent.EditUserEventViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleTextCountValue = null;
        java.lang.String viewModelTemplateImageUrl = null;
        java.util.List<java.lang.Integer> viewModelTemplateColorCodes = null;
        boolean viewModelVisibleAboutTemplate = false;
        java.lang.String viewModelMainImageUrl = null;
        java.lang.String viewModelDescriptionTextCountValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelTagValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTag = null;
        java.lang.String viewModelTagTextCountValue = null;
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoViewTypeValue = null;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoViewType = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTitleTextCount = null;
        java.lang.String viewModelTitleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelDescriptionValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelDescriptionTextCount = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTagTextCount = null;

        // 0xfad is the union of every view-model bit plus 0x400 and 0x800. When only a
        // header-label bit is set, all values stay null and unread, and no write block below
        // matches.
        if ((dirtyFlags & 0xfadL) != 0) {


            // 0xc01 = 0x800 | 0x400 | 0x1: the title count is reread on a full rebind, on a new
            // view model, or when its MediatorLiveData changes.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitleTextCount()
                        viewModelTitleTextCount = viewModel.getTitleTextCount();
                    }
                    // Slot 0 is re-registered even with null, so a LiveData from a previous view
                    // model stops feeding this binding.
                    updateLiveDataRegistration(0, viewModelTitleTextCount);


                    if (viewModelTitleTextCount != null) {
                        // read viewModel.getTitleTextCount().getValue()
                        viewModelTitleTextCountValue = viewModelTitleTextCount.getValue();
                    }
            }
            // These four are plain getters, not LiveData. Only a full rebind or a new view model
            // (0xc00) rereads them, so later changes inside the model do not reach the views by
            // themselves.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTemplateImageUrl()
                        viewModelTemplateImageUrl = viewModel.getTemplateImageUrl();
                        // read viewModel.getTemplateColorCodes()
                        viewModelTemplateColorCodes = viewModel.getTemplateColorCodes();
                        // read viewModel.isVisibleAboutTemplate()
                        viewModelVisibleAboutTemplate = viewModel.isVisibleAboutTemplate();
                        // read viewModel.getMainImageUrl()
                        viewModelMainImageUrl = viewModel.getMainImageUrl();
                    }
            }
            // 0xc04 covers the info-view type; its LiveData is watched in slot 2.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInfoViewType()
                        viewModelInfoViewType = viewModel.getInfoViewType();
                    }
                    updateLiveDataRegistration(2, viewModelInfoViewType);


                    if (viewModelInfoViewType != null) {
                        // read viewModel.getInfoViewType().getValue()
                        viewModelInfoViewTypeValue = viewModelInfoViewType.getValue();
                    }
            }
            // 0xc08 covers the tag text; slot 3 watches the same MutableLiveData that the tag
            // inverse listener writes into.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTag()
                        viewModelTag = viewModel.getTag();
                    }
                    updateLiveDataRegistration(3, viewModelTag);


                    if (viewModelTag != null) {
                        // read viewModel.getTag().getValue()
                        viewModelTagValue = viewModelTag.getValue();
                    }
            }
            // 0xc20 covers the tag count, watched in slot 5.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTagTextCount()
                        viewModelTagTextCount = viewModel.getTagTextCount();
                    }
                    updateLiveDataRegistration(5, viewModelTagTextCount);


                    if (viewModelTagTextCount != null) {
                        // read viewModel.getTagTextCount().getValue()
                        viewModelTagTextCountValue = viewModelTagTextCount.getValue();
                    }
            }
            // 0xc80 covers the description count, watched in slot 7.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescriptionTextCount()
                        viewModelDescriptionTextCount = viewModel.getDescriptionTextCount();
                    }
                    updateLiveDataRegistration(7, viewModelDescriptionTextCount);


                    if (viewModelDescriptionTextCount != null) {
                        // read viewModel.getDescriptionTextCount().getValue()
                        viewModelDescriptionTextCountValue = viewModelDescriptionTextCount.getValue();
                    }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100 covers the title text, watched in slot 8.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(8, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().getValue()
                        viewModelTitleValue = viewModelTitle.getValue();
                    }
            }
            // 0xe00 covers the description text, watched in slot 9.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(9, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.getDescription().getValue()
                        viewModelDescriptionValue = viewModelDescription.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {

            // Each write block uses the same mask as its read block, so a value is only pushed
            // after it was read. With a null view model, nulls are pushed.
            descriptionHeaderLabel.setCountText(viewModelDescriptionTextCountValue);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // This block runs only after invalidateAll. It sets the fixed label titles from string
            // resources and installs one text watcher per edit text, each calling its inverse
            // listener when the text changes.
            descriptionHeaderLabel.setLabelTitle(getRoot().getResources().getString(R.string.event_description));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eventDescriptionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eventDescriptionEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eventTagEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eventTagEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eventTitleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eventTitleEditTextandroidTextAttrChanged);
            mainImageLabel.setLabelTitle(getRoot().getResources().getString(R.string.required_event_main_image));
            templateLabel.setLabelTitle(getRoot().getResources().getString(R.string.template));
            tagHeaderLabel.setLabelTitle(getRoot().getResources().getString(R.string.event_tag));
            titleHeaderLabel.setLabelTitle(getRoot().getResources().getString(R.string.required_event_title));
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // TextViewBindingAdapter.setText leaves the text alone when it already equals the new
            // value. This keeps text typed by the user and written back through LiveData from
            // being reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescriptionEditText, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTagEditText, viewModelTagValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitleEditText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The info-type LiveData value can be null here when the view model or its LiveData is
            // missing.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.infoView, viewModelInfoViewTypeValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // All four views depend only on the 0xc00 condition, so they refresh together: on a
            // full rebind or a new view model.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.mainImageView, viewModelMainImageUrl);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setColors(this.templateColorPaletteView, viewModelTemplateColorCodes);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.aboutTemplateTextView, viewModelVisibleAboutTemplate);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.templateImageView, viewModelTemplateImageUrl);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            tagHeaderLabel.setCountText(viewModelTagTextCountValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            titleHeaderLabel.setCountText(viewModelTitleTextCountValue);
        }
        // The included labels run their own pending bindings after this pass has set their titles
        // and counts, so the changes show in the same frame.
        executeBindingsOn(mainImageLabel);
        executeBindingsOn(templateLabel);
        executeBindingsOn(titleHeaderLabel);
        executeBindingsOn(descriptionHeaderLabel);
        executeBindingsOn(tagHeaderLabel);
    }
}
