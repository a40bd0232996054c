/*
 * Turns a click callback that takes a UserSummaryViewModel into a no-argument action bound to one
 * item.
 */
package users

import grid.ItemViewModel

class BoundClickAction(private val onClick: (UserSummaryViewModel) -> Unit, private val item: ItemViewModel) : () -> Unit {

    override fun invoke() {
        onClick(item as UserSummaryViewModel)
    }
}
