/*
 * Binds a UserStatusActivityViewModel to the visibility of a footer ad view. The model's
 * adsVisibility LiveData is observed in slot 0; setViewModel, invalidateAll or a change of that
 * LiveData sets a dirty bit and requests a rebind, and executeBindings reads the current Integer
 * and passes it to setVisibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recommend.UserStatusActivityViewModel;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;

public final class ToolbarAdsBinding extends AbstractFooterAdsBinding {
	public static final SparseIntArray sViewIds = new SparseIntArray();
	static {
		// Id-only views get slots 2 to 5; the fragment container in slot 5 goes to the base class
		// along with the footer ad view in slot 1.
		sViewIds.put(R.id.toolbar, 2);
		sViewIds.put(R.id.back_image_view, 3);
		sViewIds.put(R.id.title_text_view, 4);
		sViewIds.put(R.id.fragment_container, 5);
	}
	/**
	 * 0x1 marks an adsVisibility change, 0x2 a new view model and 0x4 a full refresh.
	 */
	public long mDirtyFlags = -1;
	private UserStatusActivityViewModel viewModel;
	public ToolbarAdsBinding(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view,
			mapBindings(dataBindingComponent, view, 6, null, ToolbarAdsBinding.sViewIds));
	}

	private ToolbarAdsBinding(DataBindingComponent dataBindingComponent, View view, Object[] os) {
		super(dataBindingComponent, view, (FooterAdsView) os[1], (FrameLayout) os[5]);
		this.adsView.setTag(null);
		((ConstraintLayout) os[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlagsCopy;
		synchronized (this) {
			dirtyFlagsCopy = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int userStatusActivityViewModelAdsVisibilityViewmodelGet = 0;
		androidx.lifecycle.MutableLiveData<java.lang.Integer> userStatusActivityViewModelAdsVisibility = null;
		Integer userStatusActivityViewModelAdsVisibilityValue = null;
		UserStatusActivityViewModel viewModel = null;
		viewModel = this.viewModel;
					// 0x7 covers all three bits, so any of them re-reads and re-registers the
					// LiveData.
					if ((dirtyFlagsCopy & 0x7L) != 0) {
					if (viewModel != null) {
					userStatusActivityViewModelAdsVisibility = viewModel.getAdsVisibility();
					}
							else {
					userStatusActivityViewModelAdsVisibility = null;
					}
				// Registering on every pass follows the model: after setViewModel the old model's
				// LiveData is no longer observed, and a null model drops the observer.
				updateLiveDataRegistration(0, userStatusActivityViewModelAdsVisibility);
					if (userStatusActivityViewModelAdsVisibility != null) {
					userStatusActivityViewModelAdsVisibilityValue = userStatusActivityViewModelAdsVisibility.getValue();
					}
					// A null value leaves the int at 0, which equals View.VISIBLE, so a missing
					// model or an unset LiveData shows the ad view.
					if (userStatusActivityViewModelAdsVisibilityValue != null) {
					userStatusActivityViewModelAdsVisibilityViewmodelGet = userStatusActivityViewModelAdsVisibilityValue;
					}
				}
					if ((dirtyFlagsCopy & 0x7L) != 0) {
				// The Integer goes straight to setVisibility, so the model is expected to post
				// View.VISIBLE, INVISIBLE or GONE.
				this.adsView.setVisibility(userStatusActivityViewModelAdsVisibilityViewmodelGet);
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
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObject, int sourceId) {
		// Only slot 0 exists and only sourceId 0 counts; anything else reports no change.
		if (localFieldId != 0 || sourceId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		return true;
	}
	@Override
	public final void setViewModel(UserStatusActivityViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(3);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((UserStatusActivityViewModel) variable);
            return true;
        }
        return false;
    }
}
