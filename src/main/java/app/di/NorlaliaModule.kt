// Registrations: one per block; see build/excluded-sources.txt
package app.di

import android.graphics.Typeface
import app.navigation.IntentNavigator
import net.garvalor.norlalia.NorlaliaApplication
import net.garvalor.norlalia.NorlaliaIntentFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Definitions that need the application itself: screen navigation and the app's pixel font, which
 * DotTextView looks up as "regular" and "bold".
 */
class NorlaliaModule(private val application: NorlaliaApplication) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<IntentNavigator> { NorlaliaIntentFactory() }
        module.single<Typeface>(named("regular")) {
            Typeface.createFromAsset(application.assets, "misaki_gothic.ttf")
        }
        module.single<Typeface>(named("bold")) {
            Typeface.create(get<Typeface>(named("regular")), Typeface.BOLD)
        }
    }
}
