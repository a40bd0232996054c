package account

import android.graphics.Bitmap
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import com.applovin.exoplayer2.actions.c_2
import com.applovin.exoplayer2.actions.g0_2
import com.applovin.exoplayer2.actions.n_2
import com.applovin.exoplayer2.actions.p_2
import profile.DispatchingCallback
import app.settings.AppSettings
import app.settings.BitmapFileSaver
import support.HeaderImageUrlMapper
import support.ProfileImageUrlMapper

/**
 * Every call starts from auth.observeAuthState(), so each request waits for the current auth
 * value, then is handed to the injected scheduler.
 */
class ProfileRepositoryImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val settings: AppSettings,
    private val fileSaver: BitmapFileSaver,
    private val scheduler: vg.n_2
) : ProfileRepository {
    /**
     * The fetch methods share one shape: the API call gets the auth value and userId, and the
     * second ch.h_2 argument gets this repository plus the same userId.
     */
    override fun fetchUser(userId: String?): ch.j_2 =
        ch.i_2(
            ch.h_2(
                gh.h_2(auth.observeAuthState()) { api.editName(it, userId) },
                g0_2(4, this, userId)
            )
        ).c(scheduler)

    override fun fetchFavorites(userId: String?): ch.j_2 =
        ch.i_2(
            ch.h_2(
                gh.h_2(auth.observeAuthState()) { api.editAccount(it, userId) },
                p_2(3, this, userId)
            )
        ).c(scheduler)

    override fun fetchGallery(userId: String?): ch.j_2 =
        ch.i_2(
            ch.h_2(
                gh.h_2(auth.observeAuthState()) { api.editBirthDate(it, userId) },
                DispatchingCallback(4, this, userId)
            )
        ).c(scheduler)

    /**
     * The bitmap is saved to a file first, and that file becomes the upload body. The URL from
     * ProfileImageUrlMapper is then stored via settings.setUserProfileImageUrl.
     */
    override fun uploadAvatar(bitmap: Bitmap): gh.m_2 =
        ApiErrors.mapErrors(
            gh.e_2(
                gh.j_2(
                    gh.g_2(auth.observeAuthState()) {
                        // The bitmap is sent as a PNG multipart part named "image"
                        val file = fileSaver.saveBitmap(bitmap)
                        api.editProfileImage(it, kp.u_2.a_2(0).let { b ->
                            b.d(kp.u_2.f)
                            // file!! throws if saveBitmap returned null, so the upload fails
                            // instead of sending an empty part.
                            val name = file!!.name
                            val fb = kp.y_2(file, kp.t_2.a_2.a("image/png"))
                            // The part name "image" and the image/png type match the header
                            // upload.
                            b.b("image", name, fb)
                            b.c()
                        })
                    },
                    ProfileImageUrlMapper.INSTANCE
                )
            ) { settings.setUserProfileImageUrl(it) }
        ).d(scheduler)

    override fun fetchNotifications(userId: String?): ch.j_2 =
        ch.i_2(
            ch.h_2(
                gh.h_2(auth.observeAuthState()) { api.editUrl(it, userId) },
                c_2(4, this, userId)
            )
        ).c(scheduler)

    /**
     * bitmap may be null here and is passed to saveBitmap unchanged. A null file fails at file!!
     * below.
     */
    override fun uploadHeader(bitmap: Bitmap?): gh.m_2 =
        ApiErrors.mapErrors(
            gh.e_2(
                gh.j_2(
                    gh.g_2(auth.observeAuthState()) {
                        val file = fileSaver.saveBitmap(bitmap)
                        api.editHeaderImage(it, kp.u_2.a_2(0).let { b ->
                            b.d(kp.u_2.f)
                            val name = file!!.name
                            val fb = kp.y_2(file, kp.t_2.a_2.a("image/png"))
                            b.b("image", name, fb)
                            b.c()
                        })
                    },
                    HeaderImageUrlMapper.INSTANCE
                )
            ) { settings.setUserHeaderImageUrl(it) }
        ).d(scheduler)

    override fun fetchDrafts(userId: String?): ch.j_2 =
        ch.i_2(
            ch.h_2(
                gh.h_2(auth.observeAuthState()) { api.editText(it, userId) },
                n_2(4, this, userId)
            )
        ).c(scheduler)
}
