package app.data

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Requests the next page by its URL when there is one, else the first page.
 */
class PictureTagMapper(
    val key: PagingKey,
    val owner: PictureTagSource
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse>> {
    /**
     * The first page asks for the works of official event owner.pictureId; later pages use only the key's URL.
     */
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse> =
        if (key.existsNextPage) {
            owner.api.getUrl(t, key.keyAsString)
        } else {
            owner.api.getTortaNorWorks(t, owner.pictureId)
        }
}
