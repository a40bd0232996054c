/*
 * Builds a WorkDetailPresenter from two Int parameters and a WorkThreadMenuContent supplied by the
 * caller, then six dependencies resolved by type.
 */
package app.di

import app.threads.WorkDetailPresenter
import app.threads.WorkThreadMenuContent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WorkDetailPresenterDefinition : (Scope, ParametersHolder) -> WorkDetailPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): WorkDetailPresenter {
        val parentId: Int = params.component1()
        // Both leading parameters are Ints, so passing them in swapped order still compiles and
        // resolves without error.
        return WorkDetailPresenter(
            parentId,
            params.component2<Int>(),
            params.component3<WorkThreadMenuContent>(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
