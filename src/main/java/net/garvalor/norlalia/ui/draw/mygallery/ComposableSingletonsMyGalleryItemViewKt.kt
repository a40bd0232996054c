/*
 * Holds six fixed row-scoped composables, each of which shows one string resource as Text, for use
 * as labels such as button captions for a gallery item. Each one is stored once as a val, and they
 * differ only in the resource id they read.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.garvalor.norlalia.R

internal object `ComposableSingletons$MyGalleryItemViewKt` {
    /**
     * stringResource resolves against the current configuration, so the label follows the active
     * locale when it recomposes.
     */
    internal val lambda_1: @Composable() (RowScope.() -> Unit) = {
        Text(stringResource(R.string.rename_title))
    }

    internal val lambda_2: @Composable() (RowScope.() -> Unit) = {
        Text(stringResource(R.string.draw_setting_post))
    }

    internal val lambda_3: @Composable() (RowScope.() -> Unit) = {
        Text(stringResource(R.string.draw_setting_save))
    }

    internal val lambda_4: @Composable() (RowScope.() -> Unit) = {
        Text(stringResource(R.string.copy))
    }

    internal val lambda_5: @Composable() (RowScope.() -> Unit) = {
        Text(stringResource(R.string.create_animation))
    }

    /**
     * To add another label, add one more val of the same shape with its own string id.
     */
    internal val lambda_6: @Composable() (RowScope.() -> Unit) = {
        Text(stringResource(R.string.delete))
    }
}
