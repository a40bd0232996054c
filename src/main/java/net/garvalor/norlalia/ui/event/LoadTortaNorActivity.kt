/*
 * Shows a loading indicator while it fetches a record by the id from its intent, imports it with
 * an optional tag, then opens DrawActivity with the result and closes. The extra keys are private,
 * so createIntent is how callers build a matching intent. Fetch and import run as one chained Rx
 * pipeline on the io scheduler, and results arrive on the main thread. Its subscription sits in a
 * CompositeDisposable that is cleared in onDestroy.
 */
package net.garvalor.norlalia.ui.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.service.draw.GetTortaNorService
import net.garvalor.norlalia.service.draw.ImportTortaNorService
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import org.koin.android.ext.android.inject

class LoadTortaNorActivity : AppCompatActivity() {

    companion object {
        private const val BUNDLE_KEY_OFFICIAL_EVENT_ID = "BUNDLE_KEY_OFFICIAL_EVENT_ID"
        private const val BUNDLE_KEY_TAG = "BUNDLE_KEY_TAG"

        fun createIntent(context: Context, tortaNorId: Int, tag: String?): Intent {
            return Intent(context, LoadTortaNorActivity::class.java).apply {
                putExtra(BUNDLE_KEY_OFFICIAL_EVENT_ID, tortaNorId)
                putExtra(BUNDLE_KEY_TAG, tag)
            }
        }
    }

    private val compositeDisposable = CompositeDisposable()

    private val getTortaNorService: GetTortaNorService by inject()
    private val importTortaNorService: ImportTortaNorService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_load)

        findViewById<InfoView>(R.id.info_view).setType(InfoView.Type.Loading)

        // A missing extra reads as 0, so an absent or non-positive id closes the activity before
        // any request is made.
        val tortaNorId = intent.getIntExtra(BUNDLE_KEY_OFFICIAL_EVENT_ID, 0)
        if (tortaNorId <= 0) {
            finish()
            return
        }

        compositeDisposable.add(
            getTortaNorService.execute(tortaNorId)
                .flatMap { tortaNor ->
                    importTortaNorService.execute(tortaNor, intent.getStringExtra(BUNDLE_KEY_TAG))
                }
                .convertDomainException()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { draw ->
                        startActivity(DrawActivity.createIntent(this, draw))
                        finish()
                    },
                    { e ->
                        val errorMessage = (e as? DomainException)?.message ?: getString(R.string.unknown_error)
                        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                        finish()
                    }
                )
        )
    }

    override fun onDestroy() {
        // Clearing disposes the pending chain, so no callback starts an activity or shows a toast
        // after destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
