/*
 * A singleton no-argument function whose invocation does nothing and returns Unit.
 */
package app.userdetail

internal object EmptyValueSupplier : Function0<Unit> {
    override fun invoke() {}
}
