package app.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.api.NorlaliaApi
import app.api.toDomainException
import app.auth.AuthRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserWarning
import org.koin.android.ext.android.inject

/**
 * The account page of the posting screens: the warnings the server holds against my account
 * (GET /me/warnings), or a line saying there are none.
 */
class UserStatusFragment : Fragment() {

    private val auth: AuthRepository by inject()
    private val api: NorlaliaApi by inject()
    private val disposables = CompositeDisposable()

    /** Null while loading. */
    private val warnings = mutableStateOf<List<NorlaliaUserWarning>?>(null)
    private val errorMessage = mutableStateOf<String?>(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { UserStatusList(warnings.value, errorMessage.value) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(
            auth.observeAuthState()
                .flatMap { token -> api.getWarnings(token) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> warnings.value = response.data?.userWarnings ?: emptyList() },
                    { error -> errorMessage.value = error.toDomainException().message ?: getString(R.string.unknown_error) }
                )
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}

@Composable
private fun UserStatusList(warnings: List<NorlaliaUserWarning>?, errorMessage: String?) {
    when {
        errorMessage != null -> Text(errorMessage, Modifier.padding(16.dp))
        warnings == null -> CircularProgressIndicator(Modifier.padding(16.dp))
        warnings.isEmpty() -> Text(stringResource(R.string.no_warnings), Modifier.padding(16.dp))
        else -> LazyColumn(Modifier.fillMaxWidth()) {
            items(warnings) { warning ->
                Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
                    Text(warning.reason)
                    if (warning.workTitle.isNotEmpty()) Text(warning.workTitle)
                }
            }
        }
    }
}
