package app.request2

/**
 * Single page fetch returning io.reactivex.rxjava3.core.Completable, without a NorlaliaResponseResult wrapper.
 */
interface PageResultSource {
    fun fetchPageOnce(page: Int): io.reactivex.rxjava3.core.Completable
}
