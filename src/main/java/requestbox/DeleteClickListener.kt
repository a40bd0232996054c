/*
 * Passes the view model it was built with to the listener on every click.
 */
package requestbox

import android.view.View

class DeleteClickListener(
    val listener: (item: RequestBoxRequestViewModel) -> Unit,
    val viewModel: RequestBoxRequestViewModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        listener(viewModel)
    }
}
