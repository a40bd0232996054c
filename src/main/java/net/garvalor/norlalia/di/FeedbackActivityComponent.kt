/*
 * Dagger component that builds the feedback screen's graph from three modules and injects a
 * FeedbackActivity.
 */
package net.garvalor.norlalia.di

import dagger.Component
import net.garvalor.norlalia.feedback.FeedbackActivity

@Component(
    modules = [
        ApiModule::class,
        AuthModule::class,
        FeedbackActivityModule::class
    ]
)
interface FeedbackActivityComponent {
    fun inject(target: FeedbackActivity)
}
