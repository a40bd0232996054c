/*
 * Stores twenty-four views of a tool-settings layout for a subclass that maps and casts them. The
 * constructor only copies each argument into its field and tells ViewDataBinding there are no
 * observable local fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.draw.common.customview.ColorPencilView;
import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

public abstract class ToolSettingsBaseBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer below; being final, it keeps that value.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final DotImageView arrowImageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextView captionTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final LinearLayout optionsContainer;
    /**
     * dividerView, overlayView and touchableView are typed as plain View, so any view type can be
     * passed for them without a cast failure.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView countTextView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final DotImageView closeImageView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final ImageView leftImageView;
    @NonNull
    public final ImageView rightImageView;
    @NonNull
    public final DPSwitchView toggleSwitchView;
    @NonNull
    public final ConstraintLayout toolContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ColorPencilView colorPencilView;
    @NonNull
    public final View touchableView;
    @NonNull
    public final DotImageView thumbnailImageView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters come in a different order from the field declarations, and callers must follow
     * this parameter order. Several share a type (five TextViews, three each of ImageView,
     * DotImageView, View and ConstraintLayout, and two LinearLayouts), so an argument swapped with
     * another of its type compiles and is stored in the wrong field.
     */
    public ToolSettingsBaseBinding(final Object bindingComponent, final View root
        , final LinearLayout containerLayout
        , final ConstraintLayout rootLayout
        , final AppCompatSeekBar seekBar
        , final TextView titleTextView
        , final LinearLayout optionsContainer
        , final ImageView iconImageView
        , final ImageView leftImageView
        , final ImageView rightImageView
        , final DPSwitchView toggleSwitchView
        , final ConstraintLayout toolContainer
        , final CoordinatorLayout coordinatorLayout
        , final ColorPencilView colorPencilView
        , final View touchableView
        , final DotImageView thumbnailImageView
        , final TextView subtitleTextView
        , final DotImageView arrowImageView
        , final TextView captionTextView
        , final ConstraintLayout bottomContainer
        , final View dividerView
        , final RecyclerView recyclerView
        , final TextView countTextView
        , final View overlayView
        , final DotImageView closeImageView
        , final TextView descriptionTextView
        ) {
        // The 0 is the observable local field count, so no field listeners are set up for this
        // binding.
        super(bindingComponent, root, 0);
        // Each field is final, so a view passed in here stays for the binding's lifetime; @NonNull
        // holds only if the caller's mapping found every view.
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.titleTextView = titleTextView;
        this.optionsContainer = optionsContainer;
        this.iconImageView = iconImageView;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.toggleSwitchView = toggleSwitchView;
        this.toolContainer = toolContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.colorPencilView = colorPencilView;
        this.touchableView = touchableView;
        this.thumbnailImageView = thumbnailImageView;
        this.subtitleTextView = subtitleTextView;
        this.arrowImageView = arrowImageView;
        this.captionTextView = captionTextView;
        this.bottomContainer = bottomContainer;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.countTextView = countTextView;
        this.overlayView = overlayView;
        this.closeImageView = closeImageView;
        this.descriptionTextView = descriptionTextView;
    }

}
