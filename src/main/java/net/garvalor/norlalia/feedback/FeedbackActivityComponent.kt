package net.garvalor.norlalia.feedback

import dagger.Component
import net.garvalor.norlalia.di.ApiModule
import net.garvalor.norlalia.di.AuthModule

/**
 * The AuthService and NorlaliaService required by FeedbackActivityModule are resolved within this
 * component.
 */
@Component(modules = [(ApiModule::class), (AuthModule::class), (FeedbackActivityModule::class)])
interface FeedbackActivityComponent {
    fun inject(target: FeedbackActivity)
}
