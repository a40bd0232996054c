package app.userdetail;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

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
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Both heights are read on each call, so the range follows the current layout.
        int toolbarHeight = activity.binding.toolbar.getHeight();
        int headerHeight = activity.binding.profileHeaderView.getHeight();
        // Fraction of the collapsible range scrolled so far, capped at 1
        float fraction = verticalOffset == 0 ? 0.0f : (-verticalOffset) < headerHeight - toolbarHeight ? (float) (-verticalOffset) / (headerHeight - toolbarHeight) : 1.0f;
        activity.binding.userNameView.setAlpha(fraction);
        // Above 0.95 the header becomes INVISIBLE, which keeps its layout space, unlike GONE.
        // At or below 0.95 it is set back to VISIBLE.
        if (fraction > 0.95f) {
            activity.binding.profileHeaderView.setVisibility(View.INVISIBLE);
            return;
        }
        activity.binding.profileHeaderView.setVisibility(View.VISIBLE);
    }
}
