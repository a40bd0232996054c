package palette3

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette

/**
 * My own palettes (not downloaded ones), which are the palettes that can be posted, page by page.
 */
interface PaletteListPager {
    fun first(): Single<Triple<List<Palette>, PagingKey, Boolean>>

    fun next(pagingKey: PagingKey): Single<Triple<List<Palette>, PagingKey, Boolean>>
}
