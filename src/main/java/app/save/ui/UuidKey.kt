/*
 * Grid item keyed by a new random UUID per instance, with view type 1.
 */
package app.save.ui

import grid.ItemViewModel
import java.util.UUID

class UuidKey : ItemViewModel {
    override val itemId: String = UUID.randomUUID().toString()
    override val viewType: Int = 1
}
