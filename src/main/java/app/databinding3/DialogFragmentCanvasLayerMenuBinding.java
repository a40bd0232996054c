/*
 * Builds the binding for the layer menu card in one pass. mapBindings walks the inflated root and
 * fills a nine-slot array, and the private constructor casts each slot into a final field, clears
 * the container's tag and tags the root with this binding. The layout has no variables or
 * expressions, so setVariable, onFieldChange and hasPendingBindings all return false and
 * executeBindings does nothing. invalidateAll only requests a rebind.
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

/**
 * Binding of dialog_fragment_canvas_layer_menu (the layer menu card: add, alpha lock, merge down,
 * copy, clear and delete), as DataBinderMapperImpl builds it for that layout.
 */
public class DialogFragmentCanvasLayerMenuBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array. Slot 0 has no entry here; the constructor reads
   * the container from it.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.anchor_space, 1);
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.add_layer_text_view, 3);
    sViewsWithIds.put(R.id.alpha_lock_text_view, 4);
    sViewsWithIds.put(R.id.merge_bottom_text_view, 5);
    sViewsWithIds.put(R.id.copy_text_view, 6);
    sViewsWithIds.put(R.id.clear_text_view, 7);
    sViewsWithIds.put(R.id.delete_layer_text_view, 8);
  }

  public final ConstraintLayout container;
  public final Space anchorSpace;
  public final MaterialCardView cardView;
  public final TextView addLayerTextView;
  public final TextView alphaLockTextView;
  public final TextView mergeBottomTextView;
  public final TextView copyTextView;
  public final TextView clearTextView;
  public final TextView deleteLayerTextView;

  public DialogFragmentCanvasLayerMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the container plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private DialogFragmentCanvasLayerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    container = (ConstraintLayout) bindings[0];
    anchorSpace = (Space) bindings[1];
    cardView = (MaterialCardView) bindings[2];
    addLayerTextView = (TextView) bindings[3];
    alphaLockTextView = (TextView) bindings[4];
    mergeBottomTextView = (TextView) bindings[5];
    copyTextView = (TextView) bindings[6];
    clearTextView = (TextView) bindings[7];
    deleteLayerTextView = (TextView) bindings[8];
    // Clears the container's plain tag once mapping is done. The binding itself is stored under
    // R.id.dataBinding by setRootTag.
    container.setTag(null);
    setRootTag(root);
    // Requests the first rebind; with nothing to bind, it has no visible effect.
    invalidateAll();
  }

  @NonNull
  public static DialogFragmentCanvasLayerMenuBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since there is no variable or dirty state to wait on.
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
