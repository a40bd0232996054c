package paging

import io.reactivex.rxjava3.functions.Function

/**
 * Picks one of two repository calls depending on the flag.
 */
class WorkRepictMapper<T : Any, R : Any>(
    private val repict: Boolean,
    private val owner: WorkRepictSourceImpl,
    private val workId: Int,
) : Function<T, R> {
    /**
     * Input must be a String; true calls repictWork, false calls unrepictWork.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R =
        if (repict) {
            owner.api.repictWork(t as String, workId)
        } else {
            owner.api.unrepictWork(t as String, workId)
        } as R
}
