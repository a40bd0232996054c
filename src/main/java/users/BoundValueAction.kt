/*
 * Wraps a (UserSummaryViewModel, WorkCardState) callback into a one-argument handler bound to one
 * grid item, casting that item on every call.
 */
package users

import app.postdetail.WorkCardState
import grid.ItemViewModel

class BoundValueAction(private val onChange: (UserSummaryViewModel, WorkCardState) -> Unit, private val item: ItemViewModel) : (WorkCardState) -> Unit {

    override fun invoke(value: WorkCardState) {
        onChange(item as UserSummaryViewModel, value)
    }
}
