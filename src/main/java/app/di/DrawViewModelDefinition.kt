/*
 * Koin definition that assembles a DrawPresenter from three caller-supplied parameters and 22
 * scope lookups. The DrawSettingsView, DrawViewModel and Draw arrive by position. The Draw's
 * drawType value then selects named DrawCompatible and DrawUpdateListener definitions, while every
 * other dependency is requested with no name. Lookups run in the same order as the constructor's
 * arguments, and any one without a matching definition aborts the whole build.
 */
package app.di

import org.koin.core.parameter.parametersOf
import android.content.Context
import org.koin.core.qualifier.named
import app.data2.CanvasLoaderFactory
import app.data2.AnimationExporter
import app.data2.DrawSaveFactory
import app.data2.PaletteSaveFactory
import app.data2.ThumbnailMaker
import app.data2.TimeLapseFactory
import app.draw.DrawPresenter
import app.draw.DrawSettingsView
import app.draw.controller.DrawViewModel
import app.drawing.DrawUpdateListener
import app.dorsavan.DorsaVanItemsKt
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.settings.UriToFileResolver
import app.userevents.UserEventLoader
import analytics.AnalyticsTracker
import logging.Logger
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.service.localdata.TimeLapseV2RecordDao
import kotlin.jvm.internal.Reflection
import palette.PaletteProvider
import palette3.PaletteListSource
import repository.TortaNorSource
import repository.OdaiSource
import settings2.ToolSettings

object DrawViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DrawPresenter> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): DrawPresenter {
        // Parameters are read by index, so callers must pass parametersOf(view, controller, draw)
        // in exactly this order and with these types; a mismatch fails here before any scope
        // lookup.
        val view = params.get<DrawSettingsView>(0)
        val drawController = params.get<DrawViewModel>(1)
        // drawData is used twice more: it is forwarded as the sole parameter to the DrawCompatible
        // definition, and its drawType value names both qualified lookups.
        val drawData = params.get<Draw>(2)
        // This lookup depends on the draw. It passes drawData as parameter and uses the draw type's value as the name, so each draw type can resolve to a different
        // DrawCompatible.
        val drawCompatible = scope.get<DrawCompatible>(named(drawData.drawType.value)) { parametersOf(drawData) }
        val analytics = scope.get<AnalyticsTracker>()
        val appSettings = scope.get<AppSettings>()
        val settings = scope.get<ToolSettings>()
        val context = scope.get<Context>()
        val resourceProvider = scope.get<ResourceProvider>()
        val timeLapseFactory = scope.get<TimeLapseFactory>()
        val paletteListSource = scope.get<PaletteListSource>()
        val timeLapseV2RecordDao = scope.get<TimeLapseV2RecordDao>()
        val dorsaVanItems = scope.get<DorsaVanItemsKt>()
        val paletteSaveFactory = scope.get<PaletteSaveFactory>()
        val canvasLoaderFactory = scope.get<CanvasLoaderFactory>()
        val userEventLoader = scope.get<UserEventLoader>()
        val userListSource = scope.get<TortaNorSource>()
        val pageSource = scope.get<OdaiSource>()
        val canvasSizeFactory = scope.get<AnimationExporter>()
        val thumbnailMaker = scope.get<ThumbnailMaker>()
        val logger = scope.get<Logger>()
        val drawSaveFactory = scope.get<DrawSaveFactory>()
        val uriToFileConverter = scope.get<UriToFileResolver>()
        val paletteProvider = scope.get<PaletteProvider>()
        // Same name as the DrawCompatible lookup, so each draw type needs both a DrawCompatible
        // and a DrawUpdateListener registered under its value; a type with only the first fails
        // here, after every other lookup has already run.
        val qualifier = named(drawData.drawType.value)
        val subscriberNumProvider = scope.get<DrawUpdateListener>(qualifier)
        // Arguments are positional. Some local names differ from their types (canvasSizeFactory
        // holds the AnimationExporter, subscriberNumProvider holds the DrawUpdateListener), so
        // match by type when reordering or editing.
        return DrawPresenter(
            view,
            drawController,
            drawData,
            drawCompatible,
            analytics,
            appSettings,
            settings,
            context,
            resourceProvider,
            timeLapseFactory,
            paletteListSource,
            timeLapseV2RecordDao,
            dorsaVanItems,
            paletteSaveFactory,
            canvasLoaderFactory,
            userEventLoader,
            userListSource,
            pageSource,
            canvasSizeFactory,
            thumbnailMaker,
            logger,
            drawSaveFactory,
            uriToFileConverter,
            paletteProvider,
            subscriberNumProvider
        )
    }
}
