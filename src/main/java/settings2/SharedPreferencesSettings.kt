/*
 * Persists each drawing tool setting under its own key in one private shared preferences file.
 * Booleans are stored directly and default to false. Enum settings are stored by their label. On
 * read, the stored text is matched to the constant whose label equals it. When the key is absent
 * or no label matches, the getter falls back to a fixed default. All reads and writes go through
 * the getBoolean, getString, putBoolean and putString helpers inherited from SharedPrefs.
 */
package settings2

import android.content.Context
import android.content.SharedPreferences
import app.canvas.BrushShape
import app.canvas.Divisions
import app.canvas.FillType
import app.canvas.PenPattern
import app.canvas.SelectTool
import app.canvas.ShapeTool
import app.canvas.StepCount
import prefs.SharedPrefs

/**
 * General settings, stored in shared preferences
 */
class SharedPreferencesSettings(
	val context: Context
) : SharedPrefs, ToolSettings {
	/**
	 * Name of the preferences file; changing it would leave all previously saved settings unread.
	 */
	val preferencesName: String = "norlalia"
	/**
	 * Fetched from the context on every access rather than cached in a field.
	 */
	override val preferences: SharedPreferences
		get() = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

	/**
	 * Whether keeps the aspect ratio
	 */
	override var shapeFixedAspectRatio: Boolean
		get() = getBoolean("shape_is_fixed_aspect_ratio", false)
		set(value) = putBoolean("shape_is_fixed_aspect_ratio", value)

	/**
	 * Whether fills the shape
	 */
	override var shapeFill: Boolean
		get() = getBoolean("shape_is_fill", false)
		set(value) = putBoolean("shape_is_fill", value)

	/**
	 * Gradient pattern
	 */
	override var gradientPattern: StepCount
		get() {
			// A missing key or a label matching no StepCount constant falls through firstOrNull to
			// TWO.
			val stored = getString("gradient_pattern", "")
			return StepCount.values().firstOrNull { it.label == stored } ?: StepCount.TWO
		}
		set(value) = putString("gradient_pattern", value.label)

	/**
	 * Shape drawing mode
	 */
	override var shapeMode: ShapeTool
		get() {
			val stored = getString("shape_mode", "")
			// A missing or unmatched label gives LINE.
			return ShapeTool.values().firstOrNull { it.label == stored } ?: ShapeTool.LINE
		}
		set(value) = putString("shape_mode", value.label)

	/**
	 * Guide mode
	 */
	override var guideMode: Divisions
		get() {
			val stored = getString("guide_mode", "")
			// A missing or unmatched label gives ALL.
			return Divisions.values().firstOrNull { it.label == stored } ?: Divisions.ALL
		}
		set(value) = putString("guide_mode", value.label)

	/**
	 * Nib shape for shape tool
	 */
	override var shapeNibShape: BrushShape
		get() {
			val stored = getString("shape_nib_shape", "")
			// Shape, pen and eraser nibs use separate keys, so each tool keeps its own shape;
			// unmatched gives CIRCLE.
			return BrushShape.values().firstOrNull { it.label == stored } ?: BrushShape.CIRCLE
		}
		set(value) = putString("shape_nib_shape", value.label)

	/**
	 * Whether targets the whole layer
	 */
	override var gradientTargetEntireLayer: Boolean
		get() = getBoolean("gradient_target_entire_layer", false)
		set(value) = putBoolean("gradient_target_entire_layer", value)

	/**
	 * Bucket fill type
	 */
	override var fillType: FillType
		get() {
			val stored = getString("fill_type", "")
			// A missing or unmatched label gives BUCKET.
			return FillType.values().firstOrNull { it.label == stored } ?: FillType.BUCKET
		}
		set(value) = putString("fill_type", value.label)

	/**
	 * Nib shape for pen tool
	 */
	override var penNibShape: BrushShape
		get() {
			val stored = getString("pen_nib_shape", "")
			// A missing or unmatched label gives CIRCLE.
			return BrushShape.values().firstOrNull { it.label == stored } ?: BrushShape.CIRCLE
		}
		set(value) = putString("pen_nib_shape", value.label)

	/**
	 * Nib shape for eraser tool
	 */
	override var eraserNibShape: BrushShape
		get() {
			val stored = getString("eraser_nib_shape", "")
			// A missing or unmatched label gives CIRCLE.
			return BrushShape.values().firstOrNull { it.label == stored } ?: BrushShape.CIRCLE
		}
		set(value) = putString("eraser_nib_shape", value.label)

	/**
	 * Pen mode
	 */
	override var penMode: PenPattern
		get() {
			val stored = getString("pen_mode", "")
			// A missing or unmatched label gives NORMAL.
			return PenPattern.values().firstOrNull { it.label == stored } ?: PenPattern.NORMAL
		}
		set(value) = putString("pen_mode", value.label)

	/**
	 * Whether bucket fill is diagonal
	 */
	override var bucketDiagonal: Boolean
		get() = getBoolean("bucket_diagonal", false)
		set(value) = putBoolean("bucket_diagonal", value)

	/**
	 * Selection mode
	 */
	override var selectionMode: SelectTool
		get() {
			val stored = getString("selection_mode", "")
			// A missing or unmatched label gives RECT.
			return SelectTool.values().firstOrNull { it.label == stored } ?: SelectTool.RECT
		}
		set(value) = putString("selection_mode", value.label)

	/**
	 * Eraser type
	 */
	override var eraserType: PenPattern
		get() {
			val stored = getString("eraser_type", "")
			// Shares the PenPattern type with penMode but is stored under its own key; unmatched
			// gives NORMAL.
			return PenPattern.values().firstOrNull { it.label == stored } ?: PenPattern.NORMAL
		}
		set(value) = putString("eraser_type", value.label)
}
