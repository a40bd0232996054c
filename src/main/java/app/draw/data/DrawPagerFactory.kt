/*
 * Creates a Single for one page of draws of a given type, starting from a paging key.
 */
package app.draw.data

import io.reactivex.Single
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.common.model.application.PagingKey

interface DrawPagerFactory {
    fun createPager(
        drawType: DrawType,
        key: PagingKey,
        serverDraw: Boolean,
    ): Single<*>
}
