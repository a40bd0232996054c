/*
 * Holds the views of the event edit screen as final fields, plus a view model that can be set, so
 * a concrete binding only has to map views and implement setViewModel. Subclasses pass every view
 * in through the constructor. The three TextPairBinding fields are nested bindings for the header
 * labels, not plain views.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.peltavan.EditUserEventViewModel;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

public abstract class AbstractEventEditBinding extends ViewDataBinding {
  /**
   * Read by EventEditBinding's inverse listeners and by its executeBindings; while it is null,
   * typed text is not stored and bound values fall back to null or false.
   */
  public EditUserEventViewModel mViewModel;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextPairBinding descriptionHeader;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final EditText tagEditText;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final PrimaryButtonView postEventButton;

  @NonNull
  public final TextPairBinding tagHeader;

  @NonNull
  public final DotImageView previewImageView;

  @NonNull
  public final TextPairBinding titleHeader;

  public AbstractEventEditBinding(Object _bindingComponent, View _root,
      ImageView backImageView, TextPairBinding descriptionHeader, EditText descriptionEditText,
      EditText tagEditText, EditText titleEditText, InfoView infoView,
      PrimaryButtonView postEventButton, TextPairBinding tagHeader,
      DotImageView previewImageView, TextPairBinding titleHeader) {
    // The 10 tells ViewDataBinding how many observable slots to reserve; EventEditBinding's
    // onFieldChange handles slots 0 to 9.
    super(_bindingComponent, _root, 10);
    this.backImageView = backImageView;
    this.descriptionHeader = descriptionHeader;
    this.descriptionEditText = descriptionEditText;
    this.tagEditText = tagEditText;
    this.titleEditText = titleEditText;
    this.infoView = infoView;
    this.postEventButton = postEventButton;
    this.tagHeader = tagHeader;
    this.previewImageView = previewImageView;
    this.titleHeader = titleHeader;
  }

  /**
   * EventEditBinding's version stores the model, marks bit 0x400 dirty and requests a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable EditUserEventViewModel viewModel);
}
