/*
 * Declares loadMyProfile; MyProfileSourceImpl emits a withdrawal request URL, possibly empty.
 */
package account

interface MyProfileSource {
    fun loadMyProfile(): io.reactivex.rxjava3.core.Single<*>
}
