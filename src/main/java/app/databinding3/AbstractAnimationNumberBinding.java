/*
 * Base binding that keeps an animation number view and an image view from an inflated layout, plus
 * a public view-model field that concrete subclasses fill through setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.animation.viewmodel.AnimationLayerViewModel;
import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationNumberView;

public abstract class AbstractAnimationNumberBinding extends ViewDataBinding {
    public AnimationLayerViewModel viewModel;
    public final AnimationNumberView numberView;
    public final ImageView imageView;

    public AbstractAnimationNumberBinding(Object _bindingComponent, View _root, AnimationNumberView numberView, ImageView imageView) {
        // The zero tells ViewDataBinding that this binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.numberView = numberView;
        this.imageView = imageView;
    }

    public abstract void setViewModel(AnimationLayerViewModel viewModel);
}
