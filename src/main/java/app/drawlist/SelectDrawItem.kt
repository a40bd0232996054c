/*
 * Wraps a draw and its thumbnail as a grid item. Each instance gets a random columnKey that serves
 * as its itemId and takes part in equals and hashCode. Two items built from the same draw and
 * bitmap are therefore never equal.
 */
package app.drawlist

import android.graphics.Bitmap
import grid.ItemViewModel
import java.util.UUID
import net.garvalor.norlalia.common.model.application.Draw

class SelectDrawItem(val draw: Draw, val image: Bitmap) : ItemViewModel {

    /**
     * Generated per instance, so an item rebuilt for the same draw gets a new id.
     */
    val columnKey = UUID.randomUUID().toString()

    override val viewType: Int
        get() = 1

    override val itemId: String
        get() = columnKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectDrawItem) return false

        if (draw != other.draw) return false
        if (image != other.image) return false
        if (columnKey != other.columnKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = draw.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + columnKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectDrawItemViewModel(draw=$draw, image=$image, columnKey=$columnKey)"
    }
}
