/*
 * Stateless event class; its type alone is the signal.
 */
package net.garvalor.norlalia.event

class CreatePaletteEvent
