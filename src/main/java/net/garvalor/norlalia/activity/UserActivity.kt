package net.garvalor.norlalia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.models.NorlaliaUser
import net.garvalor.norlalia.fragment.UserFragment

class UserActivity : AdActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Throws if the intent has no extras or the value is not a NorlaliaUser. BUNDLE_KEY_USER is
        // private, so only createIntent sets it.
        val selectedUser = intent.extras!!.getSerializable(BUNDLE_KEY_USER) as NorlaliaUser

        // This runs on every onCreate, so after recreation a fresh fragment replaces the restored
        // one.
        fragmentTransaction
            .replace(R.id.fragment_container, UserFragment.createInstance(selectedUser))
            .commit()
    }

    companion object {
        private const val BUNDLE_KEY_USER = "USER"

        fun createIntent(context: Context, user: NorlaliaUser): Intent {
            val intent = Intent(context, UserActivity::class.java)
            intent.putExtra(BUNDLE_KEY_USER, user)
            return intent
        }
    }
}
