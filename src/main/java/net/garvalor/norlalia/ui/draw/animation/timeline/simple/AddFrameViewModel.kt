/*
 * Cell model for the add-frame entry. Through CellSizeProvider it reports a fixed view type and a
 * cell height of 1, and its equality and hash rest only on that view type.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple


import net.garvalor.norlalia.viewcommon.view.CellSizeProvider


class AddFrameViewModel(viewType: Int) : CellSizeProvider {
    // The view type is always the same; the constructor argument is ignored.
    private val viewType: Int = 26

    constructor() : this(0)

    override fun getViewType(): Int {
        return viewType
    }

    override fun getCellHeight(): Int = 1

    /**
     * Because viewType is fixed, any two AddFrameViewModel instances are equal, whatever was
     * passed to the constructor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddFrameViewModel) {
            return false
        }
        return viewType == other.viewType
    }

    override fun hashCode(): Int = viewType.hashCode()

    override fun toString(): String =
        "AnimationSimpleAddFrameViewModel(viewType=" + viewType + ")"
}
