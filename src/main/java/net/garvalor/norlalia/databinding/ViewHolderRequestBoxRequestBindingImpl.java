/*
 * Keeps the views of a request row in sync with a RequestBoxRequestViewModel. Plain getters on the
 * model are read only when the model is replaced or everything is invalidated. Five LiveData
 * values are observed through local fields 0 to 4, so a change to one of them rebinds only its own
 * view. Each source owns one bit in mDirtyFlags: 0x1 to 0x10 for the LiveData fields in field
 * order, 0x20 for the model and 0x40 for invalidateAll. setViewModel and onFieldChange set bits,
 * and executeBindings snapshots and clears them, then reads and writes only what the matching
 * masks select.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ViewHolderRequestBoxRequestBindingImpl extends ViewHolderRequestBoxRequestBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression are found by id and get fixed slots 10 to
    // 12, after the bound views in slots 0 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.after_translation_text_view, 10);
    sViewsWithIds.put(R.id.button_container, 11);
    sViewsWithIds.put(R.id.others_image_view, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * The InfoView in slot 6 receives the translating info type; it has no public field, so it is
   * kept privately, like the root ConstraintLayout above.
   */
  @NonNull
  private final net.garvalor.norlalia.component.InfoView mboundView6;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40 before
   * any pass runs.
   */
  private long mDirtyFlags = -1L;
  public ViewHolderRequestBoxRequestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots cover the ten tagged views, root included, plus the three id-only views from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ViewHolderRequestBoxRequestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local fields give the base class room for one LiveData observer per observed value,
    // indexed 0 to 4.
    super(bindingComponent, root, 5
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (net.garvalor.norlalia.component.DotImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Clearing tags removes the markers mapBindings matched on; the three id-only views in slots
    // 10 to 12 are skipped here.
    this.completeImageView.setTag(null);
    this.createdAtTextView.setTag(null);
    this.deleteImageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (net.garvalor.norlalia.component.InfoView) bindings[6];
    this.mboundView6.setTag(null);
    this.profileImageView.setTag(null);
    this.textTextView.setTag(null);
    this.translatedTextTextView.setTag(null);
    this.translationContainer.setTag(null);
    this.userNameTextView.setTag(null);
    setRootTag(root);
    // Forces a first full pass, so a binding that never receives a model still writes its default
    // values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is inside every mask that executeBindings tests, so the next pass re-reads all
        // sources and rewrites all views.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including 0x20 right after setViewModel, means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 16 routes to setViewModel; any other id leaves the binding untouched and returns
    // false. A value of the wrong type fails the cast with ClassCastException.
    if (16 == variableId) {
      setViewModel((net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestViewModel ViewModel) {
    // The field is written before the dirty bit and the rebind request, so the pass that follows
    // reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in every model-dependent mask, so all five LiveData registrations are redone
      // against the new model's objects and all views are rewritten.
      mDirtyFlags |= 0x20L;
    }
    // Notifies property-change listeners under the same id that setVariable accepts.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field ids match the indices passed to updateLiveDataRegistration. A true result tells the
    // base class the change is relevant, so it requests a rebind; unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsVisibleTranslateContainer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelTranslatedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsEnabledCompleteButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelTranslatingInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
      case 4 :
        return onChangeViewModelIsEnabledDeleteButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * LiveData notifications arrive with field id 0; any other id is ignored and reported as
   * unhandled.
   */
  private boolean onChangeViewModelIsVisibleTranslateContainer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleTranslateContainer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 on its own later selects only the translated text branch.
   */
  private boolean onChangeViewModelTranslatedText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTranslatedText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsEnabledCompleteButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabledCompleteButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTranslatingInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelTranslatingInfoType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsEnabledDeleteButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabledDeleteButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and zeroed under the lock. A change that arrives while views are being
      // written sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so every branch of this pass uses the same instance
    // even if setViewModel runs meanwhile.
    net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestViewModel viewModel = mViewModel;
    // These defaults stand whenever the model or a LiveData is null: null strings, 0 for the
    // creation time and icon id, and false after unboxing.
    java.lang.String viewModelUserName = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleTranslateContainerGetValue = false;
    java.lang.Boolean viewModelIsEnabledCompleteButtonGetValue = null;
    java.lang.String viewModelText = null;
    java.lang.String viewModelTranslatedTextGetValue = null;
    java.lang.String viewModelProfileImageUrl = null;
    java.lang.Boolean viewModelIsVisibleTranslateContainerGetValue = null;
    net.garvalor.norlalia.component.InfoView.Type viewModelTranslatingInfoTypeGetValue = null;
    int viewModelCompleteIconResourceId = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledCompleteButtonGetValue = false;
    androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelTranslatingInfoType = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleTranslateContainer = null;
    java.lang.Boolean viewModelIsEnabledDeleteButtonGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnabledCompleteButton = null;
    int viewModelCreatedAt = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledDeleteButtonGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTranslatedText = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnabledDeleteButton = null;

    // 0x7f is the union of all seven bits, so a pass with no bits set reads nothing.
    if ((dirtyFlags & 0x7fL) != 0) {


      // Each mask is 0x60 plus the bit of one LiveData. Example: a new translated text sets only
      // 0x2; 0x2 & 0x61 and 0x2 & 0x60 are 0, but 0x2 & 0x62 is not, so only the translated text
      // is fetched and only translatedTextTextView is written.
      if ((dirtyFlags & 0x61L) != 0) {

          if (viewModel != null) {
            // read viewModel.isVisibleTranslateContainer()
            viewModelIsVisibleTranslateContainer = viewModel.isVisibleTranslateContainer();
          }
          // Registering before reading swaps the observer to the current LiveData, or drops it
          // when null, so later changes reach onFieldChange as field 0. LiveData updates are
          // delivered only while the binding has a lifecycle owner.
          updateLiveDataRegistration(0, viewModelIsVisibleTranslateContainer);


          if (viewModelIsVisibleTranslateContainer != null) {
            // read viewModel.isVisibleTranslateContainer().getValue()
            viewModelIsVisibleTranslateContainerGetValue = viewModelIsVisibleTranslateContainer.getValue();
          }
          // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleTranslateContainer().getValue())
          androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleTranslateContainerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleTranslateContainerGetValue);
      }
      // These getters are not LiveData, so they are refreshed only when the model is replaced or
      // everything is invalidated; changing them on the same model does not reach the views.
      if ((dirtyFlags & 0x60L) != 0) {

          if (viewModel != null) {
            // read viewModel.getCreatedAt()
            viewModelCreatedAt = viewModel.getCreatedAt();
            // read viewModel.getCompleteIconResourceId()
            viewModelCompleteIconResourceId = viewModel.getCompleteIconResourceId();
            // read viewModel.getText()
            viewModelText = viewModel.getText();
            // read viewModel.getUserName()
            viewModelUserName = viewModel.getUserName();
            // read viewModel.getProfileImageUrl()
            viewModelProfileImageUrl = viewModel.getProfileImageUrl();
          }
      }
      if ((dirtyFlags & 0x62L) != 0) {

          if (viewModel != null) {
            // read viewModel.getTranslatedText()
            viewModelTranslatedText = viewModel.getTranslatedText();
          }
          updateLiveDataRegistration(1, viewModelTranslatedText);


          if (viewModelTranslatedText != null) {
            // read viewModel.getTranslatedText().getValue()
            viewModelTranslatedTextGetValue = viewModelTranslatedText.getValue();
          }
      }
      if ((dirtyFlags & 0x64L) != 0) {

          if (viewModel != null) {
            // read viewModel.isEnabledCompleteButton()
            viewModelIsEnabledCompleteButton = viewModel.isEnabledCompleteButton();
          }
          updateLiveDataRegistration(2, viewModelIsEnabledCompleteButton);


          if (viewModelIsEnabledCompleteButton != null) {
            // read viewModel.isEnabledCompleteButton().getValue()
            viewModelIsEnabledCompleteButtonGetValue = viewModelIsEnabledCompleteButton.getValue();
          }
          // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnabledCompleteButton().getValue())
          androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledCompleteButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnabledCompleteButtonGetValue);
      }
      if ((dirtyFlags & 0x68L) != 0) {

          if (viewModel != null) {
            // read viewModel.getTranslatingInfoType()
            viewModelTranslatingInfoType = viewModel.getTranslatingInfoType();
          }
          // The info type is passed on as is, null included, without any unboxing.
          updateLiveDataRegistration(3, viewModelTranslatingInfoType);


          if (viewModelTranslatingInfoType != null) {
            // read viewModel.getTranslatingInfoType().getValue()
            viewModelTranslatingInfoTypeGetValue = viewModelTranslatingInfoType.getValue();
          }
      }
      if ((dirtyFlags & 0x70L) != 0) {

          if (viewModel != null) {
            // read viewModel.isEnabledDeleteButton()
            viewModelIsEnabledDeleteButton = viewModel.isEnabledDeleteButton();
          }
          updateLiveDataRegistration(4, viewModelIsEnabledDeleteButton);


          if (viewModelIsEnabledDeleteButton != null) {
            // read viewModel.isEnabledDeleteButton().getValue()
            viewModelIsEnabledDeleteButtonGetValue = viewModelIsEnabledDeleteButton.getValue();
          }
          // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnabledDeleteButton().getValue())
          androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledDeleteButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnabledDeleteButtonGetValue);
      }
    }
    // Writes come after all reads and use the same masks, so each view is touched only when a
    // source it depends on is dirty.
    if ((dirtyFlags & 0x64L) != 0) {

      // A null model or null value disables the complete button, since the unboxed default is
      // false.
      this.completeImageView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledCompleteButtonGetValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      // With a null model this writes resource id 0, creation time 0, and null for the URL and
      // both texts.
      this.completeImageView.setImageResource(viewModelCompleteIconResourceId);
      net.garvalor.norlalia.extension.DatabindingExtensionsKt.setCreatedAt(this.createdAtTextView, viewModelCreatedAt);
      net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.profileImageView, viewModelProfileImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextView, viewModelText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, viewModelUserName);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      this.deleteImageView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledDeleteButtonGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.mboundView6, viewModelTranslatingInfoTypeGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translatedTextTextView, viewModelTranslatedTextGetValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      // The container receives false when the flag is null or the model is absent.
      net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.translationContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleTranslateContainerGetValue);
    }
  }
}
