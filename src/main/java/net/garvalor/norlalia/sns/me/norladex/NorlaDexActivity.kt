/*
 * Hosts the NorlaDex Compose page with this activity as its listener: errors are shown as long
 * toasts, and finish is passed as the page's close action.
 */
package net.garvalor.norlalia.sns.me.norladex

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import norladex.NorlaDexPage
import norladex.NorlaDexListener

class NorlaDexActivity : AppCompatActivity(), NorlaDexListener {

  override fun showError(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent { NorlaDexPage(this, ::finish) }
  }
}
