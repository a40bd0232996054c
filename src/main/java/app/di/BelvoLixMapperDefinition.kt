package app.di

import belvolix.BelvoLixMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BelvoLixMapperDefinition : Lambda<BelvoLixMapper>(2), Function2<Scope, ParametersHolder, BelvoLixMapper> {
  /**
   * Has no dependencies and creates a new BelvoLixMapper on every invocation.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): BelvoLixMapper = BelvoLixMapper()
}
