/*
 * Lists the blocked users and lets each one be unblocked with a tap. The activity creates a
 * BlockedUsersViewModel, hands it and itself to the injected presenter, and binds it to the
 * layout. The presenter fills the users LiveData, and each new list is submitted to the adapter.
 * Taps go to UnblockClickFunction, and the subscriptions the presenter collects are cleared in
 * onDestroy.
 */
package net.garvalor.norlalia.sns.me.blockedormutedusers.blockedusers

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Action
import app.databinding2.ViewModelBindingBase
import app.ui.dpToPxIntActivity
import blockedusers.BlockedUsersAdapter
import blockedusers.BlockedUsersPresenter
import blockedusers.BlockedUsersView
import blockedusers.BlockedUsersViewModel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BlockedUsersActivity : AppCompatActivity(), BlockedUsersView {

    /**
     * Resolved lazily on first use in onCreate; state is declared below but is set at
     * construction, so it already exists when the parameters are built.
     */
    private val presenter: BlockedUsersPresenter by inject { parametersOf(this, state) }
    /**
     * Lazy, so setContentView runs on the first access in onCreate, after super.onCreate.
     */
    private val binding: ViewModelBindingBase by lazy {
        DataBindingUtil.setContentView<ViewModelBindingBase>(
            this,
            R.layout.activity_blocked_users
        )
    }
    private val state = BlockedUsersViewModel()

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.eventSender.trackScreen(Action.Action72())
        binding.setLifecycleOwner(this)
        binding.viewModel = state
        // The header's back button closes the screen, as on the muted users screen.
        binding.button.setOnClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                dpToPxIntActivity(1),
                dpToPxIntActivity(8),
                dpToPxIntActivity(8)
            )
        )
        binding.recyclerView.adapter =
            BlockedUsersAdapter(this)
            .apply { onItemClick = UnblockClickFunction(presenter) }

        // A null list is skipped, so the adapter keeps showing the previous items.
        state.users.observe(
            this,
            Observer<List<CellSizeProvider>> { items ->
                if (items != null) {
                    (binding.recyclerView.adapter as BlockedUsersAdapter).submitList(items)
                }
            }
        )

        presenter.loadBlockedUsers()
    }

    override fun onDestroy() {
        // Disposes the collected subscriptions so no late result reaches a destroyed screen.
        presenter.disposables.clear()
        super.onDestroy()
    }
}
