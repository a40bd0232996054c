/*
 * Shows a list of users in a RecyclerView and lets each row trigger an unmute through
 * UnmuteUserFunction. The activity, a TalteDexViewModel and a Koin-injected presenter share one
 * state object: the presenter fills state.users, and an observer pushes each new list into the
 * adapter. onCreate must set up the binding and the observer before presenter.loadUsers() starts
 * the load. onDestroy clears the presenter's disposables, and showMessage lets the presenter
 * report text as a long toast.
 */
package net.garvalor.norlalia.sns.me.blockedormutedusers.taltedex

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Action
import app.databinding2.RecyclerBaseBinding
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.ui.dpToPxInt
import app.taltedex.MessageView
import app.taltedex.TalteDexAdapter
import app.taltedex.TalteDexPresenter
import app.taltedex.TalteDexViewModel

class TalteDexActivity : AppCompatActivity(), MessageView {

    /**
     * Lazy, so the first read (binding.state in onCreate, after super.onCreate) is what calls
     * setContentView and inflates the layout.
     */
    private val binding: RecyclerBaseBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_muted_users)
    }
    /**
     * Built eagerly with the activity, so it already exists when the lazy presenter injection
     * passes it along.
     */
    private val state: TalteDexViewModel = TalteDexViewModel()
    /**
     * The same state instance is handed to the presenter and bound to the layout, so
     * presenter updates show up in the UI.
     */
    private val presenter: TalteDexPresenter by inject { parametersOf(this, state) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first access of presenter, so this line is what makes Koin resolve it with
        // this activity and state.
        presenter.analytics.trackScreen(Action.Action73())

        binding.state = state
        binding.backImageView.setOnClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                dpToPxInt(1),
                dpToPxInt(8),
                dpToPxInt(8)
            )
        )
        binding.recyclerView.adapter = TalteDexAdapter(this).apply {
            // The adapter calls this with a user id, and UnmuteUserFunction then updates that
            // row's blocked flag and calls the repository.
            onPageChanged = UnmuteUserFunction(presenter)
        }

        // The observer is tied to this activity's lifecycle, and null lists are skipped. The cast
        // below holds because the adapter was set just above.
        state.users.observe(this, Observer {
            it?.let {
                val currentList = binding.recyclerView.adapter as TalteDexAdapter
                currentList.submitList(it)
            }
        })

        presenter.loadUsers()
    }

    override fun onDestroy() {
        // Cleared before super so that pending subscriptions, including those added by
        // UnmuteUserFunction, stop delivering to a destroyed screen.
        presenter.disposables.clear()
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
