/*
 * Supplies three pages for a tab pager, each a WorksFragment built with its own request calling
 * getWorks, getTrendWorks or getFollowWorks. Each request first obtains a Firebase ID token
 * through AuthManager, then passes it to the matching NorlaliaApiClient service call through
 * flatMap. Page titles come from string resources chosen by position.
 */
package net.garvalor.norlalia.home

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import io.reactivex.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.works.WorksFragment

class HomeAdapter(val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * The fragments are created once in init, so getItem returns the same instance for a position
     * on every call.
     */
    private val fragments: Array<WorksFragment>

    init {
        fragments = arrayOf(
                WorksFragment.createInstance(
                        object : NorlaliaRequest<NorlaliaResponse> {
                            override fun createRequest(): Single<NorlaliaResponse> {
                                // createRequest builds a new Single on each call. The API call
                                // runs only after the token Single emits, and a token error fails
                                // the whole request without calling the API.
                                return AuthManager.getFirebaseTokenWithAuthorizeRequest().flatMap { firebaseIdToken ->
                                    NorlaliaApiClient.getInstance().service.getWorks(firebaseIdToken)
                                }
                            }
                        }),
                WorksFragment.createInstance(
                        object : NorlaliaRequest<NorlaliaResponse> {
                            override fun createRequest(): Single<NorlaliaResponse> {
                                return AuthManager.getFirebaseTokenWithAuthorizeRequest().flatMap { firebaseIdToken ->
                                    NorlaliaApiClient.getInstance().service.getTrendWorks(firebaseIdToken)
                                }
                            }
                        }),
                WorksFragment.createInstance(
                        object : NorlaliaRequest<NorlaliaResponse> {
                            override fun createRequest(): Single<NorlaliaResponse> {
                                return AuthManager.getFirebaseTokenWithAuthorizeRequest().flatMap { firebaseIdToken ->
                                    NorlaliaApiClient.getInstance().service.getFollowWorks(firebaseIdToken)
                                }
                            }
                        })
        )
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Positions 0, 1 and 2 match the array order in init; any other position yields an empty
     * title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        when (position) {
            0 -> return context.getString(R.string.newest_works)
            1 -> return context.getString(R.string.popular_works)
            2 -> return context.getString(R.string.follow_works)
            else -> return ""
        }
    }
}
