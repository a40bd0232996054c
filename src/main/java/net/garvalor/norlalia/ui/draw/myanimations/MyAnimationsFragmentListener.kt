/*
 * Callback interface with one method for a host to implement.
 */
package net.garvalor.norlalia.ui.draw.myanimations

interface MyAnimationsFragmentListener {
    fun doSomethingMyAnimationsFragmentListener()
}
