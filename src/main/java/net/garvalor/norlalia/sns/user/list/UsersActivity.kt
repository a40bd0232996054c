/*
 * Hosts a users list screen. It reads a NavTarget and a title from its intent, puts the title in
 * the header, hides the footer ad when settings mark the app ad free, and adds a UsersFragment
 * that receives the same NavTarget. The close image finishes the activity.
 */
package net.garvalor.norlalia.sns.user.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import analytics.Action
import app.databinding2.FooterAdsBaseBinding
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import app.settings.AppSettings
import users.NavTarget
import users.UsersFragment

class UsersActivity : AppCompatActivity() {

    // Utils
    private val settings: AppSettings by inject()

    // Params
    private val usersParam by lazy { intent.getParcelableExtra<NavTarget>(BUNDLE_KEY_USERS_PARAM)!! }
    /**
     * Optional here: if the extra is absent, the header text is set to null.
     */
    private val title by lazy { intent.getStringExtra(BUNDLE_KEY_TITLE) }

    // DataBinding
    private lateinit var binding: FooterAdsBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_users)

        // 広告
        binding.footerAds.visibility = if (settings.isAdFree) View.GONE else View.VISIBLE

        // Title
        binding.textView.text = title

        binding.imageView.setOnClickListener { finish() }

        // UsersFragment
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, UsersFragment().apply {
                // The NavTarget is passed on under the same key it was read with. Reading
                // usersParam here throws if the launching intent lacked it, because of the !! in
                // its lazy initializer.
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_USERS_PARAM, usersParam)
                }
            })
            .commit()
    }

    companion object {
        private const val BUNDLE_KEY_USERS_PARAM = "BUNDLE_KEY_USERS_PARAM"
        private const val BUNDLE_KEY_TITLE = "title"
        private const val SCREEN_EVENT = "SCREEN_EVENT"

        /**
         * Writes usersParam and title under the keys the lazy readers above use, and also stores
         * screenEvent under SCREEN_EVENT.
         */
        fun createIntent(
            context: Context,
            title: String,
            screenEvent: Action,
            usersParam: NavTarget
        ): Intent {
            return Intent(context, UsersActivity::class.java).apply {
                putExtra(BUNDLE_KEY_USERS_PARAM, usersParam)
                putExtra(BUNDLE_KEY_TITLE, title)
                putExtra(SCREEN_EVENT, screenEvent)
            }
        }
    }
}
