/*
 * Hosts the Compose account-creation page and serves as its listener: the page gets this activity
 * plus its finish function, and calls back here to show long toasts or move on. startNextScreen
 * asks the Koin-injected IntentNavigator, resolved on first use, for an intent and starts it.
 */
package net.garvalor.norlalia.sns.me.createaccount

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.navigation.IntentNavigator
import analytics.NorlaliaSource
import org.koin.android.ext.android.inject
import norlalia.sns.createaccount.CreateAccountListener
import norlalia.sns.createaccount.CreateAccountPage

/**
 * 新規ユーザー登録画面 (Compose)。
 *
 * 画面を閉じる操作は [CreateAccountPage] に渡した `finish` で行う。
 */
class CreateAccountActivity : AppCompatActivity(), CreateAccountListener {

    private val navigator: IntentNavigator by inject()

    fun startNextScreen() {
        val intent = navigator.createTagIntent(this, NorlaliaSource(null, 36), null)
        startActivity(intent)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { CreateAccountPage(this, ::finish) }
    }
}
