/*
 * Derives one LiveData from up to six sources. Each combine overload seeds a MediatorLiveData,
 * observes every source, and on any change calls block with the current derived value and each
 * source's latest value, skipping the call while any of them is null. The derived value is fed
 * back in, so block acts as a fold over updates. combineNullable skips nothing, and all results
 * pass through distinctUntilChanged.
 */
package net.garvalor.norlalia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged

fun <T : Any, LIVE1 : Any?> combine(
        initialValue: T,
        liveData1: LiveData<LIVE1?>,
        block: (T, LIVE1) -> T
): LiveData<T> {
    // Sources are observed only while the returned LiveData has an active observer. On activation
    // each source that already holds a value fires once, so block may run once per ready source,
    // each run taking the previous result as its accumulator.
    return MediatorLiveData<T>().apply {
        // Seeding makes v non-null from the first update, and observers receive the seed before
        // any source has a value.
        value = initialValue
        listOf(liveData1).forEach {
            // The unchecked cast lets one observer lambda serve sources of different element
            // types; the emitted value is ignored and each source is read again through .value.
            addSource(it as LiveData<Any?>) {
                val v = value
                val d1 = liveData1.value
                if (v != null && d1 != null) {
                    value = block(v, d1)
                }
            }
        }
    }.distinctUntilChanged()
}

fun <T : Any, LIVE1 : Any?, LIVE2 : Any?> combine(
        initialValue: T,
        liveData1: LiveData<LIVE1?>,
        liveData2: LiveData<LIVE2?>,
        block: (T, LIVE1, LIVE2) -> T
): LiveData<T> {
    return MediatorLiveData<T>().apply {
        value = initialValue
        listOf(liveData1, liveData2).forEach {
            addSource(it as LiveData<Any?>) {
                val v = value
                val d1 = liveData1.value
                val d2 = liveData2.value
                if (v != null && d1 != null && d2 != null) {
                    // For example, with combine(0, a, b) { acc, x, y -> acc + x + y }: a = 1 with
                    // b unset leaves 0; setting b = 2 gives block(0, 1, 2) = 3; then a = 5 gives
                    // block(3, 5, 2) = 10, not 7, because the old result is fed back.
                    value = block(v, d1, d2)
                }
            }
        }
    }.distinctUntilChanged()
}

fun <T : Any, LIVE1 : Any?, LIVE2 : Any?, LIVE3 : Any?> combine(
        initialValue: T,
        liveData1: LiveData<LIVE1?>,
        liveData2: LiveData<LIVE2?>,
        liveData3: LiveData<LIVE3?>,
        block: (T, LIVE1, LIVE2, LIVE3) -> T
): LiveData<T> {
    return MediatorLiveData<T>().apply {
        value = initialValue
        // A change in any one source rereads all three, so block gets the latest value of each,
        // not only of the one that changed.
        listOf(liveData1, liveData2, liveData3).forEach {
            addSource(it as LiveData<Any?>) {
                val v = value
                val d1 = liveData1.value
                val d2 = liveData2.value
                val d3 = liveData3.value
                if (v != null && d1 != null && d2 != null && d3 != null) {
                    value = block(v, d1, d2, d3)
                }
            }
        }
    }.distinctUntilChanged()
}

fun <T : Any, LIVE1 : Any?, LIVE2 : Any?, LIVE3 : Any?, LIVE4 : Any?> combine(
        initialValue: T,
        liveData1: LiveData<LIVE1?>,
        liveData2: LiveData<LIVE2?>,
        liveData3: LiveData<LIVE3?>,
        liveData4: LiveData<LIVE4?>,
        block: (T, LIVE1, LIVE2, LIVE3, LIVE4) -> T
): LiveData<T> {
    return MediatorLiveData<T>().apply {
        value = initialValue
        listOf(liveData1, liveData2, liveData3, liveData4).forEach {
            addSource(it as LiveData<Any?>) {
                val v = value
                val d1 = liveData1.value
                val d2 = liveData2.value
                val d3 = liveData3.value
                val d4 = liveData4.value
                // One source still unset holds back every update, however many of the other four
                // change.
                if (v != null && d1 != null && d2 != null && d3 != null && d4 != null) {
                    value = block(v, d1, d2, d3, d4)
                }
            }
        }
    }.distinctUntilChanged()
}

