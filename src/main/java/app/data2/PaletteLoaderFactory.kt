package app.data2

/**
 * Palette source handed to the gallery presenters; they call nothing on it yet.
 */
interface PaletteLoaderFactory
