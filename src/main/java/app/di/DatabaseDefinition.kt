/*
 * Koin definition that supplies the app's IDatabase by resolving the Android Context and
 * AppSettings and handing both to NorlaliaDatabaseFactory.
 */
package app.di

import android.content.Context
import app.settings.AppSettings
import kotlin.jvm.internal.Lambda
import net.garvalor.norlalia.service.localdata.IDatabase
import net.garvalor.norlalia.service.localdata.NorlaliaDatabaseFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseDefinition : Lambda<IDatabase>(2), Function2<Scope, ParametersHolder, IDatabase> {
  /**
   * invoke returns IDatabase, so this definition exposes the interface rather than whatever
   * concrete class the factory creates.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): IDatabase {
    val context = scope.get<Context>(Context::class, null, null)
    val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
    // Creation is delegated to NorlaliaDatabaseFactory, and both Context and AppSettings must
    // resolve before it runs.
    return NorlaliaDatabaseFactory.create(context, appSettings)
  }
}
