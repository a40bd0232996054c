/*
 * Draws a 10 dp wide notch rising 5 dp outward on the card's right edge, which runs top to bottom,
 * level with the vertical center of an anchor.
 */
package ui.util.cardarrow

import android.widget.Space
import app.ui.dpToPxView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class TopArrowShape(
    private val anchor: Space,
    private val card: MaterialCardView
) : EdgeTreatment() {

    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        val anchorCenterY = (anchor.y + (anchor.height / 2))
        val cardMarginTop = card.y
        // Distance from the card's top to the notch start. Example, with 10 dp as 20 px: anchor y
        // 250, height 40, card y 100 gives 270 - 100 - 10 = 160, a notch from 160 to 180 centered
        // on the anchor.
        val topPadding = anchorCenterY - cardMarginTop - (card.dpToPxView(10f) / 2)

        shapePath.lineTo(topPadding, 0f)
        shapePath.lineTo(topPadding + card.dpToPxView(5f), -card.dpToPxView(5f))
        shapePath.lineTo(topPadding + card.dpToPxView(10f), 0f)
        shapePath.lineTo(length, 0f)
    }
}
