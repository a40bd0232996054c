/*
 * Binds the title of a SelectCanvasImageViewModel to a text view and keeps the layout's other
 * views as plain references. Pending work is tracked in a bitmask guarded by the instance lock.
 * The constructor maps the views into an array, hands them to the superclass and marks everything
 * invalid. setViewModel raises a flag and asks for a rebind. executeBindings takes and clears the
 * flags under the lock, then writes the title.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class FragmentSelectCanvasImageBindingImpl extends FragmentSelectCanvasImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expression take slots 2 and 3 of the bindings array. As
        // the casts below show, slot 0 holds the container and slot 1 the title text view.
        sViewsWithIds.put(R.id.close_image_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentSelectCanvasImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the length of the bindings array, which covers indices 0 through 3 used in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCanvasImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.titleTextView.setTag(null);
        // Clears the view tags on the two bound views, and puts this binding's tag on the root so
        // the binding can be found from the view.
        setRootTag(root);
        // Marks all flags dirty, so the first executeBindings writes the title even if no view
        // model is ever set. With no view model, the title is written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag. executeBindings tests mask 0x3, so either this flag
                // or the view-model flag 0x1 triggers the title write.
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
        // 16 is the viewModel variable id, the same id sent to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.view.viewModel.SelectCanvasImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.view.viewModel.SelectCanvasImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps flags that are already pending. For example, 0x2 from invalidateAll becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A setViewModel that runs during this
            // pass sets a fresh flag and requests its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTitle = null;
        net.garvalor.norlalia.view.viewModel.SelectCanvasImageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        javaLangStringTitle = viewModel.getTitle();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, javaLangStringTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
