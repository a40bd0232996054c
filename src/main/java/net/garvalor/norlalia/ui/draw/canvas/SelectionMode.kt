package net.garvalor.norlalia.ui.draw.canvas

enum class SelectionMode {
    RECT,
    MAGIC,
    LASSO
}
