/*
 * An immutable grid item holding a title, an image URL and a key. It reports viewType 1 and uses
 * columnKey as its itemId. Equality and hashing cover all three fields alike.
 */
package app.module.definitions

import grid.ItemViewModel
import java.util.UUID

class NewNoteThreadViewModel(
    val title: String,
    val imageUrl: String,
    val columnKey: String = UUID.randomUUID().toString(),
) : ItemViewModel {

    override val viewType: Int
        get() = 1

    /**
     * columnKey defaults to a fresh random UUID, so two items built from the same title and image
     * still differ. A caller that needs a stable id across rebuilds must pass its own key.
     */
    override val itemId: String
        get() = columnKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewNoteThreadViewModel) return false

        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (columnKey != other.columnKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + columnKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewNoteThreadViewModel(title=$title, imageUrl=$imageUrl, columnKey=$columnKey)"
    }
}
