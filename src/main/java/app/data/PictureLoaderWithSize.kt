package app.data

/**
 * TagPictureSource implements this by fetching the work detail for the id.
 */
fun interface PictureLoaderWithSize {
    fun load(id: Int): gh.m_2<*>
}
