package root

import io.reactivex.rxjava3.functions.Function as e_2

/**
 * With prefix "a" and input "b", apply gives the pair ("a", "b").
 */
class PrefixedPairFunction(val prefix: String) : e_2<String, Pair<String, String>> {

    override fun apply(t: String): Pair<String, String> {
        return Pair(prefix, t)
    }
}
