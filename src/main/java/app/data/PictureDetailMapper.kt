package app.data

class PictureDetailMapper(
    val loader: PictureDetailSource,
    val pictureId: Int
) : yg.e_2<String, Any?> {
    /**
     * Sends a delete for pictureId with the String this mapper is given.
     */
    override fun apply(it: String): Any? =
        loader.repository.deleteWork(it, pictureId)
}
