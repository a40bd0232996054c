/*
 * Shows a loading screen while it turns an event id from the intent into a draw, then opens the
 * draw editor with that draw. The id is loaded through TortaNorSource, and the loaded event goes
 * with an optional tag to OfficialDrawSource.createDraw. The result is delivered on the main
 * thread. Both success and failure finish the activity, so it does not stay on the back stack. The
 * single subscription is kept in compositeDisposable and cancelled in onDestroy, which also
 * cancels a running createDraw.
 */
package net.garvalor.norlalia.sns.tortanor.detail.load

import android.content.ComponentCallbacks
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.draw.data.OfficialDrawSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.koin.android.ext.android.get
import repository.TortaNorSource

class LoadTortaNorActivity : AppCompatActivity() {

    private val navigator: IntentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED, NavigatorProvider(this))

    /**
     * Holds the load subscription so that onDestroy can cancel it.
     */
    private val compositeDisposable = CompositeDisposable()

    private val eventRepository: TortaNorSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED, TortaNorRepositoryProvider(this))

    private val eventLinker: OfficialDrawSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED, EventLinkerProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_load)

        val infoView = findViewById<InfoView>(R.id.info_view)
        // This is a safe call, so if the layout has no info_view, no loading state is set.
        infoView?.setType(InfoView.InfoState.LoadingState)

        // A missing extra reads as 0, so that case and any negative id finish at once, and the
        // return keeps the load from starting.
        val tortaNorId = intent.getIntExtra("BUNDLE_KEY_OFFICIAL_EVENT_ID", 0)
        if (tortaNorId <= 0) {
            finish()
            return
        }

        // Loads the event, builds its draw and opens the editor with it
        @Suppress("UNCHECKED_CAST")
        val source = eventRepository.load(tortaNorId) as Single<NorlaliaTortaNor>
        // The tag is read from the intent when the event arrives and may be null.
        // createDraw is an RxJava 2 Single; it is handed on into this RxJava 3 chain.
        val linker = Function<NorlaliaTortaNor, Single<Draw>> { event ->
            Single.create { emitter ->
                val running = eventLinker.createDraw(event, intent.getStringExtra("BUNDLE_KEY_TAG"))
                    .subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
                // Disposing the outer Single also disposes the RxJava 2 subscription. Because
                // tryOnError is used, an error that arrives after disposal is dropped instead of
                // being sent to the global handler.
                emitter.setCancellable { running.dispose() }
            }
        }
        // subscribeOn moves only the subscription to load onto the io scheduler; createDraw is
        // subscribed on whatever thread load emits on.
        val sourceResult = source.flatMap(linker).subscribeOn(Schedulers.io())

        // Results arrive on the main thread for startActivity and Toast. On error, only a
        // DomainException's non-null message is shown, and any other error, such as an
        // IOException, shows unknown_error.
        sourceResult.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { draw ->
                startActivity(navigator.createDrawEditIntent(this, draw))

                // Finishing here, and also after an error, means Back from the editor skips this
                // loading screen.
                finish()
            },
            { e ->
                Toast.makeText(
                    this,
                    (e as? DomainException)?.message ?: getString(R.string.unknown_error),
                    Toast.LENGTH_LONG
                ).show()

                finish()
            }
        ).apply {
            // The subscription is registered so that onDestroy can cancel it.
            compositeDisposable.add(this)
        }
    }

    override fun onDestroy() {
        // This runs before super, and after it neither callback runs, so no editor is started from
        // a destroyed activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    class NavigatorProvider(private val callbacks: ComponentCallbacks) : () -> IntentNavigator {
        override fun invoke(): IntentNavigator = callbacks.get<IntentNavigator>()
    }

    /**
     * Resolves the repository from Koin the first time eventRepository is read in onCreate.
     */
    class TortaNorRepositoryProvider(private val callbacks: ComponentCallbacks) : () -> TortaNorSource {
        override fun invoke(): TortaNorSource = callbacks.get<TortaNorSource>()
    }

    /**
     * Resolves the draw source from Koin the first time the linker function runs.
     */
    class EventLinkerProvider(private val callbacks: ComponentCallbacks) : () -> OfficialDrawSource {
        override fun invoke(): OfficialDrawSource = callbacks.get<OfficialDrawSource>()
    }
}
