/*
 * Declares loadUserList; UserListSourceImpl emits works paired with a posted work count.
 */
package account

interface UserListSource {
    fun loadUserList(): io.reactivex.rxjava3.core.Single<*>
}
