/*
 * Builds an InfoView already set to the centered loading state, for use as an AndroidView factory.
 */
package app.save.ui

import android.content.Context
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

internal val LoadingCenterStateInfoViewFactory = { context: Context ->
    InfoView(context).apply {
        setType(InfoView.InfoState.LoadingCenterState)
    }
}
