/*
 * Hosts a user list screen. It reads a title and a UsersParam from its launch intent and shows a
 * top ad bar unless ads are removed in settings. It then adds a UsersFragment built from the param
 * into the fragment container. createIntent writes the extras that onCreate reads, so launches
 * should go through it.
 */
package net.garvalor.norlalia.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import kotlin.LazyThreadSafetyMode
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.databinding.ActivityUsersBinding
import net.garvalor.norlalia.service.SettingService
import org.koin.android.ext.android.getKoinScope

class UsersActivity : BaseActivity() {

    private lateinit var binding: ActivityUsersBinding

    private val settingService: SettingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<SettingService>()
    }

    /**
     * Null when the intent has no title extra, which leaves the title view empty.
     */
    private val titleText: String? by lazy {
        intent.getStringExtra(BUNDLE_KEY_TITLE)
    }

    private val usersParam: UsersParam by lazy {
        // Throws if the intent carries no UsersParam, so the activity must be started with the
        // extra that createIntent sets.
        intent.getParcelableExtra<UsersParam>(BUNDLE_KEY_USERS_PARAM)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_users)

        // removeAds is read once here, so a later settings change does not reach this view until
        // onCreate runs again.
        binding.adsView.visibility = if (settingService.removeAds) View.GONE else View.VISIBLE
        binding.titleTextView.text = titleText
        binding.backImageView.setOnClickListener { finish() }

        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, UsersFragment.createInstance(usersParam))
            .commit()
    }

    companion object {

        private const val BUNDLE_KEY_TITLE = "title"
        private const val BUNDLE_KEY_USERS_PARAM = "BUNDLE_KEY_USERS_PARAM"
        private const val BUNDLE_KEY_SCREEN_EVENT = "SCREEN_EVENT"

        fun createIntent(context: Context, title: String, screen: Screen, usersParam: UsersParam): Intent {
            val intent = Intent(context, UsersActivity::class.java)
            intent.putExtra(BUNDLE_KEY_USERS_PARAM, usersParam)
            intent.putExtra(BUNDLE_KEY_TITLE, title)
            intent.putExtra(BUNDLE_KEY_SCREEN_EVENT, screen)
            return intent
        }
    }
}
