package app.debug

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.application.Quadruple

/**
 * 用户信息加载完成后，负责保存并提示。
 */
class UserLoadedHandler<T>(
    private val viewModel: NewCanvasViewModel
) : yg.c_2<T> {
    /**
     * Expects a Quadruple whose first element is a NorlaliaUser; any other value throws before
     * saveUser runs.
     */
    override fun accept(value: T) {
        ((value as Quadruple<*, *, *, *>).component1() as NorlaliaUser)
            .also(viewModel.userStore::saveUser)
            .let {
                viewModel.callback?.showMessage("${viewModel.userSession.spoofedUserId} IDを設定しました")
            }
    }

}
