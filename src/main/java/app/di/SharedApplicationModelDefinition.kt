package app.di

import app.settings.AppSettings
import kotlin.jvm.internal.Lambda
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SharedApplicationModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    val value = scope.get<AppSettings>(AppSettings::class, null, null)
    // getApplicationConfig is called once per invocation, at the moment the model is created.
    return SharedApplicationModel(value.getApplicationConfig())
  }
}
