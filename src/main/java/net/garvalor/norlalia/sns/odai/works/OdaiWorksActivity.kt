/*
 * Screen that shows the Compose list of odai works up to a date taken from the launching intent,
 * or up to today. Selecting an item opens OdaiDetailActivity with the chosen odai attached as an
 * intent extra.
 */
package net.garvalor.norlalia.sns.odai.works

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

import java.time.LocalDate

import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.sns.odai.detail.OdaiDetailActivity

class OdaiWorksActivity : AppCompatActivity(), OdaiWorksNavigationHandler {

    override fun openDetail(odai: NorlaliaOdai) {
        startActivity(Intent(this, OdaiDetailActivity::class.java).apply {
            // putExtra only accepts this because NorlaliaOdai is a type intents can carry.
            putExtra("BUNDLE_KEY_ODAI", odai)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to today, while a string that is not ISO yyyy-MM-dd makes
        // LocalDate.parse throw inside onCreate.
        val date = intent.getStringExtra("BUNDLE_KEY_MAX_ODAI_DATE")?.let {
            LocalDate.parse(it)
        } ?: LocalDate.now()

        setContent {
            OdaiWorksContent(date = date, navigationHandler = this, onBack = { finish() })
        }
    }
}
