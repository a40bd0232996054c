package net.garvalor.norlalia.root

import dagger.Module
import dagger.Provides

/**
 * Supplies a fresh RootPresenter whenever a RootContract.Presenter is injected, because the
 * binding has no scope.
 */
@Module
class RootModule {

    @Provides
    fun provideRootPresenter(): RootContract.Presenter {
        return RootPresenter()
    }
}
