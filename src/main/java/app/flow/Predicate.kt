package app.flow

/**
 * 判定接口：给定某个值，返回 true / false。
 */
fun interface Predicate<T> {
    /**
     * Parameter is Any?, not T, so T never constrains what callers may pass to test.
     */
    fun test(value: Any?): Boolean
}
