/*
 * Routes taps from the profile header on the user's own page. Follower and followed lists,
 * settings, request box management and profile editing each open an activity from the fragment,
 * sharing goes through the fragment's presenter, and the other callbacks do nothing. Both user
 * lists are keyed by the current user's id from the fragment's AppSettings.
 */
package mypage

import android.content.Intent
import analytics.Action
import analytics.NorlaliaSource
import app.userdetail.ProfileHeaderListener
import net.garvalor.norlalia.R
import net.garvalor.norlalia.sns.me.editprofile.EditProfileActivity
import net.garvalor.norlalia.sns.me.settings.SettingsActivity
import net.garvalor.norlalia.sns.request.requests.RequestBoxRequestManagementActivity
import net.garvalor.norlalia.sns.user.list.UsersActivity
import users.NavTarget

internal class MyPageListener(val fragment: MyPageFragment) : ProfileHeaderListener {

    override fun onClickFollow() {}

    /**
     * Followers and followed open the same UsersActivity and differ only in title, Action event
     * and NavTarget kind.
     */
    override fun onClickFollowers() {
        fragment.startActivity(
            UsersActivity.createIntent(
                context = fragment.requireContext(),
                title = fragment.getString(R.string.follower),
                screenEvent = Action.Action44(fragment.currentUser.userId),
                usersParam = NavTarget.GalleryScreen(fragment.currentUser.userId)
            )
        )
    }

    override fun onClickHeaderImage() {}

    override fun onClickProfileImage() {}

    override fun onClickSettings() {
        fragment.startActivity(SettingsActivity.createIntent(fragment.requireContext(), NorlaliaSource(null, 50)))
    }

    override fun onClickFollowed() {
        fragment.startActivity(
            UsersActivity.createIntent(
                context = fragment.requireContext(),
                title = fragment.getString(R.string.followed),
                screenEvent = Action.Action43(fragment.currentUser.userId),
                usersParam = NavTarget.ArtworkScreen(fragment.currentUser.userId)
            )
        )
    }

    override fun onClickLink() {}

    /**
     * The presenter records the share event and passes the text back to the fragment's showTitle.
     */
    override fun onClickShare() {
        fragment.run {
            presenter.shareProfile()
        }
    }

    override fun onClickRequestBoxManagement() {
        fragment.startActivity(
            Intent(fragment.requireContext(), RequestBoxRequestManagementActivity::class.java)
        )
    }

    /**
     * Launched through the fragment's registered launcher rather than startActivity, so an OK
     * result reloads the profile.
     */
    override fun onClickEditProfile() {
        fragment.editProfileLauncher
            .launch(Intent(fragment.requireContext(), EditProfileActivity::class.java))
    }

    override fun onClickRequestBox() {}

    override fun onClickMenu() {}
}
