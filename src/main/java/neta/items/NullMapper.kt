/*
 * A mapper that ignores its argument and always returns null.
 */
package neta.items

object NullMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
