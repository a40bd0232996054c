/*
 * Finds the views of view_draw_setting and passes them to the abstract binding in the order it
 * expects. A static table maps each view id to a slot. mapBindings fills a 27-slot array with the
 * root in slot 0 and the table's views in slots 1 to 26, and the private constructor casts each
 * slot to its field type. The layout has no variables, so the dirty flag only records that a
 * rebind was asked for, and executeBindings changes no view.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ViewDrawSettingBindingImpl extends ViewDrawSettingBinding {

  /**
   * There are no included layouts, so mapBindings has none to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must be unique and below the 27 passed to mapBindings. For example,
    // cursor_speed_container goes to slot 1 and is read back as bindings[1] for
    // cursorSpeedContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cursor_speed_container, 1);
    sViewsWithIds.put(R.id.cursor_speed_image_view, 2);
    sViewsWithIds.put(R.id.cursor_speed_text_view, 3);
    sViewsWithIds.put(R.id.cursor_speed_seek_bar, 4);
    sViewsWithIds.put(R.id.pen_mode_container, 5);
    sViewsWithIds.put(R.id.pen_mode_image_view, 6);
    sViewsWithIds.put(R.id.pen_mode_title_text_view, 7);
    sViewsWithIds.put(R.id.pen_mode_description_text_view, 8);
    sViewsWithIds.put(R.id.pen_mode_switch, 9);
    sViewsWithIds.put(R.id.pixel_perfect_container, 10);
    sViewsWithIds.put(R.id.pixel_perfect_image_view, 11);
    sViewsWithIds.put(R.id.pixel_perfect_title_text_view, 12);
    sViewsWithIds.put(R.id.pixel_perfect_description_text_view, 13);
    sViewsWithIds.put(R.id.pixel_perfect_switch, 14);
    sViewsWithIds.put(R.id.clear_container, 15);
    sViewsWithIds.put(R.id.resize_container, 16);
    sViewsWithIds.put(R.id.create_container, 17);
    sViewsWithIds.put(R.id.time_lapse_image_view, 18);
    sViewsWithIds.put(R.id.time_lapse_title_text_view, 19);
    sViewsWithIds.put(R.id.time_lapse_description_text_view, 20);
    sViewsWithIds.put(R.id.time_lapse_switch, 21);
    sViewsWithIds.put(R.id.time_lapse_export_container, 22);
    sViewsWithIds.put(R.id.post_container, 23);
    sViewsWithIds.put(R.id.share_container, 24);
    sViewsWithIds.put(R.id.save_container, 25);
    sViewsWithIds.put(R.id.finish_container, 26);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewDrawSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is one root slot plus the 26 ids in sViewsWithIds. Adding a view id means raising this
    // count and adding a matching cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ViewDrawSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the super constructor's alphabetical parameters, so the slot numbers look
    // shuffled: clearContainer reads slot 15 and createContainer slot 17. The 0 means no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
        , (net.garvalor.norlalia.component.DotTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (net.garvalor.norlalia.component.DotTextView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.Switch) bindings[9]
        , (net.garvalor.norlalia.component.DotTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (net.garvalor.norlalia.component.DotTextView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.Switch) bindings[14]
        , (net.garvalor.norlalia.component.DotTextView) bindings[12]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[24]
        , (net.garvalor.norlalia.component.DotTextView) bindings[20]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.Switch) bindings[21]
        , (net.garvalor.norlalia.component.DotTextView) bindings[19]
        );
    // Slot 0 is the layout root. Its binding tag is cleared after lookup so the marker does not
    // stay on the view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root so a later bind or lookup on that view finds the same
    // instance.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and stands for a full refresh.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use, so a flag set on
    // another thread is seen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change is never handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // This only clears the flags, because no expressions write to views.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
