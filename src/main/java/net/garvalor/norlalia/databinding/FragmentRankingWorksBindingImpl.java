/*
 * Concrete ranking binding that watches the view model's infoViewType LiveData and passes its
 * current value to the InfoView through setInfoType. setViewModel, a LiveData change and
 * invalidateAll each set their own dirty bit and request a rebind. executeBindings then re-reads
 * the LiveData, registers it again for observation and updates the view.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

/**
 * Concrete binding for fragment_ranking_works. It pushes viewModel.infoViewType into the InfoView
 * held in slot 1.
 */
public class FragmentRankingWorksBindingImpl extends FragmentRankingWorksBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list gets an id. Slot 1, the InfoView, is not listed here, yet the constructor
        // still reads it from the mapped array.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final net.garvalor.norlalia.component.InfoView mboundView1;

    public FragmentRankingWorksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRankingWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed infoViewType LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.garvalor.norlalia.component.InfoView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks everything as stale, and it is one of the three bits that
                // executeBindings tests with mask 0x7.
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
        // 16 is the id used for viewModel here and again in notifyPropertyChanged. Any other id is
        // refused with false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.work.ranking.RankingWorksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.ranking.RankingWorksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change of the watched LiveData arrives as field id 0 on local field 0, and it
                // sets bit 0x1.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoViewType = null;
        net.garvalor.norlalia.ui.work.ranking.RankingWorksViewModel viewModel = mViewModel;
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoViewTypeGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelInfoViewType = viewModel.getInfoViewType();
                }
                // Registers the current LiveData in slot 0, replacing the previous one. With no
                // view model, nothing is observed.
                updateLiveDataRegistration(0, viewModelInfoViewType);
                if (viewModelInfoViewType != null) {
                    viewModelInfoViewTypeGetValue = viewModelInfoViewType.getValue();
                }
            // For example, setViewModel(vm) sets 0x2, so 0x2 & 0x7 is nonzero and the InfoView
            // gets vm's current type. When there is no view model or no value, null is passed.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.mboundView1, viewModelInfoViewTypeGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
