package net.garvalor.norlalia.ui.nickname

import android.content.Context
import android.os.Looper
import apiserver.ApiServer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.api.NorlaliaApiFactory
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.logger.NorlaliaLoggerDebugImpl
import net.garvalor.norlalia.service.AndroidResourceServiceImpl
import net.garvalor.norlalia.service.FileGeneratorServiceImpl
import net.garvalor.norlalia.service.MeServiceImpl
import net.garvalor.norlalia.service.SettingServiceImpl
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

/** The nickname request: too long a name is refused on the spot, a valid one is saved on the server and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class RequestNicknamePresenterTest {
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
    fun longNameRefusedValidNameSaved() {
        val app = RuntimeEnvironment.getApplication()
        val settings = SettingServiceImpl(app)
        val api = NorlaliaApiFactory.build(OkHttpClient(), settings)
        val auth = object : AuthService {
            override fun getToken(): Single<String> = Single.just("seed-token-1")
            override fun getNotificationToken(): Single<String> = Single.just("")
            override fun changePassword(newPassword: String) = Completable.complete()
            override fun changeEmail(newEmail: String) = Completable.complete()
            override fun resetPassword(mailAddress: String) = Completable.complete()
        }
        val messages = mutableListOf<String>()
        var finished = false
        val view = object : RequestNicknameViewInput {
            override fun finish() { finished = true }
            override fun showLogin() = Unit
            override fun showMessage(message: String) { messages += message }
        }
        val viewModel = RequestNicknameViewModel()
        val presenter = RequestNicknamePresenter(
            view, viewModel,
            MeServiceImpl(auth, api, settings, FileGeneratorServiceImpl(app), Schedulers.trampoline()),
            AndroidResourceServiceImpl(app), NorlaliaLoggerDebugImpl()
        )
        presenter.attach()

        presenter.onNicknameTextChanged("x".repeat(33))
        assertEquals(33, viewModel.nicknameTextCount.value)
        presenter.onClickBegin()
        assertEquals(1, messages.size)
        assertTrue(!finished)

        presenter.onNicknameTextChanged("pixel fan")
        presenter.onClickBegin()
        idleUntil { finished }
        assertTrue(finished)
        assertEquals("pixel fan", SettingServiceImpl(app).userName)
        assertEquals("pixel fan", api.getUser("seed-token-1", 1).blockingGet().data.user.name)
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
