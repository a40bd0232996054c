/*
 * Hosts a tabbed pager for the user's gallery and titles the screen with the gallery string. The
 * pager's pages come from MyGalleryAdapter, using the child fragment manager so they live inside
 * this fragment.
 */
package net.garvalor.norlalia.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.garvalor.norlalia.R
import net.garvalor.norlalia.adapter.MyGalleryAdapter
import net.garvalor.norlalia.databinding.FragmentTabBinding

class MyGalleryFragment : Fragment() {

    private lateinit var binding: FragmentTabBinding

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_tab, null, true)

        binding.viewPager.adapter = MyGalleryAdapter(context, childFragmentManager)

        // Must follow the adapter assignment: the tab layout builds its tabs from the adapter's
        // pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.titleTextView.text = getString(R.string.my_gallery)

        return binding.root
    }

    companion object {
        fun createInstance(): MyGalleryFragment {
            return MyGalleryFragment()
        }
    }
}
