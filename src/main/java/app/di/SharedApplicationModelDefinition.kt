package app.di

import app.settings.AppSettings
import kotlin.jvm.internal.Lambda
import net.garvalor.norlalia.common.model.api.me.NorlaliaApplicationConfig
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SharedApplicationModelDefinition : Lambda<SharedApplicationModel>(2), Function2<Scope, ParametersHolder, SharedApplicationModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SharedApplicationModel {
    val value = scope.get<AppSettings>(AppSettings::class, null, null)
    // The stored config is read once, when the model is created; before any is stored the model
    // starts from the default config.
    return SharedApplicationModel(value.applicationConfig ?: NorlaliaApplicationConfig())
  }
}
