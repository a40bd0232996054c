package net.garvalor.norlalia.likedWorks

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle

import io.reactivex.Single

import net.garvalor.norlalia.R
import net.garvalor.norlalia.ads.AdsActivity
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ActivityLikedWorksBinding
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.works.WorksFragment

class LikedWorksActivity : AdsActivity() {

    companion object {

        /**
         * createIntent writes this key and onCreate reads it, so both must use the same value.
         */
        private const val BUNDLE_KEY_USER_ID = "USER_ID"

        @JvmStatic
        fun createIntent(context: Context, userId: Int): Intent {
            val intent = Intent(context, LikedWorksActivity::class.java)
            intent.putExtra(BUNDLE_KEY_USER_ID, userId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityLikedWorksBinding>(this, R.layout.activity_liked_works)

        binding.backImageView.setOnClickListener { onBackPressed() }

        // This expects an intent built by createIntent. If the extra is missing, getInt returns 0.
        val userId = intent.extras.getInt(BUNDLE_KEY_USER_ID)

        // WorksFragment is given a request factory instead of data, so it can run the request
        // again when it reloads.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,
                WorksFragment.createInstance(object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequest(): Single<NorlaliaResponse> {
                        // Each request gets a fresh Firebase token first. No scheduler is set
                        // here, so the subscriber decides the threading.
                        return AuthManager.getFirebaseTokenWithAuthorizeRequest()
                            .flatMap { NorlaliaApiClient.getInstance().service.getUserLikeWorks(it, userId) }
                    }
                }))
            .commit()
    }
}
