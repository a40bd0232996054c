package net.garvalor.norlalia.ui.draw.canvas

enum class ShapeMode {
    LINE,
    RECTANGLE,
    CIRCLE,
}
