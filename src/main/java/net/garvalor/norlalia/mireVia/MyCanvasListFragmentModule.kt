/*
 * Supplies the canvas list presenter and passes it the copy file name string read from the
 * application's resources.
 */
package net.garvalor.norlalia.mireVia

import android.app.Application

import dagger.Module
import dagger.Provides

import net.garvalor.norlalia.R

@Module
class MyCanvasListFragmentModule {

    @Provides
    fun provideMyCanvasListPresenter(application: Application): MyCanvasListContract.Presenter {
        return MyCanvasListPresenter(application.getString(R.string.copy_file_name))
    }
}
