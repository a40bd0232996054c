package app.di

import android.content.Context
import net.garvalor.norlalia.NorlaliaApplication

class AppContextDefinition(
    private val application: NorlaliaApplication
) : Function2<yr.d_2, vr.a_2, Context> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): Context {
        // Every request gets the context of the application passed to the constructor. Scope and
        // params are ignored.
        return application.applicationContext
    }
}
