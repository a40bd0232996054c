/*
 * Holds the one view this binding exposes, an AnimationAddView, as a final field, and forwards the
 * component and root to ViewDataBinding with no observed fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnimationAddBaseBinding extends ViewDataBinding {
  public final net.garvalor.norlalia.ui.draw.animation.timeline.addview.AnimationAddView addView;

  public AnimationAddBaseBinding(Object bindingComponent, View root
        , net.garvalor.norlalia.ui.draw.animation.timeline.addview.AnimationAddView addView
        ) {
    super(bindingComponent, root, 0);
    this.addView = addView;
  }
}
