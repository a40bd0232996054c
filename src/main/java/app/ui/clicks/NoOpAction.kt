/*
 * A shared empty click handler, for clicks that must be consumed but ignored.
 */
package app.ui.clicks

internal val NoOpAction: () -> Unit = {}
