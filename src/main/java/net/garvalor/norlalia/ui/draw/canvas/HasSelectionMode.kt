/*
 * Lets a component expose its current SelectionMode through one read-only property.
 */
package net.garvalor.norlalia.ui.draw.canvas

interface HasSelectionMode {
    val selectionMode: SelectionMode
}
