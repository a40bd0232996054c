package net.garvalor.norlalia.service.draw

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.extension.isGif
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.ImportDrawService
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

/**
 * Turns a TortaNor into a local Draw by picking one of two ImportDrawService instances: the
 * animation importer when isGif holds for the image URL, and the canvas importer otherwise. Both
 * get the same arguments built from the TortaNor's fields. The chosen Single then goes through
 * convertDomainException and subscribeOn(scheduler).
 */
class ImportTortaNorServiceImpl(
    private val network: Network,
    private val importCanvasService: ImportDrawService,
    private val importAnimationService: ImportDrawService,
    private val resourceService: AndroidResourceService,
    private val scheduler: Scheduler
) : ImportTortaNorService {

    override fun execute(tortaNor: TortaNor, battleTag: String?): Single<Draw> {
        val importDraw: Single<Draw> = when {
            // Branches are tried in order, so being offline wins over the GIF test and neither
            // importer is called. Unlike the fetch services, this error also passes through
            // convertDomainException and subscribeOn.
            !network.isNetworkConnected() -> Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
            // The tag list always has exactly one element: battleTag when it is non-null, else
            // tortaNor.tag. For example, a null battleTag with tag "t" gives listOf("t"). Only
            // imageUrl decides the branch, while layerImageUrls are what get imported.
            tortaNor.imageUrl.isGif() -> importAnimationService.execute(
                tortaNor.canvasTitle,
                tortaNor.layerImageUrls, tortaNor.colorCodes,
                listOf(battleTag ?: tortaNor.tag),
                tortaNor.activeLayerIndex,
                tortaNor.backgroundColorCode.color, 0, tortaNor.id, 0
            )
            else -> importCanvasService.execute(
                tortaNor.canvasTitle,
                tortaNor.layerImageUrls,
                tortaNor.colorCodes,
                listOf(battleTag ?: tortaNor.tag),
                tortaNor.activeLayerIndex,
                tortaNor.backgroundColorCode.color,
                0,
                tortaNor.id,
                0
            )
        }

        // subscribeOn moves subscription of the importer's Single onto scheduler. The importer's
        // execute call itself already ran on the caller's thread when importDraw was built.
        return importDraw.convertDomainException().subscribeOn(scheduler)
    }
}
