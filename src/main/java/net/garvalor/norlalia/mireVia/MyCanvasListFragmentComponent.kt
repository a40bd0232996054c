/*
 * Dagger component that joins the application module with this screen's module to fill the
 * fragment's injected presenter.
 */
package net.garvalor.norlalia.mireVia

import dagger.Component

import net.garvalor.norlalia.di.ApplicationModule

@Component(modules = arrayOf(ApplicationModule::class, MyCanvasListFragmentModule::class))
interface MyCanvasListFragmentComponent {

    fun inject(target: MyCanvasListFragment)
}
