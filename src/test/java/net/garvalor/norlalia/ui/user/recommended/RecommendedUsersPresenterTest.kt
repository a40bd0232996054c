package net.garvalor.norlalia.ui.user.recommended

import android.content.Context
import android.os.Looper
import apiserver.ApiServer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.analytics.NorlaliaAnalyticsDebugImpl
import net.garvalor.norlalia.api.NorlaliaApiFactory
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.logger.NorlaliaLoggerDebugImpl
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.service.DeleteFollowServiceImpl
import net.garvalor.norlalia.service.GetRecommendedUserServiceImpl
import net.garvalor.norlalia.service.PostFollowServiceImpl
import net.garvalor.norlalia.service.SettingServiceImpl
import net.garvalor.norlalia.ui.user.summary.UserSummaryAdapterViewModelMapper
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The recommended-users screen's presenter against the local server: list, then follow and unfollow. */
@RunWith(RobolectricTestRunner::class)
class RecommendedUsersPresenterTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        RuntimeEnvironment.getApplication().getSharedPreferences("norlalia", Context.MODE_PRIVATE)
            .edit().putString("current_end_point", server.baseUrl()).commit()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun listsRecommendedUsersAndFollowsOne() {
        val app = RuntimeEnvironment.getApplication()
        val settings = SettingServiceImpl(app)
        val api = NorlaliaApiFactory.build(OkHttpClient(), settings)
        // Signed in as seed user 1 (sign-in itself is a stand-in).
        val auth = object : AuthService {
            override fun getToken(): Single<String> = Single.just("seed-token-1")
            override fun getNotificationToken(): Single<String> = Single.just("")
            override fun changePassword(newPassword: String) = Completable.complete()
            override fun changeEmail(newEmail: String) = Completable.complete()
            override fun resetPassword(mailAddress: String) = Completable.complete()
        }
        val view = object : RecommendedUsersContract.View, RecommendedUsersContract.Navigator {
            override fun showMessage(message: String) = throw AssertionError(message)
            override fun showUserDetail(user: NorlaliaUser) = Unit
            override fun showWorkDetail(work: NorlaliaWork) = Unit
        }
        val viewModel = RecommendedUsersFragmentViewModel()
        val logger = NorlaliaLoggerDebugImpl()
        val presenter = RecommendedUsersPresenter(
            view, view, viewModel,
            GetRecommendedUserServiceImpl(auth, api, settings, Schedulers.trampoline()),
            UserSummaryAdapterViewModelMapper(settings),
            PostFollowServiceImpl(auth, api, Schedulers.trampoline()),
            DeleteFollowServiceImpl(auth, api, Schedulers.trampoline()),
            logger, NorlaliaAnalyticsDebugImpl(logger)
        )

        presenter.reload()
        idleUntil { viewModel.items.value!!.any { it is UserSummaryViewModel } }
        val row = viewModel.items.value!!.filterIsInstance<UserSummaryViewModel>().first { it.followed.value == false }

        presenter.clickFollow(row.userId)
        assertEquals(true, row.followed.value)
        idleUntil { api.getUser("seed-token-1", row.userId).blockingGet().data.user.isFollowed }
        val following = api.getUser("seed-token-1", row.userId).blockingGet().data.user
        assertTrue(following.isFollowed)

        // Once the follow's answer has reached the presenter, a second tap unfollows.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        presenter.clickFollow(row.userId)
        assertEquals(false, row.followed.value)
        idleUntil { !api.getUser("seed-token-1", row.userId).blockingGet().data.user.isFollowed }
        assertTrue(!api.getUser("seed-token-1", row.userId).blockingGet().data.user.isFollowed)
    }

    /** Calls run on the API's io scheduler and come back on the main looper: idle it until done. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
