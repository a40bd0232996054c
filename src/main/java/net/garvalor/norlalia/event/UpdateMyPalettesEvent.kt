package net.garvalor.norlalia.event

/**
 * A stateless singleton with no fields, so its type alone is the message.
 */
object UpdateMyPalettesEvent
