/*
 * Shows the user status screen. It binds the layout to a view model and resolves a presenter
 * lazily from Koin with that same view model. The presenter then sets ad visibility, and a
 * UserStatusFragment is placed into the fragment container.
 */
package net.garvalor.norlalia.ui.me.warning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityUserStatusBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class UserStatusActivity : AppCompatActivity() {

    private val viewModel = UserStatusActivityViewModel()
    private lateinit var binding: ActivityUserStatusBinding
    /**
     * The presenter is first resolved by the onCreateView call below. It gets the view model
     * already bound to the layout, so its writes show up in the UI.
     */
    private val presenter: UserStatusActivityPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get { parametersOf(viewModel) }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, UserStatusActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_status)
        // Without a lifecycle owner, the binding would not observe changes to the view model's
        // LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The presenter writes ad visibility into the bound view model.
        presenter.onCreateView()

        // This runs on every onCreate, including recreation, and replace swaps in a fresh fragment
        // each time.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, UserStatusFragment())
            .commit()
    }
}
