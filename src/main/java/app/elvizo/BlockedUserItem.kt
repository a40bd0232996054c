/*
 * Row data for one user, with name, image URL and blocked flag held in LiveData so a bound layout
 * can observe changes.
 */
package app.elvizo

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class BlockedUserItem(
    val userId: Int,
    val name: MutableLiveData<String>,
    val imageUrl: MutableLiveData<String>,
    val isBlocked: MutableLiveData<Boolean>
) : CellSizeProvider {
    override fun getViewType(): Int = 1

    override fun getCellHeight() = 19
}
