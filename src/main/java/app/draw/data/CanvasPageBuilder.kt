/*
 * Builds one page of draws from stored canvases: the filtered canvases plus a paging key taken
 * from the last canvas's update time.
 */
package app.draw.data

import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.CanvasAndLayers

class CanvasPageBuilder(private val filter: CanvasAndLayersFilter) : CanvasPageFactory {
    override fun toPage(canvases: List<CanvasAndLayers>): GetMyDrawsResponse {
        return canvases.mapNotNull {
            this.filter.filter(it)
        }.let { draws ->
            (if (canvases.size < 15) {
                PagingKey.empty()
            } else {
                canvases.lastOrNull()?.canvas?.updatedAt?.let {
                    PagingKey(
                        it
                    )
                } ?: PagingKey.empty()
            }).let { key ->
                GetMyDrawsResponse(drawCompatibles = draws, pagingKey = key)
            }
        }
    }
}
