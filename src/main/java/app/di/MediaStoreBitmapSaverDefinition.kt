/*
 * Creates a MediaStoreBitmapSaver from the Context held in the scope; any parameters passed in are
 * ignored.
 */
package app.di

import android.content.Context
import app.settings.MediaStoreBitmapSaver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MediaStoreBitmapSaverDefinition: (Scope, ParametersHolder) -> MediaStoreBitmapSaver = { scope, _ ->
    MediaStoreBitmapSaver(scope.get<Context>())
}
