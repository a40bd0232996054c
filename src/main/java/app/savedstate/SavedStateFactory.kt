/*
 * Extends vr.a_2 so that requests for SavedStateHandle are answered from the creation extras,
 * while every other class goes to the inherited lookups. Each view-model key gets one handle,
 * cached in the store owner's handle map. The handle is built from state the provider restored,
 * from default arguments, or empty. Restored state is removed from the provider as it is used, so
 * each key's saved bundle is read at most once.
 */
package app.savedstate

import android.os.Parcelable
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.savedStateHandlesVM
import kotlin.reflect.KClass

/**
 * The superclass gets a fresh ArrayList copy of the owner's a list, or an empty list when the
 * owner or that list is null.
 */
class SavedStateFactory(
  owner: (() -> vr.a_2)?,
  extras: k4.c_2
) : vr.a_2(
  owner?.invoke()?.a?.let { ArrayList(it) } ?: arrayListOf()
) {
  // Every key lookup in createSavedStateHandle reads from these extras.
  val extras: k4.a_2 = extras

  // Both overrides go through createSavedStateHandle and reach the superclass only for classes
  // other than SavedStateHandle.
  @Suppress("UNCHECKED_CAST")
  override fun <T> a(index: Int, clazz: KClass<*>): T {
    return createSavedStateHandle(clazz) { super.a(index, clazz) }
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T> b(clazz: KClass<*>): T {
    return createSavedStateHandle(clazz) { super.b(clazz) }
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> createSavedStateHandle(clazz: KClass<*>, block: () -> T): T {
    // Matching uses exact KClass equality, so a subclass of SavedStateHandle goes to block.
    return when (clazz) {
      SavedStateHandle::class -> {
        // Three extras are required and throw IllegalArgumentException when absent. Default args
        // are optional.
        val savedStateRegistryOwner = extras.a(SAVED_STATE_REGISTRY_OWNER_KEY)
          ?: throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
        val viewModelStoreOwner = extras.a(VIEW_MODEL_STORE_OWNER_KEY)
          ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
        val defaultArgs = extras.a(DEFAULT_ARGS_KEY)
        val key = extras.a(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY)
          ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`")
        // The object from o1().b() must be a SavedStateHandlesProvider, or this throws
        // IllegalStateException.
        val provider = savedStateRegistryOwner.o1().b() as? SavedStateHandlesProvider
          ?: throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
        val handles = viewModelStoreOwner.savedStateHandlesVM.handles
        // A cached handle is returned as is, so restoring happens only on the first request for a
        // key.
        var handle = handles[key]
        if (handle == null) {
          // Take the state restored for this key off the provider, dropping the bundle once empty
          provider.performRestore()
          val restoredState = provider.restoredState?.getBundle(key)
          provider.restoredState?.remove(key)
          if (provider.restoredState?.isEmpty == true) {
            provider.restoredState = null
          }
          // Restored state takes precedence, and default args apply only when nothing was saved
          // for this key.
          handle = if (restoredState == null) {
            if (defaultArgs == null) {
              SavedStateHandle()
            } else {
              val state = HashMap<String, Any?>()
              // Each default argument becomes an entry, so args holding id=5 give a handle with
              // id=5.
              for (stateKey in defaultArgs.keySet()) {
                state[stateKey] = defaultArgs.get(stateKey)
              }
              SavedStateHandle(state)
            }
          } else {
            val keys = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values = restoredState.getParcelableArrayList<Parcelable>("values")
            // keys and values are parallel lists paired by index. For example, [a, b] with [1, 2]
            // give {a=1, b=2}. Missing lists or unequal sizes throw IllegalStateException.
            check(keys != null && values != null && keys.size == values.size) {
              "Invalid bundle passed as restored state"
            }
            // LinkedHashMap keeps the saved key order.
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
              state[keys[i] as String] = values[i]
            }
            SavedStateHandle(state)
          }
          // The handle is cached before returning so later requests for this key reuse it.
          handles[key] = handle
        }
        handle as T
      }

      else -> block()
    }
  }
}
