package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.MisakiFontFamilyKt
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

/**
 * Lazy-list item body. The year count, anniversary-day flag and profile image URL are held as
 * MutableState so that reading .value inside invoke ties recomposition to their changes.
 */
internal class AnniversaryCountDownItemContent(
    private val yearCount: MutableState<Int>,
    private val isJustAnniversaryDay: MutableState<Boolean>,
    private val onClickWritePixelArtButton: () -> Unit,
    private val dirty: Int,
    private val profileImageUrl: MutableState<String>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        // The test reads as ((i and 81) xor 16) != 0. The body is skipped only when the masked
        // bits equal exactly 16 and the composer also reports skipping. For example, i = 16 gives
        // 0 and can skip, while i = 17 gives 1 and always composes.
        if (i and 81 xor 16 != 0 || !composer.skipping) {
            // Header laid out with a ConstraintLayout
            val modifier = Modifier.fillMaxWidth()
            composer.startReplaceableGroup(-270267499)
            sourceInformation(composer, "C(ConstraintLayout)P(1,2)")
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var rememberedMeasurer = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been written. The Measurer is therefore
            // built once and reused across recompositions of this item.
            if (rememberedMeasurer === Composer.Empty) {
                rememberedMeasurer = Measurer()
                composer.updateRememberedValue(rememberedMeasurer)
            }
            composer.endReplaceableGroup()
            val measurer = rememberedMeasurer as Measurer
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var rememberedScope = composer.rememberedValue()
            // As with the Measurer, one ConstraintLayoutScope persists for the item's lifetime, so
            // constraints are not recreated on each pass.
            if (rememberedScope === Composer.Empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedScope)
            }
            composer.endReplaceableGroup()
            val scope = rememberedScope as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var remeasureRequester = composer.rememberedValue()
            // The Boolean state is passed to the measure policy so that it can request a
            // remeasure. It is created once and starts at false.
            if (remeasureRequester === Composer.Empty) {
                remeasureRequester = mutableStateOf(false)
                composer.updateRememberedValue(remeasureRequester)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
                257,
                scope,
                remeasureRequester as MutableState<Boolean>,
                measurer,
                composer,
                4544
            )
            // The semantics block receives the same Measurer that the measure policy uses, so both
            // read one measurement state.
            MultiMeasureLayout(
                modifier.semantics(properties = AnniversaryCountDownHeaderSemantics(measurer)),
                composableLambda(
                    composer,
                    -819893854,
                    true,
                    AnniversaryCountDownHeaderContent(
                        scope,
                        6,
                        onHelpersChanged,
                        isJustAnniversaryDay,
                        profileImageUrl
                    )
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            composer.endReplaceableGroup()

            // Row showing the registered year count
            val rowModifier = Modifier.padding(top = 4f.dp)
            // The Row opens nested groups at 115, 118, 151 and 152, plus a node at 137. These are
            // closed in reverse at 250 to 254, and that order has to be kept whenever children are
            // added or removed.
            composer.startReplaceableGroup(-1989997165)
            sourceInformation(composer, "C(Row)P(2,1,3)77@3834L58,78@3897L130:Row.kt#2w3rfo")
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Bottom, composer, 48)
            composer.startReplaceableGroup(1376089394)
            sourceInformation(
                composer,
                "C(Layout)P(!1,2)72@2847L7,73@2902L7,74@2961L7,75@2973L460:Layout.kt#80mrfh"
            )
            sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp")
            val density = composer.consume(LocalDensity)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp")
            val layoutDirection = composer.consume(LocalLayoutDirection)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp")
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            sourceInformationMarkerEnd(composer)
            val constructor = ComposeUiNode.Constructor
            val materialized = materializerOf(rowModifier)
            // Emitting a layout node needs the composer's applier to be an Applier, and any other
            // applier fails here before a node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new node is built from ComposeUiNode.Constructor. On later
            // passes the existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Reusing stays off while the measure policy, density, layout direction and view
            // configuration are written, and is switched back on straight after.
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            // Updater.set writes a value on insertion or when it differs from the last one, so an
            // unchanged policy or density costs nothing on recomposition.
            updater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // The Row's padding modifier is materialized onto the node only after the node exists
            // and its layout properties are set.
            materialized(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-326682362)
            sourceInformation(composer, "C79@3942L9:Row.kt#2w3rfo")
            Text(
                stringResource(
                    R.string.registered_norlalia,
                    composer,
                    0
                ),
                Modifier.padding(
                    end = 4f.dp,
                    bottom = 5f.dp
                ),
                colorResource(
                    R.color.text_black,
                    composer,
                    0
                ),
                24.sp,
                null,
                FontWeight.Bold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                199728,
                0,
                65488
            )
            // Reading yearCount.value here means a change to the count recomposes this text.
            Text(
                yearCount.value.toString(),
                null as Modifier?,
                colorResource(
                    R.color.primary,
                    composer,
                    0
                ),
                48.sp,
                null,
                FontWeight.Bold,
                MisakiFontFamilyKt.getMisaki(
                    FontFamily.Companion,
                    composer,
                    8
                ),
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                199680,
                0,
                65426
            )
            Text(
                stringResource(
                    R.string.anniversary,
                    composer,
                    0
                ),
                Modifier.padding(
                    start = 4f.dp,
                    bottom = 5f.dp
                ),
                colorResource(
                    R.color.text_black,
                    composer,
                    0
                ),
                24.sp,
                null,
                FontWeight.Bold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                199728,
                0,
                65488
            )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            Text(
                stringResource(
                    R.string.days_until_anniversary,
                    arrayOf(3),
                    composer,
                    64
                ),
                Modifier.padding(top = 4f.dp),
                colorResource(
                    R.color.text_black,
                    composer,
                    0
                ),
                24.sp,
                null,
                FontWeight.Bold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                199728,
                0,
                65488
            )
            Text(
                "2021/05/22",
                Modifier.padding(top = 24f.dp),
                colorResource(
                    R.color.text_black,
                    composer,
                    0
                ),
                18.sp,
                null,
                FontWeight.Bold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                199734,
                0,
                65488
            )
            // The year count is passed as a format argument, so the resource string must hold a
            // matching placeholder.
            Text(
                stringResource(
                    R.string.just_anniversary_day_text,
                    arrayOf(yearCount.value),
                    composer,
                    64
                ),
                Modifier.padding(top = 24f.dp),
                colorResource(
                    R.color.text_black,
                    composer,
                    0
                ),
                14.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer,
                3120, 0, 65520
            )
            Text(
                stringResource(
                    R.string.posted_in_total_count,
                    arrayOf(32),
                    composer,
                    64
                ),
                Modifier.padding(top = 4f.dp),
                colorResource(
                    R.color.text_black,
                    composer,
                    0
                ),
                14.sp,
                null,
                FontWeight.Bold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                199728,
                0,
                65488
            )
            // Each branch opens its own group under a distinct key. When isJustAnniversaryDay
            // flips, one group is replaced by the other rather than the slots being reused in
            // place.
            val text2 =
                if (isJustAnniversaryDay.value) {
                    composer.startReplaceableGroup(918660850)
                    val stringResource = stringResource(
                        R.string.suggest_draw_memorial_work,
                        composer,
                        0
                    )
                    composer.endReplaceableGroup()
                    stringResource
                } else {
                    composer.startReplaceableGroup(918660960)
                    val stringResource2 = stringResource(
                        R.string.suggest_draw_work_for_memorial_day,
                        composer,
                        0
                    )
                    composer.endReplaceableGroup()
                    stringResource2
                }
            // dirty shr 18 and 896 keeps only bits 7 to 9 after the shift, which are bits 25 to 27
            // of dirty. For example, a dirty value of 1 shl 25 becomes 128.
            NorlaliaButton(
                text2,
                0L,
                onClickWritePixelArtButton,
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 28f.dp,
                        top = 24f.dp,
                        end = 28f.dp
                    ),
                false,
                composer,
                dirty shr 18 and 896,
                18
            )
            // Returning here keeps skipToGroupEnd from running after the body has already been
            // emitted.
            return
        }
        // Reached only on the skip path. It keeps the previously emitted UI for this item
        // untouched instead of re-running the body.
        composer.skipToGroupEnd()
    }
}
