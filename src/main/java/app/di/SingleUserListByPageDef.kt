package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import pagination.UserListByPage
import vg.n_2
import vr.a_2
import yr.d_2

object SingleUserListByPageDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // The API argument is named norlaliaApi here rather than api. ioScheduler is the
        // "io"-qualified n_2, and everything else resolves with no qualifier.
        return UserListByPage(
            authRepository = `$this$single`.a(null, AuthRepository::class, null),
            norlaliaApi = `$this$single`.a(null, NorlaliaApi::class, null),
            appSettings = `$this$single`.a(null, AppSettings::class, null),
            ioScheduler = `$this$single`.a(null, n_2::class, l2_2.k("io")),
        )
    }
}
