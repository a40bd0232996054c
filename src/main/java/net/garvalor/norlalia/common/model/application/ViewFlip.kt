/*
 * Holds a view's flip state as one of four values, each standing for a pair of horizontal and
 * vertical flags.
 */
package net.garvalor.norlalia.common.model.application

/**
 * 表示の反転状態
 */
enum class ViewFlip {
    NONE,
    HORIZONTAL,
    VERTICAL,
    BOTH,
    ;

    // 水平方向反転判定
    val isFlippedHorizontal: Boolean
        get() = this == HORIZONTAL || this == BOTH

    // 垂直方向反転判定
    val isFlippedVertical: Boolean
        get() = this == VERTICAL || this == BOTH

    companion object {
        /**
         * Maps two flags to a value, so init(f.isFlippedHorizontal, f.isFlippedVertical) gives
         * back f for every entry.
         */
        fun init(
            horizontal: Boolean,
            vertical: Boolean,
        ): ViewFlip =
            if (horizontal && vertical) {
                BOTH
            } else if (horizontal) {
                HORIZONTAL
            } else if (vertical) {
                VERTICAL
            } else {
                NONE
            }
    }
}
