/*
 * Shows one user's liked works in a WorksFragment inside an ads activity. createIntent stores the
 * user id as an extra. onCreate reads the id back and gives the fragment a FeedDestination through
 * its arguments.
 */
package net.garvalor.norlalia.likedWorks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import app.works.Destination
import app.works.WorksFragment

import net.garvalor.norlalia.R
import net.garvalor.norlalia.ads.AdsActivity
import net.garvalor.norlalia.databinding.ActivityLikedWorksBinding

class LikedWorksActivity : AdsActivity() {

    companion object {

        private const val BUNDLE_KEY_USER_ID = "USER_ID"

        @JvmStatic
        fun createIntent(context: Context, userId: Int): Intent {
            val intent = Intent(context, LikedWorksActivity::class.java)
            // Stored as an Int so that getInt in onCreate reads it back.
            intent.putExtra(BUNDLE_KEY_USER_ID, userId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityLikedWorksBinding>(this, R.layout.activity_liked_works)

        binding.backImageView.setOnClickListener { onBackPressed() }

        // Starting this activity with no extras throws here. If the extras lack the key, getInt
        // returns 0.
        val userId = intent.extras!!.getInt(BUNDLE_KEY_USER_ID)

        // The user's liked works, listed as the my-page tab lists them.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,
                WorksFragment().apply { arguments = bundleOf("BUNDLE_KEY_WORKS_PARAM" to Destination.FeedDestination(userId)) })
            .commit()
    }
}
