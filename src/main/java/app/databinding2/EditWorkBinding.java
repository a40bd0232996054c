/*
 * Binds an UploadWorkViewModel's selected image file and info state to an image view and an
 * InfoView, using AndroidX data binding's dirty-flag scheme. The constructor finds the views
 * through mapBindings, clears their binding tags and calls invalidateAll, which marks a full
 * rebind. setState and onFieldChange only set bits in dirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits, re-reads and re-registers each LiveData whose
 * bits are set, and pushes the values into the views. The LiveData registered under local ids 0
 * and 1 report back through onFieldChange, which closes the loop.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import java.io.File;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.extension.StringExtensionKt;
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkInfoView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.PixelartBitmapTransformation;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;
import upload.UploadWorkViewModel;

public final class EditWorkBinding extends FragmentUploadWorkBinding {

    public EditWorkBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array. Slot 0 is the root layout, slots 1 and 2 are the
        // views found by binding tags, and slots 3 to 7 come from the ids in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private EditWorkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (DotImageView) bindings[1]
                , (EditWorkInfoView) bindings[5]
                , (FrameLayout) bindings[4]
                , (InfoView) bindings[2]
                , (PrimaryButtonView) bindings[7]
                , (FrameLayout) bindings[6]
        );

        NestedScrollView nestedScrollView = (NestedScrollView) bindings[3];
        this.imageView.setTag(null);
        this.infoView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up from the root view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first pass reads every LiveData even before setState is
        // called.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        InfoView.InfoState infoViewState = null;
        File selectedImage = null;
        // The copy and the clear happen under the lock, so a bit set by onFieldChange on another
        // thread lands either in this pass or in the next one and is never dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UploadWorkViewModel state = this.state;
        // Bit 0: info view state, bit 1: selected image, bit 2: state, bit 3: full rebind
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 is bits 0, 2 and 3, so the info state is re-read when its LiveData fired,
            // when a new view model was set, or on a full rebind. For example, dirtyFlags 2 (only
            // the image changed) gives 13 & 2 = 0, which skips this block.
            if ((13 & dirtyFlags) != 0) {
                androidx.lifecycle.MutableLiveData<InfoView.InfoState> infoViewState0;
                if (state != null) {
                    infoViewState0 = state.getInfoViewState();
                } else {
                    infoViewState0 = null;
                }
                // Re-registering under local id 0 moves the observer to the current view model's
                // LiveData. A null argument just drops the old registration, so a null state
                // leaves infoViewState null.
                updateLiveDataRegistration(0, infoViewState0);
                if (infoViewState0 != null) {
                    infoViewState = infoViewState0.getValue();
                }
            }
            // Mask 14 is bits 1, 2 and 3. So dirtyFlags 1 skips the image, while 4 or 8 reloads
            // it.
            if ((14 & dirtyFlags) != 0) {
                androidx.lifecycle.MutableLiveData<File> selectedImage2;
                if (state != null) {
                    selectedImage2 = state.getSelectedImage();
                } else {
                    selectedImage2 = null;
                }
                updateLiveDataRegistration(1, selectedImage2);
                if (selectedImage2 != null) {
                    selectedImage = selectedImage2.getValue();
                }
            }
        }
        if ((14 & dirtyFlags) != 0) {
            DotImageView imageView = this.imageView;
            // A null file (no image chosen, no LiveData, or no state) shows the transparent
            // drawable instead of leaving the previous image in place.
            if (selectedImage == null) {
                imageView.setImageResource(R.drawable.transparent);
            } else if (imageView.isInEditMode()) {
                imageView.setImageResource(R.drawable.noimage);
            } else {
                String name = selectedImage.getName();
                // GIFs are detected from the file name alone. The PixelartBitmapTransformation is
                // wrapped in GifDrawableTransformation so Glide can apply it to a GifDrawable, and
                // optionalTransform does not fail when the loaded resource is not one.
                if (StringExtensionKt.isGif(name)) {
                    PixelartBitmapTransformation transformation = new PixelartBitmapTransformation();
                    Glide.with(imageView).load(selectedImage)
                            .optionalTransform(GifDrawable.class, new GifDrawableTransformation(transformation))
                            .into(imageView);
                } else {
                    // Other files load without animation, fall back to the noimage drawable on
                    // error, and are fitted with centerInside before PixelartBitmapTransformation
                    // runs.
                    Glide.with(imageView.getContext()).load(selectedImage)
                            .dontAnimate()
                            .error(R.drawable.noimage)
                            .centerInside()
                            .transform(new PixelartBitmapTransformation())
                            .into(imageView);
                }
            }
        }
        // This uses the same mask as the read above. If the two masks differed, setInfoType would
        // get the null default instead of the LiveData value.
        if ((13 & dirtyFlags) != 0) {
            ViewExtensionsKt.setInfoType(this.infoView, infoViewState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 3 alone already pulls in every block:
            // masks 13 and 14 both include 8.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData selectedImage = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData infoViewState = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setState(UploadWorkViewModel Variable) {
        // The field is written before the flag so that the pass scheduled by requestRebind reads
        // the new view model. Bit value 4 makes both masks match, which moves both registrations
        // to it.
        this.state = Variable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Each set bit marks one part of the views as stale, and 0 means nothing is pending.
     */
    public long dirtyFlags = -1;

    /**
     * Maps layout ids to slots 3 to 7 of the mapBindings array, matching the casts in the
     * constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.nested_scroll_view, 3);
        VIEWS_WITH_IDS.put(R.id.image_container, 4);
        VIEWS_WITH_IDS.put(R.id.edit_work_info_view, 5);
        VIEWS_WITH_IDS.put(R.id.post_text_view_container, 6);
        VIEWS_WITH_IDS.put(R.id.post_text_button_view, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
