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

/**
 * Abstract binding for a request box list item. It keeps the view model and nine views for a
 * concrete subclass.
 */
public abstract class AbstractListItemBinding extends ViewDataBinding {
  /**
   * Set by the subclass through setViewModel and null until then.
   */
  public RequestBoxRequestViewModel mViewModel;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView secondaryIconImageView;

  @NonNull
  public final DotImageView thumbnailImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleTextView;

  public AbstractListItemBinding(Object _bindingComponent, View _root,
      ImageView arrowImageView, TextView headerTextView, ImageView iconImageView,
      ImageView secondaryIconImageView, DotImageView thumbnailImageView,
      TextView messageTextView, TextView dateTextView, LinearLayout contentLayout,
      TextView subtitleTextView) {
    // The 5 is the observer slot count. Registration ids used by the subclass must stay below it.
    super(_bindingComponent, _root, 5);
    this.arrowImageView = arrowImageView;
    this.headerTextView = headerTextView;
    this.iconImageView = iconImageView;
    this.secondaryIconImageView = secondaryIconImageView;
    this.thumbnailImageView = thumbnailImageView;
    this.messageTextView = messageTextView;
    this.dateTextView = dateTextView;
    this.contentLayout = contentLayout;
    this.subtitleTextView = subtitleTextView;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RequestBoxRequestViewModel viewModel);
}
