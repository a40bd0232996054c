/*
 * Builds the home screen from a data-binding layout. It shows a titled tab strip bound to a pager
 * of child pages, plus a floating button that posts a request for the new-canvas setup view on the
 * default EventBus instead of navigating itself.
 */
package net.garvalor.norlalia.home

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.greenrobot.event.EventBus
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentHomeBinding
import net.garvalor.norlalia.event.ShowNewCanvasSetupView

class HomeTabFragment : Fragment() {

    private lateinit var binding: FragmentHomeBinding

    companion object {
        fun createInstance(): HomeTabFragment {
            return HomeTabFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_home, null, true)
        binding.fab.setOnClickListener {
            EventBus.getDefault().post(ShowNewCanvasSetupView(true))
        }

        // Child pages are owned by childFragmentManager, and context!! throws unless the fragment
        // is attached.
        binding.viewPager.adapter = HomeAdapter(context!!, childFragmentManager)
        // This runs after the adapter is set so the tabs reflect the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.titleTextView.text = getString(R.string.home)

        return binding.root
    }
}
