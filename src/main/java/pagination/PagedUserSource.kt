/*
 * Contract for key-based paging of user summaries. It returns the page, the next key and the
 * ad-free flag, and it is Serializable.
 */
package pagination

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary

import java.io.Serializable
import net.garvalor.norlalia.common.model.application.PagingKey

interface PagedUserSource : Serializable {
    fun loadPage(key: PagingKey): Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>>
}
