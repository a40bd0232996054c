package app.data

/**
 * PictureDetailSource implements this by sending a delete request for the id.
 */
fun interface PictureLoader {
    fun load(id: Int): ch.j_2
}
