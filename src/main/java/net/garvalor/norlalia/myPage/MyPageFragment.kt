/*
 * Shows the signed-in user's own profile page: the header is filled from the user cached in
 * AuthManager, and a tabbed pager gets two request factories that load the user with works and the
 * user's palettes. The views live in the binding that onCreateView assigns, which every helper
 * that fills the header needs. Registering with EventBus in onCreateView and unregistering in
 * onDestroyView brackets the window in which UpdateProfileEvent can reach onEventMainThread. The
 * header is redrawn through updateProfile at creation, after the first request succeeds, and after
 * a successful return from the edit-profile screen.
 */
package net.garvalor.norlalia.myPage

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import de.greenrobot.event.EventBus

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.FragmentUserBinding
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.model.UsersServiceType
import net.garvalor.norlalia.editProfile.EditProfileActivity
import net.garvalor.norlalia.event.UpdateProfileEvent
import net.garvalor.norlalia.extension.setImageUrl
import net.garvalor.norlalia.settings.SettingsActivity
import net.garvalor.norlalia.users.UserAdapter
import net.garvalor.norlalia.users.UsersActivity

class MyPageFragment : Fragment() {
    private lateinit var binding: FragmentUserBinding
    private val compositeDisposable = CompositeDisposable()

    /**
     * Unregistering here, paired with the register call in onCreateView, stops events from
     * redrawing views that belong to a destroyed view hierarchy.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Greenrobot EventBus finds onEventMainThread by its name and calls it on the main thread,
        // so the handler can touch views directly.
        EventBus.getDefault().register(this)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_user, null, true)
        // The back button is hidden because this page is the user's own, not one reached from
        // another screen.
        binding.backImageView.visibility = View.GONE

        // Each createRequest call builds a new Single that first obtains a token and then calls
        // the service with the current user id, so the adapter can start the request again
        // whenever it subscribes.
        binding.viewPager.adapter = UserAdapter(
                context!!,
                childFragmentManager,
                object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequest(): Single<NorlaliaResponse> {
                        return AuthManager.getFirebaseTokenWithAuthorizeRequest()
                                .flatMap { token ->
                                    NorlaliaApiClient.getInstance().service.getUserAndWorks(token, AuthManager.getUserId())
                                }
                                .doAfterSuccess { response ->
                                    AuthManager.setUser(response.data.user)
                                    // The fetched user replaces the cached one, and the posted
                                    // event comes back to this fragment's onEventMainThread, where
                                    // the id matches and the header is redrawn from fresh server
                                    // data.
                                    EventBus.getDefault().post(UpdateProfileEvent(response.data.user))
                                }
                    }
                },
                object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequest(): Single<NorlaliaResponse> {
                        return AuthManager.getFirebaseTokenWithAuthorizeRequest()
                                .flatMap { token ->
                                    NorlaliaApiClient.getInstance().service.getUserPalettes(token, AuthManager.getUserId())
                                }
                    }
                })

        binding.followTextView.visibility = View.GONE
        // The tabs are taken from the pager adapter's pages, so the adapter must be set before
        // this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.profileImageView.visibility = View.VISIBLE

        binding.toolbar.inflateMenu(R.menu.menu_mypage)

        binding.toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // The item can be null, and only the settings entry has an action; returning true
                // marks every click as handled, even for other items.
                when (item?.itemId) {
                    R.id.menu_settings -> {
                        context?.let {
                            startActivity(SettingsActivity.createIntent(it))
                        }
                    }
                }
                return true
            }
        })

        // This listener and the follower one open the same activity for the current user and
        // differ only in the title and the service type.
        binding.followedContainerView.setOnClickListener {
            startActivity(UsersActivity.createIntent(
                    context!!,
                    AuthManager.getUserId(),
                    getString(R.string.followed),
                    UsersServiceType.Followed())
            )
        }

        binding.followerContainerView.setOnClickListener {
            startActivity(UsersActivity.createIntent(
                    context!!,
                    AuthManager.getUserId(),
                    getString(R.string.follower),
                    UsersServiceType.Follower())
            )
        }

        binding.editProfileButton.visibility = View.VISIBLE
        binding.editProfileButton.setOnClickListener {
            // request code 5 marks the return from the edit-profile screen
            startActivityForResult(Intent(context, EditProfileActivity::class.java), 5)
        }

        // This runs after the binding is assigned and fills the header from the cached user before
        // any network result arrives.
        updateProfile()
        return binding.root
    }

    /**
     * The counts are shown as plain integers, so a followedCount of 12 appears as "12".
     */
    private fun setupRelationshipCount(user: NorlaliaUser) {
        binding.followedCountTextView.text = user.followedCount.toString()
        binding.followerCountTextView.text = user.followerCount.toString()
    }

    private fun setupBio(user: NorlaliaUser) {
        val text = user.text
        // With an empty bio the view is hidden.
        if (text.isNotEmpty()) {
            binding.profileTextView.visibility = View.VISIBLE
            binding.profileTextView.text = user.text
        } else {
            binding.profileTextView.visibility = View.GONE
        }
    }

    private fun setupLink(user: NorlaliaUser) {
        val url = user.url
        // With an empty url the view is hidden.
        if (url.isNotEmpty()) {
            binding.urlTextView.visibility = View.VISIBLE
            binding.urlTextView.text = user.url
        } else {
            binding.urlTextView.visibility = View.GONE
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing image URL falls back to the guest
     * drawable and a missing name falls back to the guest string.
     */
    private fun updateProfile() {
        val user = AuthManager.getUser()
        val profileImageUrl = user.profileImageUrl
        if (!TextUtils.isEmpty(profileImageUrl)) {
            binding.profileImageView.setImageUrl(profileImageUrl)
        } else {
            binding.profileImageView.setImageResource(R.drawable.guest)
        }
        binding.userNameTextView.text = if (!TextUtils.isEmpty(user.name)) user.name else getString(R.string.guest)

        setupRelationshipCount(user)
        setupBio(user)
        setupLink(user)
    }

    fun onEventMainThread(event: UpdateProfileEvent) {
        // Only events about the signed-in user redraw this page; an event about any other user id
        // is ignored.
        if (event.user.id == AuthManager.getUserId()) {
            updateProfile()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The header is refreshed only when the result is RESULT_OK and the request code is 5, so
        // a cancelled edit leaves the header unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    5 -> {
                        updateProfile()
                    }
                }
            }
        }
    }

    companion object {
        fun createInstance(): MyPageFragment {
            return MyPageFragment()
        }
    }

}
