/*
 * Dagger module that builds the feedback stack: a FeedbackServiceImpl from the component's
 * AuthService and NorlaliaService, a new FeedbackViewModel, and a FeedbackPresenter wrapping that
 * service.
 */
package net.garvalor.norlalia.feedback

import dagger.Module
import dagger.Provides
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FeedbackService
import net.garvalor.norlalia.infra.service.FeedbackServiceImpl

@Module
class FeedbackActivityModule {
    @Provides
    fun provideFeedbackService(authService: AuthService, norlaliaService: NorlaliaService): FeedbackService {
        return FeedbackServiceImpl(authService, norlaliaService)
    }

    @Provides
    fun provideFeedbackViewModel(): FeedbackViewModel {
        return FeedbackViewModel()
    }

    /**
     * These providers have no scope annotation, so each request creates a new presenter and
     * service.
     */
    @Provides
    fun provideFeedbackPresenter(feedbackService: FeedbackService): FeedbackContract.Presenter {
        return FeedbackPresenter(feedbackService)
    }
}
