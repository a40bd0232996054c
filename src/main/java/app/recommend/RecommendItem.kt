package app.recommend

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

/**
 * Every instance reports view type 11 and a cell height of 1, whatever its fields hold.
 */
class RecommendItem(
    val index: Int,
    val reasonText: String,
    val workId: String?,
    workTitle: String,
    val workImageUrl: String
) : CellSizeProvider {

    // Plain field, so it does not clash with the getViewType() override
    @JvmField
    val viewType: Int = 11

    override fun getViewType(): Int {
        return viewType
    }

    override fun getCellHeight(): Int {
        return 1
    }
}
