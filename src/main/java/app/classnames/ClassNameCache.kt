package app.classnames

import app.flow.Predicate
import app.support.javaClassOf
import java.util.concurrent.ConcurrentHashMap

/**
 * Keyed by predicate equality, so each unequal instance gets its own entry.
 */
val names = ConcurrentHashMap<Predicate<*>, String>()

// Looks up the backing Java class name once per type and caches it.
fun Predicate<*>.nameOf() = names.getOrPut(this) { javaClassOf(this).name }
