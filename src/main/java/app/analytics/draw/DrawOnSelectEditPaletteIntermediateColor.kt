package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

class DrawOnSelectEditPaletteIntermediateColor(color1: Int, color2: Int) : TrackingEvent {

	override val name = "draw_on_select_edit_palette_intermediate_color"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		extras.apply {
			// Each color goes through ColorCodes.toHex; color1 and color2 keep their argument order.
			putString("color1", ColorCodes.toHex(color1))
			putString("color2", ColorCodes.toHex(color2))
		}
	}
}
