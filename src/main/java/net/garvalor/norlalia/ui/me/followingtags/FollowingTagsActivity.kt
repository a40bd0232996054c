/*
 * Shows the tags the user follows. The activity creates the view model, gets its presenter from
 * Koin with itself and that view model as parameters, and renders whatever the presenter places in
 * viewModel.items through FollowingTagsAdapter. Unfollow taps are sent back to the presenter,
 * which reports results through showMessage as a toast.
 */
package net.garvalor.norlalia.ui.me.followingtags

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.LazyThreadSafetyMode
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityFollowingTagsBinding
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class FollowingTagsActivity : AppCompatActivity(), FollowingTagsViewInput {
    /**
     * Lazy: the first access calls setContentView, so the binding must not be touched before
     * onCreate.
     */
    private val binding: ActivityFollowingTagsBinding by lazy {
        DataBindingUtil.setContentView<ActivityFollowingTagsBinding>(this, R.layout.activity_following_tags)
    }
    private val viewModel = FollowingTagsViewModel()


    /**
     * Built on first use. The presenter receives this activity as its view input and the same
     * viewModel instance the layout binds to.
     */
    private val presenter: FollowingTagsPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FollowingTagsPresenter> { parametersOf(this, viewModel) }
    }

    /**
     * The observer is registered before load, so the first batch of items reaches the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Presenter
        presenter.onAttach()

        // DataBinding
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // 戻る
        binding.backImageView.setOnClickListener { onBackPressed() }

        // RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The activity is the adapter's lifecycle owner. Unfollow taps pass the tag name to the
        // presenter.
        binding.recyclerView.adapter = FollowingTagsAdapter(this).apply {
            onClickUnfollowButton = { presenter.unfollow(it) }
        }

        // データを購読する
        viewModel.items.observe(this, Observer {
            (binding.recyclerView.adapter as FollowingTagsAdapter).submitList(it)
        })

        // データをロードする
        presenter.load()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
