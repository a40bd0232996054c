/*
 * Declares searchUsers as a Completable; UserSearchSourceImpl sends the query as feedback.
 */
package account

interface UserSearchSource {
    fun searchUsers(query: String?): io.reactivex.rxjava3.core.Completable
}
