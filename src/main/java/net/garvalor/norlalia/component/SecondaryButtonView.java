/*
 * Button container whose visible button is drawn by a Compose SecondaryButton inside the inflated
 * layout's ComposeView. The constructor reads title, style and icon from XML into fields, and
 * onAttachedToWindow hands them to the composable along with a click action bound to this view.
 * The title is held in a MutableStateFlow and exposed only as a read-only StateFlow.
 */
package net.garvalor.norlalia.component;

import componentstyleable.ComponentStyleable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.Composer;
import androidx.databinding.DataBindingUtil;

import composelambdas.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import composables.SecondaryButtonKt;

import buttonstyle.ButtonStyle;

import componentdatabinding.ViewSecondaryButtonBinding;

import net.garvalor.norlalia.R;

public final class SecondaryButtonView extends FrameLayout {

    private final ViewSecondaryButtonBinding binding;

    /**
     * Starts as an empty string and is never null: a missing title attribute is stored as "".
     */
    private final MutableStateFlow<String> buttonTitle;

    private final ButtonStyle buttonStyle;

    /**
     * Null when no icon was given, since a resource id of 0 from the attribute is turned into
     * null.
     */
    private final Integer iconResId;

    // Kept here and also registered on this view
    private View.OnClickListener onClickListener;

    public SecondaryButtonView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_secondary_button,
                this,
                true,
                null
        );

        buttonTitle = StateFlowKt.MutableStateFlow("");

        if (attrs != null) {
            final var typedArray = context.obtainStyledAttributes(
                    attrs,
                    ComponentStyleable.SecondaryButtonView,
                    0,
                    0
            );
            final var title = typedArray.getString(2);
            buttonTitle.setValue(title!= null ? title : "");
            // Style is at index 1: 0, which is also the default, means Filled and any other value
            // means Outlined. The title is at index 2 and the icon at index 0.
            buttonStyle = typedArray.getInt(1, 0) == 0 ? new ButtonStyle.Filled() : new ButtonStyle.Outlined();
            final var iconResId = typedArray.getResourceId(0, 0);
            this.iconResId = iconResId == 0 ? null : iconResId;
            typedArray.recycle();
        } else {
            buttonStyle = new ButtonStyle.Filled();
            buttonTitle.setValue("");
            iconResId = null;
        }
    }

    public StateFlow<String> getButtonTitle() {
        return buttonTitle;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Content is set on every attach, so detaching and reattaching sets the composition again
        // from the same fields and the current title flow.
        binding.composeView.setContent(
                ComposableLambdas.composableLambdaInstance(
                        -750007530,
                new Function2<Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Composer composer, Integer changed) {
                        // When changed & 11 equals 2, nothing is marked changed, so while the
                        // composer is skipping, the previous output is kept.
                        if (((changed & 11) ^ 2) == 0 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            // The flow itself is passed rather than its current value, and the
                            // click action receives this view rather than a listener.
                            SecondaryButtonKt.SecondaryButton(
                                    null,
                                    getButtonTitle(),
                                    buttonStyle,
                                    iconResId,
                                    null,
                                    new ButtonClickAction(SecondaryButtonView.this),
                                    composer, 64, 17
                            );
                        }
                        return Unit.INSTANCE;
                    }
                },
                        true
                )
        );
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);

        setAlpha(isEnabled() ? 1F : 0.5F);
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        // A null l clears the stored field as well as the view's own listener.
        this.onClickListener = l;
        super.setOnClickListener(l);
    }
}
