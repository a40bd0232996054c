/*
 * Binds the event edit screen to an EditUserEventViewModel, filling three text fields, an info
 * banner, header and preview images, a colour palette and five included header labels. Changes are
 * tracked as bits in mDirtyFlags: bits 0x1 to 0x200 follow observable slots 0 to 9, 0x400 marks a
 * new view model and 0x800 a full rebind. setViewModel or a LiveData change sets bits and requests
 * a rebind. executeBindings then reads only the values whose bits are set, re-registers their
 * LiveData and pushes them to the views. Text typed into the title, tag and description fields
 * flows back into the view model's MutableLiveData through three inverse listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.peltavan.EditUserEventViewModel;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;
import net.garvalor.norlalia.viewcommon.view.androidview.TwoLinesColorPaletteView;

public final class EventEditBinding extends AbstractEventEditBinding {
  /**
   * Sized for all 18 binding slots; the static block records which of them hold included header
   * layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);

  /**
   * Maps the toolbar, back image and post button ids to slots 15, 16 and 17.
   */
  public static final SparseIntArray sViewsWithIds;

  // Two-way binding: descriptionEditText -> viewModel.descriptionInput
  public final InverseBindingListener descriptionEditTextTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String text = TextViewBindingAdapter.getTextString(descriptionEditText);
      EditUserEventViewModel viewModel = mViewModel;
      // With no view model, or a null LiveData from the getter, the typed text is not stored
      // anywhere and stays only in the EditText.
      if (viewModel != null) {
        MutableLiveData<String> descriptionInput = viewModel.getDescriptionInput();
        if (descriptionInput != null) {
          // Runs on the main thread from the text watcher, as MutableLiveData.setValue requires;
          // the observer on slot 9 then marks bit 0x200 dirty.
          descriptionInput.setValue(text);
        }
      }
    }
  };

  // Two-way binding: tagEditText -> viewModel.tagInput
  public final InverseBindingListener tagEditTextTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String text = TextViewBindingAdapter.getTextString(tagEditText);
      EditUserEventViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> tagInput = viewModel.getTagInput();
        if (tagInput != null) {
          // Same pattern as the description listener; this write reaches slot 3 and marks bit 0x8.
          tagInput.setValue(text);
        }
      }
    }
  };

  // Two-way binding: titleEditText -> viewModel.titleInput
  public final InverseBindingListener titleEditTextTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String text = TextViewBindingAdapter.getTextString(titleEditText);
      EditUserEventViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> titleInput = viewModel.getTitleInput();
        if (titleInput != null) {
          // Same pattern again; this write reaches slot 8 and marks bit 0x100.
          titleInput.setValue(text);
        }
      }
    }
  };

  /**
   * Starts at -1 (every bit set); the constructor's invalidateAll replaces it with 0x800. Bits
   * read by executeBindings: 0x1 title counter, 0x4 info message, 0x8 tag input, 0x20 tag counter,
   * 0x80 description counter, 0x100 title input, 0x200 description input, 0x400 new view model,
   * 0x800 full rebind.
   */
  public long mDirtyFlags = -1L;

  /**
   * This field and the four below exist only in this class, not in the abstract base, and are
   * filled from fixed slots in the private constructor.
   */
  @NonNull
  public final TextPairBinding mainImageHeader;
  @NonNull
  public final TextPairBinding templateHeader;
  @NonNull
  public final DotImageView headerImageView;
  @NonNull
  public final TwoLinesColorPaletteView palette;
  @NonNull
  public final TextView previewHintTextView;

  static {
    // Slots 10 to 14 all come from the same header label layout.
    String[] layouts = {"view_edit_info_header_label", "view_edit_info_header_label",
        "view_edit_info_header_label", "view_edit_info_header_label", "view_edit_info_header_label"};
    int[] indexes = {10, 11, 12, 13, 14};
    int[] layoutIds = {R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label,
        R.layout.view_edit_info_header_label, R.layout.view_edit_info_header_label,
        R.layout.view_edit_info_header_label};
    // The first argument is the slot of the parent view that holds the includes, here the
    // LinearLayout in slot 1.
    sIncludes.setIncludes(1, layouts, indexes, layoutIds);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 15);
    sViewsWithIds.put(R.id.back_image_view, 16);
    sViewsWithIds.put(R.id.post_event_button_view, 17);
  }

  public EventEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and returns an 18-entry array; included layouts come back as
    // their own bindings, other entries as views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private EventEditBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // Each cast must match the slot's content in the layout, e.g. slot 13 is the description
    // header and slot 12 the title header; a mismatch fails with ClassCastException during
    // construction.
    super(bindingComponent, root
        , (ImageView) bindings[16]
        , (TextPairBinding) bindings[13]
        , (EditText) bindings[7]
        , (EditText) bindings[8]
        , (EditText) bindings[6]
        , (InfoView) bindings[9]
        , (PrimaryButtonView) bindings[17]
        , (TextPairBinding) bindings[14]
        , (DotImageView) bindings[3]
        , (TextPairBinding) bindings[12]
        );
    // included bindings point back to this binding as their container
    if (descriptionHeader != null) {
      setContainedBinding(descriptionHeader);
    }
    descriptionEditText.setTag(null);
    tagEditText.setTag(null);
    titleEditText.setTag(null);
    infoView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.mainImageHeader = (TextPairBinding) bindings[10];
    if (mainImageHeader != null) {
      setContainedBinding(mainImageHeader);
    }
    this.templateHeader = (TextPairBinding) bindings[11];
    if (templateHeader != null) {
      setContainedBinding(templateHeader);
    }
    this.headerImageView = (DotImageView) bindings[2];
    this.headerImageView.setTag(null);
    this.palette = (TwoLinesColorPaletteView) bindings[4];
    this.palette.setTag(null);
    this.previewHintTextView = (TextView) bindings[5];
    this.previewHintTextView.setTag(null);
    if (tagHeader != null) {
      setContainedBinding(tagHeader);
    }
    this.previewImageView.setTag(null);
    if (titleHeader != null) {
      setContainedBinding(titleHeader);
    }
    root.setTag(R.id.dataBinding, this);
    // Must stay last: invalidateAll calls into all five header fields, which are only assigned
    // above.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x800 requests a full rebind
        mDirtyFlags = 0x800L;
    }
    // Included headers keep their own dirty state, so each is invalidated separately before the
    // rebind request.
    mainImageHeader.invalidateAll();
    templateHeader.invalidateAll();
    titleHeader.invalidateAll();
    descriptionHeader.invalidateAll();
    tagHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists if this binding has any bit set or any of the five headers reports
        // pending bindings.
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (mainImageHeader.hasPendingBindings()) {
        return true;
    }
    if (templateHeader.hasPendingBindings()) {
        return true;
    }
    if (titleHeader.hasPendingBindings()) {
        return true;
    }
    if (descriptionHeader.hasPendingBindings()) {
        return true;
    }
    if (tagHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // A slot takes a change only when fieldId is 0, and slot N sets bit 1<<N, e.g. slot 8
            // (title input) sets 0x100. Returning true tells the library that a rebind is needed.
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
              }
              return true;
            }
            return false;
        case 1 :
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x2L;
              }
              return true;
            }
            return false;
        case 2 :
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x4L;
              }
              return true;
            }
            return false;
        case 3 :
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x8L;
              }
              return true;
            }
            return false;
        case 4 :
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x10L;
              }
              return true;
            }
            return false;
        case 5 :
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x20L;
              }
              return true;
            }
            return false;
        case 6 :
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x40L;
              }
              return true;
            }
            return false;
        case 7 :
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x80L;
              }
              return true;
            }
            return false;
        case 8 :
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x100L;
              }
              return true;
            }
            return false;
        case 9 :
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x200L;
              }
              return true;
            }
            return false;
        default:
            return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a change that arrives mid-pass sets new bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once per pass; with a null view model every value below stays null or false, so the
    // text fields are emptied and setVisibleIf gets false.
    EditUserEventViewModel viewModel = mViewModel;
    String viewModelDescriptionInputGetValue = null;
    List<Integer> viewModelColorPalette = null;
    boolean viewModelPreviewHintVisible = false;
    String viewModelTitleSubTextGetValue;
    String viewModelPreviewImageUrl;
    String viewModelHeaderImageUrl;
    InfoView.InfoState viewModelInfoStateGetValue;
    String viewModelTagInputGetValue;
    String viewModelTagSubTextGetValue;
    String viewModelDescriptionSubTextGetValue;
    String viewModelTitleInputGetValue;

    // 0xfad is the union of every bit that needs a value from the view model. When none of them is
    // set, all values are nulled, and the masked setters below skip because each of their masks
    // lies inside 0xfad.
    if ((dirtyFlags & 0xfadL) != 0L) {
        // 0xc01 covers a full rebind, a new view model or a title counter change; e.g. dirtyFlags
        // 0x100 fails this test, so the title counter is neither re-read nor re-registered.
        if ((dirtyFlags & 0xc01L) != 0L) {
            LiveData<String> viewModelTitleSubText;
            if (viewModel != null) {
                viewModelTitleSubText = viewModel.getTitleCounter();
            } else {
                viewModelTitleSubText = null;
            }
            // Moves slot 0's observer to the current counter LiveData; passing null removes the
            // old observer, so a replaced view model stops driving this slot.
            updateLiveDataRegistration(0, viewModelTitleSubText);
            if (viewModelTitleSubText != null) {
                viewModelTitleSubTextGetValue = viewModelTitleSubText.getValue();
            } else {
                viewModelTitleSubTextGetValue = null;
            }
        } else {
            viewModelTitleSubTextGetValue = null;
        }
        // These four values come from plain getters, not LiveData, so they refresh only on a full
        // rebind or a new view model (0xc00), and nothing is observed for them.
        if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
            viewModelPreviewImageUrl = viewModel.getTemplateImageUrl();
            viewModelColorPalette = viewModel.getImageIds();
            viewModelPreviewHintVisible = viewModel.getHasNoImage();
            viewModelHeaderImageUrl = viewModel.getMainImageUrl();
        } else {
            viewModelPreviewImageUrl = null;
            viewModelHeaderImageUrl = null;
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            MutableLiveData<InfoView.InfoState> viewModelInfoState;
            if (viewModel != null) {
                viewModelInfoState = viewModel.getInfoMessage();
            } else {
                viewModelInfoState = null;
            }
            updateLiveDataRegistration(2, viewModelInfoState);
            if (viewModelInfoState != null) {
                viewModelInfoStateGetValue = viewModelInfoState.getValue();
            } else {
                viewModelInfoStateGetValue = null;
            }
        } else {
            viewModelInfoStateGetValue = null;
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            MutableLiveData<String> viewModelTagInput;
            if (viewModel != null) {
                viewModelTagInput = viewModel.getTagInput();
            } else {
                viewModelTagInput = null;
            }
            updateLiveDataRegistration(3, viewModelTagInput);
            if (viewModelTagInput != null) {
                viewModelTagInputGetValue = viewModelTagInput.getValue();
            } else {
                viewModelTagInputGetValue = null;
            }
        } else {
            viewModelTagInputGetValue = null;
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            LiveData<String> viewModelTagSubText;
            if (viewModel != null) {
                viewModelTagSubText = viewModel.getTagCounter();
            } else {
                viewModelTagSubText = null;
            }
            updateLiveDataRegistration(5, viewModelTagSubText);
            if (viewModelTagSubText != null) {
                viewModelTagSubTextGetValue = viewModelTagSubText.getValue();
            } else {
                viewModelTagSubTextGetValue = null;
            }
        } else {
            viewModelTagSubTextGetValue = null;
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            LiveData<String> viewModelDescriptionSubText;
            if (viewModel != null) {
                viewModelDescriptionSubText = viewModel.getDescriptionCounter();
            } else {
                viewModelDescriptionSubText = null;
            }
            updateLiveDataRegistration(7, viewModelDescriptionSubText);
            if (viewModelDescriptionSubText != null) {
                viewModelDescriptionSubTextGetValue = viewModelDescriptionSubText.getValue();
            } else {
                viewModelDescriptionSubTextGetValue = null;
            }
        } else {
            viewModelDescriptionSubTextGetValue = null;
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            MutableLiveData<String> viewModelTitleInput;
            if (viewModel != null) {
                viewModelTitleInput = viewModel.getTitleInput();
            } else {
                viewModelTitleInput = null;
            }
            updateLiveDataRegistration(8, viewModelTitleInput);
            if (viewModelTitleInput != null) {
                viewModelTitleInputGetValue = viewModelTitleInput.getValue();
            } else {
                viewModelTitleInputGetValue = null;
            }
        } else {
            viewModelTitleInputGetValue = null;
        }
        // This branch has no else, so viewModelDescriptionInputGetValue keeps its initial null
        // when the bit is clear or the LiveData is null.
        if ((dirtyFlags & 0xe00L) != 0L) {
            MutableLiveData<String> viewModelDescriptionInput;
            if (viewModel != null) {
                viewModelDescriptionInput = viewModel.getDescriptionInput();
            } else {
                viewModelDescriptionInput = null;
            }
            updateLiveDataRegistration(9, viewModelDescriptionInput);
            if (viewModelDescriptionInput != null) {
                viewModelDescriptionInputGetValue = viewModelDescriptionInput.getValue();
            }
        }
    } else {
        viewModelDescriptionInputGetValue = null;
        viewModelTitleInputGetValue = null;
        viewModelTitleSubTextGetValue = null;
        viewModelTagSubTextGetValue = null;
        viewModelDescriptionSubTextGetValue = null;
        viewModelPreviewImageUrl = null;
        viewModelHeaderImageUrl = null;
        viewModelInfoStateGetValue = null;
        viewModelTagInputGetValue = null;
    }
    if ((dirtyFlags & 0xc80L) != 0L) {
        this.descriptionHeader.setSubtitle(viewModelDescriptionSubTextGetValue);
    }
    // Runs only on a full rebind: the static header titles come from string resources, and the
    // three text watchers are attached once rather than on every change.
    if ((dirtyFlags & 0x800L) != 0L) {
        this.descriptionHeader.setTitle(getRoot().getResources().getString(R.string.event_description));
        TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, null, null, null, descriptionEditTextTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.tagEditText, null, null, null, tagEditTextTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.titleEditText, null, null, null, titleEditTextTextAttrChanged);
        this.mainImageHeader.setTitle(getRoot().getResources().getString(R.string.required_event_main_image));
        this.templateHeader.setTitle(getRoot().getResources().getString(R.string.template));
        this.tagHeader.setTitle(getRoot().getResources().getString(R.string.event_tag));
        this.titleHeader.setTitle(getRoot().getResources().getString(R.string.required_event_title));
    }
    // Writing the text fires the text watcher, which stores the same value back; the adapter's
    // setText leaves the field alone when the text is unchanged, so the round trip ends there.
    if ((dirtyFlags & 0xe00L) != 0L) {
        TextViewBindingAdapter.setText(this.descriptionEditText, viewModelDescriptionInputGetValue);
    }
    if ((dirtyFlags & 0xc08L) != 0L) {
        TextViewBindingAdapter.setText(this.tagEditText, viewModelTagInputGetValue);
    }
    if ((dirtyFlags & 0xd00L) != 0L) {
        TextViewBindingAdapter.setText(this.titleEditText, viewModelTitleInputGetValue);
    }
    if ((dirtyFlags & 0xc04L) != 0L) {
        // With a null view model or a null LiveData value, setInfoType gets null.
        ViewExtensionsKt.setInfoType(this.infoView, viewModelInfoStateGetValue);
    }
    if ((dirtyFlags & 0xc00L) != 0L) {
        ViewExtensionsKt.loadImageUncached(this.headerImageView, viewModelHeaderImageUrl);
        TwoLinesColorPaletteView paletteView = this.palette;
        // With a null list the palette is not touched and keeps whatever colours it already had.
        if (viewModelColorPalette != null) {
            paletteView.setColorPalette(kotlin.collections.CollectionsKt.toList(viewModelColorPalette));
        }
        // The hint follows getHasNoImage, and false when there is no view model.
        ViewExtensionsKt.setVisibleIf(this.previewHintTextView, viewModelPreviewHintVisible);
        ViewExtensionsKt.loadImageUncached(this.previewImageView, viewModelPreviewImageUrl);
    }
    if ((dirtyFlags & 0xc20L) != 0L) {
        this.tagHeader.setSubtitle(viewModelTagSubTextGetValue);
    }
    if ((dirtyFlags & 0xc01L) != 0L) {
        this.titleHeader.setSubtitle(viewModelTitleSubTextGetValue);
    }
    // The headers' bindings run here on every pass, whatever bits were set (their
    // executePendingBindings would hand the call back to this binding, which is running).
    executeBindingsOn(mainImageHeader);
    executeBindingsOn(templateHeader);
    executeBindingsOn(titleHeader);
    executeBindingsOn(descriptionHeader);
    executeBindingsOn(tagHeader);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The headers get the same owner, so their own LiveData observation follows the same lifecycle
    // as this binding's.
    super.setLifecycleOwner(lifecycleOwner);
    mainImageHeader.setLifecycleOwner(lifecycleOwner);
    templateHeader.setLifecycleOwner(lifecycleOwner);
    titleHeader.setLifecycleOwner(lifecycleOwner);
    descriptionHeader.setLifecycleOwner(lifecycleOwner);
    tagHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(@Nullable EditUserEventViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Every mask in executeBindings includes 0x400, so a new model makes each section re-read
        // and re-register; e.g. 0xc04 switches slot 2 to the new model's info message LiveData.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set only through setViewModel; any id passed here is reported as not
        // handled.
        return false;
    }
}
