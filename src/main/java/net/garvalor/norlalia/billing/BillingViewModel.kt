/*
 * Publish subjects carrying title, price and purchased state from the presenter; subscribers
 * receive only values emitted after subscribing.
 */
package net.garvalor.norlalia.billing

import io.reactivex.subjects.PublishSubject

class BillingViewModel {
    val title: PublishSubject<String> = PublishSubject.create()
    val price: PublishSubject<String> = PublishSubject.create()
    val purchased: PublishSubject<Boolean> = PublishSubject.create()
}
