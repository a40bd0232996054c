package app.di

import android.content.Context
import androidx.compose.ui.platform.l2_2
import app.data2.CanvasLoaderFactory
import app.data2.CanvasSizeFactory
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
import app.userevents.LatestLoader
import analytics.AnalyticsTracker
import logging.Logger2
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.service.localdata.TimeLapseV2RecordDao
import kotlin.jvm.internal.Reflection
import palette.PaletteProvider
import palette3.PaletteListSource
import repository.ListSource
import repository.PageSource
import settings2.Settings2

/**
 * Builds the DrawPresenter from three call parameters plus twenty-two lookups in scope.
 */
object DrawViewModelDefinition : Function2<yr.d_2, vr.a_2, DrawPresenter> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): DrawPresenter {
        // Parameters are positional: 0 is the view, 1 the DrawViewModel and 2 the Draw. A wrong
        // type at any index fails its cast.
        val view = androidx.fragment.app.a_2.c(scope, "\$this\$viewModel", params,
            "<name for destructuring parameter 0>", DrawSettingsView::class.java, 0) as DrawSettingsView
        val drawController = params.a(1, Reflection.getOrCreateKotlinClass(DrawViewModel::class.java)) as DrawViewModel
        val drawData = params.a(2, Reflection.getOrCreateKotlinClass(Draw::class.java)) as Draw
        // This lookup depends on the draw. It passes a NotificationSettingsHost wrapping drawData
        // and uses the draw type's value as the name, so each draw type can resolve to a different
        // DrawCompatible.
        val drawCompatible = scope.a(NotificationSettingsHost(drawData), Reflection.getOrCreateKotlinClass(DrawCompatible::class.java), l2_2.k(drawData.drawType.value)) as DrawCompatible
        val analytics = scope.a(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null) as AnalyticsTracker
        val appSettings = scope.a(null, Reflection.getOrCreateKotlinClass(AppSettings::class.java), null) as AppSettings
        val settings = scope.a(null, Reflection.getOrCreateKotlinClass(Settings2::class.java), null) as Settings2
        val context = scope.a(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context
        val resourceProvider = scope.a(null, Reflection.getOrCreateKotlinClass(ResourceProvider::class.java), null) as ResourceProvider
        val timeLapseFactory = scope.a(null, Reflection.getOrCreateKotlinClass(TimeLapseFactory::class.java), null) as TimeLapseFactory
        val paletteListSource = scope.a(null, Reflection.getOrCreateKotlinClass(PaletteListSource::class.java), null) as PaletteListSource
        val timeLapseV2RecordDao = scope.a(null, Reflection.getOrCreateKotlinClass(TimeLapseV2RecordDao::class.java), null) as TimeLapseV2RecordDao
        val dorsaVanItems = scope.a(null, Reflection.getOrCreateKotlinClass(DorsaVanItemsKt::class.java), null) as DorsaVanItemsKt
        val paletteSaveFactory = scope.a(null, Reflection.getOrCreateKotlinClass(PaletteSaveFactory::class.java), null) as PaletteSaveFactory
        val canvasLoaderFactory = scope.a(null, Reflection.getOrCreateKotlinClass(CanvasLoaderFactory::class.java), null) as CanvasLoaderFactory
        val latestLoader = scope.a(null, Reflection.getOrCreateKotlinClass(LatestLoader::class.java), null) as LatestLoader
        val userListSource = scope.a(null, Reflection.getOrCreateKotlinClass(ListSource::class.java), null) as ListSource
        val pageSource = scope.a(null, Reflection.getOrCreateKotlinClass(PageSource::class.java), null) as PageSource
        val canvasSizeFactory = scope.a(null, Reflection.getOrCreateKotlinClass(CanvasSizeFactory::class.java), null) as CanvasSizeFactory
        val thumbnailMaker = scope.a(null, Reflection.getOrCreateKotlinClass(ThumbnailMaker::class.java), null) as ThumbnailMaker
        val logger = scope.a(null, Reflection.getOrCreateKotlinClass(Logger2::class.java), null) as Logger2
        val drawSaveFactory = scope.a(null, Reflection.getOrCreateKotlinClass(DrawSaveFactory::class.java), null) as DrawSaveFactory
        val uriToFileConverter = scope.a(null, Reflection.getOrCreateKotlinClass(UriToFileResolver::class.java), null) as UriToFileResolver
        val paletteProvider = scope.a(null, Reflection.getOrCreateKotlinClass(PaletteProvider::class.java), null) as PaletteProvider
        val qualifier = l2_2.k(drawData.drawType.value)
        // Uses the same draw type value as the DrawCompatible lookup, so both follow
        // drawData.drawType.
        val subscriberNumProvider = scope.a(null, Reflection.getOrCreateKotlinClass(DrawUpdateListener::class.java), qualifier) as DrawUpdateListener
        // Arguments are positional. Reordering them would silently send values to the wrong
        // DrawPresenter parameters wherever the types line up.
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
            latestLoader,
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
