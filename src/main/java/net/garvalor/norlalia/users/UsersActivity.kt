/*
 * Shows a paged list of users for the user ID and service type passed in its Intent. onCreate
 * wires the RecyclerView, an endless-scroll listener and a UsersPresenter, then attaches the
 * presenter and requests the first load. The presenter calls back through View, either replacing
 * the list with showUsers or appending to it with showMoreUsers. Tapping a row calls showUser
 * through Navigator, which opens that user's detail screen. onDestroy removes the scroll listener
 * and detaches the presenter.
 */
package net.garvalor.norlalia.users

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.Toast

import net.garvalor.norlalia.R
import net.garvalor.norlalia.adapter.RecyclerViewEndlessScrollListener
import net.garvalor.norlalia.ads.AdsActivity
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.auth.AuthServiceImpl
import net.garvalor.norlalia.databinding.ActivityUsersBinding
import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.model.UsersServiceType
import net.garvalor.norlalia.infra.service.UsersServiceImpl
import net.garvalor.norlalia.userDetail.UserDetailActivity

/**
 * ユーザー一覧 Activity
 */
class UsersActivity : AdsActivity(), UsersContract.View, UsersContract.Navigator {
    companion object {
        private val BUNDLE_KEY_TITLE = "title"
        private val BUNDLE_KEY_USER_ID = "userId"
        private val BUNDLE_KEY_USERS_SERVICE_TYPE = "usersServiceType"

        /**
         * Use this to start the activity so that all three extras are present; onCreate reads them
         * back under the same keys.
         */
        fun createIntent(context: Context, userId: Int, title: String, serviceType: UsersServiceType): Intent {
            return Intent(context, UsersActivity::class.java).apply {
                putExtra(BUNDLE_KEY_USER_ID, userId)
                putExtra(BUNDLE_KEY_TITLE, title)
                putExtra(BUNDLE_KEY_USERS_SERVICE_TYPE, serviceType)
            }
        }
    }

    private lateinit var binding: ActivityUsersBinding
    private lateinit var presenter: UsersContract.Presenter
    private val viewModel = UsersViewModel()
    private lateinit var endlessScrollListener: RecyclerViewEndlessScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_users)

        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        // The callback reads presenter when onLoad runs, not when it is created, so it uses the
        // presenter assigned further down.
        endlessScrollListener = RecyclerViewEndlessScrollListener(linearLayoutManager, object : RecyclerViewEndlessScrollListener.OnNextPageListener {
            override fun onLoad() {
                presenter.loadNext()
            }
        })
        binding.recyclerView.addOnScrollListener(endlessScrollListener)

        viewModel.title = intent.getStringExtra(BUNDLE_KEY_TITLE)
        binding.viewModel = viewModel
        binding.infoView.setDefaultErrorClickListener(android.view.View.OnClickListener {
            // The scroll listener is cleared before reload because the list is then replaced from
            // its start.
            endlessScrollListener.clear()
            presenter.reload()
        })

        binding.backImageView.setOnClickListener { finish() }

        // A missing user ID falls back to 0. A missing service type makes the non-null cast throw,
        // so the Intent must come from createIntent.
        presenter = UsersPresenter(this, this, viewModel,
                UsersServiceImpl(intent.getIntExtra(BUNDLE_KEY_USER_ID, 0),
                        intent.getSerializableExtra(BUNDLE_KEY_USERS_SERVICE_TYPE) as UsersServiceType,
                        AuthServiceImpl(),
                        NorlaliaApiClient.getInstance().service
                )
        )
        presenter.onAttach()
        presenter.reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.recyclerView.removeOnScrollListener(endlessScrollListener)
        presenter.onDetach()
    }

    override fun showUsers(users: List<NorlaliaUser>) {
        // Each full load swaps in a new adapter, so earlier rows are discarded.
        binding.recyclerView.adapter = UsersAdapter(this, users)
    }

    /**
     * If no UsersAdapter is set yet, as before the first showUsers, the extra users are dropped.
     */
    override fun showMoreUsers(users: List<NorlaliaUser>) {
        (binding.recyclerView.adapter as? UsersAdapter)?.addUsers(users)
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showUser(user: NorlaliaUser) {
        startActivity(UserDetailActivity.createIntent(this, user))
    }
}
