/*
 * Hosts the nickname request page in Compose and passes itself to `RequestNicknamePage` as its
 * `RequestNicknameViewInput`, through which the page shows messages and opens login. Back presses
 * are ignored.
 */
package net.garvalor.norlalia.ui.nickname

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.sns.me.login.LoginActivity

class RequestNicknameActivity : AppCompatActivity(), RequestNicknameViewInput {

    companion object {
        /**
         * Callers use this to build the launch intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, RequestNicknameActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RequestNicknamePage(this)
        }
    }

    /**
     * `super` is not called, so the back press neither finishes the activity nor goes back.
     */
    override fun onBackPressed() {
        // NOP.
    }

    override fun showMessage(message: String) {
        // The `!!` throws if the content view is absent. It is present once `setContent` has run.
        val rootView: View = findViewById<View>(android.R.id.content)!!.rootView
        NorlaliaToastView.show(rootView.rootView, message)
    }

    override fun showLogin() {
        // Login is started without finishing this activity, so this activity stays on the back
        // stack.
        startActivity(Intent(this, LoginActivity::class.java))
    }
}
