/*
 * Wraps a Java class; equality, hash code and text all derive from that class alone.
 */
package ei

internal class ClassReference(
	private val jClass: Class<*>
) : ClassBasedDeclarationContainer {
	override fun jClass(): Class<*> = jClass
	override fun equals(other: Any?): Boolean { return other is ClassReference && jClass == other.jClass }
	override fun hashCode(): Int { return jClass.hashCode() }
	override fun toString(): String { return jClass.toString() + " (Kotlin reflection is not available)" }
}
