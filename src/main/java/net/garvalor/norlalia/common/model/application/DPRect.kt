/*
 * Holds an image rectangle by its edges and derives width, height and the longer side from them.
 */
package net.garvalor.norlalia.common.model.application

// 画像用の左上右下のx, y座標. 左上が(0,0).　右がxの+值. 下がyの+值.
data class DPRect(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
) {
    fun getWidth(): Int {
        return right - left
    }

    fun getHeight(): Int {
        return bottom - top
    }

    fun getLongSize(): Int {
        return if (getWidth() > getHeight()) getWidth() else getHeight()
    }

    fun isValidSize() = getWidth() > 0 && getHeight() > 0

    companion object {
        /**
         * Turns a size into edges: createWH(2, 3, 4, 5) gives left 2, top 3, right 6, bottom 8.
         */
        fun createWH(left: Int, top: Int, width: Int, height: Int): DPRect = DPRect(left, top, width + left, height + top)
    }
}
