package app.di

import android.content.Context
import app.settings.AndroidResources
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SingleAndroidResourcesDef : Function2<d_2, a_2, AndroidResources> {

    override fun invoke(scope: d_2, params: a_2): AndroidResources {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Needs only the scope's Context. Each invoke constructs a new AndroidResources.
        return AndroidResources(
            context = `$this$single`.get(Context::class),
        )
    }
}
