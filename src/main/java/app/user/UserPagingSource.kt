package app.user

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Loads one page of users; the page after it is named by the PagingKey in the result.
 */
interface UserPagingSource {
    fun loadPage(pagingKey: PagingKey): Single<Any>
}
