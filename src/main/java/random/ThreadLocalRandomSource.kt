/*
 * Draws randomness from the calling thread's ThreadLocalRandom: e returns a value from
 * greaterEqual inclusive to lessThan exclusive.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : hi.a_2() {
    override fun e(greaterEqual: Int, lessThan: Int) =
        ThreadLocalRandom.current().nextInt(greaterEqual, lessThan)

    override fun f(): Random = ThreadLocalRandom.current()
}
