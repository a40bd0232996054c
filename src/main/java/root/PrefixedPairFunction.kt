/*
 * Pairs a fixed prefix with each string: prefix a and input b give (a, b).
 */
package root

import io.reactivex.rxjava3.functions.Function

class PrefixedPairFunction(val prefix: String) : Function<String, Pair<String, String>> {

    override fun apply(t: String): Pair<String, String> {
        return Pair(prefix, t)
    }
}
