package androidx.savedstate

import android.annotation.SuppressLint
import android.os.Bundle
import b5.c_2
import util.collection.ListenableLinkedMap

/**
 * Holds the providers registered per key and the state restored for the attached component.
 */
@SuppressLint("RestrictedApi")
class a_2 {
    interface b_2 {
        fun b(): Bundle?
    }

    interface a_3 {
        fun a(owner: c_2)
    }

    @JvmField
    val a: ListenableLinkedMap<String, b_2> = ListenableLinkedMap<String, b_2>()

    @JvmField
    var d: Boolean = false

    @JvmField
    var c: Bundle? = null

    @JvmField
    var b: Boolean = false

    /**
     * Returns the restored bundle stored under [key] and removes it from the restored state.
     * The restored state is dropped once it becomes empty.
     */
    fun a(key: String): Bundle? {
        // d must be set true first; reading restored state before that throws
        // IllegalStateException.
        check(d) {
            ("You can consumeRestoredStateForKey "
                    + "only after super.onCreate of corresponding component")
        }
        c?.let { r ->
            val result = r.getBundle(key)
            // Each key can be consumed once, so a second call for the same key returns null.
            r.remove(key)
            // Once every key has been taken, c becomes null and later calls return null without a
            // lookup.
            if (r.isEmpty) {
                c = null
            }

            return result
        }

        return null
    }

    // Returns the provider registered under the SavedStateHandles key, or null if there is none.
    fun b(): b_2? {
        var provider: b_2? = null
        // Scans every entry in order and keeps the first one whose key matches.
        for (entry: Map.Entry<String, b_2> in a) {
            if ("androidx.lifecycle.internal.SavedStateHandlesProvider" == entry.key) {
                provider = entry.value
                break
            }
        }

        return provider
    }

    /**
     * Registers [provider] under [key]; a key may only be registered once.
     */
    fun c(key: String?, provider: b_2) {
        // put never replaces a value, so on a duplicate key the existing provider is kept when the
        // exception is thrown.
        val previous: b_2? = a.put(key, provider)
        require(previous == null) { "SavedStateProvider with the given key is already registered" }
    }

}
