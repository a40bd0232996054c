/*
 * Koin definition that gives DrawFileRouter two DrawImageSource bindings, canvas first and then
 * animation, each chosen by its DrawType qualifier.
 */
package app.di

import app.draw.data.DrawFileRouter
import app.draw.data.DrawImageSource
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object DrawFileRouterDefinition : (Scope, ParametersHolder) -> DrawFileRouter {

    override fun invoke(scope: Scope, params: ParametersHolder): DrawFileRouter {
        // Both bindings have the same type, so only the named qualifier tells them apart.
        val canvas: DrawImageSource = scope.get(named(DrawType.CANVAS.value))
        val animation : DrawImageSource = scope.get(named(DrawType.ANIMATION.value))
        return DrawFileRouter(
                canvas,
                animation,
        )
    }
}
