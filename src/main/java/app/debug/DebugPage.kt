/*
 * Builds a Compose debug screen whose state object and view model both come from Koin, with the
 * state passed into the view model's factory. A one-time effect fills the state from stored
 * settings; the sections below then render from that state's observable values. Buttons forward to
 * the callback, the view model, the DAOs, Firebase sign-in and AppCompat night mode. Subscriptions
 * started here are collected in the view model's composite disposable, which is cleared when the
 * page leaves composition. The test-data buttons build Canvas rows and layers directly and call
 * canvasDao from inside the click handler.
 */
package app.debug

import android.graphics.Color
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.firebase.auth.FirebaseAuth
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPColorMap
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.service.localdata.Canvas
import net.garvalor.norlalia.service.localdata.CanvasLayer
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import app.auth.IdTokenFetchListener
import rendering.ColorMapImages
import net.garvalor.norlalia.ui.draw.canvas.editpalette.EditColorPresetFragment
import app.save.ui.IconButton
import app.save.ui.InfoView as InfoViewComposable
import app.save.ui.PremiumOption
import app.save.ui.SectionHeader
import app.save.ui.TitledSection
import app.save.ui.DPTextField
import button.ButtonSpec
import java.util.Calendar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.material.RadioButton
import androidx.compose.material.Text

