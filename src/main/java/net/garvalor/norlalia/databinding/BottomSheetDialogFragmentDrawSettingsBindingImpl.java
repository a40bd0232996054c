/*
 * Connects the draw-settings bottom sheet layout to a DrawViewModel. The constructors resolve the
 * 56 views of the inflated layout into the parent's fields, and setViewModel stores the model.
 * executeBindings then pushes four LiveData values (thumbnail bitmap, frame-image visibility,
 * animation frames, background colour) onto the background view, the frame image view and the
 * thumbnail image view. A long bit set, mDirtyFlags, is shared between the setters, the LiveData
 * change callbacks and executeBindings. Setters and callbacks OR bits into it under the object
 * lock, and executeBindings takes and clears them so only the affected views are rewritten. Most
 * views are exposed only as fields and receive no bound value.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

/**
 * Binds a single variable, the view model; every other view reference is fixed at construction and
 * never changed here.
 */
public class BottomSheetDialogFragmentDrawSettingsBindingImpl extends BottomSheetDialogFragmentDrawSettingsBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 3 are absent
     * because those views are located through their binding tags, which the constructor clears
     * afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number must agree with the bindings[] index cast in the private constructor.
        // For example, canvas_info_container goes to slot 4 and is passed from bindings[4] as a
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.canvas_info_container, 4);
        sViewsWithIds.put(R.id.image_anchor_space, 5);
        sViewsWithIds.put(R.id.info_anchor_space, 6);
        sViewsWithIds.put(R.id.user_event_text_view, 7);
        sViewsWithIds.put(R.id.title_text_view, 8);
        sViewsWithIds.put(R.id.size_text_view, 9);
        sViewsWithIds.put(R.id.updated_at_text_view, 10);
        sViewsWithIds.put(R.id.created_at_text_view, 11);
        sViewsWithIds.put(R.id.pen_settings_label_container, 12);
        sViewsWithIds.put(R.id.pen_settings_text_view, 13);
        sViewsWithIds.put(R.id.pen_settings_toggle_image_view, 14);
        sViewsWithIds.put(R.id.pen_settings_container, 15);
        sViewsWithIds.put(R.id.cursor_speed_container, 16);
        sViewsWithIds.put(R.id.cursor_speed_text_view, 17);
        sViewsWithIds.put(R.id.cursor_speed_seek_bar, 18);
        sViewsWithIds.put(R.id.pen_mode_container, 19);
        sViewsWithIds.put(R.id.pen_mode_title_text_view, 20);
        sViewsWithIds.put(R.id.pen_mode_description_text_view, 21);
        sViewsWithIds.put(R.id.pen_mode_switch, 22);
        sViewsWithIds.put(R.id.pixel_perfect_container, 23);
        sViewsWithIds.put(R.id.pixel_perfect_title_text_view, 24);
        sViewsWithIds.put(R.id.pixel_perfect_description_text_view, 25);
        sViewsWithIds.put(R.id.pixel_perfect_switch, 26);
        sViewsWithIds.put(R.id.pro_settings_label_container, 27);
        sViewsWithIds.put(R.id.pro_settings_text_view, 28);
        sViewsWithIds.put(R.id.pro_settings_toggle_image_view, 29);
        sViewsWithIds.put(R.id.pro_settings_container, 30);
        sViewsWithIds.put(R.id.layer_setting_container, 31);
        sViewsWithIds.put(R.id.layer_setting_title_text_view, 32);
        sViewsWithIds.put(R.id.layer_setting_description_text_view, 33);
        sViewsWithIds.put(R.id.layer_setting_switch, 34);
        sViewsWithIds.put(R.id.magic_wand_setting_container, 35);
        sViewsWithIds.put(R.id.magic_wand_setting_title_text_view, 36);
        sViewsWithIds.put(R.id.magic_wand_setting_description_text_view, 37);
        sViewsWithIds.put(R.id.magic_wand_setting_switch, 38);
        sViewsWithIds.put(R.id.border_setting_container, 39);
        sViewsWithIds.put(R.id.border_setting_title_text_view, 40);
        sViewsWithIds.put(R.id.border_setting_description_text_view, 41);
        sViewsWithIds.put(R.id.border_setting_switch, 42);
        sViewsWithIds.put(R.id.preview_setting_container, 43);
        sViewsWithIds.put(R.id.preview_setting_title_text_view, 44);
        sViewsWithIds.put(R.id.preview_setting_switch, 45);
        sViewsWithIds.put(R.id.time_lapse_container, 46);
        sViewsWithIds.put(R.id.time_lapse_title_text_view, 47);
        sViewsWithIds.put(R.id.time_lapse_description_text_view, 48);
        sViewsWithIds.put(R.id.time_lapse_switch, 49);
        sViewsWithIds.put(R.id.time_lapse_export_container, 50);
        sViewsWithIds.put(R.id.post_container, 51);
        sViewsWithIds.put(R.id.share_container, 52);
        sViewsWithIds.put(R.id.save_container, 53);
        sViewsWithIds.put(R.id.help_container, 54);
        // finish_container takes the last slot, 55, which is why the public constructor asks
        // mapBindings for 56 slots.
        sViewsWithIds.put(R.id.finish_container, 55);
    }

    /**
     * mapBindings walks the view tree under root and returns an array where each index holds the
     * view assigned to it, either by the id table above or by the view's tag.
     */
    public BottomSheetDialogFragmentDrawSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 must stay one more than the highest slot used (55); adding a view with a new slot
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogFragmentDrawSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the count of observable local fields, one for each LiveData registration id
        // 0 to 3 used in executeBindings. The views follow the parent constructor's parameter
        // order, not slot order, so each cast must match both that parameter's type and the view
        // at that slot.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (net.garvalor.norlalia.component.DotTextView) bindings[41]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[42]
            , (net.garvalor.norlalia.component.DotTextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.garvalor.norlalia.component.DotTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[18]
            , (net.garvalor.norlalia.component.DotTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (net.garvalor.norlalia.ui.draw.animation.FrameImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (net.garvalor.norlalia.component.DotTextView) bindings[33]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[34]
            , (net.garvalor.norlalia.component.DotTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (net.garvalor.norlalia.component.DotTextView) bindings[37]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[38]
            , (net.garvalor.norlalia.component.DotTextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (net.garvalor.norlalia.component.DotTextView) bindings[21]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[22]
            , (net.garvalor.norlalia.component.DotTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (net.garvalor.norlalia.component.DotTextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (net.garvalor.norlalia.component.DotTextView) bindings[25]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[26]
            , (net.garvalor.norlalia.component.DotTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[45]
            , (net.garvalor.norlalia.component.DotTextView) bindings[44]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (net.garvalor.norlalia.component.DotTextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (net.garvalor.norlalia.component.DotTextView) bindings[9]
            , (net.garvalor.norlalia.component.DotImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (net.garvalor.norlalia.component.DotTextView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[49]
            , (net.garvalor.norlalia.component.DotTextView) bindings[47]
            , (net.garvalor.norlalia.component.DotTextView) bindings[8]
            , (net.garvalor.norlalia.component.DotTextView) bindings[10]
            , (net.garvalor.norlalia.component.DotTextView) bindings[7]
            );
        // Clears the lookup tags on the root container and the three bound views once mapBindings
        // has used them; setRootTag then re-tags the root so this binding can later be found from
        // its root view.
        this.backgroundView.setTag(null);
        this.container.setTag(null);
        this.frameImageView.setTag(null);
        this.thumbnailImageView.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it no pass would run until setViewModel or a LiveData
        // change sets a flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5 (0x20), which every mask in executeBindings includes, so all
                // four read blocks and all four setter groups rerun. Plain assignment replaces any
                // pending bits rather than adding to them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; there are no included bindings whose
     * state also needs checking.
     */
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
        // Accepts only variable id 16, the same id passed to notifyPropertyChanged for the view
        // model. A value of another type under that id fails the cast with ClassCastException, and
        // any other id returns false without storing anything.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.canvas.DrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.canvas.DrawViewModel ViewModel) {
        // The model is stored before its flag is raised, and executeBindings reads mViewModel only
        // after taking the flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is part of all four masks, so every LiveData is re-read and
            // re-registered from the new model, including when the new model is null.
            mDirtyFlags |= 0x10L;
        }
        // Announces that variable 16 changed, then asks for a bind pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by registration id. Ids 0 to 3 are the ones passed to
        // updateLiveDataRegistration, and each maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to
        // 0x4, 3 to 0x8. Any other id returns false, meaning nothing was marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThumbnail((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibleFrameImageView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAnimationPlayingFrameImages((androidx.lifecycle.MutableLiveData<java.util.List<android.graphics.Bitmap>>) object, fieldId);
            case 3 :
                return onChangeViewModelBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the thumbnail bit only when fieldId is 0; any other field id is ignored and returns
     * false. The three handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeViewModelThumbnail(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both image views' visibility, since the 0x32 setter block sets the two from
     * one value.
     */
    private boolean onChangeViewModelIsVisibleFrameImageView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleFrameImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only re-sends the frame list; it does not touch visibility.
     */
    private boolean onChangeViewModelAnimationPlayingFrameImages(androidx.lifecycle.MutableLiveData<java.util.List<android.graphics.Bitmap>> ViewModelAnimationPlayingFrameImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only reaches the background view, through the 0x38 setter block.
     */
    private boolean onChangeViewModelBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the bind pass. Each of four blocks reads one LiveData from the model, registers it for
     * observation and extracts its current value. Then the matching view setter runs under the
     * same mask as its read block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change arriving during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, so when the model or a LiveData is null, the setters
        // below receive null or false rather than stale values.
        java.lang.Integer viewModelBackgroundColor = null;
        android.graphics.Bitmap viewModelThumbnail = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelThumbnailJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.util.List<android.graphics.Bitmap>> viewModelAnimationPlayingFrameImages = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBackgroundColorJavaLangObjectNull = null;
        java.util.List<android.graphics.Bitmap> viewModelAnimationPlayingFrameImagesGetValue = null;
        // The model is read once into a local, so all four blocks in this pass see the same
        // instance.
        net.garvalor.norlalia.ui.draw.canvas.DrawViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsVisibleFrameImageViewGetValue = null;
        boolean viewModelIsVisibleFrameImageViewBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleFrameImageView = null;

        // 0x3f is the union of all six bits. Each inner mask is one LiveData's bit plus 0x10
        // (model replaced) and 0x20 (invalidateAll). Example: with only 0x4 set, 0x4 & 0x31, 0x4 &
        // 0x32 and 0x4 & 0x38 are all 0, so only the 0x34 block runs and only the frame images are
        // re-sent.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs for a thumbnail change (0x1), a new model (0x10) or a full invalidation (0x20);
            // for example 0x10 & 0x31 = 0x10, which is nonzero.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.thumbnail
                    viewModelThumbnailJavaLangObjectNull = null;
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // With no model, the LiveData stays null and the thumbnail bitmap stays null.
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getThumbnail()
                        viewModelThumbnailJavaLangObjectNull = viewModel.getThumbnail();
                    }

                    // Ties registration slot 0 to whatever thumbnail LiveData the model now
                    // returns, or to null when there is no model, so onFieldChange case 0 follows
                    // the current instance.
                    updateLiveDataRegistration(0, viewModelThumbnailJavaLangObjectNull);


                    // A null LiveData leaves viewModelThumbnail null, so setBitmap receives null.
                    if (viewModelThumbnailJavaLangObjectNull != null) {
                        // read viewModel.thumbnail.getValue()
                        viewModelThumbnail = viewModelThumbnailJavaLangObjectNull.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_1 = false;
                    // read viewModel.isVisibleFrameImageView
                    viewModelIsVisibleFrameImageView = null;
                    // read viewModel != null
                    viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                    // Same null guard as the thumbnail block; the LiveData local stays null
                    // without a model.
                    if (viewModelJavaLangObjectNull_1) {
                        // read viewModel.isVisibleFrameImageView()
                        viewModelIsVisibleFrameImageView = viewModel.isVisibleFrameImageView();
                    }

                    // Slot 1 must match onFieldChange case 1, which sets bit 0x2 for this
                    // LiveData.
                    updateLiveDataRegistration(1, viewModelIsVisibleFrameImageView);


                    // The raw Boolean is kept for the frame view, while safeUnbox turns null into
                    // false before negation for the thumbnail view. A value of true gives frame
                    // true and thumbnail false; a null gives frame null and thumbnail !false =
                    // true.
                    if (viewModelIsVisibleFrameImageView != null) {
                        // read viewModel.isVisibleFrameImageView.getValue()
                        viewModelIsVisibleFrameImageViewGetValue = viewModelIsVisibleFrameImageView.getValue();
                    }


                    // read safeUnbox(viewModel.isVisibleFrameImageView.getValue())
                    viewModelIsVisibleFrameImageViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleFrameImageViewGetValue);
                    // read !(safeUnbox(viewModel.isVisibleFrameImageView.getValue()))
                    viewModelIsVisibleFrameImageViewBoolean = !viewModelIsVisibleFrameImageViewBoolean;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_2 = false;
                    // read viewModel.animationPlayingFrameImages
                    viewModelAnimationPlayingFrameImages = null;
                    // read viewModel != null
                    viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                    // Without a model, the frame list passed on stays null.
                    if (viewModelJavaLangObjectNull_2) {
                        // read viewModel.getAnimationPlayingFrameImages()
                        viewModelAnimationPlayingFrameImages = viewModel.getAnimationPlayingFrameImages();
                    }

                    // Slot 2 pairs with onFieldChange case 2 and bit 0x4.
                    updateLiveDataRegistration(2, viewModelAnimationPlayingFrameImages);


                    // The list may reach setFrameImages as null when the model, the LiveData or
                    // its value is null.
                    if (viewModelAnimationPlayingFrameImages != null) {
                        // read viewModel.animationPlayingFrameImages.getValue()
                        viewModelAnimationPlayingFrameImagesGetValue = viewModelAnimationPlayingFrameImages.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_3 = false;
                    // read viewModel.backgroundColor
                    viewModelBackgroundColorJavaLangObjectNull = null;
                    // read viewModel != null
                    viewModelJavaLangObjectNull_3 = (viewModel) != (null);
                    // Without a model, the colour LiveData stays null.
                    if (viewModelJavaLangObjectNull_3) {
                        // read viewModel.getBackgroundColor()
                        viewModelBackgroundColorJavaLangObjectNull = viewModel.getBackgroundColor();
                    }

                    // Slot 3 pairs with onFieldChange case 3 and bit 0x8.
                    updateLiveDataRegistration(3, viewModelBackgroundColorJavaLangObjectNull);


                    // The colour stays a boxed Integer, so a missing value reaches
                    // bindBackgroundColor as null rather than 0.
                    if (viewModelBackgroundColorJavaLangObjectNull != null) {
                        // read viewModel.backgroundColor.getValue()
                        viewModelBackgroundColor = viewModelBackgroundColorJavaLangObjectNull.getValue();
                    }
            }
        }
        // Setters run only after all reads, each under the same mask as its read block, so a view
        // is touched only when its own input, the model or a full invalidation is flagged.
        if ((dirtyFlags & 0x38L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.bindBackgroundColor(this.backgroundView, viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both image views share the 0x32 mask because their visibility comes from the same
            // LiveData with opposite sense.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.frameImageView, viewModelIsVisibleFrameImageViewGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.thumbnailImageView, viewModelIsVisibleFrameImageViewBoolean);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The frame list goes through FrameImageView's static setFrameImages. A change to the
            // list alone (0x4) leaves both visibilities as they were.
            net.garvalor.norlalia.ui.draw.animation.FrameImageView.setFrameImages(this.frameImageView, viewModelAnimationPlayingFrameImagesGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The bitmap is applied whether or not the thumbnail view is visible, since its mask
            // 0x31 does not include the visibility bit 0x2.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBitmap(this.thumbnailImageView, viewModelThumbnail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thumbnail
        flag 1 (0x2L): viewModel.isVisibleFrameImageView
        flag 2 (0x4L): viewModel.animationPlayingFrameImages
        flag 3 (0x8L): viewModel.backgroundColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
