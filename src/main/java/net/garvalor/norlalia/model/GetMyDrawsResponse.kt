/*
 * Carries one page of draw view models, its paging key and the ads flag.
 */
package net.garvalor.norlalia.model

import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

data class GetMyDrawsResponse(
    val myDrawViewModels: List<MyDrawViewModel>,
    val pagingKey: PagingKey,
    val removeAds: Boolean,
)
