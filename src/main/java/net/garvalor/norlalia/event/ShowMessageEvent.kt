/*
 * Event holding a message text and an Int color resource id, both fixed at construction.
 */
package net.garvalor.norlalia.event

class ShowMessageEvent(val message: String, val colorResId: Int)
