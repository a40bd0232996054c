/*
 * Carries a drawing size record: id, width, height and createdAt value.
 */
package net.garvalor.norlalia.model.api

data class DrawSizeViewModel(val id: Int, val width: Int, val height: Int, val createdAt: Int)
