/*
 * Declares the typed binding for the work info editing layout, R.layout.view_edit_work_info. It
 * has fields for the title, caption and tag inputs, their labels and remaining-character counters,
 * the tag container, the comment and user-event rows, and two guidelines. It holds one bindable
 * EditWorkInfoViewModel: setViewModel is left to a subclass, which stores the model in mViewModel
 * and refreshes the views, and getViewModel returns whatever was stored. Instances come from the
 * inflate and bind overloads, which go through ViewDataBinding for this layout id.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel;

/**
 * Abstract: the fields are fixed at construction, while the subclass finds the views and binds the
 * variable.
 */
public abstract class ViewEditWorkInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addTagImageView;

  /**
   * A plain View used as the allow-comments row background; this class sets no click handling on
   * it.
   */
  @NonNull
  public final View allowCommentsBackgroundView;

  @NonNull
  public final Switch allowCommentsSwitch;

  @NonNull
  public final EditText captionEditText;

  @NonNull
  public final TextView captionLabelTextView;

  @NonNull
  public final View joinUserEventBackgroundView;

  @NonNull
  public final TextView joinUserEventTextView;

  @NonNull
  public final TextView maxTagTextView;

  /**
   * Counters for the caption, tag and title inputs. This class sets none of their text; bindings
   * in the subclass or the calling code fill them.
   */
  @NonNull
  public final TextView remainingNumberOfCaptionCharactersTextView;

  @NonNull
  public final TextView remainingNumberOfTagCharactersTextView;

  @NonNull
  public final TextView remainingNumberOfTitleCharactersTextView;

  @NonNull
  public final EditText tagEditText;

  @NonNull
  public final TextView tagLabelTextView;

  /**
   * This class adds no children to the tag container.
   */
  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final TextView titleLabelTextView;

  /**
   * Exposed only as references; their positions come from the layout.
   */
  @NonNull
  public final Guideline verticalEndGuideline;

  @NonNull
  public final Guideline verticalStartGuideline;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected EditWorkInfoViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order. With this many TextView and EditText parameters, a
   * swapped argument would compile and silently bind the wrong view.
   */
  protected ViewEditWorkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addTagImageView, View allowCommentsBackgroundView, Switch allowCommentsSwitch,
      EditText captionEditText, TextView captionLabelTextView, View joinUserEventBackgroundView,
      TextView joinUserEventTextView, TextView maxTagTextView,
      TextView remainingNumberOfCaptionCharactersTextView,
      TextView remainingNumberOfTagCharactersTextView,
      TextView remainingNumberOfTitleCharactersTextView, EditText tagEditText,
      TextView tagLabelTextView, LinearLayout tagsContainer, EditText titleEditText,
      TextView titleLabelTextView, Guideline verticalEndGuideline,
      Guideline verticalStartGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTagImageView = addTagImageView;
    this.allowCommentsBackgroundView = allowCommentsBackgroundView;
    this.allowCommentsSwitch = allowCommentsSwitch;
    this.captionEditText = captionEditText;
    this.captionLabelTextView = captionLabelTextView;
    this.joinUserEventBackgroundView = joinUserEventBackgroundView;
    this.joinUserEventTextView = joinUserEventTextView;
    this.maxTagTextView = maxTagTextView;
    this.remainingNumberOfCaptionCharactersTextView = remainingNumberOfCaptionCharactersTextView;
    this.remainingNumberOfTagCharactersTextView = remainingNumberOfTagCharactersTextView;
    this.remainingNumberOfTitleCharactersTextView = remainingNumberOfTitleCharactersTextView;
    this.tagEditText = tagEditText;
    this.tagLabelTextView = tagLabelTextView;
    this.tagsContainer = tagsContainer;
    this.titleEditText = titleEditText;
    this.titleLabelTextView = titleLabelTextView;
    this.verticalEndGuideline = verticalEndGuideline;
    this.verticalStartGuideline = verticalStartGuideline;
  }

  /**
   * Accepts null, which leaves the binding with no model.
   */
  public abstract void setViewModel(@Nullable EditWorkInfoViewModel viewModel);

  @Nullable
  public EditWorkInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewEditWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before inflating under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEditWorkInfoBinding>inflateInternal(inflater, R.layout.view_edit_work_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEditWorkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the returned root has no parent until the caller adds it.
    return ViewDataBinding.<ViewEditWorkInfoBinding>inflateInternal(inflater, R.layout.view_edit_work_info, null, false, component);
  }

  public static ViewEditWorkInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_edit_work_info, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditWorkInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEditWorkInfoBinding)bind(component, view, R.layout.view_edit_work_info);
  }
}
