/*
 * Declares loadDrafts, with an untyped Single; DraftSourceImpl emits user warnings.
 */
package account

interface DraftSource {
    fun loadDrafts(): io.reactivex.rxjava3.core.Single<*>
}
