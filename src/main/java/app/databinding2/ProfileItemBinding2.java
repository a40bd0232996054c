/*
 * Renders a RecommendItem into an image and two text views. setState stores the item and sets bit
 * 0, and invalidateAll sets bit 1. When either bit is set, executeBindings reads the work id,
 * image URL and reason text and pushes them into the views. The item's getters are plain reads
 * with no observation, so a change inside an item shows only after setState or invalidateAll runs
 * again.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import app.recommend.RecommendItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileItemBinding2 extends ProfileItemBaseBinding {
    public long dirtyFlags = -1;
    public final TextView descriptionText;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String workId = null;
        String workImageUrl = null;
        String reasonText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecommendItem state = this.state;
        // Mask 3 covers bit 0 (setState, value 1) and bit 1 (invalidateAll, value 2). A null state
        // leaves all three strings null, and they are still passed to the views below.
        if ((3 & dirtyFlags) != 0) {
            if (state != null) {
                workId = state.getWorkId();
                workImageUrl = state.getWorkImageUrl();
                reasonText = state.getReasonText();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            ViewExtensionsKt.loadImageUncached(this.imageView, workImageUrl);
            TextViewBindingAdapter.setText(this.descriptionText, workId);
            TextViewBindingAdapter.setText(this.textView, reasonText);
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
            // Value 2 is bit 1, and 3 & 2 is non-zero, so executeBindings redraws even before any
            // state has been set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(RecommendItem Variable) {
        this.state = Variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public ProfileItemBinding2(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all four slots come from binding tags: 0 is the root layout, 1
        // the image, 2 the text view and 3 the description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProfileItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (DotImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        // descriptionText is assigned here, after super returns, because the base constructor
        // takes only three views.
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
