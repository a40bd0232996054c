/*
 * Shows one user's details by hosting a UserDetailFragment built from the NorlaliaUser passed in
 * the launch intent. createIntent stores the user under a private key and onCreate reads it back
 * under that same key, so callers must build the intent through createIntent.
 */
package net.garvalor.norlalia.userDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import net.garvalor.norlalia.R
import net.garvalor.norlalia.ads.AdsActivity
import net.garvalor.norlalia.domain.api.NorlaliaUser

class UserDetailActivity : AdsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)

        val transaction = supportFragmentManager.beginTransaction()
        // The extras must hold a NorlaliaUser under BUNDLE_KEY_USER, or this throws. Start this
        // screen through createIntent.
        val user = intent.extras!!.getSerializable(BUNDLE_KEY_USER) as NorlaliaUser
        // Using replace rather than add keeps a single fragment in the container when onCreate
        // runs again.
        transaction.replace(R.id.fragment_container, UserDetailFragment.createInstance(user))
                .commit()
    }

    companion object {

        private val BUNDLE_KEY_USER = "USER"

        fun createIntent(context: Context, user: NorlaliaUser): Intent {
            val intent = Intent(context, UserDetailActivity::class.java)
            intent.putExtra(BUNDLE_KEY_USER, user)
            return intent
        }
    }
}
