/*
 * Shows a back header and a scrollable list of daily themes loaded through the GetOdaisService
 * that Koin provides. An effect keyed on the date and a retry counter subscribes to the service,
 * keeps only themes held on or before the date, and writes either the list or the failure into
 * remembered state on the main thread. Tapping the error line clears it and bumps the counter,
 * which re-runs the effect. Tapping a theme passes it to the navigation handler.
 */
package net.garvalor.norlalia.sns.odai.works

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.save.ui.SectionHeader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.time.LocalDate
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import net.garvalor.norlalia.service.draw.GetOdaisService
import org.koin.compose.koinInject

/** Where a theme of the list goes when tapped. */
interface OdaiWorksNavigationHandler {
    fun openDetail(odai: NorlaliaOdai)
}

/** The daily themes held on or before date, newest first; a tap opens the theme. */
@Composable
fun OdaiWorksContent(date: LocalDate, navigationHandler: OdaiWorksNavigationHandler, onBack: () -> Unit) {
    val service = koinInject<GetOdaisService>()
    val odais = remember { mutableStateOf(emptyList<NorlaliaOdai>()) }
    val error = remember { mutableStateOf<Throwable?>(null) }
    val attempt = remember { mutableStateOf(0) }
    DisposableEffect(date, attempt.value) {
        // Each heldDate is parsed as an ISO date for the filter, and the sort compares the
        // heldDate text itself, which orders ISO dates the same way. Each item is copied into a
        // NorlaliaOdai together with its colour codes.
        val disposable = service.execute().observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
            odais.value = list.filter { !LocalDate.parse(it.heldDate).isAfter(date) }.sortedByDescending { it.heldDate }.map {
                NorlaliaOdai(it.id, it.title, it.tag, it.colorCodes.map { c -> NorlaliaColorCode(c.red, c.green, c.blue, c.alpha) }, it.heldDate)
            }
        }, { error.value = it })
        // The subscription is dropped whenever date or attempt changes, or when the content
        // leaves, so a result from an earlier run no longer reaches the state.
        onDispose { disposable.dispose() }
    }
    Column(Modifier.fillMaxSize()) {
        SectionHeader(title = stringResource(R.string.daily_theme), iconRes = R.drawable.ic_back, onClick = onBack)
        error.value?.let { e ->
            Text(e.localizedMessage ?: e.toString(), Modifier.fillMaxWidth().clickable { error.value = null; attempt.value++ }.padding(16.dp))
        }
        Column(Modifier.verticalScroll(rememberScrollState())) {
            odais.value.forEach { odai ->
                Text("${odai.heldDate}  # ${odai.title}", Modifier.fillMaxWidth().clickable { navigationHandler.openDetail(odai) }.padding(16.dp))
            }
        }
    }
}
