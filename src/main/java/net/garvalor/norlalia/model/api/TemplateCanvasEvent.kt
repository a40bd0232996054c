/*
 * Immutable record of an event's banner, button, period and template canvas details.
 */
package net.garvalor.norlalia.model.api

/**
 * Equality compares both lists element by element.
 */
data class TemplateCanvasEvent(
    val id: Int,
    val bannerTitle: String,
    val bannerImageUrl: String,
    val buttonTitle: String,
    val period: String,
    val templateCanvasTitle: String,
    val templateCanvasColorCodes: List<ColorCode>,
    val templateCanvasImageUrl: String,
    val templateCanvasTags: List<String>
)
