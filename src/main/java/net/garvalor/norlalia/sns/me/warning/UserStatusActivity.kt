/*
 * Shows the account status screen: a data-bound layout whose view model is fed by an injected
 * repository holder, with UserStatusFragment placed in the layout's fragment container.
 */
package net.garvalor.norlalia.sns.me.warning

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import app.databinding2.AbstractFooterAdsBinding
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.recommend.UserStatusActivityViewModel
import net.garvalor.norlalia.ui.me.warning.UserStatusFragment
import app.recommend.UserStatusRepositoryHolder

class UserStatusActivity : AppCompatActivity() {

  private val viewModel = UserStatusActivityViewModel()

  /**
   * Injected lazily, so the holder is first built at onCreateView, using the same viewModel
   * instance the binding receives.
   */
  private val repositoryHolder: UserStatusRepositoryHolder by inject { parametersOf(viewModel) }

  lateinit var binding: AbstractFooterAdsBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_user_status)
    binding.lifecycleOwner = this
    binding.setViewModel(viewModel)
    repositoryHolder.onCreateView()

    // replace, not add, so the container holds one fragment even when onCreate runs again.
    supportFragmentManager.commit {
      replace(R.id.fragment_container, UserStatusFragment())
    }
  }
}