@Composable
fun DebugPage(callback: NewCanvasCallback) {
    // The state is resolved first and handed to the view model's factory through parametersOf. The
    // UI reads state directly, while click handlers write through viewModel.state.
    val state: NewCanvasState = koinViewModel()

    val viewModel: NewCanvasViewModel = koinViewModel { parametersOf(state) }

    val appSettings = viewModel.settings

    // Keyed on Unit, so it runs once each time the page enters composition, not on every
    // recomposition. The buttons use callback?. because the first frame can render before this
    // effect has stored the callback, and a tap in that window does nothing.
    LaunchedEffect(Unit) {
        viewModel.callback = callback
        // Only the two known endpoints map to "prod" or "dev". Any other endpoint gives an empty
        // string, which leaves both API radio buttons unselected.
        val environment = when (appSettings.currentEndPoint) {
            "https://api.pixelapp.example" -> "prod"
            "https://dev-api.pixelapp.example" -> "dev"
            else -> ""
        }
        viewModel.state.environment.value = environment
        viewModel.state.isDarkTheme.value = appSettings.isDarkThemeEnabled
        // The built-in passphrase is empty, so the stored one is used
        if ("".isNotEmpty()) {
            viewModel.login("")
        } else if (appSettings.userName.isNotEmpty()) {
            viewModel.login(appSettings.userName)
        }
        // The spoofing section starts hidden. The user id field is prefilled with the stored
        // spoofed id as text, so a stored 42 shows as "42".
        viewModel.state.showSpoofing.value = false
        viewModel.state.userId.value = appSettings.spoofedUserId.toString()
    }

    // Clearing on dispose cancels any spoofed-user fetch still running from the send button below.
    // clear() disposes everything added so far and leaves the container usable.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.compositeDisposable.clear()
        }
    }

    // A Box is used so that the login overlay drawn at its end sits on top of the whole column.
    Box(modifier = Modifier.fillMaxSize()) {
        // The scrollable lambda reports every delta as consumed without moving any content. The
        // visible scrolling comes from the inner column's verticalScroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.background_white_gray))
                .scrollable(rememberScrollableState { it }, Orientation.Vertical)
        ) {
            SectionHeader(title = "デバッグ")
            // imePadding keeps the text fields in this column above the soft keyboard while it is
            // open.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .verticalScroll(rememberScrollState())
            ) {
                TitledSection(title = "移動")
                PremiumOption(onClick = { viewModel.callback?.onDismiss() }, title = "ホーム")
                Spacer(Modifier.height(1.dp))
                PremiumOption(onClick = { viewModel.callback?.onStart() }, title = "設定")
                Spacer(Modifier.height(1.dp))
                PremiumOption(onClick = { viewModel.callback?.onFinish() }, title = "アカウントを保護")
                Spacer(Modifier.height(1.dp))
                PremiumOption(onClick = { viewModel.callback?.openNicknameInput() }, title = "ニックネーム入力")
                Spacer(Modifier.height(1.dp))
                // Loads the newest canvas from canvasDao inside the click handler. If findAtLast
                // returns null, or a result without a canvas, the tap does nothing.
                PremiumOption(onClick = {
                    val canvasAndLayers = viewModel.canvasDao.findAtLast()
                    canvasAndLayers?.canvas?.let { canvas ->
                        viewModel.callback?.onDrawLoaded(canvas.convertDraw())
                    }
                }, title = "最近開いたキャンバス")
                Spacer(Modifier.height(1.dp))
                // Same pattern as the canvas button, using animationDao and the animation's
                // convertDraw.
                PremiumOption(onClick = {
                    val animationAndFrames = viewModel.animationDao.findAtLast()
                    animationAndFrames?.animation?.let { animation ->
                        viewModel.callback?.onDrawLoaded(animation.convertDraw())
                    }
                }, title = "最近開いたアニメーション")
                Spacer(Modifier.height(1.dp))
                // Page indices 1 and 5 are passed to the callback as they are; what each index
                // opens is decided by the callback.
                PremiumOption(onClick = { viewModel.callback?.onPageSelected(1) }, title = "@pixelstudioに移動")
                Spacer(Modifier.height(1.dp))
                PremiumOption(onClick = { viewModel.callback?.onPageSelected(5) }, title = "@berrytartユーザーに移動")
                TitledSection(title = "テストアカウント")
                // There are three cases: a loading view while accounts load, one login button per
                // account once the list is non-empty, and otherwise a passphrase field with a send
                // button.
                if (state.isLoadingAccounts.value) {
                    InfoViewComposable(infoViewType = InfoView.InfoState.LoadingState)
                } else if (state.accounts.value.isNotEmpty()) {
                    Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                        for (account in state.accounts.value) {
                            // Each button signs in to Firebase with that account's mail and
                            // password. isLoggingIn is set to true before the request so the
                            // overlay appears at once. The completion is handled by
                            // IdTokenFetchListener, together with authManager and a LoginCallbacks
                            // built for this account.
                            PremiumOption(
                                title = account.name + "でログイン",
                                onClick = {
                                    viewModel.state.isLoggingIn.value = true
                                    val task = FirebaseAuth.getInstance()
                                        .signInWithEmailAndPassword(account.mail, account.password)
                                    task.addOnCompleteListener(
                                        IdTokenFetchListener(
                                            viewModel.authManager,
                                            LoginCallbacks(viewModel, account)
                                        )
                                    )
                                })
                        }
                    }
                } else {
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The typed text is kept in state.mail, and the send button passes that
                        // same value to login.
                        DPTextField(
                            modifier = Modifier.weight(1f, true),
                            text = state.mail.value,
                            placeholder = "合言葉を入力してね",
                            onValueChange = {
                                viewModel.state.mail.value = it
                            },
                            isPassword = false
                        )
                        // The button is disabled while isLoadingAccounts is true, so a second
                        // login cannot start while accounts are loading.
                        IconButton(
                            title = "送信",
                            onClick = {
                                viewModel.login(viewModel.state.mail.value)
                            },
                            buttonSize = ButtonSpec.L(),
                            enabled = !state.isLoadingAccounts.value
                        )
                    }
                }
                // This section is shown only while showSpoofing is true; the launch effect sets it
                // to false.
                if (state.showSpoofing.value) {
                    TitledSection(title = "なりすまし")
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        DPTextField(
                            modifier = Modifier.weight(1f, true),
                            text = state.userId.value,
                            placeholder = "userIdを入力",
                            onValueChange = {
                                viewModel.state.userId.value = it
                            },
                            isPassword = false
                        )
                        IconButton(
                            title = "送信",
                            onClick = {
                                val userId = viewModel.state.userId.value.toIntOrNull() ?: return@IconButton
                                viewModel.settings.apply {
                                    // The id is saved to settings before the fetch starts, so it
                                    // stays saved even if the fetch fails. The fetch then reads it
                                    // back from settings inside apply. Results are delivered on
                                    // the main thread: success goes to UserLoadedHandler and
                                    // errors go to LoginErrorHandler.
                                    spoofedUserId = userId
                                    viewModel.userPageSource.fetchUsers(spoofedUserId)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            UserLoadedHandler(viewModel),
                                            LoginErrorHandler(viewModel)
                                        ).also {
                                            // Kept in the shared disposable so that leaving the
                                            // page cancels a load that has not finished.
                                            viewModel.compositeDisposable.add(it)
                                        }
                                }
                            },
                            buttonSize = ButtonSpec.L()
                        )
                    }
                }
                // Each radio button is selected when state.environment matches its label. Clicking
                // only calls switchApi, so the selection moves only if switchApi updates
                // state.environment.
                TitledSection(title = "API")
                Row(
                    modifier = Modifier
                        .background(color = colorResource(id = R.color.background_white))
                        .fillMaxWidth()
                        .height(44.dp)
                        .padding(start = 20.dp)
                ) {
                    DebugRadioButton(
                        text = "prod",
                        selected = state.environment.value == "prod",
                        onClick = {
                            viewModel.switchApi("prod")
                        },
                    )
                    Spacer(Modifier.width(24.dp))
                    DebugRadioButton(
                        text = "dev",
                        selected = state.environment.value == "dev",
                        onClick = {
                            viewModel.switchApi("dev")
                        },
                    )
                }
                TitledSection(title = "テストデータの作成")
                // Inserts 50 canvases. Each side length is picked at random from 24, 32 or 48, and
                // every pixel gets a random entry from the 16-color array. The palette string
                // stored on the canvas is fixed text and is not derived from that array.
                PremiumOption(title = "50個適当なキャンバスを作成", onClick = {
                    val sizes = listOf(24, 32, 48)
                    val colors = intArrayOf(
                        Color.parseColor("#000000"),
                        Color.parseColor("#7e7e7e"),
                        Color.parseColor("#c0c0c0"),
                        Color.parseColor("#692f36"),
                        Color.parseColor("#ff2e35"),
                        Color.parseColor("#ff931f"),
                        Color.parseColor("#1bb749"),
                        Color.parseColor("#c6e61f"),
                        Color.parseColor("#fff200"),
                        Color.parseColor("#494fa8"),
                        Color.parseColor("#01a8ff"),
                        Color.parseColor("#5be1ff"),
                        Color.parseColor("#b06890"),
                        Color.parseColor("#ffa0a8"),
                        Color.parseColor("#ffe8d8"),
                        Color.parseColor("#ffffff")
                    )
                    repeat(50) {
                        // Height equals width, so every canvas is square. A width of 48 gives 48 ×
                        // 48 = 2304 setColor calls.
                        val width = sizes.random()
                        val height = width
                        val drawSize = DPDrawSize(width, height)
                        val map = DPColorMap.create(drawSize)
                        for (i in 0 until width) {
                            for (k in 0 until height) map.setColor(i, k, colors.random())
                        }
                        val canvas = Canvas()
                        // The title comes from the default canvas title string resource, so every
                        // generated canvas shares the same title.
                        val title: String? = viewModel.strings.getString(R.string.default_canvas_title)
                        canvas.title = title
                        canvas.width = width
                        canvas.height = height
                        canvas.colors =
                            "-16777216,-8487298,-4144960,-9883850,-53707,-27873,-14960823,-3742177,-3584,-11972696,-16668417,-10755585,-5216112,-24408,-5928,-1"
                        canvas.pixelData = map.createStringPixelData()
                        // One timestamp is used for both fields, so createdAt equals updatedAt.
                        // The preset and 256-color buttons call getInstance twice, so their two
                        // values can differ slightly.
                        val time = Calendar.getInstance().time
                        canvas.createdAt = time
                        canvas.updatedAt = time
                        // One insert per iteration, so 50 separate inserts per tap, all made from
                        // the click handler.
                        viewModel.canvasDao.insertAllCanvas(canvas)
                    }
                })
                // The palette is the editor's preset colors joined with commas, the same
                // comma-separated form the other test canvases use for colors. The pixel map is left
                // as create returns it.
                PremiumOption(title = "プリセット色のキャンバスを作成", onClick = {
                    val canvas = Canvas()
                    canvas.title = "preset colors"
                    canvas.width = 32
                    canvas.height = 32
                    canvas.colors = EditColorPresetFragment.presetColors.joinToString(",")
                    val colorMap = DPColorMap.create(DPDrawSize(32, 32))
                    canvas.pixelData = colorMap.createStringPixelData()
                    canvas.createdAt = Calendar.getInstance().time
                    canvas.updatedAt = Calendar.getInstance().time
                    viewModel.canvasDao.insertAllCanvas(canvas)
                })
                // Builds a 32 × 32 canvas whose palette lists 256 opaque grays, joined with commas
                // like the other palettes. The pixel map is left as create returns it.
                PremiumOption(title = "256色のキャンバスを作成", onClick = {
                    val canvas = Canvas()
                    canvas.title = "256 colors"
                    canvas.width = 32
                    canvas.height = 32
                    canvas.colors = mutableListOf<Int>().apply {
                        for (i in 0..255) {
                            // Red, green and blue all equal i, so i = 0 gives opaque black and i =
                            // 255 gives opaque white, with a rising gray step between them.
                            this.add(Color.argb(255, i, i, i))
                        }
                    }.joinToString(",")
                    val colorMap = DPColorMap.create(DPDrawSize(32, 32))
                    canvas.pixelData = colorMap.createStringPixelData()
                    canvas.createdAt = Calendar.getInstance().time
                    canvas.updatedAt = Calendar.getInstance().time
                    viewModel.canvasDao.insertAllCanvas(canvas)
                })
                // Calls createSampleAnimation 50 times with the same arguments as the
                // single-animation button further down.
                PremiumOption(title = "50個適当なアニメーションを作成", onClick = {
                    repeat(50) {
                        viewModel.createSampleAnimation(100, 1, 48)
                    }
                })
                // Builds one random 32 × 32 map and inserts one canvas from it. It then reads the
                // newest canvas back and inserts 100 layers for it, each made from that same map.
                PremiumOption(title = "レイヤー100枚のキャンバスを作成", onClick = {
                    val colors = intArrayOf(
                        Color.parseColor("#000000"),
                        Color.parseColor("#7e7e7e"),
                        Color.parseColor("#c0c0c0"),
                        Color.parseColor("#692f36"),
                        Color.parseColor("#ff2e35"),
                        Color.parseColor("#ff931f"),
                        Color.parseColor("#1bb749"),
                        Color.parseColor("#c6e61f"),
                        Color.parseColor("#fff200"),
                        Color.parseColor("#494fa8"),
                        Color.parseColor("#01a8ff"),
                        Color.parseColor("#5be1ff"),
                        Color.parseColor("#b06890"),
                        Color.parseColor("#ffa0a8"),
                        Color.parseColor("#ffe8d8"),
                        Color.parseColor("#ffffff")
                    )
                    val drawSize = DPDrawSize(32, 32)
                    val drawColor = DPColorMap.create(drawSize)
                    for (i in 0..31) {
                        // The nested loops cover indices 0 to 31 on both axes, so all 1024 pixels
                        // get a random color from the array.
                        for (k in 0..31) {
                            val color = colors.random()
                            drawColor.setColor(
                                i, k, color
                            )
                        }
                    }

                    //キャンバス情報の挿入
                    val canvas = Canvas()
                    val title: String? = viewModel.strings.getString(R.string.default_canvas_title)
                    canvas.title = title
                    canvas.width = 32
                    canvas.height = 32
                    canvas.colors =
                        "-16777216,-8487298,-4144960,-9883850,-53707,-27873,-14960823,-3742177,-3584,-11972696,-16668417,-10755585,-5216112,-24408,-5928,-1"
                    canvas.pixelData = drawColor.createStringPixelData()
                    val time = Calendar.getInstance().time
                    canvas.createdAt = time
                    canvas.updatedAt = time
                    viewModel.canvasDao.insertAllCanvas(canvas)

                    //レイヤー挿入の挿入
                    val canvasAndLayers = viewModel.canvasDao.findAtLast()
                    val insertedCanvas = canvasAndLayers!!.canvas
                    for (i in 0..99) {
                        // The id is the same on every pass; !! throws if the stored canvas has no
                        // _id.
                        val canvasId = insertedCanvas._id!!
                        // The PNG bytes are recomputed from the same map on every pass, so all 100
                        // layers carry the same image.
                        val pixelData = ColorMapImages.toPngBytes(drawColor)
                        // The layer index is the loop counter, so the layers are numbered 0 to 99.
                        // All other constructor arguments are the same constants for every layer.
                        val insertedLayer = CanvasLayer(0, canvasId, i, "", true, false, 0.0f, pixelData)
                        viewModel.canvasDao.insertAllCanvasLayers(insertedLayer)
                    }
                })
                PremiumOption(title = "フレーム100枚(レイヤー1)のアニメを作成", onClick = {
                    viewModel.createSampleAnimation(100, 1, 48)
                })
                // Compared with the button above, the first argument is 30 and the second is 10;
                // the size stays 48.
                PremiumOption(title = "セル300枚(レイヤー10)のアニメーションを作成", onClick = {
                    viewModel.createSampleAnimation(30, 10, 48)
                })
                // Same size of 48, with 100 and 3 as the first two arguments.
                PremiumOption(title = "セル300枚(フレーム100)のアニメーションを作成", onClick = {
                    viewModel.createSampleAnimation(100, 3, 48)
                })
                // Same first two arguments as the previous button, with the last argument raised
                // from 48 to 192.
                PremiumOption(title = "セル300枚(192x192)のアニメーションを作成", onClick = {
                    viewModel.createSampleAnimation(100, 3, 192)
                })
                TitledSection(title = "その他")
                // The label names the mode the tap switches to: "ライト" (light) while dark is on,
                // and "ダーク" (dark) otherwise. The toggle reads its current value from settings,
                // not from the state.
                PremiumOption(title = (if (state.isDarkTheme.value) "ライト" else "ダーク") + "モード切り替え", onClick = {
                    viewModel.settings.let {
                        val enabled = !it.isDarkThemeEnabled
                        if (enabled) {
                            // setDefaultNightMode applies app-wide, not just to this page. It is
                            // called before the setting is saved.
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        }
                        it.isDarkThemeEnabled = enabled
                        // The state is updated last so that the label above recomposes with the
                        // new mode.
                        viewModel.state.isDarkTheme.value = enabled
                    }
                })
                // This end-of-list view closes the scrolling column.
                InfoViewComposable(
                    infoViewType = InfoView.InfoState.EndState
                )
            }
        }
        // Drawn after the column inside the Box, so it covers the page. It is set to true when an
        // account is tapped; nothing on this page sets it back to false.
        if (state.isLoggingIn.value) {
            InfoViewComposable(infoViewType = InfoView.InfoState.LoadingState)
        }
    }
}

/**
 * A radio button followed by its label; tapping the button selects it.
 */
@Composable
private fun DebugRadioButton(text: String, selected: Boolean, onClick: () -> Unit) {
    // Only the RadioButton receives onClick, so tapping the label does nothing. Whether the button
    // shows as selected depends entirely on the selected value the caller passes in.
    Row(verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = text)
    }
}
