package tooltip

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Places a menu or tooltip card next to the view it belongs to. The anchor space is moved onto
 * anchorRect (screen coordinates, turned into the parent's coordinates), then the card is
 * aligned to it.
 */
private fun ConstraintSet.moveAnchor(anchor: View, anchorRect: Rect): Pair<Int, Int> {
    val parent = anchor.parent as View
    val location = IntArray(2)
    parent.getLocationOnScreen(location)
    clear(anchor.id)
    constrainWidth(anchor.id, anchorRect.width())
    constrainHeight(anchor.id, anchorRect.height())
    connect(anchor.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, anchorRect.left - location[0])
    connect(anchor.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, anchorRect.top - location[1])
    return Pair(anchorRect.centerX() - location[0], parent.width)
}

/** The card is centred over the anchor horizontally and kept inside the parent. */
fun placeCard(set: ConstraintSet, anchor: View, anchorRect: Rect, card: View, cardWidth: Int) {
    val (centerX, parentWidth) = set.moveAnchor(anchor, anchorRect)
    val left = (centerX - cardWidth / 2).coerceAtMost(parentWidth - cardWidth).coerceAtLeast(0)
    set.clear(card.id, ConstraintSet.END)
    set.connect(card.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, left)
}

/** placeCard with the card's laid-out width. */
fun placeCardCentered(set: ConstraintSet, anchor: View, anchorRect: Rect, card: View) {
    placeCard(set, anchor, anchorRect, card, card.width)
}

/** The card is centred on the anchor vertically (the caller connects it beside the anchor). */
fun placeCardBeside(set: ConstraintSet, anchor: View, anchorRect: Rect, card: View) {
    set.moveAnchor(anchor, anchorRect)
    set.clear(card.id, ConstraintSet.TOP)
    set.clear(card.id, ConstraintSet.BOTTOM)
    set.connect(card.id, ConstraintSet.TOP, anchor.id, ConstraintSet.TOP, 0)
    set.connect(card.id, ConstraintSet.BOTTOM, anchor.id, ConstraintSet.BOTTOM, 0)
}

/** The view's bounds on screen, the form in which menus and tooltips take their anchor. */
fun View.screenRect(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}
