/*
 * Turns the auth string into a deleteWork request for pictureId through the loader's api, for
 * PictureDetailSource.
 */
package app.data

class PictureDetailMapper(
    val loader: PictureDetailSource,
    val pictureId: Int
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Completable> {
    override fun apply(it: String): io.reactivex.rxjava3.core.Completable =
        loader.api.deleteWork(it, pictureId)
}
