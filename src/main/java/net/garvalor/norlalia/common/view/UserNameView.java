/*
 * Row showing a user name with a verified badge, sized from a layout attribute. The constructor
 * inflates the bound layout and attaches a layout-change listener to the name text. It then reads
 * the styled attributes to pick one of two size presets and the text color. setUserName and
 * setVerified update the text and the badge visibility afterward.
 */
package net.garvalor.norlalia.common.view;

import styleable.Styleable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import helpers.Helpers;

import databinding.ViewUserNameBinding;

import listeners.UserNameLayoutChangeListener;

import net.garvalor.norlalia.R;

public final class UserNameView extends ConstraintLayout {

    private final ViewUserNameBinding binding;

    public UserNameView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_user_name, this, true, null
        );

        binding.userNameText.addOnLayoutChangeListener(
                new UserNameLayoutChangeListener(this)
        );

        if (attrs != null) {
            final var typedArray = context.obtainStyledAttributes(
                    attrs,
                    Styleable.UserNameView,
                    0,
                    0
            );
            // The size preset at index 0 defaults to 1. A value of 0 gives 12sp text with a 12dp
            // badge and 4dp start margin, 1 gives 14sp with 16dp and 8dp, and any other value
            // leaves the inflated sizes unchanged.
            final var type = typedArray.getInt(0, 1);
            if (type == 0) {
                binding.userNameText.setTextSize(12);
                final var constraintSet = new ConstraintSet();
                // Cloning the container's current constraints first means applyTo changes only the
                // badge's size and start margin and keeps every other constraint as inflated.
                constraintSet.clone(binding.container);
                constraintSet.constrainWidth(binding.verifiedIcon.getId(), Helpers.dp(12, this));
                constraintSet.constrainHeight(binding.verifiedIcon.getId(), Helpers.dp(12, this));
                constraintSet.setMargin(binding.verifiedIcon.getId(), ConstraintSet.START, Helpers.dp(4, this));
                constraintSet.applyTo(binding.container);
            } else if (type == 1) {
                binding.userNameText.setTextSize(14);
                final var constraintSet = new ConstraintSet();
                constraintSet.clone(binding.container);
                constraintSet.constrainWidth(binding.verifiedIcon.getId(), Helpers.dp(16, this));
                constraintSet.constrainHeight(binding.verifiedIcon.getId(), Helpers.dp(16, this));
                constraintSet.setMargin(binding.verifiedIcon.getId(), ConstraintSet.START, Helpers.dp(8, this));
                constraintSet.applyTo(binding.container);
            }
            // The color resource id comes from index 1, with text_primary as the fallback; when
            // attrs is null, neither size nor color is applied.
            binding.userNameText.setTextColor(
                    ContextCompat.getColor(
                            context,
                            typedArray.getResourceId(1, R.color.text_primary)
                    )
            );
            typedArray.recycle();
        }
    }

    public void setUserName(@NonNull final String userName) {
        binding.userNameText.setText(userName);
    }

    public void setVerified(final boolean isVerified) {
        // GONE rather than INVISIBLE, so a hidden badge takes no width in the row.
        binding.verifiedIcon.setVisibility(isVerified ? VISIBLE : GONE);
    }
}
