package app.userevents

class LatestFunction(val loader: ApiLatestLoader, val page: Int) : yg.e_2<String, Any> {
    override fun apply(token: String): Any {
        // Token and page go unchanged to getUserEvent on the loader's database.
        return loader.database.getUserEvent(token, page)
    }
}
