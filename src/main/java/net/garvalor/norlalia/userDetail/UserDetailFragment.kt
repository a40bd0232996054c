/*
 * Shows one user's profile from a user object passed in the fragment arguments, and lets the
 * viewer follow or unfollow them. onCreateView builds a presenter, which holds a follow service,
 * and a view model seeded from that user. It binds the view model to the layout and sets up a
 * two-page pager fed by authorized API requests. The fragment registers with EventBus for the
 * lifetime of its view. Follow and profile-update events pass to the presenter, which applies them
 * only when they match this user's id.
 */
package net.garvalor.norlalia.userDetail

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import de.greenrobot.event.EventBus

import io.reactivex.Single

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.auth.AuthServiceImpl
import net.garvalor.norlalia.databinding.FragmentUserBinding
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.model.UsersServiceType
import net.garvalor.norlalia.event.FollowEvent
import net.garvalor.norlalia.event.UpdateProfileEvent
import net.garvalor.norlalia.extension.setImageUrl
import net.garvalor.norlalia.infra.service.FollowServiceImpl
import net.garvalor.norlalia.users.UserAdapter
import net.garvalor.norlalia.users.UsersActivity

class UserDetailFragment : Fragment(), UserDetailContract.View {
    private lateinit var binding: FragmentUserBinding
    private lateinit var presenter: UserDetailContract.Presenter

    /**
     * @param savedInstanceState Fragment が System によって再生成された際に前回の状態が格納される
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This registration is paired with the unregister in onDestroyView, so each view lifetime
        // registers exactly once.
        EventBus.getDefault().register(this)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_user, null, true)
        // The user must already be stored under BUNDLE_KEY_USER, as createInstance does. Otherwise
        // the !! or the cast throws here.
        val user = arguments!!.getSerializable(BUNDLE_KEY_USER) as NorlaliaUser
        val viewModel = UserDetailViewModel()
        presenter = UserDetailPresenter(user, this, viewModel, FollowServiceImpl(AuthServiceImpl(), NorlaliaApiClient.getInstance().service))
        // The view model is seeded from the passed user before it is bound, so the first frame
        // shows these values. Later, the presenter's setUser replaces them.
        viewModel.followed = user.isFollowed
        viewModel.followedCount = user.followedCount
        viewModel.followerCount = user.followerCount
        binding.viewModel = viewModel
        // The follow button is hidden when the profile's id equals the signed-in user's id, since
        // users are not offered a follow of themselves.
        binding.followTextView.visibility = if (user.id == AuthManager.getUserId()) View.GONE else View.VISIBLE
        binding.followTextView.setOnClickListener { presenter.onClickFollowButton() }
        binding.backImageView.setOnClickListener { activity!!.onBackPressed() }
        // The first request fetches the user together with their works and posts
        // UpdateProfileEvent with the fresh user. That event comes back through onEventMainThread
        // and refreshes the counts and follow state. The second request fetches the user's
        // palettes.
        binding.viewPager.adapter = UserAdapter(context!!, childFragmentManager,
                object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequest(): Single<NorlaliaResponse> {
                        // Each request first obtains a token, then flatMaps it into the API call
                        // for this user's id, so the call only runs after the token succeeds.
                        return AuthManager.firebaseTokenWithAuthorizeRequest
                                .flatMap { token ->
                                    NorlaliaApiClient.getInstance().service.getUserAndWorks(token, user.id)
                                }
                                .doAfterSuccess { response ->
                                    EventBus.getDefault().post(UpdateProfileEvent(response.data.user))
                                }
                    }
                }, object : NorlaliaRequest<NorlaliaResponse> {
            override fun createRequest(): Single<NorlaliaResponse> {
                return AuthManager.firebaseTokenWithAuthorizeRequest
                        .flatMap { token ->
                            NorlaliaApiClient.getInstance().service.getUserPalettes(token, user.id)
                        }
            }
        })
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Opens the list of accounts this user follows, keyed by the user's id.
        binding.followedContainerView.setOnClickListener {
            startActivity(UsersActivity.createIntent(context!!, user.id, getString(R.string.followed), UsersServiceType.Followed()))
        }
        binding.followerContainerView.setOnClickListener {
            startActivity(UsersActivity.createIntent(context!!, user.id, getString(R.string.follower), UsersServiceType.Follower()))
        }

        val iconUrl = user.profileImageUrl
        binding.profileImageView.visibility = View.VISIBLE
        // An empty image URL falls back to the bundled guest drawable instead of loading from the
        // network.
        if (iconUrl.isNotEmpty()) {
            binding.profileImageView.setImageUrl(iconUrl)
        } else {
            binding.profileImageView.setImageResource(R.drawable.guest)
        }

        val url = user.url
        // The URL and text views are only made visible when their value is non-empty; otherwise
        // they keep the visibility set in the layout.
        if (url.isNotEmpty()) {
            binding.urlTextView.visibility = View.VISIBLE
            binding.urlTextView.text = user.url
        }

        val text = user.text
        if (text.isNotEmpty()) {
            binding.profileTextView.visibility = View.VISIBLE
            binding.profileTextView.text = user.text
        }

        binding.userNameTextView.text = user.name

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the presenter's subscriptions first stops a pending follow response from
        // touching this view after it is gone.
        presenter.onDetach()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(context, getString(messageResId), Toast.LENGTH_LONG).show()
    }

    /**
     * EventBus delivers onEvent on the posting thread. The presenter in this package posts
     * FollowEvent from a subscriber observed on the main thread.
     */
    fun onEvent(event: FollowEvent) {
        presenter.onEventFollow(event.user)
    }

    /**
     * UpdateProfileEvent is posted from doAfterSuccess, which may run off the main thread. The
     * onEventMainThread name makes EventBus deliver it on the main thread, where the bound view
     * model can be changed.
     */
    fun onEventMainThread(event: UpdateProfileEvent) {
        presenter.onEventUpdateProfile(event.user)
    }

    companion object {
        private val BUNDLE_KEY_USER = "USER"

        /**
         * Use this factory so that onCreateView finds the user in the arguments under
         * BUNDLE_KEY_USER.
         */
        fun createInstance(user: NorlaliaUser): UserDetailFragment {
            val instance = UserDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_USER, user)
            instance.arguments = bundle
            return instance
        }
    }
}
