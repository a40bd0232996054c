/*
 * A serializable tuple of four values, built the same way as Pair and Triple.
 */
package net.garvalor.norlalia.common.model.application

import java.io.Serializable

data class Quadruple<A, B, C, D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D
) : Serializable {
    /**
     * Renders the four values in brackets, for example (1, a, 2, b).
     */
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
