/*
 * Holds a shared callback that accepts a Boolean and ignores it.
 */
package app.save.ui

val NoOpBooleanConsumer: (Boolean) -> Unit = {}
