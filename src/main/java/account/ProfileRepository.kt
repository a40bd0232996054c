/*
 * Declares profile edits that complete without a value and image uploads that emit a URL string.
 * ProfileRepositoryImpl copies each accepted value into settings.
 */
package account

import android.graphics.Bitmap

interface ProfileRepository {
    fun editName(name: String?): io.reactivex.rxjava3.core.Completable
    fun editAccount(account: String?): io.reactivex.rxjava3.core.Completable
    fun editBirthDate(birthDate: String?): io.reactivex.rxjava3.core.Completable
    fun uploadAvatar(bitmap: Bitmap): io.reactivex.rxjava3.core.Single<String>
    fun editUrl(url: String?): io.reactivex.rxjava3.core.Completable
    fun uploadHeader(bitmap: Bitmap?): io.reactivex.rxjava3.core.Single<String>
    fun editText(text: String?): io.reactivex.rxjava3.core.Completable
}
