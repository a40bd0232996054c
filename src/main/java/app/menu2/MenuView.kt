package app.menu2

/**
 * Lets a controller ask its view to close itself.
 */
interface MenuView {
    fun close()
}
