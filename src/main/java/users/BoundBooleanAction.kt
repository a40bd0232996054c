/*
 * Wraps a (UserSummaryViewModel, Boolean) callback into a one-argument Boolean handler bound to a
 * single grid item, which it casts on every call.
 */
package users

import grid.ItemViewModel

class BoundBooleanAction(private val onChange: (UserSummaryViewModel, Boolean) -> Unit, private val item: ItemViewModel) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        onChange(item as UserSummaryViewModel, isChecked)
    }
}
