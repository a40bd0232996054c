/*
 * Styles a MaterialCardView as a popup: each method sets a 2 dp stroke and 8 dp elevation, then
 * replaces the shape with one edge that carries a 10 dp wide, 5 dp tall outward notch pointing at
 * an anchor view. The notch position is computed inside getEdgePath from the current x/y of card
 * and anchor, so it follows their latest layout whenever the shape path is rebuilt. Card and
 * anchor coordinates are compared directly, which places the notch correctly only when both share
 * the same parent. Replacing shapeAppearanceModel drops any earlier edge or corner settings on the
 * card.
 */
package ui.util.cardarrow

import android.view.View
import android.widget.Space
import androidx.core.content.ContextCompat
import app.ui.dpToPxIntView
import app.ui.dpToPxView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import net.garvalor.norlalia.R

object CardArrow {

    fun drawArrowDefault(card: MaterialCardView, anchor: View) {
        // Uses the mono90 color; drawHorizontalArrowDefault does the same for the top-edge
        // variant.
        drawArrow(card, anchor, color = ContextCompat.getColor(card.context, R.color.mono90))
    }

    fun drawArrow(card: MaterialCardView, anchor: View, color: Int) {
        card.apply {
            strokeWidth = dpToPxIntView(2)
            strokeColor = color
            elevation = dpToPxView(8f)

            // The bottom edge runs from right to left, so the arrow offset is measured from the card's right side
            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setBottomEdge(
                    object : EdgeTreatment() {
                        // Runs on each path rebuild, so the notch tracks the anchor if either view
                        // moves.
                        override fun getEdgePath(
                            length: Float,
                            center: Float,
                            interpolation: Float,
                            shapePath: ShapePath
                        ) {
                            val cardMarginLeft = card.x
                            val anchorCenterX = (anchor.x + (anchor.width / 2))
                            // Distance from the card's right end to the notch start. Example, with
                            // 10 dp as 20 px: card x 40, length 300, anchor x 200, width 60 gives
                            // 40 + 300 - 230 - 10 = 100, so the notch spans x 240 to 220, centered
                            // on the anchor's 230.
                            val leftPadding = cardMarginLeft + length - anchorCenterX - (dpToPxView(10f) / 2)

                            shapePath.lineTo(leftPadding, 0f)
                            shapePath.lineTo(leftPadding + dpToPxView(5f), -dpToPxView(5f))
                            shapePath.lineTo(leftPadding + dpToPxView(10f), 0f)
                            // Finishing at length is needed so the edge still reaches the next
                            // corner.
                            shapePath.lineTo(length, 0f)
                        }
                    }
                )
                .build()
        }
    }

    fun drawHorizontalArrowDefault(card: MaterialCardView, anchor: View) {
        drawHorizontalArrow(card, anchor, color = ContextCompat.getColor(card.context, R.color.mono90))
    }

    fun drawHorizontalArrow(card: MaterialCardView, anchor: View, color: Int) {
        card.apply {
            strokeWidth = dpToPxIntView(2)
            strokeColor = color
            elevation = dpToPxView(8f)

            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setTopEdge(
                    object : EdgeTreatment() {
                        // The top edge runs left to right, so here the offset is measured from the
                        // card's left side.
                        override fun getEdgePath(
                            length: Float,
                            center: Float,
                            interpolation: Float,
                            shapePath: ShapePath
                        ) {
                            val cardMarginLeft = card.x
                            // Example, with 10 dp as 20 px: anchor x 200, width 60, card x 40
                            // gives 200 - 40 + 30 - 10 = 180, a notch from x 220 to 240 centered
                            // on 230.
                            val leftPadding = anchor.x - cardMarginLeft + (anchor.width / 2) - (dpToPxView(10f) / 2)

                            shapePath.lineTo(leftPadding, 0f)
                            shapePath.lineTo(leftPadding + dpToPxView(5f), -dpToPxView(5f))
                            shapePath.lineTo(leftPadding + dpToPxView(10f), 0f)
                            shapePath.lineTo(length, 0f)
                        }
                    }
                )
                .build()
        }
    }

    /**
     * Puts the notch on the right edge via TopArrowShape, always in mono90, level with the
     * anchor's vertical center.
     */
    fun drawTopArrow(card: MaterialCardView, anchor: Space) {
        val color = ContextCompat.getColor(card.context, R.color.mono90)
        card.apply {
            strokeWidth = dpToPxIntView(2)
            strokeColor = color
            elevation = dpToPxView(8f)

            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setRightEdge(TopArrowShape(anchor, card))
                .build()
        }
    }

    /**
     * Puts the notch on the left edge via BottomArrowShape, always in mono90, level with the
     * anchor's vertical center.
     */
    fun drawBottomArrow(card: MaterialCardView, anchor: Space) {
        val color = ContextCompat.getColor(card.context, R.color.mono90)
        card.apply {
            strokeWidth = dpToPxIntView(2)
            strokeColor = color
            elevation = dpToPxView(8f)

            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setLeftEdge(BottomArrowShape(anchor, card))
                .build()
        }
    }

}
