/*
 * Koin definition for NotificationsPresenter in which the first parameter, a NotificationType,
 * chooses which named source binding is injected.
 */
package app.di

import notification.NotificationType
import notification.NotificationsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object NotificationsPresenterDefinition : (Scope, ParametersHolder) -> NotificationsPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationsPresenter {

        // The first parameter is used only for the qualifier; the second and third go straight to
        // the constructor.
        val type: NotificationType = params[0]
        return NotificationsPresenter(
                params.component2(),
                params.component3(),
                scope.get(),
                // the source is picked by the notification type's qualifier
                scope.get(named(type.value)),
                scope.get()
        )
    }

}
