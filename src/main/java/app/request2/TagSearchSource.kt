/*
 * Declares a page-and-tag call that reports only completion or an error.
 */
package app.request2

interface TagSearchSource {
    fun searchPage(page: Int, tag: String): io.reactivex.rxjava3.core.Completable
}
