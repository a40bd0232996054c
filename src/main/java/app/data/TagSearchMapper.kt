package app.data

class TagSearchMapper(
    val loader: TagPictureSource,
    val pictureId: Int
) : yg.e_2<String, Any?> {
    /**
     * Fetches one work's detail by pictureId; there is no paging here.
     */
    override fun apply(t: String): Any? =
        loader.repository.getWorkDetail(t, pictureId)

}
