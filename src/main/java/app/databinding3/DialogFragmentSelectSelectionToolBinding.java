/*
 * Wraps the selection tool card. The public constructor maps nine views out of the inflated root.
 * The private one casts them into final fields, clears the container's tag and tags the root with
 * this binding. Each of the three tools has a button view of its own type and a TextView. Nothing
 * in the layout is bound to data, so the overridden callbacks report no variables, no pending work
 * and no field changes.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.button.LassoButtonView;
import net.garvalor.norlalia.draw.common.customview.button.MagicWandButtonView;
import net.garvalor.norlalia.draw.common.customview.button.RectSelectButtonView;

/**
 * Binding of dialog_fragment_select_selection_tool (the selection tool card: rectangle, magic wand
 * and lasso), as DataBinderMapperImpl builds it for that layout.
 */
public class DialogFragmentSelectSelectionToolBinding extends ViewDataBinding {
  /**
   * Ids of the views to capture, each with its array slot. The button and text of each tool sit at
   * adjacent slots: 3 and 4, 5 and 6, 7 and 8.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.anchor_space, 1);
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.rect_select_button_view, 3);
    sViewsWithIds.put(R.id.rect_select_text_view, 4);
    sViewsWithIds.put(R.id.magic_wand_button_view, 5);
    sViewsWithIds.put(R.id.magic_wand_text_view, 6);
    sViewsWithIds.put(R.id.lasso_button_view, 7);
    sViewsWithIds.put(R.id.lasso_text_view, 8);
  }

  public final ConstraintLayout container;
  public final Space anchorSpace;
  public final MaterialCardView cardView;
  public final RectSelectButtonView rectSelectButtonView;
  public final TextView rectSelectTextView;
  public final MagicWandButtonView magicWandButtonView;
  public final TextView magicWandTextView;
  public final LassoButtonView lassoButtonView;
  public final TextView lassoTextView;

  public DialogFragmentSelectSelectionToolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is the eight mapped ids plus slot 0, which holds the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private DialogFragmentSelectSelectionToolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // If a layout edit changes a view's class, its cast throws ClassCastException when the binding
    // is built.
    container = (ConstraintLayout) bindings[0];
    anchorSpace = (Space) bindings[1];
    cardView = (MaterialCardView) bindings[2];
    rectSelectButtonView = (RectSelectButtonView) bindings[3];
    rectSelectTextView = (TextView) bindings[4];
    magicWandButtonView = (MagicWandButtonView) bindings[5];
    magicWandTextView = (TextView) bindings[6];
    lassoButtonView = (LassoButtonView) bindings[7];
    lassoTextView = (TextView) bindings[8];
    container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static DialogFragmentSelectSelectionToolBinding bind(@NonNull View view) {
    // Recovers the binding from an inflated root. DataBindingUtil chooses the class from the
    // layout, and the result is taken as this type.
    return DataBindingUtil.bind(view);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
