package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.b0_2;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.InfoViewItem;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

/**
 * Dirty bits are 0x1 when infoViewType changed, 0x2 for a new item and 0x4 for a full refresh. The
 * mask 0x7 covers all three.
 */
public final class InfoBindingImpl extends InfoBinding
{
    public long dirtyFlags;
    
    public InfoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // There is no id map, because both slots, the root and infoView, have their tags cleared
        // below.
        this(dataBindingComponent, view, ViewDataBinding.o(dataBindingComponent, view, 2, null, null));
    }
    
    private InfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (InfoView)bindings[1]);
        dirtyFlags = -1L;
        this.infoView.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.m();
    }
    
    @Override
    public void f() {
        long dirtyFlags = 0L;
        // The bits are read and cleared under the lock, so bits set during the pass remain for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final InfoViewItem mInfoViewModel = this.mInfoViewModel;
        // Any bit updates the view. For example, a change notice alone leaves 1, and 1 & 7 = 1.
        final long n = dirtyFlags & 0x7L;
        InfoView.InfoState d = null;
        if (n != 0L) {
            b0_2<InfoView.InfoState> liveData;
            if (mInfoViewModel != null) {
                liveData = mInfoViewModel.infoViewType;
            }
            else {
                liveData = null;
            }
            // Slot 0 must match the case that p() routes to onChangeInfoViewModel.
            this.u(0, liveData);
            if (liveData != null) {
                d = liveData.d();
            }
        }
        if (n != 0L) {
            // d stays null when there is no item or no value, and that null is passed to
            // setInfoType.
            ViewExtensionsKt.setInfoType(this.infoView, d);
        }
    }
    
    @Override
    public boolean k() {
        synchronized (this) {
            boolean b = false;
            if (this.dirtyFlags != 0L) {
                b = true;
            }
            return b;
        }
    }
    
    @Override
    public void m() {
        synchronized (this) {
            // 4 sits above both change bits, so the first pass applies everything.
            this.dirtyFlags = 4L;
        }
        this.r();
    }
    
    @Override
    public boolean p(final int n, final int n2, final Object o) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeInfoViewModel((b0_2)o, n2);
            }
        }
    }
    
    private boolean onChangeInfoViewModel(final b0_2 liveData, final int fieldId) {
        // Other field ids return false without marking anything dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setInfoViewModel(final InfoViewItem mInfoViewModel) {
        // The item is assigned before 0x2 is raised, so a pass that sees the bit reads the new
        // item.
        this.mInfoViewModel = mInfoViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.c(3);
        this.r();
    }
}
