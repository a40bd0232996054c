/*
 * Two Observable shortcuts: one delivers results on the Android main thread, the other runs the
 * subscription on the io scheduler.
 */
package net.garvalor.norlalia.extension

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.observeOnMainThread(): Observable<T> {
    return this.observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.subscribeOnBackground(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
}
