/*
 * A Dagger module that builds the user summary presenter and the two services it needs.
 * FollowService and UserWorksService are each built from AuthService and NorlaliaService, which
 * this module does not provide. No provider has a scope annotation, so every injection gets fresh
 * instances.
 */
package net.garvalor.norlalia.workDetail

import dagger.Module
import dagger.Provides
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FollowService
import net.garvalor.norlalia.domain.service.UserWorksService
import net.garvalor.norlalia.infra.service.FollowServiceImpl
import net.garvalor.norlalia.infra.service.UserWorksServiceImpl

@Module
class UserSummaryModule {

    @Provides
    fun provideFollowService(
            authService: AuthService,
            apiService: NorlaliaService
    ): FollowService {
        // The implementation type is hidden behind FollowService.
        return FollowServiceImpl(authService, apiService)
    }

    @Provides
    fun provideUserWorksService(
            authService: AuthService,
            apiService: NorlaliaService
    ): UserWorksService {
        return UserWorksServiceImpl(authService, apiService)
    }

    @Provides
    fun provideUserSummaryPresenter(
            followService: FollowService,
            userWorksService: UserWorksService
    ): UserSummaryContract.Presenter {
        // Dagger fills both arguments from the two providers above.
        return UserSummaryPresenter(followService, userWorksService)
    }

}
