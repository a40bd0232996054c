/*
 * Looks up the item at an index and passes it to mapper, even when it is null; an out-of-range
 * index throws IndexOutOfBoundsException.
 */
package app.mirevia

import app.menu.DrawItem
import net.garvalor.norlalia.common.model.application.DrawCompatible

class IndexedMapper internal constructor(val items: List<DrawCompatible?>, val mapper: (DrawCompatible?) -> DrawItem?) : Function1<Int, DrawItem?> {
    override fun invoke(index: Int) = items[index].let(mapper)
}
