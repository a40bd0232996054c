package app.userdetail;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding2.ProfileFooterBinding;

import net.garvalor.norlalia.sns.user.detail.UserDetailActivity;

/**
 * Fades in the user name and hides the profile header as the offset passed to onOffsetChanged moves away from
 * zero.
 */
public final class UserDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final UserDetailActivity activity;

    public UserDetailOffsetListener(UserDetailActivity userDetailActivity) {
        this.activity = userDetailActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        UserDetailActivity this$0 = this.activity;
        ProfileFooterBinding profileFooterBinding = this$0.binding;
        // Both heights are read on each call, so the range follows the current layout.
        int height = profileFooterBinding.toolbar.getHeight();
        ProfileFooterBinding profileFooterBinding2 = this$0.binding;
        int height2 = profileFooterBinding2.profileHeaderView.getHeight();
        // Fraction of the collapsible range scrolled so far, capped at 1
        float f = i == 0 ? 0.0f : (-i) < height2 - height ? (float) (-i) / (height2 - height) : 1.0f;
        ProfileFooterBinding profileFooterBinding3 = this$0.binding;
        profileFooterBinding3.userNameView.setAlpha(f);
        // Above 0.95 the header becomes INVISIBLE (4), which keeps its layout space, unlike GONE.
        // At or below 0.95 it is set back to VISIBLE (0).
        if (f > 0.95f) {
            ProfileFooterBinding profileFooterBinding4 = this$0.binding;
            profileFooterBinding4.profileHeaderView.setVisibility(4);
            return;
        }
        ProfileFooterBinding profileFooterBinding5 = this$0.binding;
        profileFooterBinding5.profileHeaderView.setVisibility(0);
    }
}
