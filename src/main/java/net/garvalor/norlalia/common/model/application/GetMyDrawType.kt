/*
 * An ALL value plus one value for each DrawType; convert maps a DrawType to its match.
 */
package net.garvalor.norlalia.common.model.application

enum class GetMyDrawType {
    ALL,
    CANVAS,
    ANIMATION,
    ;

    companion object {

        /**
         * The when has no else branch, so it never yields ALL.
         */
        fun convert(drawType: DrawType): GetMyDrawType = when (drawType) {
            DrawType.CANVAS -> CANVAS
            DrawType.ANIMATION -> ANIMATION
        }
    }
}
