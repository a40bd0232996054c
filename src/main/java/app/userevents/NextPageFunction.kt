package app.userevents

import net.garvalor.norlalia.common.model.application.PagingKey

class NextPageFunction(val pagingKey: PagingKey, val source: ApiNextPageLoader) : yg.e_2<String, Any> {
    override fun apply(token: String): Any {
        // Without a next page the key is ignored, and getUserEvents fetches with only the token.
        return if (pagingKey.existsNextPage) {
            source.database.getUrl(token, pagingKey.keyAsString)
        } else {
            source.database.getUserEvents(token)
        }
    }
}
