/*
 * Exposes the Java class that a declaration container is built on.
 */
package ei

internal interface ClassBasedDeclarationContainer {
	fun jClass(): Class<*>
}
