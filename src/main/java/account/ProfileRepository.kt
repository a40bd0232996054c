package account

import android.graphics.Bitmap

/**
 * uploadAvatar requires a non-null bitmap, while uploadHeader accepts null and forwards it to the
 * file saver.
 */
interface ProfileRepository {
    fun fetchUser(userId: String?): ch.j_2
    fun fetchFavorites(userId: String?): ch.j_2
    fun fetchGallery(userId: String?): ch.j_2
    fun uploadAvatar(bitmap: Bitmap): gh.m_2
    fun fetchNotifications(userId: String?): ch.j_2
    fun uploadHeader(bitmap: Bitmap?): gh.m_2
    fun fetchDrafts(userId: String?): ch.j_2
}
