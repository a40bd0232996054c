/*
 * Draws a 10 dp wide notch rising 5 dp outward on a card edge, level with the vertical center of
 * an anchor; CardArrow applies it to the left edge.
 */
package ui.util.cardarrow

import android.widget.Space
import app.ui.dpToPxView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class BottomArrowShape(
    private val anchor: Space,
    private val card: MaterialCardView
) : EdgeTreatment() {

    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {

        // The left edge runs upwards, so the arrow offset is measured from the card's bottom
        val cardMarginTop = card.y + card.height
        // Example, with 10 dp as 20 px: card y 100, height 300, anchor y 250, height 40 gives 400
        // - 250 - 20 - 10 = 120.
        val topPadding = cardMarginTop - anchor.y - (anchor.height / 2) - (card.dpToPxView(10f) / 2)

        shapePath.lineTo(topPadding, 0f)
        shapePath.lineTo(topPadding + card.dpToPxView(5f), -card.dpToPxView(5f))
        shapePath.lineTo(topPadding + card.dpToPxView(10f), 0f)
        shapePath.lineTo(length, 0f)
    }
}
