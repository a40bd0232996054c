/*
 * Lets a RefreshRequestsAction be passed wherever a () -> Unit is expected.
 */
package net.garvalor.norlalia.viewcommon.view

import requestbox.RefreshRequestsAction

internal class ActionWrapper(private val action: RefreshRequestsAction) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
