/*
 * Holds a list of draws together with the paging key returned alongside them.
 */
package app.draw.data

import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.common.model.application.PagingKey

data class GetMyDrawsResponse(
    val drawCompatibles: List<DrawCompatible>,
    val pagingKey: PagingKey,
)
