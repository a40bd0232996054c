/*
 * Binds a RequestBoxRequestViewModel to a list item with an avatar, names, a timestamp, a
 * translated subtitle, an info view and complete and delete buttons. Setting the model or calling
 * invalidateAll sets a dirty bit and requests a rebind; executeBindings then reads the model,
 * registers observers on five of its LiveData values in slots 0 to 4, and writes only the views
 * whose bits are set. When an observed LiveData changes, onFieldChange sets that slot's bit so the
 * next pass refreshes just its views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import requestbox.RequestBoxRequestViewModel;

public final class ItemDetailBinding extends AbstractListItemBinding {
	/**
	 * Maps layout ids of views that have no binding expressions to slots in the mapBindings array;
	 * slots 10 and 11 are mapped here, and slot 12 feeds the constructor.
	 */
	public static final SparseIntArray sViewIds = new SparseIntArray();
	static {
		sViewIds.put(R.id.after_translation_text_view, 10);
		sViewIds.put(R.id.button_container, 11);
		sViewIds.put(R.id.others_image_view, 12);
	}
	/**
	 * Bits 0x1 to 0x10 mark LiveData slots 0 to 4, 0x20 a new view model and 0x40 a full refresh;
	 * the constructor replaces the initial all-ones value with 0x40.
	 */
	public long mDirtyFlags = -1;
	/**
	 * The only view reference kept in this class; the other views are handed to the superclass
	 * constructor.
	 */
	public final InfoView infoView;
	public ItemDetailBinding(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view,
			mapBindings(dataBindingComponent, view, 13, null, ItemDetailBinding.sViewIds));
	}

	/**
	 * Indexes into os are the slots chosen by mapBindings, so each cast must match the view the
	 * layout puts in that slot or construction fails with ClassCastException.
	 */
	private ItemDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] os) {
		super(dataBindingComponent, view, (ImageView) os[8], (TextView) os[7], (ImageView) os[9],
			(ImageView) os[12], (DotImageView) os[1], (TextView) os[3], (TextView) os[5], (LinearLayout) os[4],
			(TextView) os[2]);
		// Binding tags are cleared once the views are mapped, and the root stores this binding
		// under R.id.dataBinding so it can be looked up from the view.
		this.completeImageView.setTag(null);
		this.titleTextView.setTag(null);
		this.deleteImageView.setTag(null);
		((ConstraintLayout) os[0]).setTag(null);
		this.infoView = (InfoView) os[6];
		this.infoView.setTag(null);
		this.profileImageView.setTag(null);
		this.nameTextView.setTag(null);
		this.subtitleTextView.setTag(null);
		this.container.setTag(null);
		this.userNameTextView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// Makes the first executeBindings read and apply every value.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlagsCopy;
		synchronized (this) {
			dirtyFlagsCopy = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int completeIconResourceIdViewmodelGet = 0;
		boolean isDeleteButtonEnabledViewmodelGetValue = false;
		boolean translateInputViewVisibleif = false;
		InfoView.InfoState infoViewInfoType = null;
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCompleteButtonEnabled = null;
		boolean isCompleteButtonEnabledViewmodelGetValue = false;
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleteButtonEnabled = null;
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTranslateContainerVisible = null;
		String StringUserNameViewmodelGet = null;
		androidx.lifecycle.MutableLiveData<InfoView.InfoState> viewModelTranslatingInfoType = null;
		Boolean isTranslateContainerVisibleViewmodelGetValue = null;
		RequestBoxRequestViewModel viewModel = null;
		int CreatedAtViewmodelGet = 0;
		String String1 = null;
		Boolean isCompleteButtonEnabledViewmodelGetValue0 = null;
		Boolean isDeleteButtonEnabledViewmodelGetValue0 = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTranslatedText = null;
		String TextViewmodelGet = null;
		String StringProfileImageUrlViewmodelGet = null;
		viewModel = this.viewModel;
					// 0x7f is the union of all seven bits, so nothing is read from the model when
					// no flag is set.
					if ((dirtyFlagsCopy & 0x7fL) != 0) {
					// Each read block pairs its own LiveData bit with 0x60, so a new model or a
					// full refresh re-reads and re-registers every observed value.
					if ((dirtyFlagsCopy & 0x61L) != 0) {
					if (viewModel != null) {
					viewModelIsTranslateContainerVisible = viewModel.isTranslateContainerVisible();
					}
							else {
					viewModelIsTranslateContainerVisible = null;
					}
				// Registers slot 0 on this LiveData so its changes reach onFieldChange; with a
				// null model the slot receives null and its earlier observer is dropped.
				updateLiveDataRegistration(0, viewModelIsTranslateContainerVisible);
										isTranslateContainerVisibleViewmodelGetValue = (viewModelIsTranslateContainerVisible != null) ? viewModelIsTranslateContainerVisible.getValue() : null;
														// safeUnbox turns a null Boolean into false, so a
														// missing model or an unset value passes false to
														// setVisibleIf.
														translateInputViewVisibleif = ViewDataBinding.safeUnbox(isTranslateContainerVisibleViewmodelGetValue);
				}
					// These plain getters have no observer: changes to them show only after
					// setViewModel or invalidateAll, never on a LiveData update.
					if ((dirtyFlagsCopy & 0x60L) != 0) {
					if (viewModel != null) {
					CreatedAtViewmodelGet = viewModel.getCreatedAt();
					completeIconResourceIdViewmodelGet = viewModel.getCompleteIconResourceId();
					TextViewmodelGet = viewModel.getText();
					StringUserNameViewmodelGet = viewModel.getUserName();
					StringProfileImageUrlViewmodelGet = viewModel.getProfileImageUrl();
					}
				}
					// Example: the translated text posts a new string, onFieldChange(1, …, 0) sets
					// 0x2, and the next pass runs only this block and the subtitle update below.
					if ((dirtyFlagsCopy & 0x62L) != 0) {
					if (viewModel != null) {
					viewModelTranslatedText = viewModel.getTranslatedText();
					}
							else {
					viewModelTranslatedText = null;
					}
				updateLiveDataRegistration(1, viewModelTranslatedText);
					if (viewModelTranslatedText != null) {
					String1 = viewModelTranslatedText.getValue();
					}
				}
					if ((dirtyFlagsCopy & 0x64L) != 0) {
					if (viewModel != null) {
					viewModelIsCompleteButtonEnabled = viewModel.isCompleteButtonEnabled();
					}
							else {
					viewModelIsCompleteButtonEnabled = null;
					}
				updateLiveDataRegistration(2, viewModelIsCompleteButtonEnabled);
										isCompleteButtonEnabledViewmodelGetValue0 = (viewModelIsCompleteButtonEnabled != null) ? viewModelIsCompleteButtonEnabled.getValue() : null;
														isCompleteButtonEnabledViewmodelGetValue = ViewDataBinding.safeUnbox(isCompleteButtonEnabledViewmodelGetValue0);
				}
					if ((dirtyFlagsCopy & 0x68L) != 0) {
					if (viewModel != null) {
					viewModelTranslatingInfoType = viewModel.getTranslatingInfoType();
					}
							else {
					viewModelTranslatingInfoType = null;
					}
				updateLiveDataRegistration(3, viewModelTranslatingInfoType);
					if (viewModelTranslatingInfoType != null) {
					infoViewInfoType = viewModelTranslatingInfoType.getValue();
					}
				}
					if ((dirtyFlagsCopy & 0x70L) != 0) {
					if (viewModel != null) {
					viewModelIsDeleteButtonEnabled = viewModel.isDeleteButtonEnabled();
					}
							else {
					viewModelIsDeleteButtonEnabled = null;
					}
				updateLiveDataRegistration(4, viewModelIsDeleteButtonEnabled);
										isDeleteButtonEnabledViewmodelGetValue0 = (viewModelIsDeleteButtonEnabled != null) ? viewModelIsDeleteButtonEnabled.getValue() : null;
														isDeleteButtonEnabledViewmodelGetValue = ViewDataBinding.safeUnbox(isDeleteButtonEnabledViewmodelGetValue0);
				}
		}
					// Writes come after all reads and each reuses its read's mask, so a pass with
					// only 0x4 set just changes the complete button's enabled state.
					if ((dirtyFlagsCopy & 0x64L) != 0) {
				this.completeImageView.setEnabled(isCompleteButtonEnabledViewmodelGetValue);
		}
					if ((dirtyFlagsCopy & 0x60L) != 0) {
				this.completeImageView.setImageResource(completeIconResourceIdViewmodelGet);
				ViewExtensionsKt.setTimestamp(this.titleTextView, CreatedAtViewmodelGet);
				ViewExtensionsKt.loadImageUncached(this.profileImageView, StringProfileImageUrlViewmodelGet);
				TextViewBindingAdapter.setText(this.nameTextView, TextViewmodelGet);
				TextViewBindingAdapter.setText(this.userNameTextView, StringUserNameViewmodelGet);
		}
					if ((dirtyFlagsCopy & 0x70L) != 0) {
				this.deleteImageView.setEnabled(isDeleteButtonEnabledViewmodelGetValue);
		}
					if ((dirtyFlagsCopy & 0x68L) != 0) {
				ViewExtensionsKt.setInfoType(this.infoView, infoViewInfoType);
		}
					if ((dirtyFlagsCopy & 0x62L) != 0) {
				TextViewBindingAdapter.setText(this.subtitleTextView, String1);
		}
					if ((dirtyFlagsCopy & 0x61L) != 0) {
				ViewExtensionsKt.setVisibleIf(this.container, translateInputViewVisibleif);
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
			// Assignment instead of OR discards other pending bits, which loses nothing because
			// 0x40 alone selects every block.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObject, int sourceId) {
		long flag;
		// Maps each observed slot to its dirty bit; slots outside 0 to 4 report no change.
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
			case 4:
				flag = 0x10L;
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
	public final void setViewModel(RequestBoxRequestViewModel ViewModel) {
		// Bit 0x20 makes the next pass re-read every model getter and move every LiveData
		// registration over to the new model.
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(3);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; a value of another type fails with
        // ClassCastException.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((RequestBoxRequestViewModel) variable);
            return true;
        }
        return false;
    }
}
