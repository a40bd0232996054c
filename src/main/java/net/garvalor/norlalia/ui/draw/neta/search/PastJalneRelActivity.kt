/*
 * Shows a screen whose only wired behavior is a back button that closes it. Callers launch it
 * through the companion factory.
 */
package net.garvalor.norlalia.ui.draw.neta.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityPastJalneRelBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class PastJalneRelActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPastJalneRelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding comes from this layout resource, and the back button listener below is
        // attached to its backImageView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_past_official_events)

        binding.backImageView.setOnOneClickListener {
            finish()
        }
    }

    companion object {
        /**
         * The intent carries no extras, so the screen reads no input from its caller.
         */
        fun createIntent(context: Context) = Intent(context, PastJalneRelActivity::class.java)
    }
}
