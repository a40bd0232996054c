/*
 * Holds one shared, stateless composable lambda with no content, created once in this object so
 * every caller reuses the same instance.
 */
package net.garvalor.norlalia.component.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$NorlaliaToobarKt` {
    // Empty composable content; it only skips when nothing changed.
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -985533758,
            false,
            { composer: Composer, changed: Int ->
                if (((changed and 11) xor 2) == 0 && composer.skipping) {
                    // For example, changed = 2 gives (2 and 11) xor 2 = 0, so it skips if the
                    // composer allows it; changed = 1 gives 3, so nothing happens.
                    composer.skipToGroupEnd()
                }
            },
        ) as (Composer, Int) -> Unit
}
