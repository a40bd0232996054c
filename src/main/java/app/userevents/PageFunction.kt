package app.userevents

class PageFunction(val loader: ApiEventsLoader, val page: Int) : yg.e_2<String, Any> {
    override fun apply(token: String): Any {
        // Sends the token and page to deleteUserEvent on the loader's database.
        return loader.database.deleteUserEvent(token, page)
    }
}
