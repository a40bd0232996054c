/*
 * Draw-type enum adding ALL beside the values mapped one-to-one from DrawType.
 */
package net.garvalor.norlalia.common.model.application

enum class MyDrawType {
    ALL,
    CANVAS,
    ANIMATION,
    ;

    companion object {
        /**
         * Never yields ALL, which has no DrawType counterpart.
         */
        fun convert(drawType: DrawType): MyDrawType {
            return when (drawType) {
                DrawType.CANVAS -> CANVAS
                DrawType.ANIMATION -> ANIMATION
            }
        }
    }
}
