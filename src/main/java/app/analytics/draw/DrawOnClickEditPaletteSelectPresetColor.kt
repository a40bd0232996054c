package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

class DrawOnClickEditPaletteSelectPresetColor(color: Int) : TrackingEvent {

	override val name = "draw_on_click_edit_palette_select_preset_color"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// Same "color" key as the my-palette event; the value is ColorCodes.toHex's string result.
		extras.putString("color", ColorCodes.toHex(color))
	}
}
