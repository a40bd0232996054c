/*
 * Maps the auth string to sendUserRequest with the fixed page and tag.
 */
package app.request2

class TagPageSearchMapper(val owner: TagPageSearch, val page: Int, val tag: String) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Completable> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Completable {
        return owner.api.sendUserRequest(t, page, tag)
    }
}
