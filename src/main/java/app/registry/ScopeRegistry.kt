/*
 * Keeps the bindings, observers, entries and keys of one scope. A binding is stored under a key
 * built from its type, qualifier and scope, so a later binding with the same three replaces the
 * earlier one. Equality rests on a random UUID fixed at construction, so separate registries
 * compare unequal even with identical contents.
 */
package app.registry

import app.instance.Binding
import app.instance.Observer
import app.qualifier.ScopeKey
import app.support.mappingKey
import java.util.UUID

class ScopeRegistry {

	private val uuid = UUID.randomUUID().toString()

	val observers = HashSet<Observer<*>>()

	val bindings = HashMap<String, Binding<*>>()

	val entries = ArrayList<Pair<String, Any?>>()

	val keys = HashSet<ScopeKey>()

	val enabled: Boolean

	@JvmOverloads
	constructor(enabled: Boolean = false) {
		this.enabled = enabled
	}

	fun putBinding(binding: Binding<*>) {
		val def = binding.def
		bindings[mappingKey(def.type, def.qualifier, def.scope)] = binding
	}

	fun addObserver(observer: Observer<*>) {
		observers.add(observer)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || other.javaClass != ScopeRegistry::class.java) return false
		val otherRegistry = other as ScopeRegistry
		return uuid == otherRegistry.uuid
	}

	override fun hashCode(): Int = uuid.hashCode()

}
