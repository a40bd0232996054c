package gif

/** The GIF encoder of the app: one implementation, in net.garvalor.norlalia.library. */
typealias GifEncoder = net.garvalor.norlalia.library.AnimatedGifEncoder
