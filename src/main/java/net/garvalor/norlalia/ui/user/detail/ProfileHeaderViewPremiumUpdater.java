/*
 * Function given to the premium observer: it reads the current user name from the view model and
 * writes it into the header's name text view. The text is either plain or carries a badge image
 * span, depending on the boolean received.
 */
package net.garvalor.norlalia.ui.user.detail;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import dimens.Dimensions;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.garvalor.norlalia.R;

import profile.ProfileViewModel;

// Shows the user name, with a premium badge appended when the value is true
public final class ProfileHeaderViewPremiumUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ProfileViewModel viewModel;
    public final ProfileHeaderView headerView;

    public ProfileHeaderViewPremiumUpdater(ProfileViewModel profileViewModel, ProfileHeaderView profileHeaderView) {
        // The 1 passed to the Kotlin Lambda base is the function's arity, matching its single
        // Boolean parameter.
        super(1);
        this.viewModel = profileViewModel;
        this.headerView = profileHeaderView;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // Boxed entry point required by Function1; it unboxes the value and forwards it to the
        // primitive overload.
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean bool) {
        String name = this.viewModel.userName.getValue();
        // A null or empty name leaves the text view unchanged, whatever the flag is.
        if (name != null) {
            if (!(name.length() == 0)) {
                if (bool) {
                    // For example, "Ann" becomes "Ann  " with length 5, and the span below covers
                    // index 4 to 5.
                    String text = name + "  ";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                    Drawable drawable = ContextCompat.getDrawable(this.headerView.getContext(), R.drawable.ic_premium_badge);
                    // If the drawable cannot be loaded, the text view is left as it was, not even
                    // set to the plain name.
                    if (drawable != null) {
                        drawable.setBounds(0, 0, Dimensions.dpToPx(14, this.headerView), Dimensions.dpToPx(14, this.headerView));
                        // the badge replaces the last of the two appended spaces
                        spannableStringBuilder.setSpan(new ImageSpan(drawable, 1), text.length() - 1, text.length(), 33);
                        this.headerView.binding.userNameTextView.setText(spannableStringBuilder);
                        return;
                    }
                    return;
                }
                this.headerView.binding.userNameTextView.setText(name);
            }
        }
    }
}
