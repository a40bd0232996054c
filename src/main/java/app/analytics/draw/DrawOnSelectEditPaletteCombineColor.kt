package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

class DrawOnSelectEditPaletteCombineColor(fromColor: Int, toColor: Int) : TrackingEvent {

	override val name = "draw_on_select_edit_palette_combine_color"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		extras.apply {
			// Keys keep the direction: fromColor under "from_color", toColor under "to_color",
			// both via ColorCodes.toHex.
			putString("from_color", ColorCodes.toHex(fromColor))
			putString("to_color", ColorCodes.toHex(toColor))
		}
	}
}
