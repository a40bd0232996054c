/*
 * Shows the works liked by one user. createIntent stores the user id in the extras, and onCreate
 * reads it back to build a request whose observable first fetches a Firebase token and then calls
 * getUserLikeWorks with that token and id. The request object is passed to WorkFragment, which is
 * placed in fragment_container and decides when to run it.
 */
package net.garvalor.norlalia.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import io.reactivex.Observable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ActivityLikedWorksBinding
import net.garvalor.norlalia.fragment.WorkFragment

public class LikedWorksActivity : AdActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLikedWorksBinding = DataBindingUtil.setContentView(this, R.layout.activity_liked_works)

        binding.backImageView.setOnClickListener { onBackPressed() }

        // Expects the id that createIntent put under BUNDLE_KEY_USER_ID.
        val userId = intent.extras.getInt(BUNDLE_KEY_USER_ID)

        val request = object : NorlaliaRequest<NorlaliaResponse> {
            // flatMap builds the API call only after the token observable emits, so the service
            // always receives a fresh token together with the captured userId.
            override fun createRequestObservable(): Observable<NorlaliaResponse> {
                return AuthManager.firebaseTokenWithAuthorizeRequest
                        .flatMap { token -> NorlaliaApiClient.getInstance().service.getUserLikeWorks(token, userId) }
            }
        }

        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, WorkFragment.createInstance(request))
                .commit()
    }

    companion object {

        private val BUNDLE_KEY_USER_ID = "USER_ID"

        @JvmStatic
        public fun createIntent(context: Context, userId: Int): Intent {
            val intent = Intent(context, LikedWorksActivity::class.java)
            intent.putExtra(BUNDLE_KEY_USER_ID, userId)
            return intent
        }
    }
}
