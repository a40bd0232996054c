/*
 * Supplies the two pages of the home pager, each a WorkFragment that loads works through its own
 * request object. Both fragments are created once when the adapter is built and returned by
 * position, so the fragment order and the title order must stay in step.
 */
package net.garvalor.norlalia.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import io.reactivex.Observable

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.fragment.WorkFragment

class HomeAdapter(
        val context: Context,
        fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    private val fragments: Array<WorkFragment>

    init {
        fragments = arrayOf(
                WorkFragment.createInstance(object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequestObservable(): Observable<NorlaliaResponse> {
                        // flatMap starts the works call only once AuthManager has emitted a token,
                        // and passes that token to the service.
                        return AuthManager.firebaseTokenWithAuthorizeRequest
                                .flatMap({ token -> NorlaliaApiClient.getInstance().service.getWorks(token) })
                    }
                }),
                WorkFragment.createInstance(object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequestObservable(): Observable<NorlaliaResponse> {
                        // Same token-then-call chain as the first page, but against the trending
                        // works endpoint.
                        return AuthManager.firebaseTokenWithAuthorizeRequest
                                .flatMap({ token -> NorlaliaApiClient.getInstance().service.getTrendWorks(token) })
                    }
                }))
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Position 0 is the newest page and 1 the popular page, matching the fragments array; any
     * other position gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        when (position) {
            0 -> return context.getString(R.string.newest_works)
            1 -> return context.getString(R.string.popular_works)
            else -> return ""
        }
    }
}
