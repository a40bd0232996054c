package app.data

class PictureVisibilityMapper(
    val visible: Boolean,
    val owner: PictureVisibilityLoader,
    val pictureId: Int
) : yg.e_2<String, Any?> {
    /**
     * True likes the work with pictureId; false unlikes it.
     */
    override fun apply(string: String): Any? = if (visible) {
        owner.repository.likeWork(string, pictureId)
    } else {
        owner.repository.unlikeWork(string, pictureId)
    }
}
