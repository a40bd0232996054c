/*
 * Shows a tab bar over a ViewPager2 whose three search pages come from SearchNetaAdapter. A
 * mediator labels each tab by its position, and the back image closes the screen. Callers start
 * this screen with the intent from createIntent.
 */
package net.garvalor.norlalia.ui.draw.neta.search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.material.tabs.TabLayoutMediator

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivitySearchNetaBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class SearchNetaActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, SearchNetaActivity::class.java)
    }
    private lateinit var binding: ActivitySearchNetaBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_neta)
        val adapter = SearchNetaAdapter(this)
        binding.viewPager.apply {
            // Turns off the pager's own state saving, so a recreated activity gets its pages from
            // the new adapter's fragment instances.
            isSaveEnabled = false
            this.adapter = adapter
        }
        // The labels must follow the adapter's list order: 0 is themes, 1 is official events and 2
        // is user events. Any other position gets an empty label.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.themes)
                1 -> getString(R.string.official_events)
                2 -> getString(R.string.user_events)
                else -> ""
            }
        }.attach()

        // The back image ends this activity and returns to the previous screen.
        binding.backImageView.setOnOneClickListener {
            finish()
        }
    }
}
