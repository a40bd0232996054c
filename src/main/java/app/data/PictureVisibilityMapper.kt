/*
 * Picks likeWork or unlikeWork for pictureId by the visible flag and passes the auth string on.
 */
package app.data

class PictureVisibilityMapper(
    val visible: Boolean,
    val owner: PictureVisibilityLoader,
    val pictureId: Int
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse>> {
    /**
     * For example, visible = true with pictureId 7 calls likeWork(t, 7), and false calls
     * unlikeWork(t, 7).
     */
    override fun apply(string: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse> = if (visible) {
        owner.api.likeWork(string, pictureId)
    } else {
        owner.api.unlikeWork(string, pictureId)
    }
}
