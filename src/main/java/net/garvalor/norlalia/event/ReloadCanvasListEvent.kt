/*
 * Carries no data, so the type alone is the whole message.
 */
package net.garvalor.norlalia.event

class ReloadCanvasListEvent
