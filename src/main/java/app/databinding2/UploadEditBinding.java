/*
 * Binds an EditWorkViewModel to the edit-work upload screen. Four LiveData values of the model,
 * info type, enabled state, search text and loading state, are observed in slots 0 to 3;
 * setViewModel, invalidateAll or a change of one of them sets a dirty bit and requests a rebind.
 * executeBindings then re-reads only the dirty values and updates the info view, the image view's
 * enabled state, the dot image and the footer ad visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import editwork.EditWorkViewModel;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkInfoView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;
import net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView;

public final class UploadEditBinding extends UploadEditBaseBinding {
	/**
	 * Views with no binding expressions get slots 5 to 12; some of them, the ones in slots 7, 8,
	 * 10, 11 and 12, are passed on to the base class.
	 */
	public static final SparseIntArray sViewIds = new SparseIntArray();
	static {
		sViewIds.put(R.id.toolbar, 5);
		sViewIds.put(R.id.nested_scroll_view, 6);
		sViewIds.put(R.id.image_background_view, 7);
		sViewIds.put(R.id.update_image_button_text_view, 8);
		sViewIds.put(R.id.image_container_bottom_margin_space, 9);
		sViewIds.put(R.id.edit_work_info_view, 10);
		sViewIds.put(R.id.update_text_view_container, 11);
		sViewIds.put(R.id.update_text_button_view, 12);
	}
	/**
	 * 0x1 to 0x8 mark slots 0 to 3, 0x10 a new view model and 0x20 a full refresh; the constructor
	 * replaces the initial all-ones value with 0x20.
	 */
	public long mDirtyFlags = -1;
	public UploadEditBinding(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view,
			mapBindings(dataBindingComponent, view, 13, null, UploadEditBinding.sViewIds));
	}

	/**
	 * footerAds, imageView, dotImage and infoView fill tagged slots 4, 1, 2 and 3, whose tags are
	 * cleared below; the remaining casts take views from sViewIds slots.
	 */
	private UploadEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] os) {
		super(dataBindingComponent, view, (FooterAdsView) os[4], (ImageView) os[1], (EditWorkInfoView) os[10],
			(View) os[7], (DotImageView) os[2], (InfoView) os[3], (SecondaryButtonView) os[8],
			(PrimaryButtonView) os[12], (FrameLayout) os[11]);
		this.footerAds.setTag(null);
		this.imageView.setTag(null);
		this.dotImage.setTag(null);
		this.infoView.setTag(null);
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
		boolean isEnabledViewmodelGetValue = false;
		EditWorkViewModel viewModel = null;
		androidx.lifecycle.MutableLiveData<InfoView.InfoState> viewModelInfoType = null;
		boolean isLoadingViewmodelGetValue = false;
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
		String StringSearchTextViewmodelGet = null;
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnabled = null;
		InfoView.InfoState viewModelInfoTypeViewmodelGet = null;
		Boolean isEnabledViewmodelGet = null;
		Boolean isLoadingViewmodelGet = null;
		viewModel = this.viewModel;
					// 0x3f is the union of all six bits, so a pass with no flag set skips every
					// read.
					if ((dirtyFlagsCopy & 0x3fL) != 0) {
					// Each block pairs one LiveData bit with 0x30, so a new model or a full
					// refresh re-reads all four values and moves their observers.
					if ((dirtyFlagsCopy & 0x31L) != 0) {
					if (viewModel != null) {
					viewModelInfoType = viewModel.getInfoType();
					}
							else {
					viewModelInfoType = null;
					}
				updateLiveDataRegistration(0, viewModelInfoType);
					if (viewModelInfoType != null) {
					viewModelInfoTypeViewmodelGet = viewModelInfoType.getValue();
					}
				}
					if ((dirtyFlagsCopy & 0x32L) != 0) {
					if (viewModel != null) {
					viewModelIsEnabled = viewModel.isEnabled();
					}
							else {
					viewModelIsEnabled = null;
					}
				updateLiveDataRegistration(1, viewModelIsEnabled);
										isEnabledViewmodelGet = (viewModelIsEnabled != null) ? viewModelIsEnabled.getValue() : null;
														// safeUnbox maps a null Boolean to false, so with no
														// model or an unset value the image view is
														// disabled.
														isEnabledViewmodelGetValue = ViewDataBinding.safeUnbox(isEnabledViewmodelGet);
				}
					if ((dirtyFlagsCopy & 0x34L) != 0) {
					if (viewModel != null) {
					viewModelSearchText = viewModel.getSearchText();
					}
							else {
					viewModelSearchText = null;
					}
				// Example: the search text posts a new string, onFieldChange(2, …, 0) sets 0x4,
				// and the next pass runs only this block and the dotImage load, which receives
				// that string.
				updateLiveDataRegistration(2, viewModelSearchText);
					if (viewModelSearchText != null) {
					StringSearchTextViewmodelGet = viewModelSearchText.getValue();
					}
				}
					if ((dirtyFlagsCopy & 0x38L) != 0) {
					if (viewModel != null) {
					viewModelIsLoading = viewModel.isLoading();
					}
							else {
					viewModelIsLoading = null;
					}
				updateLiveDataRegistration(3, viewModelIsLoading);
					if (viewModelIsLoading != null) {
					isLoadingViewmodelGet = viewModelIsLoading.getValue();
					}
										// A null loading value also becomes false before it
										// reaches setVisibleIf for the footer ads.
										isLoadingViewmodelGetValue = ViewDataBinding.safeUnbox(isLoadingViewmodelGet);
				}
		}
					// Writes come after all reads and reuse each read's mask, so a view changes
					// only when its own value or the model changed.
					if ((dirtyFlagsCopy & 0x38L) != 0) {
				ViewExtensionsKt.setVisibleIf(this.footerAds, isLoadingViewmodelGetValue);
		}
					if ((dirtyFlagsCopy & 0x32L) != 0) {
				this.imageView.setEnabled(isEnabledViewmodelGetValue);
		}
					if ((dirtyFlagsCopy & 0x34L) != 0) {
				ViewExtensionsKt.loadImageUncached(this.dotImage, StringSearchTextViewmodelGet);
		}
					if ((dirtyFlagsCopy & 0x31L) != 0) {
				ViewExtensionsKt.setInfoType(this.infoView, viewModelInfoTypeViewmodelGet);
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
			// Assignment drops other pending bits, which loses nothing because 0x20 alone selects
			// every block.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObject, int sourceId) {
		long flag;
		switch (localFieldId) {
			case 0:
				flag = 0x1L;
				break;
			case 1:
				flag = 0x2L;
				break;
			case 2:
				flag = 0x4L;
				break;
			case 3:
				flag = 0x8L;
				break;
			default:
				return false;
		}
		// A nonzero sourceId is ignored; a true result makes the base class schedule a rebind.
		if (sourceId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= flag;
		}
		return true;
	}
	@Override
	public final void setViewModel(EditWorkViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(3);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; other ids return false and leave the binding
        // unchanged.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((EditWorkViewModel) variable);
            return true;
        }
        return false;
    }
}
