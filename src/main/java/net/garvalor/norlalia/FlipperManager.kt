package net.garvalor.norlalia

class FlipperManager {
    /**
     * Mutable so another client can replace the no-op default; a reference read before that stays
     * the no-op.
     */
    companion object {
        // No-op client using only the interface defaults
        var instance: FlipperClient = object : FlipperClient {}
    }
}
