/*
 * Bundles the dependencies and mutable state shared by the root consumers and functions, which
 * each receive this presenter and read its fields.
 */
package root

import android.content.Context
import app.api.NorlaliaApi
import app.auth.AuthManager
import app.auth.AuthRepository
import account.ApplicationConfigSource
import app.data2.PaletteSyncFactory
import app.request.Loader
import app.settings.AppSettings
import logging.Logger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel

class RootPresenter(
    val isGuest: Boolean,
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val logger: Logger,
    val settings: AppSettings,
    val storage: Loader,
    val sessionStore: PaletteSyncFactory,
    val accountHolder: AuthManager,
    val context: Context,
    val applicationModel: SharedApplicationModel,
    val remoteStore: ApplicationConfigSource
) {

    /**
     * Consumers call it with ?., so a null view skips UI actions.
     */
    var view: RootView? = null

    var binding: RootBindingModel? = null

    /**
     * Collects subscriptions such as the storage load in TokenSyncConsumer; disposing it cancels
     * them all.
     */
    val subscriptions = CompositeDisposable()
}
