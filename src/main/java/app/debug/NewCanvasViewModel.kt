/*
 * Debug view model that writes a numbered sample animation into local storage, looks up debug
 * accounts by aikotoba and switches the API environment. Results reach the UI through Compose
 * state in NewCanvasState and through the optional callback. Subscriptions gather in
 * compositeDisposable, which ViewModelCleanup clears along with the callback when the screen goes
 * away.
 */
package app.debug

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModel
import account.AikotobaUserSource
import app.auth.AuthManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.canvas.PixelDigits
import pagination.UserPageSource
import app.settings.AppSettings
import app.settings.ResourceProvider
import net.garvalor.norlalia.NorlaliaApplication
import net.garvalor.norlalia.common.model.api.NorlaliaDebugAccount
import net.garvalor.norlalia.common.model.application.DPColorMap
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.service.localdata.Animation
import net.garvalor.norlalia.service.localdata.AnimationCell
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.AnimationLayerOptions
import net.garvalor.norlalia.service.localdata.CanvasDao
import java.util.Calendar

/**
 * 调试画布的 ViewModel。
 *
 * - 生成本地示例 Animation 数据
 * - 管理 Aikotoba 账号查询与环境切换
 * - 将异步结果通过 [NewCanvasCallback] 投递给 UI
 */
class NewCanvasViewModel(
    val state: NewCanvasState,
    val canvasDao: CanvasDao,
    val animationDao: AnimationDao,
    val loginRepository: AikotobaUserSource,
    val userPageSource: UserPageSource,
    val settings: AppSettings,
    val authManager: AuthManager,
    val strings: ResourceProvider,
    val context: Context
) : ViewModel() {

    /**
     * Attached by the screen; while null, messages from login and the handlers are dropped.
     */
    var callback: NewCanvasCallback? = null
    val compositeDisposable = CompositeDisposable()

    /**
     * 使用本地数字字模生成示例动画，覆盖多帧/多图层与编码流程。
     */
    fun createSampleAnimation(
        frameCount: Int,
        layerCount: Int,
        units: Int
    ) {
        // Total cell count is layers times frames: 3 layers of 4 frames give 12 cells, and the
        // count appears in the animation's name.
        val animationFrameCount = layerCount * frameCount
        val now = Calendar.getInstance().time

        animationDao.insertAnimation(Animation(
            0,
            "-16777216,-8487298,-4144960,-9883850,-53707,-27873,-14960823,-3742177,-3584,-11972696,-16668417,-10755585,-5216112,-24408,-5928,-1",
            units,
            units,
            "Cell${animationFrameCount}:Layer${layerCount}:Frame${frameCount}",
            "",
            now,
            now,
            0,
            0,
            Color.parseColor("#ffffff"),
            0,
            0.3f,
            8,
            0,
            0
        ))

        // Reads back the row just inserted to learn its generated id; the non-null assertion
        // throws if no animation is found.
        val animation = animationDao.findAtLast()!!.animation

        (0 until layerCount).forEach { layerIndex ->
            animationDao.insertAnimationLayerOptions(AnimationLayerOptions(
                animationId = animation.id,
                layerIndex = layerIndex,
                isVisible = true,
                transparency = 0F
            ))
        }

        (0 until animationFrameCount).forEach { frameIndex ->
            val color = Color.parseColor("#000000")
            val pixelMap = DPColorMap.create(DPDrawSize(units, units))

            // Each cell shows its 1-based number as three digit glyphs, taken modulo 1000, so cell
            // 1000 would read 000.
            val hundreds = PixelDigits.digits[((frameIndex + 1) / 100) % 10]
            val tens = PixelDigits.digits[((frameIndex + 1) / 10) % 10]
            val ones = PixelDigits.digits[(frameIndex + 1) % 10]

            // Cells of one layer share a position: the layer index picks one of five rows 10
            // pixels apart, and every five layers shift half the width right. With frameCount 4
            // and units 32, frameIndex 22 is layer 5, shifted 16 right and labelled 023.
            val frameXOffset = (frameIndex / frameCount) / 5 * (units / 2)
            val frameYOffset = (frameIndex / frameCount) % 5 * 10

            // Glyphs start one pixel in from the top-left and sit 6 pixels apart; only entries
            // equal to 1 are painted.
            hundreds.indices.forEach { y ->
                hundreds[y].indices.forEach { x ->
                    if (hundreds[y][x] == 1) pixelMap.setColor(x + 1 + frameXOffset, y + 1 + frameYOffset, color)
                }
            }

            tens.indices.forEach { y ->
                tens[y].indices.forEach { x ->
                    if (tens[y][x] == 1) pixelMap.setColor(x + 1 + 6 + frameXOffset, y + 1 + frameYOffset, color)
                }
            }

            ones.indices.forEach { y ->
                ones[y].indices.forEach { x ->
                    if (ones[y][x] == 1) pixelMap.setColor(x + 1 + 6 + 6 + frameXOffset, y + 1 + frameYOffset, color)
                }
            }

            // The flat index splits back into layer and frame, so 22 with frameCount 4 becomes
            // layer 5, frame 2; image stays empty.
            animationDao.insertAnimationCell(AnimationCell(
                animationId = animation.id,
                layerIndex = frameIndex / frameCount,
                frameIndex = frameIndex % frameCount,
                width = units,
                height = units,
                pixelData = pixelMap.createStringPixelData(),
                image = ByteArray(0)
            ))
        }
    }

    /**
     * 通过 Aikotoba 查询调试账号列表，成功后更新状态，失败时通过回调提示。
     */
    fun login(aikotoba: String) {
        state.accounts.value = emptyList()
        state.isLoadingAccounts.value = true
        val accountsSource = loginRepository.findUserByAikotoba(aikotoba)
        // Results are delivered on the main thread so the Compose state writes happen there;
        // doFinally lowers the loading flag after success, error or disposal.
        val observer = accountsSource
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { state.isLoadingAccounts.value = false }
            .subscribe({ accounts: List<NorlaliaDebugAccount> ->
                settings.aikotoba = aikotoba
                state.accounts.value = accounts
            }, { throwable: Throwable ->
                settings.aikotoba = ""
                // On error the saved aikotoba is blanked; only a DomainException with a non-null
                // message is shown, and other failures stay silent.
                when (throwable) {
                    is DomainException -> throwable.message?.let { callback?.showMessage(it) }
                }
            })
        // Tracked so that ViewModelCleanup can cancel an in-flight query.
        compositeDisposable.add(observer)
    }

    /**
     * 切换 API 环境（prod / dev），其他值忽略。
     */
    fun switchApi(tag: String) {
        // Any tag other than prod or dev returns here, leaving state and settings unchanged.
        val url = when (tag) {
            "prod" -> "https://api.pixelart.example"
            "dev" -> "https://dev-api.pixelart.example"
            else -> return
        }
        // The endpoint is stored before the reset below; context must be the NorlaliaApplication
        // instance, or the cast throws.
        state.environment.value = tag
        settings.currentEndPoint = url
        // The API client and everything built on it are rebuilt for the new endpoint.
        (context as NorlaliaApplication).resetKoinForDebug()
    }
}
