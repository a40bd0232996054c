/*
 * Common contract for grid items: a view type number and a string id.
 */
package grid

interface ItemViewModel {
    val viewType: Int
    val itemId: String
}
