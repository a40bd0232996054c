/*
 * Item key whose itemId is a fresh random UUID per instance, with view type fixed at 1.
 */
package net.garvalor.norlalia.viewcommon.view.ads

import grid.ItemViewModel
import java.util.UUID

class UuidKey : ItemViewModel {
    override val itemId: String = UUID.randomUUID().toString()
    override val viewType: Int = 1
}
