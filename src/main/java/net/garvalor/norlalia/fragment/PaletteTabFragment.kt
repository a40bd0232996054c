/*
 * Shows a screen with two swipeable tabs of palettes, each page a PaletteFragment hosted through a
 * nested pager adapter. The view inflated here hosts the pager, its tab strip and a title. Each
 * page gets its own request object, which first obtains a Firebase token and then asks the service
 * for palettes sorted "newest". The two requests differ only in the final boolean passed to
 * getPalettes.
 */
package net.garvalor.norlalia.fragment

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.FragmentTabBinding

class PaletteTabFragment : Fragment() {

    private lateinit var binding: FragmentTabBinding

    override fun onCreateView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_tab, null, true)
        // Pages are nested inside this fragment, so they are managed by childFragmentManager
        // rather than the activity's manager.
        binding.viewPager.adapter = PaletteAdapter(context, childFragmentManager)
        // Runs after the adapter is set, since the tabs are built from that adapter's page count
        // and titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.titleTextView.text = getString(R.string.pallet_download)
        return binding.root
    }

    private class PaletteAdapter(val context: Context, fragmentManager: FragmentManager)
        : FragmentPagerAdapter(fragmentManager) {

        /**
         * Built once per adapter, so getItem hands back the same instances. The array order must
         * match the titles in getPageTitle.
         */
        private val fragments = arrayOf(
                PaletteFragment.createInstance(object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequestObservable(): Observable<NorlaliaResponse> {
                        // The token from the auth call feeds through flatMap as the first
                        // getPalettes argument.
                        return AuthManager.getFirebaseTokenWithAuthorizeRequest()
                                .flatMap { NorlaliaApiClient.getInstance().service.getPalettes(it, "newest", false) }
                    }
                }),
                PaletteFragment.createInstance(object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequestObservable(): Observable<NorlaliaResponse> {
                        return AuthManager.getFirebaseTokenWithAuthorizeRequest()
                                .flatMap { NorlaliaApiClient.getInstance().service.getPalettes(it, "newest", true) }
                    }
                }, false))

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        /**
         * With getCount at 2, only positions 0 and 1 occur, so the empty-string branch is never
         * reached.
         */
        override fun getPageTitle(position: Int): CharSequence =
                when (position) {
                    0 -> context.getString(R.string.newest_palettes)
                    1 -> context.getString(R.string.official_palettes)
                    else -> ""
                }
    }

    companion object {
        fun createInstance(): PaletteTabFragment = PaletteTabFragment()
    }
}
