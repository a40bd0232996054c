/*
 * Builds an InfoView already set to the loading state, for use as an AndroidView factory.
 */
package app.save.ui

import android.content.Context
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

internal val LoadingStateInfoViewFactory = { context: Context ->
    InfoView(context).apply {
        setType(InfoView.InfoState.LoadingState)
    }
}
