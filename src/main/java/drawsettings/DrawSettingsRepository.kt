/*
 * Reads the palette's column and row counts from the private preferences file as flows. Each flow
 * registers a change listener, sends the stored value at once, re-sends whenever its own key
 * changes, and unregisters when the collector stops; distinctUntilChanged drops repeats.
 */
package drawsettings

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The palette grid's size as the draw settings keep it (SharedPreferences "norlalia"); each flow
 * gives the current value, then every change.
 */
class DrawSettingsRepository(context: Context) {
    private val preferences = context.getSharedPreferences("norlalia", Context.MODE_PRIVATE)

    /**
     * With nothing stored, the grid is 8 columns by 3 rows.
     */
    fun paletteColumnCount(): Flow<Int> = intFlow(KEY_PALETTE_COLUMN_COUNT, 8)

    fun paletteRowCount(): Flow<Int> = intFlow(KEY_PALETTE_ROW_COUNT, 3)

    private fun intFlow(key: String, default: Int): Flow<Int> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
            if (changed == key) trySend(prefs.getInt(key, default))
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Because the listener is registered before the first read, a change made in between is
        // still sent.
        trySend(preferences.getInt(key, default))
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    private companion object {
        const val KEY_PALETTE_COLUMN_COUNT = "draw_palette_column_count"
        const val KEY_PALETTE_ROW_COUNT = "draw_palette_row_count"
    }
}
