/*
 * Builds the profile header of a user detail screen. It inflates its layout into itself at
 * construction, and bind wires it to a UserDetailViewModel under a LifecycleOwner. Observers keep
 * the subtitle and the action button label current. The subtitle shows the display name, with a
 * badge image appended when the premium flag is set. Each click goes to the optional listener,
 * which is read at click time, so it may be set before or after bind. Calling bind again adds more
 * observers and replaces the click handlers.
 */
package net.garvalor.norlalia.sns.user.detail

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding2.ProfileBinding2
import textfield.onClick
import net.garvalor.norlalia.R
import app.ui.dpToPxIntView
import app.userdetail.ProfileHeaderItemClickListener
import app.userdetail.ProfileHeaderListener
import app.userdetail.UserDetailViewModel

class ProfileHeaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    var listener: ProfileHeaderListener? = null

    /**
     * attachToRoot is true, so the inflated views become children of this FrameLayout as soon as
     * the view is constructed.
     */
    private val binding = DataBindingUtil.inflate<ProfileBinding2>(LayoutInflater.from(context), R.layout.view_profile_header, this, true, null)

    fun bind(lifecycleOwner: LifecycleOwner, viewModel: UserDetailViewModel) {
        binding.lifecycleOwner = lifecycleOwner
        binding.setUser(viewModel)

        // Runs on each change of the premium flag and reads userName at that moment, so a later
        // change to the name alone does not refresh the subtitle; a null or empty name leaves the
        // text unchanged.
        viewModel.isVisiblePremium.observe(lifecycleOwner, {
            val displayName = viewModel.userName.value
            if (!displayName.isNullOrEmpty()) {
                if (it) {
                    // ユーザー名のあとにスペース + アイコンが入るように組み立て
                    val originalText = "$displayName  "
                    // For the name "Ann" the text becomes "Ann  " of length 5; index 4 is the
                    // second space, which the image span replaces, leaving one space between the
                    // name and the badge.
                    val premiumIconInsertIndex = originalText.length - 1
                    val spannable = SpannableStringBuilder(originalText)
                    val dr = ContextCompat.getDrawable(context, R.drawable.ic_premium_badge)
                    // If the drawable cannot be loaded, the subtitle keeps whatever text it had
                    // before.
                    if (dr != null) {
                        // A 14dp square is needed because ImageSpan draws the drawable at its
                        // bounds; ALIGN_BASELINE rests the badge on the text baseline.
                        dr.setBounds(0, 0, dpToPxIntView(14), dpToPxIntView(14))
                        spannable.setSpan(
                            ImageSpan(dr, ImageSpan.ALIGN_BASELINE),
                            premiumIconInsertIndex,
                            premiumIconInsertIndex + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.subtitleText.text = spannable
                    }
                } else {
                    binding.subtitleText.text = displayName
                }
            }
        })

        viewModel.requestBoxButtonTitle.observe(lifecycleOwner, {
            binding.actionButton.text = it
        })

        // This sets the Compose-backed handler of FollowButtonView rather than a View click
        // listener.
        binding.followButton.onClick = {
            this.listener?.onClickFollow()
        }
        binding.headerLayout.setOnClickListener {
            this.listener?.onClickHeader()
        }
        binding.actionButton.setOnClickListener {
            this.listener?.onClickRequestBoxManagement()
        }

        binding.followerContainerView.onClick {
            this.listener?.onClickFollowers()
        }
        binding.shareImageView.onClick {
            this.listener?.onClickShare()
        }

        binding.otherImageView.onClick {
            // A new modal popup is built on every tap, so its labels reflect the mute states at
            // that moment.
            ListPopupWindow(context).run {
                isModal = true
                anchorView = binding.otherImageView
                width = this@ProfileHeaderView.dpToPxIntView(240)
                // For example, a 1080px-wide screen at 3x density gives 1080 - 720 = 360px of
                // offset from the anchor's left edge.
                horizontalOffset = binding.root.resources.displayMetrics.widthPixels - this@ProfileHeaderView.dpToPxIntView(240)

                // The third and fourth labels flip between mute and unmute using the current
                // values; the !! throws if either LiveData has no value yet.
                val items = listOf(
                        resources.getString(R.string.block_this_user),
                        resources.getString(R.string.mute_this_user),
                        resources.getString(if (viewModel.isMutedTimelineNote.value!!) R.string.unmute_timeline_notes else R.string.mute_timeline_notes),
                        resources.getString(if (viewModel.isMutedTimelineRepict.value!!) R.string.unmute_timeline_repicts else R.string.mute_timeline_repicts)
                )

                setAdapter(ArrayAdapter(binding.root.context, R.layout.listpopup_item, android.R.id.text1, items))
                // The click listener receives both this header and the popup itself.
                setOnItemClickListener(ProfileHeaderItemClickListener(this@ProfileHeaderView, this))
                show()
            }
        }

        binding.editProfileButtonView.onClick {
            this.listener?.onClickEditProfile()
        }
        binding.followingUsersInfoContainer.onClick {
            this.listener?.onClickFollowed()
        }
        binding.settingImageView.onClick {
            this.listener?.onClickSettings()
        }
    }
}
