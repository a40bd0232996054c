/*
 * Builds one page of drawings. Each canvas becomes an image cache and then a list view model, and
 * the next paging key comes from the last canvas's update time.
 */
package net.garvalor.norlalia.service

import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.GetMyDrawsResponse
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

class ConvertGetMireViaResponseServiceImpl(
    private val settingService: SettingService,
    private val createCanvasImageCacheService: CreateCanvasImageCacheService,
) : ConvertGetMireViaResponseService {
    override fun execute(canvases: List<CanvasAndLayers>): GetMyDrawsResponse {
        // Canvases for which the cache service returns null are dropped, so posts can be shorter
        // than canvases.
        val posts =
            canvases
                .mapNotNull { canvas ->
                    createCanvasImageCacheService.execute(canvas)
                }
                .map { imageCache ->
                    MyDrawViewModel.convert(imageCache)
                }
        // Fewer than 15 canvases means this is the last page, so 14 results give an empty key. A
        // page of 15 or more is keyed on the last canvas's updatedAt, and a null updatedAt also
        // gives an empty key.
        val nextKey =
            if (canvases.size < 15) {
                PagingKey.empty()
            } else {
                canvases.lastOrNull()?.canvas?.updatedAt?.let { PagingKey(it) }
                    ?: PagingKey.empty()
            }
        // The ad-removal flag is read from settings on each call.
        val isRemoveAds = settingService.removeAds
        return GetMyDrawsResponse(
            myDrawViewModels = posts,
            pagingKey = nextKey,
            removeAds = isRemoveAds,
        )
    }
}
