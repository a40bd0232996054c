/*
 * Rebuilds the drawing screen's toolbar and palette from each combined emission of draw mode,
 * palette-editing flag, clipboard-image flag and locked-edit flag. The emit method works top to
 * bottom. It derives mode flags and updates the palette views, then reapplies two constraint sets
 * for the palette and its list. Next it marks the active tool buttons and label colours, passes
 * the mode to the canvas, and finally shows or hides each tool. Many lines read the visibility or
 * active state of views set a few lines earlier, so reordering them changes the result.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.canvas.DrawMode
import i5.a_2
import i5.i_2
import i5.m_2
import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Quadruple
import ui.dpToPxIntActivity

/**
 * Holds the activity only to reach its binding, strings, colours, bottomPadding and
 * computePaletteHeight, and keeps no state of its own between emissions.
 */
class CanvasStateCollector(private val activity: DrawActivity) : FlowCollector<Quadruple<DrawMode, Boolean, Boolean, Boolean>> {
    /**
     * Every emission reapplies the whole UI state, so the same value gives the same views; only
     * the animation guard depends on what the previous emission left on screen.
     */
    override suspend fun emit(value: Quadruple<DrawMode, Boolean, Boolean, Boolean>) {
        value.let {
            val drawMode = it.component1()
            val isEditingPalette = it.component2()
            val isClipBoardImageVisibility = it.component3()
            val lockedEditMode = it.component4()
            val isMoving = drawMode is DrawMode.CanvasMoving
            // isReset is the move-tool flag under another name; isMovingAndReset also covers
            // CanvasMoving and is used only for the select button.
            val isReset = drawMode.isMoveTool
            val isMovingAndReset = isMoving || isReset
            val isSelectMode = drawMode is DrawMode.Select
            // Must be read before the close container's visibility is rewritten below: it compares
            // the new editing flag with what the previous emission left visible, so it is true
            // exactly when editing starts or ends. Example: container VISIBLE and isEditingPalette
            // false gives isDiff true.
            val isDiff = isEditingPalette != (activity.binding.editPaletteCloseContainer.visibility == View.VISIBLE)

            activity.binding.canvasView.setEditingPalette(isEditingPalette)

            activity.binding.editPaletteTextView.text = activity.getString(if (isEditingPalette) R.string.finish_edit else R.string.edit)
            activity.binding.editPaletteCloseContainer.visibility = if (isEditingPalette) View.VISIBLE else View.GONE

            // These follow the container and button visibilities just assigned, so each pair stays
            // in step only while those assignments come first.
            activity.binding.editPaletteCloseTextView.visibility = if (activity.binding.editPaletteCloseContainer.isVisible) View.VISIBLE else View.GONE
            activity.binding.editPaletteHorizontalDividerView.visibility = if (activity.binding.editPaletteCloseContainer.isVisible) View.VISIBLE else View.GONE
            activity.binding.editPaletteButtonView.visibility = if (!isEditingPalette) View.VISIBLE else View.GONE
            activity.binding.editPaletteTextView.visibility = if (activity.binding.editPaletteButtonView.isVisible) View.VISIBLE else View.GONE
            activity.binding.editPaletteSettingView.visibility = if (isEditingPalette) View.VISIBLE else View.GONE
            activity.binding.editPaletteSettingTextContainer.visibility = if (activity.binding.editPaletteSettingView.isVisible) View.VISIBLE else View.GONE
            // The palette list stays shown in locked edit mode even when not editing.
            activity.binding.paletteRecyclerViewContainer.visibility = if (isEditingPalette || lockedEditMode) View.VISIBLE else View.GONE
            // The overlay covers the palette while the move tool or selection is active, and the
            // next line dims the list to half opacity whenever it is visible.
            activity.binding.editPaletteBlockUserInteractionView.visibility = if (isReset || isSelectMode) View.VISIBLE else View.GONE
            activity.binding.paletteRecyclerViewContainer.alpha = if (activity.binding.editPaletteBlockUserInteractionView.isVisible) 0.5f else 1.0f

            // 編集状態に応じてパレットの制約を更新
            ConstraintSet().apply {
                d(activity.binding.paletteLayout)
                // The value given for dotButton is 270 dp in pixels while editing, otherwise the
                // activity's bottomPadding.
                g(
                    activity.binding.dotButton.id,
                    if (isEditingPalette) dpToPxIntActivity(activity, 270) else activity.bottomPadding
                )
                a(activity.binding.paletteLayout)
            }
            // 項目数と編集状態に応じてパレット一覧の制約を更新
            ConstraintSet().apply {
                d(activity.binding.paletteRecyclerViewContainer)
                // A missing adapter counts as zero items, so computePaletteHeight still gets a
                // value before the thumbnail list has one.
                g(
                    activity.binding.thumbnailRecycler.id,
                    activity.computePaletteHeight(activity.binding.thumbnailRecycler.adapter?.itemCount ?: 0, isEditingPalette)
                )
                a(activity.binding.paletteRecyclerViewContainer)
            }

            // selectButton lights for Crop, Select and Move together, shapeButton follows
            // isSelectionTool, and moveButton uses setMoving rather than setActive.
            activity.binding.eraserButton.setActive(drawMode is DrawMode.Eraser)
            activity.binding.dropperButton.setActive(drawMode is DrawMode.Dropper)
            activity.binding.penButton.setActive(drawMode is DrawMode.Pen)
            activity.binding.fillButton.setActive(drawMode is DrawMode.Fill)
            activity.binding.selectButton.setActive(drawMode is DrawMode.Crop || isSelectMode || drawMode is DrawMode.Move)
            activity.binding.shapeButton.setActive(drawMode.isSelectionTool)
            activity.binding.moveButton.setMoving(drawMode.isMoveTool)

            // Label colours read the button states set just above, so they must stay after them.
            // Pen, eraser and dropper labels check isActive, while the others check isToolActive.
            // subtitleText tracks the fill button and undoLabel the shape button, in both colour
            // and visibility.
            activity.binding.penLabel.setTextColor(ContextCompat.getColor(activity, if (activity.binding.penButton.isActive) R.color.brand else R.color.text_primary))
            activity.binding.subtitleText.setTextColor(ContextCompat.getColor(activity, if (activity.binding.fillButton.isToolActive) R.color.brand else R.color.text_primary))
            activity.binding.selectLabel.setTextColor(ContextCompat.getColor(activity, if (activity.binding.selectButton.isToolActive) R.color.brand else R.color.text_primary))
            activity.binding.undoLabel.setTextColor(ContextCompat.getColor(activity, if (activity.binding.shapeButton.isToolActive) R.color.brand else R.color.text_primary))
            activity.binding.eraserLabel.setTextColor(ContextCompat.getColor(activity, if (activity.binding.eraserButton.isActive) R.color.brand else R.color.text_primary))
            activity.binding.dropperLabel.setTextColor(ContextCompat.getColor(activity, if (activity.binding.dropperButton.isActive) R.color.brand else R.color.text_primary))

            // 今の編集モードを伝える
            activity.binding.canvasView.setDrawMode(drawMode)

            // ツールパレット
            // パレット編集中のみ表示
            activity.binding.fillLayout.visibility = if (isEditingPalette) View.VISIBLE else View.GONE
            activity.binding.pageDivider.visibility = if (isEditingPalette) View.VISIBLE else View.GONE
            // Drawing tools hide whenever the move tool, selection or palette editing is active,
            // and the layer layout also hides in locked edit mode. Example: Select mode with
            // isReset false hides dropper, eraser, pen, fill and shape but keeps selectButton.
            activity.binding.layerLayout.visibility = if (!isReset && !isSelectMode && !isEditingPalette && !lockedEditMode) View.VISIBLE else View.GONE
            activity.binding.dropperButton.visibility = if (!isReset && !isSelectMode && !isEditingPalette) View.VISIBLE else View.GONE
            activity.binding.dropperLabel.visibility = activity.binding.dropperButton.visibility
            // 消しゴム
            activity.binding.eraserButton.visibility = if (!isReset && !isSelectMode && !isEditingPalette) View.VISIBLE else View.GONE
            activity.binding.eraserLabel.visibility = activity.binding.eraserButton.visibility
            // INVISIBLE rather than GONE keeps the indicator's space, so the row does not shift
            // when the tool becomes active; the pen and shape indicators below do the same.
            activity.binding.eraserDivider.visibility = if (activity.binding.eraserButton.isVisible && drawMode is DrawMode.Eraser) View.VISIBLE else View.INVISIBLE
            // ペン
            activity.binding.penButton.visibility = if (!isReset && !isSelectMode && !isEditingPalette) View.VISIBLE else View.GONE
            activity.binding.penLabel.visibility = activity.binding.penButton.visibility
            activity.binding.penIndicator.visibility = if (activity.binding.penButton.isActive) View.VISIBLE else View.INVISIBLE
            // 塗りつぶし
            activity.binding.fillButton.visibility = if (!isReset && !isSelectMode && !isEditingPalette) View.VISIBLE else View.GONE
            activity.binding.subtitleText.visibility = activity.binding.fillButton.visibility
            // shape
            activity.binding.shapeButton.visibility = if (!isReset && !isSelectMode && !isEditingPalette) View.VISIBLE else View.GONE
            activity.binding.undoLabel.visibility = activity.binding.shapeButton.visibility
            activity.binding.shapeLabel.visibility = if (activity.binding.shapeButton.isVisible && drawMode.isSelectionTool) View.VISIBLE else View.INVISIBLE
            // 選択
            activity.binding.selectButton.visibility = if (!isMovingAndReset && !isEditingPalette) View.VISIBLE else View.GONE
            activity.binding.selectLabel.visibility = activity.binding.selectButton.visibility
            activity.binding.undoDivider.visibility = if (isEditingPalette) View.GONE else View.VISIBLE
            activity.binding.visibleSettingsButton.visibility = if (!isReset && !isSelectMode) View.VISIBLE else View.GONE
            activity.binding.visibleSettingsLabel.visibility = activity.binding.visibleSettingsButton.visibility
            // 左右反転
            activity.binding.flipHorizontalButton.visibility = if (isSelectMode || isReset) if (isMoving) View.GONE else View.VISIBLE else View.GONE
            activity.binding.flipLabel.visibility = activity.binding.flipHorizontalButton.visibility

            // 回転
            activity.binding.rotateLeftButton.visibility = if (isSelectMode || isReset) if (isMoving) View.GONE else View.VISIBLE else View.GONE
            activity.binding.rotateLabel.visibility = activity.binding.rotateLeftButton.visibility

            // Unlike flip and rotate, this button ignores CanvasMoving.
            activity.binding.undoSecondButton.visibility = if (isSelectMode || isReset) View.VISIBLE else View.GONE
            activity.binding.undoSecondLabel.visibility = activity.binding.undoSecondButton.visibility

            // リサイズ
            activity.binding.selectResizeButton.visibility = if (isSelectMode) View.VISIBLE else View.GONE
            activity.binding.selectResizeLabel.visibility = activity.binding.selectResizeButton.visibility

            // コピー
            activity.binding.copyButton.visibility = if (isSelectMode) View.VISIBLE else View.GONE
            activity.binding.copyLabel.visibility = activity.binding.copyButton.visibility

            activity.binding.selectActionButton.visibility = if (isSelectMode) View.VISIBLE else View.GONE
            activity.binding.selectActionLabel.visibility = activity.binding.selectActionButton.visibility

            // 移動
            activity.binding.moveButton.visibility = if (isSelectMode || drawMode.isMoveTool) View.VISIBLE else View.GONE
            activity.binding.moveLabel.visibility = activity.binding.moveButton.visibility
            activity.binding.moveLabel.text = activity.resources.getString(if (drawMode.isMoveTool) R.string.move_end else R.string.move_start)

            // Runs only when the editing state matches the previous emission; when isDiff is true
            // this block, and the call to m_2.a with paletteLayout, is skipped.
            if (!isDiff) {
                // アニメーション
                val set = a_2().apply {
                    P(100L)
                    s(activity.binding.previewImageView)
                    s(activity.binding.backgroundView)
                    j = i_2.t(j, activity.binding.frameContainer)
                    s(activity.binding.layerContainerView)
                    s(activity.binding.layerView)
                    s(activity.binding.cutLabel)
                    j = i_2.t(j, activity.binding.toolbarLayout)
                }
                m_2.a(activity.binding.paletteLayout, set)
            }
        }
    }
}
