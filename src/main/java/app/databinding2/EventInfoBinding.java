/*
 * Binds a create-event form to a CreateUserEventViewModel. The constructor maps the inflated view
 * tree into fields once. From then on the binding keeps the views in step with the model's
 * LiveData values and copies text typed into three inputs back into the model. The long bit mask
 * dirtyFlags is the state every method shares: onFieldChange, setViewModel and invalidateAll set
 * bits, and executeBindings takes and clears the mask under the lock, re-reads only the LiveData
 * whose bits are set and pushes those values to the views. The five included header bindings are
 * invalidated, given the lifecycle owner and executed alongside this one.
 */
package app.databinding2;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import createuserevent.CreateUserEventViewModel;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DPPalette;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;
import net.garvalor.norlalia.viewcommon.view.androidview.TwoLinesColorPaletteView;
import kotlin.collections.ArraysKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Fields such as nameInput, labelView, cancelButton, footerLabel, logoImage and viewModel are not
 * declared here and come from FormBinding.
 */
public final class EventInfoBinding extends FormBinding {
    /**
     * Tells mapBindings which layouts are included inside which slot, so it can create their
     * bindings while walking the tree.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps the ids of three views to array slots 16 to 18, so mapBindings can find them by id.
     */
    public static final SparseIntArray viewIndexById;
    public final TextView imageTitleView;
    public final TextPairBinding mainImageHeader;
    public final DotImageView mainImageView;
    public final TextView paletteLabel;
    public final TwoLinesColorPaletteView paletteView;
    public final TextPairBinding templateHeader;
    /**
     * Bits 0 to 14 each stand for one observed object by its local field id, bit 15 (32768) for a
     * new view model and bit 16 (65536) for a full pass. The field starts at -1, all bits set, but
     * the constructor's invalidateAll replaces that with 65536.
     */
    public long dirtyFlags = -1L;
    /**
     * Copies the text of nameInput into the view model's description LiveData. The text is dropped
     * when the view model or that LiveData is null. It is attached to nameInput during the first
     * binding pass.
     */
    public final androidx.databinding.InverseBindingListener titleWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String a2 = TextViewBindingAdapter.getTextString(nameInput);
            CreateUserEventViewModel createUserEventViewModel = viewModel;
            if (createUserEventViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> description2 = createUserEventViewModel.getDescription();
                if (description2 != null) {
                    // Setting the value fires the observer registered under id 7, which sets bit
                    // 128 so the next pass writes description back into nameInput;
                    // TextViewBindingAdapter.setText leaves the view alone when the text is equal,
                    // so typing does not loop.
                    description2.setValue(a2);
                }
            }
        }
    };
    /**
     * Copies the text of emailInput into the view model's userName LiveData, with the same null
     * handling as titleWatcher.
     */
    public final androidx.databinding.InverseBindingListener tagWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String a2 = TextViewBindingAdapter.getTextString(emailInput);
            CreateUserEventViewModel createUserEventViewModel = viewModel;
            if (createUserEventViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> userName2 = createUserEventViewModel.getUserName();
                if (userName2 != null) {
                    userName2.setValue(a2);
                }
            }
        }
    };
    /**
     * Copies the text of passwordInput into the view model's title LiveData, with the same null
     * handling as titleWatcher.
     */
    public final androidx.databinding.InverseBindingListener descriptionWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String a2 = TextViewBindingAdapter.getTextString(passwordInput);
            CreateUserEventViewModel createUserEventViewModel = viewModel;
            if (createUserEventViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> title2 = createUserEventViewModel.getTitle();
                if (title2 != null) {
                    title2.setValue(a2);
                }
            }
        }
    };

    static {
        // Uses 19 slots: 0 is the root, 1 is the container of the includes, 2 to 10 are other
        // views, 11 to 15 are the included header bindings and 16 to 18 are the views found by id.
        IncludedLayouts includedLayouts = new IncludedLayouts(19);
        INCLUDES = includedLayouts;
        // All five includes use the same header-label layout, sit under the view in slot 1 and
        // land in slots 11 to 15.
        includedLayouts.setIncludes(1, new String[]{"view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label"},
                new int[]{11, 12, 13, 14, 15},
                new int[]{R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(R.id.change_main_image_text_view, 16);
        sparseIntArray.put(R.id.change_template_text_view, 17);
        sparseIntArray.put(R.id.post_event_button_view, 18);
    }

    public EventInfoBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view once and fills the 19-slot array that the private constructor
        // then reads by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, INCLUDES, viewIndexById));
    }

    // The views are mapped once before the base class is built from them.
    private EventInfoBinding(DataBindingComponent bindingComponent, View view, Object[] o) {
        // The indexes here must match the slot layout from the static block, because a slot
        // holding another type would make its cast throw ClassCastException.
        super(bindingComponent, view, (TextView) o[16], (TextView) o[17], (TextPairBinding) o[14], (EditText) o[8],
                (EditText) o[9], (EditText) o[7], (InfoView) o[10], (PrimaryButtonView) o[18],
                (TextPairBinding) o[15], (DotImageView) o[4], (TextPairBinding) o[13]);
        // Registering an include as contained makes this binding its parent, which ties the
        // include's rebinding to this binding.
        ViewDataBinding labelBinding = this.labelView;
        if (labelBinding != null) {
            setContainedBinding(labelBinding);
        }
        // The tags only served the slot lookup in mapBindings, so they are cleared once the views
        // are held in fields.
        this.nameInput.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.passwordInput.setTag((Object) null);
        this.infoView.setTag((Object) null);
        ((ConstraintLayout) o[0]).setTag(null);
        ((LinearLayout) o[1]).setTag(null);
        // The first two includes, slots 11 and 12, are stored in this class; the other three are
        // passed to the base constructor.
        this.mainImageHeader = (TextPairBinding) o[11];
        if (this.mainImageHeader != null) {
            setContainedBinding(this.mainImageHeader);
        }
        this.templateHeader = (TextPairBinding) o[12];
        if (this.templateHeader != null) {
            setContainedBinding(this.templateHeader);
        }
        this.mainImageView = (DotImageView) o[2];
        this.mainImageView.setTag((Object) null);
        this.imageTitleView = (TextView) o[3];
        this.imageTitleView.setTag((Object) null);
        this.paletteView = (TwoLinesColorPaletteView) o[5];
        this.paletteView.setTag((Object) null);
        this.paletteLabel = (TextView) o[6];
        this.paletteLabel.setTag((Object) null);
        ViewDataBinding cancelBinding = this.cancelButton;
        if (cancelBinding != null) {
            setContainedBinding(cancelBinding);
        }
        this.logoImage.setTag((Object) null);
        ViewDataBinding footerBinding = this.footerLabel;
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        // Lets code holding only the root view get back to this binding.
        view.setTag(R.id.dataBinding, this);
        // Sets the full-pass bit and asks for the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so bits that observers set during this
        // pass stay for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateUserEventViewModel createUserEventViewModel = this.viewModel;
        String titleCounter = null;
        String userName = null;
        Bitmap mainImageThumbnail = null;
        String userNameCounter = null;
        boolean templateLoading = false;
        String title = null;
        String description = null;
        Bitmap templateThumbnail = null;
        boolean submitEnabled = false;
        InfoView.InfoState infoState = null;
        String templateColors = null;
        String footerSubtitle = null;
        // 122359 is bits 15 and 16 plus bits 0, 1, 2, 4, 5, 6, 7, 8, 10, 11, 12 and 14, so nothing
        // is read when only bits 3, 9 or 13 are set.
        if ((dirtyFlags & 122359) != 0) {
            // Each group tests its own bit together with bits 15 and 16. For example, 98305 =
            // 65536 + 32768 + 1, so titleCounter is re-read on the first pass, after a new view
            // model or when observer 0 fires, and it is skipped when only bit 2 is set.
            if ((dirtyFlags & 98305) != 0) {
                androidx.lifecycle.LiveData<String> titleCounterData = createUserEventViewModel != null ? createUserEventViewModel.getTitleCounter() : null;
                // Observes this LiveData under local id 0, so a change arrives in onFieldChange
                // case 0. When there is no view model, null is passed and the value stays null.
                updateLiveDataRegistration(0, titleCounterData);
                if (titleCounterData != null) {
                    titleCounter = titleCounterData.getValue();
                }
            }
            if ((dirtyFlags & 98306) != 0) {
                androidx.lifecycle.MutableLiveData<String> userNameData = createUserEventViewModel != null ? createUserEventViewModel.getUserName() : null;
                updateLiveDataRegistration(1, userNameData);
                if (userNameData != null) {
                    userName = userNameData.getValue();
                }
            }
            if ((dirtyFlags & 98308) != 0) {
                androidx.lifecycle.MutableLiveData<Bitmap> mainImageThumbnailData = createUserEventViewModel != null ? createUserEventViewModel.getMainImageThumbnail() : null;
                updateLiveDataRegistration(2, mainImageThumbnailData);
                if (mainImageThumbnailData != null) {
                    mainImageThumbnail = mainImageThumbnailData.getValue();
                }
            }
            if ((dirtyFlags & 98320) != 0) {
                androidx.lifecycle.LiveData<String> userNameCounterData = createUserEventViewModel != null ? createUserEventViewModel.getUserNameCounter() : null;
                updateLiveDataRegistration(4, userNameCounterData);
                if (userNameCounterData != null) {
                    userNameCounter = userNameCounterData.getValue();
                }
            }
            if ((dirtyFlags & 98336) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> templateLoadingData = createUserEventViewModel != null ? createUserEventViewModel.getTemplateLoading() : null;
                updateLiveDataRegistration(5, templateLoadingData);
                // safeUnbox turns a missing or null Boolean into false, so paletteLabel is hidden
                // until the model says true.
                templateLoading = ViewDataBinding.safeUnbox(templateLoadingData != null ? templateLoadingData.getValue() : null);
            }
            if ((dirtyFlags & 98368) != 0) {
                androidx.lifecycle.MutableLiveData<String> titleData = createUserEventViewModel != null ? createUserEventViewModel.getTitle() : null;
                updateLiveDataRegistration(6, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                }
            }
            if ((dirtyFlags & 98432) != 0) {
                androidx.lifecycle.MutableLiveData<String> descriptionData = createUserEventViewModel != null ? createUserEventViewModel.getDescription() : null;
                updateLiveDataRegistration(7, descriptionData);
                if (descriptionData != null) {
                    description = descriptionData.getValue();
                }
            }
            if ((dirtyFlags & 98560) != 0) {
                androidx.lifecycle.MutableLiveData<Bitmap> templateThumbnailData = createUserEventViewModel != null ? createUserEventViewModel.getTemplateThumbnail() : null;
                updateLiveDataRegistration(8, templateThumbnailData);
                if (templateThumbnailData != null) {
                    templateThumbnail = templateThumbnailData.getValue();
                }
            }
            if ((dirtyFlags & 99328) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> submitEnabledData = createUserEventViewModel != null ? createUserEventViewModel.getSubmitEnabled() : null;
                updateLiveDataRegistration(10, submitEnabledData);
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? submitEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 100352) != 0) {
                androidx.lifecycle.MutableLiveData<InfoView.InfoState> infoStateData = createUserEventViewModel != null ? createUserEventViewModel.getInfoState() : null;
                updateLiveDataRegistration(11, infoStateData);
                if (infoStateData != null) {
                    infoState = infoStateData.getValue();
                }
            }
            if ((dirtyFlags & 102400) != 0) {
                androidx.lifecycle.MutableLiveData<String> templateColorsData = createUserEventViewModel != null ? createUserEventViewModel.getTemplateColors() : null;
                updateLiveDataRegistration(12, templateColorsData);
                if (templateColorsData != null) {
                    templateColors = templateColorsData.getValue();
                }
            }
            if ((dirtyFlags & 114688) != 0) {
                androidx.lifecycle.LiveData<String> footerSubtitleData = createUserEventViewModel != null ? createUserEventViewModel.getDescriptionCounter() : null;
                updateLiveDataRegistration(14, footerSubtitleData);
                if (footerSubtitleData != null) {
                    footerSubtitle = footerSubtitleData.getValue();
                }
            }
        }
        // Shows the view model's description counter as the subtitle of labelView.
        if ((dirtyFlags & 114688) != 0) {
            this.labelView.setSubtitle(footerSubtitle);
        }
        // One-time setup on the first binding pass.
        if ((65536 & dirtyFlags) != 0) {
            // Only invalidateAll sets bit 16, so the titles and the three text watchers are set
            // once per full invalidation and not on each change.
            this.labelView.setTitle(getRoot().getResources().getString(R.string.event_description));
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.tagWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.descriptionWatcher);
            this.mainImageHeader.setTitle(getRoot().getResources().getString(R.string.required_event_main_image));
            this.templateHeader.setTitle(getRoot().getResources().getString(R.string.template));
            this.cancelButton.setTitle(getRoot().getResources().getString(R.string.event_tag));
            this.footerLabel.setTitle(getRoot().getResources().getString(R.string.required_event_title));
        }
        // For example, after observer 7 sets bit 128, the mask 98432 matches and the new
        // description is written into nameInput.
        if ((98432 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, description);
        }
        if ((98306 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, userName);
        }
        if ((98368 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, title);
        }
        // Pushes the view model's info state to infoView through a helper extension.
        if ((100352 & dirtyFlags) != 0) {
            ViewExtensionsKt.setInfoType(this.infoView, infoState);
        }
        if ((98308 & dirtyFlags) != 0) {
            this.mainImageView.setImageBitmap(mainImageThumbnail);
        }
        if ((99328 & dirtyFlags) != 0) {
            // imageTitleView is shown only while submitEnabled is true; a null value counts as
            // false.
            ViewExtensionsKt.setVisibleIf(this.imageTitleView, submitEnabled);
        }
        if ((102400 & dirtyFlags) != 0) {
            // With no colors string the palette keeps what it showed before. Otherwise DPPalette
            // parses the string and its color array is passed on as a list.
            if (templateColors != null) {
                this.paletteView.setColorPalette(ArraysKt.toList(DPPalette.Companion.create(templateColors).getColors()));
            }
        }
        if ((98336 & dirtyFlags) != 0) {
            // paletteLabel is shown only while templateLoading is true.
            ViewExtensionsKt.setVisibleIf(this.paletteLabel, templateLoading);
        }
        if ((dirtyFlags & 98320) != 0) {
            this.cancelButton.setSubtitle(userNameCounter);
        }
        if ((dirtyFlags & 98560) != 0) {
            this.logoImage.setImageBitmap(templateThumbnail);
        }
        if ((dirtyFlags & 98305) != 0) {
            this.footerLabel.setSubtitle(titleCounter);
        }
        // The includes are executed last, so the titles and subtitles set above take effect in
        // this same pass.
        this.mainImageHeader.executePendingBindings();
        this.templateHeader.executePendingBindings();
        this.footerLabel.executePendingBindings();
        this.labelView.executePendingBindings();
        this.cancelButton.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work when this binding has any dirty bit, including bits 3, 9 and 13, or
        // when any of the five includes has pending bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mainImageHeader.hasPendingBindings() || this.templateHeader.hasPendingBindings() || this.footerLabel.hasPendingBindings() || this.labelView.hasPendingBindings() || this.cancelButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than ORed. Nothing pending is lost, because every group
            // mask in executeBindings contains bit 16.
            this.dirtyFlags = 65536;
        }
        this.mainImageHeader.invalidateAll();
        this.templateHeader.invalidateAll();
        this.footerLabel.invalidateAll();
        this.labelView.invalidateAll();
        this.cancelButton.invalidateAll();
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration and fieldId 0 means the whole
        // object changed. Any other pair returns false and leaves the mask alone. Each case sets
        // the bit 1 << localFieldId, so case 12 sets 4096 and the next pass redraws the palette.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData changed = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData changed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData changed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                // Cases 3, 9 and 13 set bits 8, 512 and 8192. Those bits are in no mask that
                // executeBindings tests, so they only keep hasPendingBindings true until the next
                // pass clears them.
                TextPairBinding changed = (TextPairBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                androidx.lifecycle.LiveData changed = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData changed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData changed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            }
            case 7: {
                androidx.lifecycle.MutableLiveData changed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            }
            case 8: {
                androidx.lifecycle.MutableLiveData changed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            }
            case 9: {
                TextPairBinding changed = (TextPairBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            }
            case 10: {
                androidx.lifecycle.MutableLiveData changed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            }
            case 11: {
                androidx.lifecycle.MutableLiveData changed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            }
            case 12: {
                androidx.lifecycle.MutableLiveData changed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            }
            case 13: {
                TextPairBinding changed = (TextPairBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            }
            case 14: {
                androidx.lifecycle.LiveData changed = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so its LiveData observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.mainImageHeader.setLifecycleOwner(lifecycleOwner);
        this.templateHeader.setLifecycleOwner(lifecycleOwner);
        this.footerLabel.setLifecycleOwner(lifecycleOwner);
        this.labelView.setLifecycleOwner(lifecycleOwner);
        this.cancelButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(CreateUserEventViewModel createUserEventViewModel) {
        // Bit 15 makes the next pass re-read every LiveData group and move each registration to
        // the new model's objects; a null model clears the values.
        this.viewModel = createUserEventViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((CreateUserEventViewModel) variable);
            return true;
        }
        return false;
    }
}
