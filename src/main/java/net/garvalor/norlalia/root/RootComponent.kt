package net.garvalor.norlalia.root

import dagger.Component

/**
 * Dagger component that fills RootActivity's injected fields from the bindings in RootModule.
 */
@Component(modules = [(RootModule::class)])
interface RootComponent {
    fun inject(target: RootActivity)
}
