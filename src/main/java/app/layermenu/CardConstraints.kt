package app.layermenu

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import tooltip.placeCard
import tooltip.placeCardBeside

/** Card below (beside) the anchor: the anchor is moved onto anchorRect, the card centred on it vertically. */
internal fun constrainCardBelow(constraintSet: ConstraintSet, anchorSpace: View, anchorRect: Rect, cardView: View) {
    placeCardBeside(constraintSet, anchorSpace, anchorRect, cardView)
}

/** Card above the anchor: the anchor is moved onto anchorRect, the card centred on it horizontally. */
internal fun constrainCardAbove(constraintSet: ConstraintSet, anchorSpace: View, anchorRect: Rect, cardView: View) {
    placeCard(constraintSet, anchorSpace, anchorRect, cardView, cardView.width)
}
