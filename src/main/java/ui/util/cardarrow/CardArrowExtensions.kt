package ui.util.cardarrow

import android.view.View
import android.widget.Space
import com.google.android.material.card.MaterialCardView

/**
 * Extension forms of CardArrow's functions, as the menu and tooltip cards call them.
 */
fun MaterialCardView.drawArrowDefault(anchor: View) = CardArrow.drawArrowDefault(this, anchor)

fun MaterialCardView.drawHorizontalArrowDefault(anchor: View) = CardArrow.drawHorizontalArrowDefault(this, anchor)

fun MaterialCardView.drawTopArrow(anchor: Space) = CardArrow.drawTopArrow(this, anchor)

fun MaterialCardView.drawBottomArrow(anchor: Space) = CardArrow.drawBottomArrow(this, anchor)
