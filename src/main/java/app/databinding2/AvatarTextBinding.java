/*
 * Binds a UserEventViewModel to an avatar image and a name text. The constructor maps the inflated
 * views, attaches itself to the root and marks everything dirty. setViewData sets a dirty bit and
 * asks for a rebind, and executeBindings later reads the model and pushes its image URL and title
 * into the two views. Bit 0x1 means the variable changed and bit 0x2 means a full refresh.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.userevent.list.UserEventViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;

public final class AvatarTextBinding extends AvatarTextBaseBinding {
	/**
	 * Dirty bits are guarded by this object's lock; the constructor's invalidateAll replaces the
	 * initial all-ones value with 0x2.
	 */
	public long mDirtyFlags = -1;
	public AvatarTextBinding(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view,
			mapBindings(dataBindingComponent, view, 3, null, null));
	}

	private AvatarTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] os) {
		super(dataBindingComponent, view, (DotImageView) os[1], (TextView) os[2]);
		this.avatarImage.setTag(null);
		this.nameText.setTag(null);
		((ConstraintLayout) os[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlagsCopy;
		synchronized (this) {
			// Copying and clearing under the lock means a setViewData call that arrives during a
			// pass sets fresh bits for the next pass instead of being lost.
			dirtyFlagsCopy = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String userEventModelImageUrl = null;
		String userEventModelTitle = null;
		UserEventViewModel viewData = this.viewData;
					if ((dirtyFlagsCopy & 0x3L) != 0) {
					// With no view data both locals stay null, and null is still passed on to both
					// views.
					if (viewData != null) {
					userEventModelImageUrl = viewData.getImageUrl();
					userEventModelTitle = viewData.getTitle();
					}
				}
					if ((dirtyFlagsCopy & 0x3L) != 0) {
				ViewExtensionsKt.loadImageUncached(this.avatarImage, userEventModelImageUrl);
				TextViewBindingAdapter.setText(this.nameText, userEventModelTitle);
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObject, int sourceId) {
		return false;
	}
	@Override
	public final void setViewData(UserEventViewModel ViewData) {
		this.viewData = ViewData;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
