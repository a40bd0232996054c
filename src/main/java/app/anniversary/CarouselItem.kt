package app.anniversary

/**
 * An entry of the timeline carousel. General entries carry the server's carousel id; the
 * anniversary banner has none and reports 0.
 */
interface CarouselItem {
    val id: Int
        get() = 0
}
