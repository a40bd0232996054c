/*
 * Fills one palette row from two optional sources through a dirty-flag bitmask. setPalette and
 * setApiPalette each store a source, set its bit (0x1 or 0x2), notify listeners and request a
 * rebind. invalidateAll instead sets 0x4, which stands for all inputs at once. executeBindings
 * takes and clears the mask under the lock and reads only the getters that the set bits need. It
 * records in higher local bits whether each API value is null, and those bits decide which source
 * feeds each view. The static inflate and bind methods create instances after checking the root's
 * tag.
 */
package net.garvalor.norlalia.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.model.api.NorlaliaPalette;
import net.garvalor.norlalia.model.Palette;
import net.garvalor.norlalia.views.DotSquareImageView;
import net.garvalor.norlalia.component.SampleColorPalletView;

/**
 * Binds a local Palette (flag 0x1) and a NorlaliaPalette (flag 0x2) to one row. For author,
 * colours, text and title, the NorlaliaPalette value is shown when it is non-null, otherwise the
 * Palette value.
 */
public class ViewHolderPaletteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id but without a binding expression get slots 7 to 9, after slots 0 to 6
        // for the root and the bound views; that gives the total of 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_image_view, 7);
        sViewsWithIds.put(R.id.popup_image_view, 8);
        sViewsWithIds.put(R.id.download_count_container, 9);
    }
    // views
    @NonNull
    public final TextView author;
    @NonNull
    public final ImageView checkImageView;
    @NonNull
    public final SampleColorPalletView colorPallet;
    @NonNull
    public final TextView description;
    @NonNull
    public final LinearLayout downloadCountContainer;
    @NonNull
    public final DotSquareImageView image;
    /**
     * Slot 5 has no id, so it stays private and is used here only for the download count text.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final ImageView popupImageView;
    /**
     * The root FrameLayout, slot 0.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private NorlaliaPalette mApiPalette;
    /**
     * Either source may be null. executeBindings copies each one to a local once per pass.
     */
    @Nullable
    private Palette mPalette;

    public ViewHolderPaletteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tags are cleared below only on the slots with a binding expression (0 to 6); the slots
        // 7, 8 and 9 that are found by id keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.author = (TextView) bindings[3];
        this.author.setTag(null);
        this.checkImageView = (ImageView) bindings[7];
        this.colorPallet = (SampleColorPalletView) bindings[6];
        this.colorPallet.setTag(null);
        this.description = (TextView) bindings[4];
        this.description.setTag(null);
        this.downloadCountContainer = (LinearLayout) bindings[9];
        this.image = (DotSquareImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.popupImageView = (ImageView) bindings[8];
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Starts with flag 0x4. The source masks 0x5, 0x6 and 0x7 all include it, so the first
        // pass fills every view even before either setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 rather than 0x1 or 0x2, so that both the palette branch and the
                // apiPalette branch run.
                mDirtyFlags = 0x4L;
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
        // 27 and 1 are the same ids that setPalette and setApiPalette pass to
        // notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (27 == variableId) {
            setPalette((Palette) variable);
        }
        else if (1 == variableId) {
            setApiPalette((NorlaliaPalette) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPalette(@Nullable Palette Palette) {
        // Bit 0x1 is in masks 0x5 and 0x7. A palette change therefore rereads the image bytes and
        // the author, colours, text and title, but not the image URL or the download count.
        // Setting the same object again still schedules that pass.
        this.mPalette = Palette;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public Palette getPalette() {
        return mPalette;
    }
    public void setApiPalette(@Nullable NorlaliaPalette ApiPalette) {
        // Bit 0x2 is in masks 0x6 and 0x7. An API change therefore rereads the image URL, the
        // download count and the four text fields, but not the local image bytes.
        this.mApiPalette = ApiPalette;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public NorlaliaPalette getApiPalette() {
        return mApiPalette;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter called after this point sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String apiPaletteColors = null;
        java.lang.String apiPaletteTitle = null;
        net.garvalor.norlalia.model.api.NorlaliaUser apiPaletteUser = null;
        java.lang.String paletteColors = null;
        // The source is copied once, so every read in this pass uses the same object even if a
        // setter runs meanwhile.
        net.garvalor.norlalia.model.Palette palette = mPalette;
        java.lang.String paletteText = null;
        java.lang.String apiPaletteText = null;
        boolean apiPaletteTitleNull = false;
        java.lang.String apiPaletteUserName = null;
        boolean apiPaletteColorsNull = false;
        boolean apiPaletteUserNameNull = false;
        boolean apiPaletteTextNull = false;
        java.lang.String paletteImageUrl = null;
        java.lang.String paletteUserName = null;
        java.lang.String paletteTitle = null;
        java.lang.String paletteDownloadCount = null;
        net.garvalor.norlalia.model.api.NorlaliaPalette apiPalette = mApiPalette;
        byte[] paletteImage = null;
        // This stays 0 when apiPalette is null, so the count text then shows "0".
        int apiPaletteDownloadCount = 0;

        // Mask 0x5 means palette or invalidateAll. The local image bytes depend only on palette,
        // and stay null when palette is null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (palette != null) {
                    // read palette.image
                    paletteImage = palette.getImage();
                }
        }
        // Mask 0x7 covers all three input bits, so the API text fields are reread whenever either
        // source changes.
        if ((dirtyFlags & 0x7L) != 0) {

                if (apiPalette != null) {
                    // read apiPalette.text
                    apiPaletteText = apiPalette.getText();
                    // read apiPalette.colors
                    apiPaletteColors = apiPalette.getColors();
                    // read apiPalette.user
                    apiPaletteUser = apiPalette.getUser();
                    // read apiPalette.title
                    apiPaletteTitle = apiPalette.getTitle();
                }

                // read apiPalette.text == null
                apiPaletteTextNull = apiPaletteText == null;
                // read apiPalette.colors == null
                apiPaletteColorsNull = apiPaletteColors == null;
                // read apiPalette.title == null
                apiPaletteTitleNull = apiPaletteTitle == null;
                // Each null test sets exactly one bit of a pair; for example, text null sets 0x100
                // and non-null sets 0x80. These bits live only in the local copy, never reach
                // mDirtyFlags and only steer the reads below.
                if (apiPaletteTextNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                if (apiPaletteColorsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
                if (apiPaletteTitleNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // A null user counts the same as a null name, so the author then comes from
                // palette.getUserName().
                if (apiPaletteUser != null) {
                    // read apiPalette.user.name
                    apiPaletteUserName = apiPaletteUser.getName();
                }

                // read apiPalette.user.name == null
                apiPaletteUserNameNull = apiPaletteUserName == null;
                if (apiPaletteUserNameNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            // This block sits inside the 0x7 block, and its mask 0x6 limits it to a change of
            // apiPalette or invalidateAll. A palette-only change leaves the URL and the count
            // untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (apiPalette != null) {
                        // read apiPalette.imageUrl
                        paletteImageUrl = apiPalette.getImageUrl();
                        // read apiPalette.downloadCount
                        apiPaletteDownloadCount = apiPalette.getDownloadCount();
                    }

                    // read String.valueOf(apiPalette.downloadCount)
                    paletteDownloadCount = java.lang.String.valueOf(apiPaletteDownloadCount);
            }
        }

        // palette values are read only where the matching apiPalette value is null
        if ((dirtyFlags & 0x550L) != 0) {

                // Example: apiPalette has title "A" and text null, and palette has text "x". Bit
                // 0x100 is set and 0x400 is clear, so paletteText becomes "x" and paletteTitle
                // stays null here; the next block then puts "A" in paletteTitle. A null palette
                // leaves each value null even when its bit is set.
                paletteColors = (dirtyFlags & 0x10L) != 0 && palette != null ? palette.getColors() : null;
                paletteText = (dirtyFlags & 0x100L) != 0 && palette != null ? palette.getText() : null;
                paletteUserName = (dirtyFlags & 0x40L) != 0 && palette != null ? palette.getUserName() : null;
                paletteTitle = (dirtyFlags & 0x400L) != 0 && palette != null ? palette.getTitle() : null;
        }

        // This uses the same mask as the API read block, so the four views are written together,
        // and each non-null API value replaces the local value chosen above.
        if ((dirtyFlags & 0x7L) != 0) {

                if (!apiPaletteColorsNull) {
                    paletteColors = apiPaletteColors;
                }
                if (!apiPaletteUserNameNull) {
                    paletteUserName = apiPaletteUserName;
                }
                if (!apiPaletteTextNull) {
                    paletteText = apiPaletteText;
                }
                if (!apiPaletteTitleNull) {
                    paletteTitle = apiPaletteTitle;
                }

                // Author and colours go through the project's extension setters, description and
                // title through TextViewBindingAdapter.setText. A value that is null in both
                // sources is passed on as null.
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setPaletteAuthorName(this.author, paletteUserName);
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setColors(this.colorPallet, paletteColors);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, paletteText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, paletteTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Runs on a palette change or invalidateAll; with a null palette the image setter
                // receives null.
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImage(this.image, paletteImage);
        }
        // On invalidateAll both image branches run, setImage first and then setImageUrl, with null
        // for any missing source. An API-only change calls setImageUrl alone, and a palette-only
        // change calls setImage alone.
        if ((dirtyFlags & 0x6L) != 0) {

                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.image, paletteImageUrl);
                // The count is shown as String.valueOf of an int; for example, 1200 shows "1200".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, paletteDownloadCount);
        }
    }
    @NonNull
    public static ViewHolderPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_holder_palette and returns this binding for it. Passing a
        // parent with attachToRoot false applies the parent's layout params without adding the
        // view.
        return DataBindingUtil.<ViewHolderPaletteBinding>inflate(inflater, R.layout.view_holder_palette, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHolderPaletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from a parent are not applied, then
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.view_holder_palette, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHolderPaletteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderPaletteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be this layout's root marker with slot 0. The constructor clears it, so a
        // view that has already been bound once fails here.
        if (!"layout/view_holder_palette_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderPaletteBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): palette
        flag 1 (0x2L): apiPalette
        flag 2 (0x4L): null
        flag 3 (0x8L): apiPalette.colors != null
        flag 4 (0x10L): apiPalette.colors == null
        flag 5 (0x20L): apiPalette.user.name != null
        flag 6 (0x40L): apiPalette.user.name == null
        flag 7 (0x80L): apiPalette.text != null
        flag 8 (0x100L): apiPalette.text == null
        flag 9 (0x200L): apiPalette.title != null
        flag 10 (0x400L): apiPalette.title == null
    flag mapping end*/
}
