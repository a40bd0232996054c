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
import sh.m_2;
import y3.d_2;

/**
 * Binds CreateUserEventViewModel to the create-event form. Each LiveData field owns one bit in
 * dirtyFlags, bit 32768 marks a view-model change and bit 65536 marks the first pass. Every update
 * mask in f() includes both of those bits, so either one refreshes every view.
 */
public final class EventInfoBinding extends FormBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIndexById;
    public final TextView imageTitleView;
    public final TextPairBinding mainImageHeader;
    public final DotImageView mainImageView;
    public final TextView paletteLabel;
    public final TwoLinesColorPaletteView paletteView;
    public final TextPairBinding templateHeader;
    /**
     * Starts with every bit set until m() in the constructor narrows it to the first-pass bit
     * 65536.
     */
    public long dirtyFlags = -1L;
    /**
     * Runs when nameInput changes and writes its value into the view model's description. It does
     * nothing while no view model or no description is attached.
     */
    public final androidx.databinding.g_2 titleWatcher = new androidx.databinding.g_2() {
        @Override
        public final void a() {
            String a2 = d_2.a(nameInput);
            CreateUserEventViewModel createUserEventViewModel = viewModel;
            if (createUserEventViewModel != null) {
                androidx.lifecycle.b0_2<String> description2 = createUserEventViewModel.description;
                if (description2 != null) {
                    description2.k(a2);
                }
            }
        }
    };
    /**
     * Writes the value from emailInput into the view model's userName. It does nothing while
     * either is missing.
     */
    public final androidx.databinding.g_2 tagWatcher = new androidx.databinding.g_2() {
        @Override
        public final void a() {
            String a2 = d_2.a(emailInput);
            CreateUserEventViewModel createUserEventViewModel = viewModel;
            if (createUserEventViewModel != null) {
                androidx.lifecycle.b0_2<String> userName2 = createUserEventViewModel.userName;
                if (userName2 != null) {
                    userName2.k(a2);
                }
            }
        }
    };
    /**
     * Writes the value from passwordInput into the view model's title. It does nothing while
     * either is missing.
     */
    public final androidx.databinding.g_2 descriptionWatcher = new androidx.databinding.g_2() {
        @Override
        public final void a() {
            String a2 = d_2.a(passwordInput);
            CreateUserEventViewModel createUserEventViewModel = viewModel;
            if (createUserEventViewModel != null) {
                androidx.lifecycle.b0_2<String> title2 = createUserEventViewModel.title;
                if (title2 != null) {
                    title2.k(a2);
                }
            }
        }
    };

    static {
        // The 19 slots match the 19 entries the constructor reads from the mapped array.
        IncludedLayouts includedLayouts = new IncludedLayouts(19);
        INCLUDES = includedLayouts;
        // The five includes sit inside the view at index 1 and fill indexes 11 to 15 of the mapped
        // array.
        includedLayouts.a[1] = new String[]{"view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label"};
        includedLayouts.b[1] = new int[]{11, 12, 13, 14, 15};
        includedLayouts.c[1] = new int[]{R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label};
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        // Views with no binding expression are found by id and take the last indexes, 16 to 18.
        sparseIntArray.put(R.id.change_main_image_text_view, 16);
        sparseIntArray.put(R.id.change_template_text_view, 17);
        sparseIntArray.put(R.id.post_event_button_view, 18);
    }

    public EventInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.o(bindingComponent, view, 19, INCLUDES, viewIndexById));
    }

    // The views are mapped once before the base class is built from them.
    private EventInfoBinding(DataBindingComponent bindingComponent, View view, Object[] o) {
        // Indexes 13, 14 and 15 of the includes go to the base class here. Indexes 11 and 12 are
        // kept in this class below.
        super(bindingComponent, view, (TextView) o[16], (TextView) o[17], (TextPairBinding) o[14], (EditText) o[8],
                (EditText) o[9], (EditText) o[7], (InfoView) o[10], (PrimaryButtonView) o[18],
                (TextPairBinding) o[15], (DotImageView) o[4], (TextPairBinding) o[13]);
        ViewDataBinding labelBinding = this.labelView;
        if (labelBinding != null) {
            labelBinding.k = this;
        }
        this.nameInput.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.passwordInput.setTag((Object) null);
        this.infoView.setTag((Object) null);
        ((ConstraintLayout) o[0]).setTag(null);
        ((LinearLayout) o[1]).setTag(null);
        this.mainImageHeader = (TextPairBinding) o[11];
        if (this.mainImageHeader != null) {
            this.mainImageHeader.k = this;
        }
        this.templateHeader = (TextPairBinding) o[12];
        if (this.templateHeader != null) {
            this.templateHeader.k = this;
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
            cancelBinding.k = this;
        }
        this.logoImage.setTag((Object) null);
        ViewDataBinding footerBinding = this.footerLabel;
        if (footerBinding != null) {
            footerBinding.k = this;
        }
        // Tagging the root under R.id.dataBinding lets this binding be fetched back from the view.
        view.setTag(R.id.dataBinding, this);
        // m() dereferences every included binding, so it must run after all of them are assigned.
        // It also leaves only the first-pass bit set.
        m();
    }

    @Override
    public final void f() {
        long j;
        // Flags are read and cleared under the lock. A change reported through p() while this pass
        // runs sets its bit again and stays pending for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateUserEventViewModel createUserEventViewModel = this.viewModel;
        // Every value defaults to null or false, so with no view model each bound view receives
        // null or false.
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
        // 122359 is the union of every field bit (24055) with 32768 and 65536. When none of them
        // is set, no LiveData is read.
        if ((j & 122359) != 0) {
            // Each mask is one field bit plus the view-model and first-pass bits, e.g. 98305 =
            // 65536 + 32768 + 1 for titleCounter.
            if ((j & 98305) != 0) {
                androidx.lifecycle.z_2<String> titleCounterData = createUserEventViewModel != null ? createUserEventViewModel.titleCounter : null;
                // Field id 0 here matches case 0 in p(), which sets bit 1. Ids passed to u() and
                // the bits in p() must stay paired.
                u(0, titleCounterData);
                if (titleCounterData != null) {
                    titleCounter = titleCounterData.d();
                }
            }
            if ((j & 98306) != 0) {
                androidx.lifecycle.b0_2<String> userNameData = createUserEventViewModel != null ? createUserEventViewModel.userName : null;
                u(1, userNameData);
                if (userNameData != null) {
                    userName = userNameData.d();
                }
            }
            if ((j & 98308) != 0) {
                androidx.lifecycle.b0_2<Bitmap> mainImageThumbnailData = createUserEventViewModel != null ? createUserEventViewModel.mainImageThumbnail : null;
                u(2, mainImageThumbnailData);
                if (mainImageThumbnailData != null) {
                    mainImageThumbnail = mainImageThumbnailData.d();
                }
            }
            if ((j & 98320) != 0) {
                androidx.lifecycle.z_2<String> userNameCounterData = createUserEventViewModel != null ? createUserEventViewModel.userNameCounter : null;
                u(4, userNameCounterData);
                if (userNameCounterData != null) {
                    userNameCounter = userNameCounterData.d();
                }
            }
            if ((j & 98336) != 0) {
                androidx.lifecycle.b0_2<Boolean> templateLoadingData = createUserEventViewModel != null ? createUserEventViewModel.templateLoading : null;
                u(5, templateLoadingData);
                templateLoading = ViewDataBinding.s(templateLoadingData != null ? templateLoadingData.d() : null);
            }
            if ((j & 98368) != 0) {
                androidx.lifecycle.b0_2<String> titleData = createUserEventViewModel != null ? createUserEventViewModel.title : null;
                u(6, titleData);
                if (titleData != null) {
                    title = titleData.d();
                }
            }
            if ((j & 98432) != 0) {
                androidx.lifecycle.b0_2<String> descriptionData = createUserEventViewModel != null ? createUserEventViewModel.description : null;
                u(7, descriptionData);
                if (descriptionData != null) {
                    description = descriptionData.d();
                }
            }
            if ((j & 98560) != 0) {
                androidx.lifecycle.b0_2<Bitmap> templateThumbnailData = createUserEventViewModel != null ? createUserEventViewModel.templateThumbnail : null;
                u(8, templateThumbnailData);
                if (templateThumbnailData != null) {
                    templateThumbnail = templateThumbnailData.d();
                }
            }
            if ((j & 99328) != 0) {
                androidx.lifecycle.b0_2<Boolean> submitEnabledData = createUserEventViewModel != null ? createUserEventViewModel.submitEnabled : null;
                u(10, submitEnabledData);
                submitEnabled = ViewDataBinding.s(submitEnabledData != null ? submitEnabledData.d() : null);
            }
            if ((j & 100352) != 0) {
                androidx.lifecycle.b0_2<InfoView.InfoState> infoStateData = createUserEventViewModel != null ? createUserEventViewModel.infoState : null;
                u(11, infoStateData);
                if (infoStateData != null) {
                    infoState = infoStateData.d();
                }
            }
            if ((j & 102400) != 0) {
                androidx.lifecycle.b0_2<String> templateColorsData = createUserEventViewModel != null ? createUserEventViewModel.templateColors : null;
                u(12, templateColorsData);
                if (templateColorsData != null) {
                    templateColors = templateColorsData.d();
                }
            }
            if ((j & 114688) != 0) {
                androidx.lifecycle.z_2<String> footerSubtitleData = createUserEventViewModel != null ? createUserEventViewModel.footerSubtitle : null;
                u(14, footerSubtitleData);
                if (footerSubtitleData != null) {
                    footerSubtitle = footerSubtitleData.d();
                }
            }
        }
        if ((j & 114688) != 0) {
            this.labelView.setSubtitle(footerSubtitle);
        }
        // One-time setup on the first binding pass.
        if ((65536 & j) != 0) {
            this.labelView.setTitle(e.getResources().getString(R.string.event_description));
            // Watchers are attached only on a pass carrying bit 65536, and only m() sets that bit.
            d_2.c(this.nameInput, this.titleWatcher);
            d_2.c(this.emailInput, this.tagWatcher);
            d_2.c(this.passwordInput, this.descriptionWatcher);
            this.mainImageHeader.setTitle(e.getResources().getString(R.string.required_event_main_image));
            this.templateHeader.setTitle(e.getResources().getString(R.string.template));
            this.cancelButton.setTitle(e.getResources().getString(R.string.event_tag));
            this.footerLabel.setTitle(e.getResources().getString(R.string.required_event_title));
        }
        // Text flows both ways: description is written into nameInput here, and titleWatcher sends
        // edits back to it.
        if ((98432 & j) != 0) {
            d_2.b(this.nameInput, description);
        }
        if ((98306 & j) != 0) {
            d_2.b(this.emailInput, userName);
        }
        if ((98368 & j) != 0) {
            d_2.b(this.passwordInput, title);
        }
        if ((100352 & j) != 0) {
            ViewExtensionsKt.setInfoType(this.infoView, infoState);
        }
        if ((98308 & j) != 0) {
            this.mainImageView.setImageBitmap(mainImageThumbnail);
        }
        if ((99328 & j) != 0) {
            ViewExtensionsKt.setVisibleIf(this.imageTitleView, submitEnabled);
        }
        if ((102400 & j) != 0) {
            // A null colour string skips the update and leaves the previous palette on screen.
            if (templateColors != null) {
                this.paletteView.setColorPalette(m_2.v0(DPPalette.Companion.create(templateColors).getColors()));
            }
        }
        if ((98336 & j) != 0) {
            ViewExtensionsKt.setVisibleIf(this.paletteLabel, templateLoading);
        }
        if ((j & 98320) != 0) {
            this.cancelButton.setSubtitle(userNameCounter);
        }
        if ((j & 98560) != 0) {
            this.logoImage.setImageBitmap(templateThumbnail);
        }
        if ((j & 98305) != 0) {
            this.footerLabel.setSubtitle(titleCounter);
        }
        // The included bindings run their own pass every time, whatever flags this pass had.
        this.mainImageHeader.g();
        this.templateHeader.g();
        this.footerLabel.g();
        this.labelView.g();
        this.cancelButton.g();
    }

    @Override
    public final boolean k() {
        // Only this binding's own flags are read under the lock. The included bindings are checked
        // afterwards, outside it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mainImageHeader.k() || this.templateHeader.k() || this.footerLabel.k() || this.labelView.k() || this.cancelButton.k()) {
            return true;
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits are dropped. Nothing is lost
            // because every mask in f() includes 65536.
            this.dirtyFlags = 65536;
        }
        this.mainImageHeader.m();
        this.templateHeader.m();
        this.footerLabel.m();
        this.labelView.m();
        this.cancelButton.m();
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // Local field id n sets bit 1 << n, e.g. id 10 sets 1024. Only fieldId 0 marks a field
        // dirty, and any other fieldId returns false with no bit set.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.z_2 changed = (androidx.lifecycle.z_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                androidx.lifecycle.b0_2 changed = (androidx.lifecycle.b0_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                androidx.lifecycle.b0_2 changed = (androidx.lifecycle.b0_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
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
                androidx.lifecycle.z_2 changed = (androidx.lifecycle.z_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                androidx.lifecycle.b0_2 changed = (androidx.lifecycle.b0_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            case 6: {
                androidx.lifecycle.b0_2 changed = (androidx.lifecycle.b0_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            }
            case 7: {
                androidx.lifecycle.b0_2 changed = (androidx.lifecycle.b0_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            }
            case 8: {
                androidx.lifecycle.b0_2 changed = (androidx.lifecycle.b0_2) object;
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
                androidx.lifecycle.b0_2 changed = (androidx.lifecycle.b0_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            }
            case 11: {
                androidx.lifecycle.b0_2 changed = (androidx.lifecycle.b0_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            }
            case 12: {
                androidx.lifecycle.b0_2 changed = (androidx.lifecycle.b0_2) object;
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
                androidx.lifecycle.z_2 changed = (androidx.lifecycle.z_2) object;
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
    public final void t(androidx.lifecycle.s_2 lifecycleOwner) {
        // The same owner is forwarded to every included binding as well.
        super.t(lifecycleOwner);
        this.mainImageHeader.t(lifecycleOwner);
        this.templateHeader.t(lifecycleOwner);
        this.footerLabel.t(lifecycleOwner);
        this.labelView.t(lifecycleOwner);
        this.cancelButton.t(lifecycleOwner);
    }

    @Override
    public final void setViewModel(CreateUserEventViewModel createUserEventViewModel) {
        this.viewModel = createUserEventViewModel;
        synchronized (this) {
            // 32768 is part of every update mask, so setting a new view model, or null, makes f()
            // re-read every field.
            this.dirtyFlags |= 32768;
        }
        c(3);
        r();
    }
}
