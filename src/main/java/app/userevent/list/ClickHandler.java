/*
 * Gives two lists one shared click listener. The variant picks what a click does, and the three
 * Object fields hold the values it works on, cast to the types for that variant when the click
 * arrives. Variant 0 sends a user event's id, together with the image view and title view from its
 * holder's binding, to an optional three-argument callback. Any other variant passes a layer
 * holder's frame number view and its layer view model to a layer listener. If the fields do not
 * match the variant, the click throws ClassCastException.
 */
package app.userevent.list;

import android.view.View;
import android.widget.TextView;

import app.animation.viewmodel.AnimationLayerViewModel;
import app.databinding2.AvatarTextBaseBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationNumberView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

import ui.AnimationLayerListener;
import ui.AnimationLayerViewHolder;

public final class ClickHandler implements View.OnClickListener {
    /**
     * For variant 0, listener is a Function3 that may be null, first is the UserEventViewModel and
     * second is the UserEventItemViewHolder. For any other variant they are the
     * AnimationLayerListener, the AnimationLayerViewHolder and the AnimationLayerViewModel, in
     * that order.
     */
    public final int variant;
    public final Object listener;
    public final Object first;
    public final Object second;

    public ClickHandler(int variant, Object listener, Object first, Object second) {
        this.variant = variant;
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Object obj = this.listener;
        Object obj2 = this.first;
        Object obj3 = this.second;
        switch (i) {
            case 0:
                Function3 function3 = (Function3) obj;
                UserEventViewModel userEventViewModel = (UserEventViewModel) obj2;
                UserEventItemViewHolder userEventItemViewHolder = (UserEventItemViewHolder) obj3;
                // Both values must be non-null. They are checked before the callback test, so a
                // null holder throws even when there is no callback.
                Intrinsics.checkNotNullParameter(userEventViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(userEventItemViewHolder, "this$0");
                // A null callback makes this click do nothing.
                if (function3 != null) {
                    Integer id = userEventViewModel.id;
                    AvatarTextBaseBinding binding = userEventItemViewHolder.binding;
                    DotImageView dotImageView = binding.eventImageView;
                    Intrinsics.checkNotNullExpressionValue(dotImageView, "binding.eventImageView");
                    TextView textView = binding.eventTitleTextView;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.eventTitleTextView");
                    function3.invoke(id, dotImageView, textView);
                }
                return;
            default:
                AnimationLayerListener animationLayerListener = (AnimationLayerListener) obj;
                AnimationLayerViewHolder animationLayerViewHolder = (AnimationLayerViewHolder) obj2;
                AnimationLayerViewModel animationLayerViewModel = (AnimationLayerViewModel) obj3;
                int i2 = AnimationLayerViewHolder.viewType;
                // Here the listener itself must be non-null, unlike the optional callback in
                // variant 0.
                Intrinsics.checkNotNullParameter(animationLayerListener, "$listener");
                Intrinsics.checkNotNullParameter(animationLayerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(animationLayerViewModel, "$viewModel");
                AnimationNumberView animationNumberView = animationLayerViewHolder.binding.frameNumberView;
                Intrinsics.checkNotNullExpressionValue(animationNumberView, "binding.frameNumberView");
                animationLayerListener.onFrameNumberClick(animationNumberView, animationLayerViewModel);
                return;
        }
    }
}
