package pagination

import java.io.Serializable
import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Extends Serializable, so every implementation must be serializable too.
 */
interface PagedUserSource : Serializable {
    fun loadPage(key: PagingKey): gh.m_2<*>
}
