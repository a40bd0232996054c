package app.userevents

interface EventsLoader {
    /**
     * ApiEventsLoader implements this by sending the page with the auth token.
     */
    fun loadEvents(page: Int): ch.j_2
}
