/*
 * Shows one user's profile. The user comes from the fragment arguments and supplies the name and
 * the avatar. A tabbed pager lists that user's works and palettes. The pager adapter gets two
 * request objects. Each builds, only when asked, an Observable that first gets a Firebase token
 * and then flat-maps it into the matching API call for the user's id.
 */
package net.garvalor.norlalia.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.adapter.UserAdapter
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.api.models.NorlaliaUser
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.FragmentUserBinding
import net.garvalor.norlalia.extension.setImageUrl

class UserFragment : Fragment() {

    companion object {
        private val BUNDLE_KEY_USER = "USER"

        /**
         * Puts the user into the arguments bundle as a Serializable, so it comes back when the
         * fragment is recreated.
         */
        fun createInstance(user: NorlaliaUser): UserFragment {
            val fragment = UserFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_USER, user)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentUserBinding

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        // clear disposes the tracked subscriptions but keeps the container usable for a later
        // view, unlike dispose.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_user, null, true)
        // Throws if the fragment was built without createInstance, because the cast does not allow
        // null.
        val user = arguments.getSerializable(BUNDLE_KEY_USER) as NorlaliaUser
        binding.backImageView.setOnClickListener { activity.onBackPressed() }
        // The requests are passed in this order, works then palettes. Neither reaches the server
        // until createRequestObservable is called and subscribed.
        binding.viewPager.adapter = UserAdapter(context, childFragmentManager,
                object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequestObservable(): Observable<NorlaliaResponse> {
                        return AuthManager.getFirebaseTokenWithAuthorizeRequest().flatMap { firebaseToken ->
                            NorlaliaApiClient.getInstance().service.getUserWorks(firebaseToken, user.id)
                        }
                    }
                },
                object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequestObservable(): Observable<NorlaliaResponse> {
                        return AuthManager.getFirebaseTokenWithAuthorizeRequest().flatMap { firebaseToken ->
                            NorlaliaApiClient.getInstance().service.getUserPalettes(firebaseToken, user.id)
                        }
                    }
                })
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The avatar is always made visible. A null URL falls back to the bundled guest image.
        user.profileImageUrl.let {
            binding.profileImageView.visibility = View.VISIBLE
            if (it != null) {
                binding.profileImageView.setImageUrl(it)
            } else {
                binding.profileImageView.setImageResource(R.drawable.guest)
            }
        }
        binding.userNameTextView.text = user.name
        return binding.root
    }
}
