/*
 * Abstract binding for an animation frame row, which holds a RecyclerView and an
 * AnimationFrameNumberView and watches no observable local fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationFrameNumberView;

public abstract class ViewHolderAnimationFrameBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final AnimationFrameNumberView frameNumberView;

    public ViewHolderAnimationFrameBinding(Object _bindingComponent, View _root,
                                        RecyclerView recyclerView,
                                        AnimationFrameNumberView frameNumberView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.frameNumberView = frameNumberView;
    }

    /**
     * The concrete subclass supplies the body, and callers reach it through this base type.
     */
    public abstract void refreshAnimationFrames();
}
