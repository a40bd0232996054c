/*
 * Shows a loading indicator while it fetches a note by the ID in the intent extras, then opens the
 * note screen and closes itself. Without a positive ID it opens the URL extra in a Custom Tab, if
 * one is given, and finishes right away. On the note path the auth state stream is flatMapped into
 * the note request, run on the io scheduler and delivered on the main thread. The subscription
 * lives in a composite disposable that onDestroy clears.
 */
package net.garvalor.norlalia.sns.note.list.child.loading

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import app.api.toResult
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.navigation.IntentNavigator
import analytics.NorlaliaSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.sns.note.list.child.AltaZaActivity
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.koin.android.ext.android.getKoin

class LoadNoteActivity : AppCompatActivity() {

    /**
     * Holds the note request subscription so onDestroy can cancel it if the activity goes away
     * before a result arrives.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each dependency is resolved from Koin on first access, so the URL-only path never touches
     * them.
     */
    private val authRepository: AuthRepository by lazy { getKoin().get() }
    private val api: NorlaliaApi by lazy { getKoin().get() }
    private val navigator: IntentNavigator by lazy { getKoin().get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_load)
        findViewById<InfoView>(R.id.info_view)!!.setType(InfoView.InfoState.LoadingState)

        val urlString = intent.getStringExtra("BUNDLE_KEY_URL_STRING")

        val noteId = intent.getIntExtra("BUNDLE_KEY_NOTE_ID", 0)
        // A missing extra defaults to 0, so an absent, zero or negative ID falls through to the
        // URL branch.
        if (noteId > 0) {

            val observer = authRepository.observeAuthState()
                            .flatMap { auth ->
                                api.getNote(
                                        token = auth,
                                        id = noteId
                                )
                            }
                    .toResult()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { res ->
                                if (intent.getBooleanExtra("BUNDLE_KEY_START_ROUTING_ACTIVITY", false))
                                    // With the routing flag set, the tag screen is started first,
                                    // so the note screen opens on top of it.
                                    startActivity(navigator.createTagIntent(
                                        this, NorlaliaSource(null, 23), null))
                                startActivity(AltaZaActivity.createIntent(this, res.data.note, false))
                                finish()
                            },
                            { e ->
                                val message = (e as? DomainException)?.message
                                        ?: getString(R.string.unknown_error)
                                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                                finish()
                            }
                    )

            disposables.add(observer)
        } else {
            if (urlString != null) {
                // If urlString is null, nothing is opened and the activity simply closes.
                CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(urlString))
            }
            finish()
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
