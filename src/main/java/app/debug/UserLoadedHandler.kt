package app.debug

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.application.Quadruple

/**
 * 用户信息加载完成后，负责保存并提示。
 */
class UserLoadedHandler<T : Any>(
    private val viewModel: NewCanvasViewModel
) : io.reactivex.rxjava3.functions.Consumer<T> {
    /**
     * Expects a Quadruple whose first element is a NorlaliaUser; any other value throws before
     * saveUser runs.
     */
    override fun accept(value: T) {
        ((value as Quadruple<*, *, *, *>).component1() as NorlaliaUser)
            .also(viewModel.authManager::saveUser)
            .let {
                viewModel.callback?.showMessage("${viewModel.settings.spoofedUserId} IDを設定しました")
            }
    }

}
