package root

import io.reactivex.rxjava3.functions.Function
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthTokenMapper(val presenter: RootPresenter) : Function<String, SingleSource<Pair<String, String>>> {

    override fun apply(t: String): SingleSource<Pair<String, String>> {
        // The push token of this device, fetched from Firebase Cloud Messaging off the main thread (Tasks.await refuses it).
        val registration = Single.fromCallable { Tasks.await(FirebaseMessaging.getInstance().token) }.subscribeOn(Schedulers.io())
        // The incoming string becomes the first element of every pair.
        val prefixed = PrefixedPairFunction(t)

        return registration.map(prefixed)
    }
}
