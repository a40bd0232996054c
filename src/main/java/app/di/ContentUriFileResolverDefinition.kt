package app.di

import app.settings.ContentUriFileResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ContentUriFileResolverDefinition: Context を必要とするサービスの定義
 * - 対象: ContentUriFileResolver（Context と Logger を使用）
 */
val ContentUriFileResolverDefinition: (Scope, ParametersHolder) -> ContentUriFileResolver = { scope, _ ->
    ContentUriFileResolver(
        context = scope.get(),
        logger = scope.get()
    )
}
