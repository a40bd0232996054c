/*
 * Wraps an Android Context in an object implementing ContextMarker.
 */
package app.data2

import android.content.Context

class ContextHolder(val context: Context) : ContextMarker {

}
