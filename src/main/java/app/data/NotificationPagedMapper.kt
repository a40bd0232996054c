package app.data

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Requests the next page by its URL when there is one, else the first page.
 */
class NotificationPagedMapper(
    val key: PagingKey,
    val owner: NotificationPagedSource
) : yg.e_2<String, Any?> {

    /**
     * The first page takes no user or picture id; later pages come only from the URL in the key.
     */
    override fun apply(t: String): Any? {
        return if (key.existsNextPage) {
            owner.repository.getUrl(t, key.keyAsString)
        } else {
            owner.repository.getNotifications(t)
        }
    }
}
