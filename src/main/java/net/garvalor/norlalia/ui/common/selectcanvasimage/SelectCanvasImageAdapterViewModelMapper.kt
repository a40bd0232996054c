/*
 * Builds adapter rows for one page of the user's drawings. The first page uses transformFirst, so
 * an empty result becomes a single message row. Later pages use transformNext, which only adds
 * canvas rows. Either call appends an end marker when the paging key reports no further page.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

class SelectCanvasImageAdapterViewModelMapper(
    private val androidResourceService: AndroidResourceService,
) {

    fun transformFirst(
        myDrawViewModels: List<MyDrawViewModel>,
        pagingKey: PagingKey,
    ): List<AdapterItemViewModel> {
        // An empty first page shows only the message and gets no end marker, even when no next
        // page exists.
        return if (myDrawViewModels.isEmpty()) {
            listOf(
                InfoViewModel(
                    size = InfoViewSize.SMALL,
                ).apply {
                    infoViewType.value = InfoView.Type.Message(
                        androidResourceService.getString(R.string.profile_image_only_my_canvas)
                    )
                }
            )
        } else {
            transformNext(myDrawViewModels, pagingKey)
        }
    }

    fun transformNext(
        myDrawViewModels: List<MyDrawViewModel>,
        pagingKey: PagingKey,
    ): List<AdapterItemViewModel> {
        // Each drawing becomes one canvas row in input order. For example, 5 drawings on the last
        // page give 6 items, with the End row last.
        return mutableListOf<AdapterItemViewModel>().apply {
            addAll(
                myDrawViewModels.map { draw ->
                    CanvasImageViewModel(
                        canvasId = draw.id,
                        image = draw.image
                    )
                }
            )
            if (!pagingKey.existsNextPage) {
                add(
                    InfoViewModel(
                        size = InfoViewSize.TYNY,
                    ).apply {
                        infoViewType.value = InfoView.Type.End
                    }
                )
            }
        }
    }
}
