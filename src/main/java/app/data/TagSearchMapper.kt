/*
 * Turns the auth string into a getWorkDetail request for pictureId, for TagPictureSource.load.
 */
package app.data

class TagSearchMapper(
    val loader: TagPictureSource,
    val pictureId: Int
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse>> {
    /**
     * Only pictureId is sent, and no paging key is involved, because one work is fetched.
     */
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse> =
        loader.api.getWorkDetail(t, pictureId)

}
