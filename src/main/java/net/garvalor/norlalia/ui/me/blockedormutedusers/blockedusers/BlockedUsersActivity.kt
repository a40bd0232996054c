/*
 * Shows the blocked-users screen and hands all of its logic to the presenter. The activity owns
 * the view model and passes it, along with itself as the view, to the presenter through Koin. The
 * presenter writes rows into the view model, and an observer here passes them to the recycler
 * adapter. Unblock taps go straight to the presenter, errors come back through showMessage, and
 * onDestroy detaches the presenter.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityBlockedUsersBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.CustomItemDecoration

class BlockedUsersActivity : AppCompatActivity(), BlockedUsersViewInput {

    /**
     * Lazy, so setContentView runs on first access, which happens inside onCreate.
     */
    private val binding: ActivityBlockedUsersBinding by lazy {
        DataBindingUtil.setContentView<ActivityBlockedUsersBinding>(
            this,
            R.layout.activity_blocked_users
        )
    }

    private val viewModel = BlockedUsersViewModel()

    private val presenter: BlockedUsersPresenter by inject {
        // Passes this same view model instance, so the presenter and the layout share it.
        parametersOf(this, this.viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.onAttach()

        // Without a lifecycle owner, the layout's LiveData bindings would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.backImageView.setOnClickListener { onBackPressed() }
        with(binding.blockedUsersRecycler) {
            layoutManager = LinearLayoutManager(this@BlockedUsersActivity)
            addItemDecoration(CustomItemDecoration(dp(1), 0, 0, 0, 0))
            adapter = BlockedUsersRecyclerAdapter(this@BlockedUsersActivity).apply {
                setUnblockUserButtonClickListener(presenter::onClickUnblockUserButton)
            }
        }

        viewModel.viewModels.observe(this) {
            if (it == null) return@observe
            (binding.blockedUsersRecycler.adapter as BlockedUsersRecyclerAdapter).submitList(it)
        }

        // The load starts only after the adapter and the observer are in place.
        presenter.loadBlockedUsers()
    }

    override fun onDestroy() {
        // Runs before super so pending requests are dropped and no callback writes to the view
        // model after the screen is gone.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
