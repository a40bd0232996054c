/*
 * Holds the views of one list row for a request box request: a profile image, name and user name
 * text, title and subtitle text, and three action icons inside a container layout. Subclasses hand
 * each view to the constructor and implement setViewModel to bind the row's model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.DotImageView;
import requestbox.RequestBoxRequestViewModel;

public abstract class AbstractListItemBinding extends ViewDataBinding {
  /**
   * Unlike the sibling bindings, this field is named viewModel, not mViewModel, so subclass code
   * must use this name.
   */
  public RequestBoxRequestViewModel viewModel;

  @NonNull
  public final ImageView completeImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView othersImageView;

  @NonNull
  public final DotImageView profileImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleTextView;

  public AbstractListItemBinding(Object _bindingComponent, View _root,
      ImageView completeImageView, TextView titleTextView, ImageView deleteImageView,
      ImageView othersImageView, DotImageView profileImageView,
      TextView nameTextView, TextView userNameTextView, LinearLayout container,
      TextView subtitleTextView) {
    // Reserves five observable slots for the concrete binding's LiveData or observable
    // registrations.
    super(_bindingComponent, _root, 5);
    this.completeImageView = completeImageView;
    this.titleTextView = titleTextView;
    this.deleteImageView = deleteImageView;
    this.othersImageView = othersImageView;
    this.profileImageView = profileImageView;
    this.nameTextView = nameTextView;
    this.userNameTextView = userNameTextView;
    this.container = container;
    this.subtitleTextView = subtitleTextView;
  }

  public abstract void setViewModel(@Nullable RequestBoxRequestViewModel viewModel);
}
