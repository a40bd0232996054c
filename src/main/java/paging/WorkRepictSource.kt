package paging

import io.reactivex.rxjava3.core.Single

/**
 * Repicts or unrepicts a work by its id.
 */
interface WorkRepictSource {
    /**
     * How workId and repict map onto requests is left to implementations.
     */
    fun load(workId: Int, repict: Boolean): Single<Any>
}
