/*
 * A function type that also reports how many arguments it takes.
 */
package ei

internal interface FunctionBase<out R> : Function<R> {
	val arity: Int
}
