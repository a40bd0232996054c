package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import palette3.PagingLoader
import palette3.PublicPaletteLoader
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryPublicPaletteLoaderTrueDef : Function2<Scope, ParametersHolder, PagingLoader> {

    override fun invoke(scope: Scope, params: ParametersHolder): PagingLoader {
        @Suppress("LocalVariableName")
        val `$this$factory` = scope
        // Mirror of FactoryPublicPaletteLoaderFalseDef except that other = true. The two differ in
        // nothing else, so a constructor change must be made in both.
        return PublicPaletteLoader(
            other = true,
            authRepository = `$this$factory`.get(AuthRepository::class),
            api = `$this$factory`.get(NorlaliaApi::class),
            appSettings = `$this$factory`.get(AppSettings::class),
            ioScheduler = `$this$factory`.get(Scheduler::class, named("io")),
        )
    }
}
