package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

class DrawOnClickEditPaletteSelectDorsaVanColor(color: Int) : TrackingEvent {

	override val name = "draw_on_click_edit_palette_select_my_palette_color"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// Color passes through ColorCodes.toHex; only the returned string is put in extras.
		extras.putString("color", ColorCodes.toHex(color))
	}
}
