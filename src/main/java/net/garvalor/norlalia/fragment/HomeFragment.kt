/*
 * Builds the home screen: a tab strip tied to a view pager of HomeAdapter pages, a title, and a
 * floating button. The button posts ShowNewCanvasSetupView(true) on the default EventBus for any
 * subscriber there to handle.
 */
package net.garvalor.norlalia.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.greenrobot.event.EventBus

import net.garvalor.norlalia.R
import net.garvalor.norlalia.adapter.HomeAdapter
import net.garvalor.norlalia.databinding.FragmentHomeBinding
import net.garvalor.norlalia.event.ShowNewCanvasSetupView

class HomeFragment : Fragment() {

    private lateinit var binding: FragmentHomeBinding

    companion object {
        /**
         * Plain factory that sets no arguments on the fragment.
         */
        fun createInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_home, null, true)

        binding.fab.setOnClickListener {
            EventBus.getDefault().post(ShowNewCanvasSetupView(true))
        }
        // Uses childFragmentManager because the pager's pages are nested inside this fragment.
        binding.viewPager.setAdapter(HomeAdapter(context, childFragmentManager))
        // Must come after setAdapter, because the tabs are built from the pager's current adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.titleTextView.setText(getString(R.string.home))
        return binding.root
    }
}