fun <T : Any, LIVE1 : Any?, LIVE2 : Any?, LIVE3 : Any?, LIVE4 : Any?, LIVE5 : Any?> combine(
        initialValue: T,
        liveData1: LiveData<LIVE1?>,
        liveData2: LiveData<LIVE2?>,
        liveData3: LiveData<LIVE3?>,
        liveData4: LiveData<LIVE4?>,
        liveData5: LiveData<LIVE5?>,
        block: (T, LIVE1, LIVE2, LIVE3, LIVE4, LIVE5) -> T
): LiveData<T> {
    return MediatorLiveData<T>().apply {
        value = initialValue
        listOf(liveData1, liveData2, liveData3, liveData4, liveData5).forEach {
            addSource(it as LiveData<Any?>) {
                val v = value
                val d1 = liveData1.value
                val d2 = liveData2.value
                val d3 = liveData3.value
                val d4 = liveData4.value
                val d5 = liveData5.value
                if (v != null && d1 != null && d2 != null && d3 != null && d4 != null && d5 != null) {
                    value = block(v, d1, d2, d3, d4, d5)
                }
            }
        }
    }.distinctUntilChanged()
}

fun <T : Any, LIVE1 : Any?, LIVE2 : Any?, LIVE3 : Any?, LIVE4 : Any?, LIVE5 : Any?, LIVE6 : Any?> combine(
        initialValue: T,
        liveData1: LiveData<LIVE1?>,
        liveData2: LiveData<LIVE2?>,
        liveData3: LiveData<LIVE3?>,
        liveData4: LiveData<LIVE4?>,
        liveData5: LiveData<LIVE5?>,
        liveData6: LiveData<LIVE6?>,
        block: (T, LIVE1, LIVE2, LIVE3, LIVE4, LIVE5, LIVE6) -> T
): LiveData<T> {
    return MediatorLiveData<T>().apply {
        value = initialValue
        listOf(liveData1, liveData2, liveData3, liveData4, liveData5, liveData6).forEach {
            addSource(it as LiveData<Any?>) {
                val v = value
                val d1 = liveData1.value
                val d2 = liveData2.value
                val d3 = liveData3.value
                val d4 = liveData4.value
                val d5 = liveData5.value
                val d6 = liveData6.value
                if (v != null && d1 != null && d2 != null && d3 != null && d4 != null && d5 != null && d6 != null) {
                    value = block(v, d1, d2, d3, d4, d5, d6)
                }
            }
        }
    }.distinctUntilChanged()
}

/**
 * Unlike combine, takes no seed and no accumulator: the result has no value until some source
 * emits, and T may itself be nullable.
 */
fun <T : Any?, LIVE1 : Any?, LIVE2 : Any?, LIVE3 : Any?, LIVE4 : Any?> combineNullable(
        liveData1: LiveData<LIVE1?>,
        liveData2: LiveData<LIVE2?>,
        liveData3: LiveData<LIVE3?>,
        liveData4: LiveData<LIVE4?>,
        block: (LIVE1?, LIVE2?, LIVE3?, LIVE4?) -> T
): LiveData<T> {
    return MediatorLiveData<T>().apply {
        listOf(liveData1, liveData2, liveData3, liveData4).forEach {
            addSource(it as LiveData<Any?>) {
                // Runs block on every source change even when some sources are unset or null,
                // passing those as null; distinctUntilChanged then drops results equal to the
                // previous one.
                value = block(liveData1.value, liveData2.value, liveData3.value, liveData4.value)
            }
        }
    }.distinctUntilChanged()
}
