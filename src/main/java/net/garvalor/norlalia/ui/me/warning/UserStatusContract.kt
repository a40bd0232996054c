/*
 * Member-less marker interfaces the fragment implements so it can be handed to its presenter.
 */
package net.garvalor.norlalia.ui.me.warning

interface UserStatusContract {

    interface View

    interface Navigator
}
