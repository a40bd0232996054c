/*
 * Dagger module wiring the feedback screen: the service is built from the auth and API services,
 * and the presenter receives that service. No provider carries a scope annotation, so Dagger calls
 * each one again for every injection and hands out a fresh instance each time.
 */
package net.garvalor.norlalia.di

import dagger.Module
import dagger.Provides
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.feedback.FeedbackPresenter
import net.garvalor.norlalia.feedback.FeedbackService
import net.garvalor.norlalia.feedback.FeedbackServiceImpl
import net.garvalor.norlalia.feedback.FeedbackViewModel

@Module
class FeedbackActivityModule {
    @Provides
    fun provideFeedbackService(authService: AuthService, norlaliaService: NorlaliaService): FeedbackService = FeedbackServiceImpl(authService, norlaliaService)

    @Provides
    fun provideFeedbackViewModel(): FeedbackViewModel = FeedbackViewModel()

    @Provides
    fun provideFeedbackPresenter(feedbackService: FeedbackService): FeedbackPresenter = FeedbackPresenter(feedbackService)
}
