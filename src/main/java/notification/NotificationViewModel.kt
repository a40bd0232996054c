/*
 * Holds one notification row's display data and reports cell height 3.
 */
package notification

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class NotificationViewModel(
    val id: Int,
    val imageUrl: String?,
    val iconUrl: String?,
    val profileImageUrls: List<String>,
    val title: String,
    val message: String,
    val timestamp: Int,
) : CellSizeProvider {
    override fun getViewType(): Int = 1

    /**
     * NotificationAdapter uses this height as the view type, not getViewType.
     */
    override fun getCellHeight(): Int = CELL_HEIGHT

    companion object {
        const val CELL_HEIGHT = 3
    }
}
