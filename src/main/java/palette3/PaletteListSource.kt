package palette3

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette

/**
 * The palettes saved on this device, page by page, and the server ids of the downloaded ones.
 */
interface PaletteListSource {
    fun first(): Single<Triple<List<Palette>, PagingKey, Boolean>>

    fun listPage(pagingKey: PagingKey): Single<Triple<List<Palette>, PagingKey, Boolean>>

    fun listLocal(): Single<List<Int>>
}
