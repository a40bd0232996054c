package settings2

import app.canvas.BrushShape
import app.canvas.Divisions
import app.canvas.FillType
import app.canvas.PenPattern
import app.canvas.SelectTool
import app.canvas.ShapeTool
import app.canvas.StepCount

/**
 * Each tool has its own properties, so changing a pen option leaves the eraser and shape tools
 * unchanged.
 */
interface ToolSettings {

	var gradientPattern: StepCount // gradient tool

	var selectionMode: SelectTool // selection tool
	var fillType: FillType // bucket tool
	var bucketDiagonal: Boolean // bucket tool
	var gradientTargetEntireLayer: Boolean // gradient tool
	/**
	 * eraserType shares the PenPattern type with penMode but is a separate setting.
	 */
	var eraserType: PenPattern // eraser tool
	var eraserNibShape: BrushShape // eraser tool
	var penMode: PenPattern // pen tool
	var penNibShape: BrushShape // pen tool
	var shapeMode: ShapeTool // shape tool
	var shapeNibShape: BrushShape // shape tool
	var shapeFill: Boolean // shape tool
	var shapeFixedAspectRatio: Boolean // shape tool

	var guideMode: Divisions // guides
}
