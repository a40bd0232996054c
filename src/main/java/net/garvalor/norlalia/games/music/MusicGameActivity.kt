/*
 * Runs a four-lane rhythm game on one screen: choosing a difficulty loads a chart of steps, and a
 * timer spawns one step's notes every 166 ms that fall down their lanes for 2 seconds. Touching a
 * lane judges the lowest note there by its distance from the lane button. Each judgment, from a
 * tap or from a note falling off, goes through the judge subject into updateScore, which keeps
 * score and combo and swaps the character, audience and spotlight animations. When the chart runs
 * out, showResult picks a rank and picture, and share can render them into an image. The per-lane
 * queues, compositeDisposable and notesHandler are shared state that readyToStart resets before
 * each round.
 */
package net.garvalor.norlalia.games.music

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.appcompat.app.AppCompatActivity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.NorlaLiaPreferences
import net.garvalor.norlalia.databinding.ActivityMusicGameBinding
import net.garvalor.norlalia.utils.PermissionUtils
import net.garvalor.norlalia.util.Utils
import net.garvalor.norlalia.util.WindowUtils
import net.garvalor.norlalia.viewcommon.view.DotImageView

class MusicGameActivity : AppCompatActivity() {

    /**
     * Outcome of one note: GREAT and NICE extend the combo and add points, while MISS resets the
     * combo to zero and adds nothing (see updateScore).
     */
    enum class Judge {
        GREAT, NICE, MISS
    }

    /**
     * Selects which MusicScore chart restart loads and which result and share pictures are used.
     */
    enum class Mode {
        EASY, NORMAL, HARD, EXPERT
    }

    /**
     * Set only by showResult from the score thresholds, SS highest; share reads it for its picture
     * and label, so before any result it stays D.
     */
    enum class Rank {
        SS, S, A, B, C, D
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MusicGameActivity::class.java)
        }
    }

    /**
     * Assigned in onCreate before any listener can fire; every view access goes through it.
     */
    internal lateinit var binding: ActivityMusicGameBinding

    /**
     * Replaced by each restart and released by readyToStart and onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Pixel values converted once in onCreate from the dp constants below; judgeNote compares
     * tap-to-note distances against the three judge thresholds.
     */
    private var noteSize = 0f
    private var missSize = 0f
    private var niceSize = 0f
    private var greatSize = 0f
    private var judgeTextFloatAnimateSize = 0f

    /**
     * True from restart until the chart runs out or readyToStart runs; onPause uses it to decide
     * whether to abort a round.
     */
    private var playing = false

    /**
     * Count of consecutive GREAT or NICE hits, reset by MISS and by restart; it also multiplies
     * comboBonus.
     */
    private var combo = 0
    private var mode: Mode = Mode.EASY
    private var rank: Rank = Rank.D

    // region animation value
    private val KYAKU1 = arrayListOf(R.drawable.kyaku_01, R.drawable.kyaku_01_1)
    /**
     * Each list is a frame cycle: the interval subscribers show frame tick % size, so two-entry
     * lists alternate every 400 ms and SPOTLIGHT's single frame never changes.
     */
    private val KYAKU2 = arrayListOf(R.drawable.kyaku_02, R.drawable.kyaku_02_1)
    private val KYAKU3 = arrayListOf(R.drawable.kyaku_03, R.drawable.kyaku_03_1)
    private val KYAKU_HIGH1 = arrayListOf(R.drawable.kyaku_01, R.drawable.kyaku_01_2)
    private val KYAKU_HIGH2 = arrayListOf(R.drawable.kyaku_02, R.drawable.kyaku_02_2)
    private val KYAKU_HIGH3 = arrayListOf(R.drawable.kyaku_03, R.drawable.kyaku_03_2)
    private val SPOTLIGHT = arrayListOf(R.drawable.spotlight_normal)
    private val SPOTLIGHT_HIGH = arrayListOf(R.drawable.spotlight_high, R.drawable.spotlight_high_2)
    /**
     * Character cycles of 4, 6 and 7 frames at 200 ms each: NORMAL at round start, YOKO after
     * passing CHARA_YOKO_SCORE, JUMP after passing CHARA_JUMP_SCORE.
     */
    private val CHARA_NORMAL = arrayListOf(R.drawable.music_01, R.drawable.music_02, R.drawable.music_03, R.drawable.music_04)
    private val CHARA_YOKO = arrayListOf(R.drawable.music_05, R.drawable.music_06, R.drawable.music_07, R.drawable.music_08, R.drawable.music_09, R.drawable.music_10)
    private val CHARA_JUMP = arrayListOf(R.drawable.music_11, R.drawable.music_12, R.drawable.music_13, R.drawable.music_14, R.drawable.music_15, R.drawable.music_16, R.drawable.music_17)
    /**
     * Indexed by one decimal digit, 0 to 9, in updateCombo.
     */
    private val COMBO_TEXT = arrayListOf(R.drawable.n0, R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5, R.drawable.n6, R.drawable.n7, R.drawable.n8, R.drawable.n9)
    /**
     * Kept so each animate method can remove its previous interval from compositeDisposable, which
     * in RxJava 2 also disposes it, before starting a new one; otherwise two intervals would keep
     * setting the same ImageView.
     */
    private var characterDisposable: Disposable? = null
    private var spotlightDisposable: Disposable? = null
    private var kyakuDisposable1: Disposable? = null
    private var kyakuDisposable2: Disposable? = null
    private var kyakuDisposable3: Disposable? = null
    /**
     * Delay before the music starts in restart; at 0 the player starts on the next pass of
     * notesHandler's queue.
     */
    private var MUSIC_START_DELAY_MILLI_SEC = 0L
    // endregion

    private var score = 0f

    // region music score
    private val REQUEST_CODE_PERMISSION_SHARE = 1

    /**
     * Notes begin 1050 ms after restart while the music waits MUSIC_START_DELAY_MILLI_SEC, so
     * changing either value shifts the notes against the audio.
     */
    private val NOTES_START_DELAY_MILLI_SEC = 1050L

    internal val TIMES_SIGNATURE = 2 // 4分の2
    internal val BPM = 180 // 四分音符 1分間(60秒)に180回

    /**
     * Lane values as they appear in musicScore steps.
     */
    private var RE = 0
    private val YE = 1
    private val GR = 2
    private val BL = 3

    /**
     * playScore and its end listener test membership with contains, so a lane takes every value in
     * its list; a value in no list throws RuntimeException.
     */
    private val RED_NOTES = arrayListOf(RE)
    private val YELLOW_NOTES = arrayListOf(YE)
    private val GREEN_NOTES = arrayListOf(GR)
    private val BLUE_NOTES = arrayListOf(BL)

    /**
     * Index of the last spawned step; -1 before the first, so playScore's pre-increment lands on
     * 0.
     */
    private var scoreIndex = -1
    /**
     * One inner list per tick; an empty inner list is a rest that spawns nothing but still uses up
     * a tick.
     */
    private var musicScore: ArrayList<ArrayList<Int>> = arrayListOf()

    /**
     * In dp: a tap within 30 dp of the note is GREAT, within 60 NICE, within 120 MISS, and beyond
     * that it is ignored.
     */
    private val NOTE_DP_SIZE = 60
    private val MISS_DP_DIFF = 120
    private val GREAT_DP_DIFF = 30
    private val NICE_DP_DIFF = 60
    private val JUDGE_TEXT_FLOAT_ANIMATE_DP = 20

    private val PERFECT_SCORE: Float = 1000000f

    /**
     * The notes share 750,000 points and the combo bonus pays out 250,000, so a run with every
     * note GREAT and no break sums to PERFECT_SCORE.
     */
    private val PERFECT_COMBO_SCORE: Float = PERFECT_SCORE / 4
    private val PERFECT_NOTES_SCORE: Float = PERFECT_SCORE / 4 * 3

    /**
     * Thresholds checked top-down by showResult: 1,000,000 SS, 800,000 S, 600,000 A, 400,000 B,
     * 200,000 C, anything lower D.
     */
    private val SS_RANK_SCORE: Float = PERFECT_SCORE * 1.0f
    private val S_RANK_SCORE: Float = PERFECT_SCORE * 0.8f
    private val A_RANK_SCORE: Float = PERFECT_SCORE * 0.6f
    private val B_RANK_SCORE: Float = PERFECT_SCORE * 0.4f
    private val C_RANK_SCORE: Float = PERFECT_SCORE * 0.2f

    /**
     * At 100,000 and 300,000 points updateScore switches to the YOKO and then the JUMP animations.
     */
    private val CHARA_YOKO_SCORE: Float = PERFECT_SCORE / 10
    private val CHARA_JUMP_SCORE: Float = PERFECT_SCORE / 10 * 3

    /**
     * Holds every interval subscription; readyToStart clears it so it can be reused, and onDestroy
     * disposes it for good.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Runs on the main thread; the delayed posts from restart are cancelled by
     * removeCallbacksAndMessages(null) in readyToStart and onDestroy.
     */
    private val notesHandler = Handler()

    /**
     * Per-lane queues of falling notes not yet judged, in spawn order. All notes fall at the same
     * speed, so the head is the lowest note and the only one a tap can judge. A view leaves its
     * queue when it is judged or when its fall ends.
     */
    private val redViews = LinkedList<View>()
    private val yellowViews = LinkedList<View>()
    private val greenViews = LinkedList<View>()
    private val blueViews = LinkedList<View>()

    /**
     * The bonus for combo k is k × comboBonus; summing k from 1 to N gives comboBonus × N(N+1)/2 =
     * 250,000. Example: with N = 100 it is 500,000 / 10,100 ≈ 49.5 points per combo step.
     */
    private val comboBonus: Float
        get() = PERFECT_COMBO_SCORE * 2 / (numberOfNotes * (numberOfNotes + 1f))

    /**
     * With N = 100 each GREAT is worth 7,500 points and each NICE 3,750, before the combo bonus.
     */
    private val greatScore: Float
        get() = PERFECT_NOTES_SCORE / numberOfNotes

    private val niceScore: Float
        get() = greatScore / 2

    /**
     * Set by restart to the total number of notes across all steps; the getters above divide by
     * it.
     */
    private var numberOfNotes = 0

    /**
     * The tick subscription that feeds playScore; its own subscriber removes it once the chart
     * runs out.
     */
    internal var musicDisposable: Disposable? = null
    /**
     * Every judgment, from judgeNote or from a note falling off in playScore, goes through onNext
     * here; onCreate subscribes updateScore to it.
     */
    private val judge = BehaviorSubject.create<Judge>()
    internal var judgeTextPositionY: Float = 0f

    /**
     * windowHeight sets where the fall in playScore ends.
     */
    private var windowWidth = 0f
    private var windowHeight = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NorlaLiaPreferences.beatPictPlayed()

        // On KitKat and later, immersive flags hide the navigation and status bars; older versions
        // drop the title and set the fullscreen flag. requestWindowFeature must be called before
        // setContentView, which is why this block comes before inflation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        binding = ActivityMusicGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        noteSize = Utils.dpToPixels(NOTE_DP_SIZE)
        missSize = Utils.dpToPixels(MISS_DP_DIFF)
        niceSize = Utils.dpToPixels(NICE_DP_DIFF)
        greatSize = Utils.dpToPixels(GREAT_DP_DIFF)
        judgeTextFloatAnimateSize = Utils.dpToPixels(JUDGE_TEXT_FLOAT_ANIMATE_DP)

        windowWidth = WindowUtils.getWidth(this)
        windowHeight = WindowUtils.getHeight(this)

        // Each lane button gets its colour here, and playScore copies it into spawned notes
        // through getColor. Returning true consumes the touch so the rest of the gesture comes
        // back here, but judgeNote acts only on ACTION_DOWN.
        binding.musicRedImageView.setColor(-0xB189)
        binding.musicRedImageViewContainer.setOnTouchListener { view, event ->
            judgeNote(event, binding.musicRedImageView, binding.musicRedTextView, binding.musicRedGreatImageView, redViews)
            true
        }

        binding.musicYellowImageView.setColor(-0x25d3)
        binding.musicYellowImageViewContainer.setOnTouchListener { view, event ->
            judgeNote(event, binding.musicYellowImageView, binding.musicYellowTextView, binding.musicYellowGreatImageView, yellowViews)
            true
        }

        binding.musicBlueImageView.setColor(-0xc75816)
        binding.musicBlueImageViewContainer.setOnTouchListener { view, event ->
            judgeNote(event, binding.musicBlueImageView, binding.musicBlueTextView, binding.musicBlueGreatImageView, blueViews)
            true
        }

        binding.musicGreenImageView.setColor(-0x5515c8)
        binding.musicGreenImageViewContainer.setOnTouchListener { view, event ->
            judgeNote(event, binding.musicGreenImageView, binding.musicGreenTextView, binding.musicGreenGreatImageView, greenViews)
            true
        }

        // This subscription is not added to compositeDisposable, so readyToStart's clear() leaves
        // scoring active across rounds.
        judge.subscribe { this.updateScore(it) }

        // The difficulty buttons start a round at once; retry only goes back to the ready screen.
        binding.startEasyButton.setOnClickListener { restart(Mode.EASY) }
        binding.startNormalButton.setOnClickListener { restart(Mode.NORMAL) }
        binding.startHardButton.setOnClickListener { restart(Mode.HARD) }
        binding.startExpertButton.setOnClickListener { restart(Mode.EXPERT) }

        binding.shareButton.setOnClickListener { share() }
        binding.retryButton.setOnClickListener { readyToStart() }
        binding.musicByTextView.setOnClickListener {
            showMusicAuthor()
        }

        // Sets up the initial ready screen with no notes and no animations.
        readyToStart()
    }

    private fun showMusicAuthor() {
        // Opens a fixed page in a Custom Tab.
        CustomTabsIntent.Builder()
                .build()
                .launchUrl(this, Uri.parse("http://composer.example"))
    }

    /**
     * Each audience view changes frame every 400 ms; the second starts 50 ms after the first and
     * the third 300 ms after, so their frames change at different moments. Ticks come on the io
     * scheduler, and images are set on the main thread.
     */
    private fun animateKyaku(kyaku1: ArrayList<Int>, kyaku2: ArrayList<Int>, kyaku3: ArrayList<Int>) {
        if (kyakuDisposable1 != null) compositeDisposable.remove(kyakuDisposable1!!)

        with(Observable.interval(400L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { binding.kyaku1ImageView.setImageResource(kyaku1[it.toInt() % kyaku1.size]) }) {
            compositeDisposable.add(this)
            kyakuDisposable1 = this
        }

        // delay
        Handler().postDelayed({
            if (kyakuDisposable2 != null) compositeDisposable.remove(kyakuDisposable2!!)

            with(Observable.interval(400L, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { binding.kyaku2ImageView.setImageResource(kyaku2[it.toInt() % kyaku2.size]) }) {
                compositeDisposable.add(this)
                kyakuDisposable2 = this
            }
        }, 50)

        // delay
        Handler().postDelayed({
            if (kyakuDisposable3 != null) compositeDisposable.remove(kyakuDisposable3!!)

            with(Observable.interval(400L, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { binding.kyaku3ImageView.setImageResource(kyaku3[it.toInt() % kyaku3.size]) }) {
                compositeDisposable.add(this)
                kyakuDisposable3 = this
            }
        }, 300)
    }

    /**
     * Uses INVISIBLE rather than GONE, so the buttons keep their layout positions; playScore reads
     * their x and judgeNote their y.
     */
    private fun toggleNoteButtonVisibility(visible: Boolean) {
        with(if (visible) View.VISIBLE else View.INVISIBLE) {
            binding.lineView.visibility = this
            binding.musicRedImageView.visibility = this
            binding.musicYellowImageView.visibility = this
            binding.musicGreenImageView.visibility = this
            binding.musicBlueImageView.visibility = this
        }
    }

    private fun animateSpotlight(spotlight: ArrayList<Int>) {
        if (spotlightDisposable != null) compositeDisposable.remove(spotlightDisposable!!)

        with(Observable.interval(400L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { binding.spotlightImageView.setImageResource(spotlight[it.toInt() % spotlight.size]) }) {
            compositeDisposable.add(this)
            spotlightDisposable = this
        }
    }

    /**
     * Trace with 100 notes: a first GREAT makes combo 1 and adds 7,500 + 1 × 49.5 = 7,549.5, and a
     * NICE next adds 3,750 + 2 × 49.5 = 3,849. A MISS adds 0 and resets the combo, so the next hit
     * starts again at combo 1.
     */
    private fun updateScore(judge: Judge) {
        val oldScore = score
        var addScore = 0f
        when (judge) {
            MusicGameActivity.Judge.GREAT -> {
                combo++
                addScore = greatScore + combo * comboBonus
            }
            MusicGameActivity.Judge.NICE -> {
                combo++
                addScore = niceScore + combo * comboBonus
            }
            MusicGameActivity.Judge.MISS -> {
                combo = 0
            }
        }
        score += addScore
        updateCombo(combo)
        binding.currentScoreTextView.text = "SCORE: ${score.toInt()}"

        // Fires on the hit that carries the score from below a threshold to above it; the score
        // only grows within a round, so each switch happens at most once per round.
        if (oldScore < CHARA_YOKO_SCORE && score > CHARA_YOKO_SCORE) {
            animateCharacter(CHARA_YOKO)
        } else if (oldScore < CHARA_JUMP_SCORE && score > CHARA_JUMP_SCORE) {
            animateKyaku(KYAKU_HIGH1, KYAKU_HIGH2, KYAKU_HIGH3)
            animateSpotlight(SPOTLIGHT_HIGH)
            animateCharacter(CHARA_JUMP)
        }
    }

    /**
     * Hides the counter at zero. Otherwise it shows three digits: combo 123 shows 1, 2, 3 and
     * combo 7 shows 0, 0, 7.
     */
    private fun updateCombo(combo: Int) {
        if (combo == 0) {
            binding.comboContainer.visibility = View.INVISIBLE
            return
        }

        binding.comboContainer.visibility = View.VISIBLE
        binding.combo1.setImageResource(COMBO_TEXT[combo % 10])
        binding.combo10.setImageResource(COMBO_TEXT[combo % 100 / 10])
        binding.combo100.setImageResource(COMBO_TEXT[combo / 100])
    }

    /**
     * Character frames change every 200 ms, twice as fast as the audience and spotlight.
     */
    private fun animateCharacter(resources: ArrayList<Int>) {
        if (characterDisposable != null) compositeDisposable.remove(characterDisposable!!)

        with(Observable.interval(200L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { binding.musicCharaImageView.setImageResource(resources[it.toInt() % resources.size]) }) {
            compositeDisposable.add(this)
            characterDisposable = this
        }
    }

    /**
     * Only the head of the lane queue is judged, by the vertical gap between the y of the lane
     * button and of the note. Example in dp: a note 45 dp away is NICE, and one 150 dp away is
     * ignored and keeps falling.
     */
    private fun judgeNote(event: MotionEvent, button: MusicImageView, judgeTextView: DotImageView, greatImageView: DotImageView, noteViews: LinkedList<View>) {
        // 触れたときのみ
        if (event.action != MotionEvent.ACTION_DOWN) return
        // On an empty lane the tap does nothing.
        val first = noteViews.peek() ?: return
        val diff = Math.abs(button.y - first.y)
        if (diff <= greatSize) {
            judge.onNext(Judge.GREAT)
            noteViews.remove(first)
            judgeTextView.setImageResource(R.drawable.great)
            animateGreatEffect(greatImageView)
            animateJudgeText(judgeTextView)
            animateRemoveNote(first)
        } else if (diff <= niceSize) {
            judge.onNext(Judge.NICE)
            noteViews.remove(first)
            judgeTextView.setImageResource(R.drawable.nice)
            animateJudgeText(judgeTextView)
            animateRemoveNote(first)
        } else if (diff <= missSize) {
            judge.onNext(Judge.MISS)
            noteViews.remove(first)
            judgeTextView.setImageResource(R.drawable.miss)
            animateJudgeText(judgeTextView)
        }
    }

    /**
     * Fades the GREAT effect in over 300 ms and then out over 300 ms.
     */
    private fun animateGreatEffect(greatImageView: DotImageView) {
        with(AnimatorSet()) {
            ObjectAnimator.ofFloat(greatImageView, "alpha", 0f, 1f).apply {
                duration = 300
            }.also {
                ObjectAnimator.ofFloat(greatImageView, "alpha", 1f, 0f).apply {
                    duration = 300
                }.run { playSequentially(it, this) }
            }
            start()
        }
    }

    /**
     * The running set is stored in the view's tag and cancelled here, so a rapid second judgment
     * restarts the text. Phases: 300 ms sliding up from judgeTextFloatAnimateSize below
     * judgeTextPositionY while fading in, then a 300 ms start delay, then a 300 ms fade-out, 900
     * ms in all.
     */
    private fun animateJudgeText(judgeTextView: DotImageView) {
        val oldAnimator = judgeTextView.getTag()
        if (oldAnimator is AnimatorSet) oldAnimator.cancel()

        with(AnimatorSet()) {
            ObjectAnimator.ofFloat(judgeTextView, "y", judgeTextPositionY + judgeTextFloatAnimateSize, judgeTextPositionY).apply {
                duration = 300
            }.also {
                ObjectAnimator.ofFloat(judgeTextView, "alpha", 0f, 1f).apply {
                    duration = 300
                }.run { playTogether(it, this) }
            }
            // Only the wrapping set is tagged and started, and it plays the slide-in set before
            // the fade-out, so cancelling it stops both.
            also { newSet ->
                with(AnimatorSet()) {
                    ObjectAnimator.ofFloat(judgeTextView, "alpha", 1f, 0f).apply {
                        duration = 300
                        startDelay = 300
                    }
                            .run { playSequentially(newSet, this) }
                    judgeTextView.setTag(this)
                    start()
                }
            }
        }
    }

    /**
     * The tag holds the fall animator from playScore. Cancelling it stops the fall and sets its
     * listener's cancel flag, so that listener leaves the view alone and this animation removes
     * it. The note grows to 1.5× and fades out over 300 ms, then leaves the container.
     */
    private fun animateRemoveNote(noteView: View) {
        val oldAnimator = noteView.getTag()
        if (oldAnimator is ObjectAnimator) oldAnimator.cancel()

        with(AnimatorSet()) {
            ObjectAnimator.ofFloat(noteView, "scaleX", 1f, 1.5f).apply {
                duration = 300
            }.also {
                ObjectAnimator.ofFloat(noteView, "scaleY", 1f, 1.5f).apply {
                    duration = 300
                }.also { newSet ->
                    ObjectAnimator.ofFloat(noteView, "alpha", 1f, 0f).apply {
                        duration = 300
                    }
                            .run { playTogether(it, newSet, this) }
                }
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {
                }

                override fun onAnimationRepeat(animation: android.animation.Animator) {
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    binding.container.removeView(noteView)
                }
            })
            start()
        }
    }

    /**
     * Starts a round: it loads the chart, counts its notes for the score formulas, starts the
     * animations and music, resets score and combo, and 1050 ms later starts the tick that spawns
     * the notes.
     */
    private fun restart(mode: Mode) {
        this.mode = mode
        musicScore = when (mode) {
            Mode.EASY -> MusicScore.getEasy
            Mode.NORMAL -> MusicScore.getNormal
            Mode.HARD -> MusicScore.getHard
            Mode.EXPERT -> MusicScore.getExpert
        }

        // Example: steps [[0], [], [1, 3]] give numberOfNotes = 3.
        var number = 0
        for (notes in musicScore) {
            number += notes.size
        }
        numberOfNotes = number
        animateKyaku(KYAKU1, KYAKU2, KYAKU3)
        animateSpotlight(SPOTLIGHT)
        animateCharacter(CHARA_NORMAL)

        // Any previous player is released before a new one is created.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, R.raw.april_2018)
        mediaPlayer?.setVolume(1f, 1f)
        notesHandler.postDelayed({

            mediaPlayer?.start()

        }, MUSIC_START_DELAY_MILLI_SEC)

        score = 0f
        combo = 0
        binding.currentScoreTextView.visibility = View.VISIBLE
        binding.currentScoreTextView.text = "SCORE: 0"

        playing = true

        scoreIndex = -1
        toggleNoteButtonVisibility(true)
        binding.logoImageView.visibility = View.GONE
        binding.readyContainer.visibility = View.GONE
        // Stops the tick left from an earlier round before a new one is posted.
        if (musicDisposable != null) compositeDisposable.remove(musicDisposable!!)
        // Spawns one step of the score per tick and shows the result once the score runs out
        notesHandler.postDelayed({
            // 60,000 / 180 = 333 and 333 / 2 = 166 ms in integer math, so there are two steps per
            // quarter note.
            musicDisposable = Observable.interval(60 * 1000L / BPM / TIMES_SIGNATURE, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ ->
                        if (!playScore()) {
                            // Removing the subscription disposes it, so no more ticks reach
                            // playScore.
                            musicDisposable?.let { compositeDisposable.remove(it) }
                            playing = false
                            showResult()
                        }
                    }
            musicDisposable?.let { compositeDisposable.add(it) }
        }, NOTES_START_DELAY_MILLI_SEC)
    }

    /**
     * Shows the final score and chooses the first rank whose threshold the score meets, top-down:
     * 650,000 gives A and 1,000,000 gives SS. The rank is kept for share.
     */
    internal fun showResult() {
        toggleNoteButtonVisibility(false)
        binding.musicByTextView.visibility = View.VISIBLE
        binding.scoreTextView.visibility = View.VISIBLE
        binding.scoreTextView.text = score.toInt().toString()

        binding.resultPickoImageView.visibility = View.VISIBLE
        binding.resultButtonContainer.visibility = View.VISIBLE

        if (score >= SS_RANK_SCORE) {
            rank = Rank.SS
            when (mode) {
                MusicGameActivity.Mode.EASY -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_easy_ss)
                MusicGameActivity.Mode.NORMAL -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_normal_ss)
                MusicGameActivity.Mode.HARD -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_hard_ss)
                MusicGameActivity.Mode.EXPERT -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_expert_ss)
            }
        } else if (score >= S_RANK_SCORE) {
            rank = Rank.S
            when (mode) {
                MusicGameActivity.Mode.EASY -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_easy_s)
                MusicGameActivity.Mode.NORMAL -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_normal_s)
                MusicGameActivity.Mode.HARD -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_hard_s)
                MusicGameActivity.Mode.EXPERT -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_expert_s)
            }
        } else if (score >= A_RANK_SCORE) {
            rank = Rank.A
            when (mode) {
                MusicGameActivity.Mode.EASY -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_easy_a)
                MusicGameActivity.Mode.NORMAL -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_normal_a)
                MusicGameActivity.Mode.HARD -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_hard_a)
                MusicGameActivity.Mode.EXPERT -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_expert_a)
            }
        } else if (score >= B_RANK_SCORE) {
            rank = Rank.B
            when (mode) {
                MusicGameActivity.Mode.EASY -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_easy_b)
                MusicGameActivity.Mode.NORMAL -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_normal_b)
                MusicGameActivity.Mode.HARD -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_hard_b)
                MusicGameActivity.Mode.EXPERT -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_expert_b)
            }
        } else if (score >= C_RANK_SCORE) {
            rank = Rank.C
            when (mode) {
                MusicGameActivity.Mode.EASY -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_easy_c)
                MusicGameActivity.Mode.NORMAL -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_normal_c)
                MusicGameActivity.Mode.HARD -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_hard_c)
                MusicGameActivity.Mode.EXPERT -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_expert_c)
            }
        } else {
            rank = Rank.D
            when (mode) {
                MusicGameActivity.Mode.EASY -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_easy_d)
                MusicGameActivity.Mode.NORMAL -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_normal_d)
                MusicGameActivity.Mode.HARD -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_hard_d)
                MusicGameActivity.Mode.EXPERT -> binding.resultPickoImageView.setImageResource(R.drawable.beatpict_result_expert_d)
            }
        }
    }

    /**
     * Resets everything to the start screen: it removes the notes still queued, hides the game and
     * result views, releases the player, cancels pending posts and intervals, and restores the
     * first frames. It runs from onCreate, from retry and from onPause.
     */
    private fun readyToStart() {
        playing = false

        with(redViews) {
            // poll empties each queue as it removes the views. Notes already judged have left
            // their queue and are removed by their own animations.
            while (size > 0) binding.container.removeView(poll())
        }
        with(yellowViews) {
            while (size > 0) binding.container.removeView(poll())
        }
        with(greenViews) {
            while (size > 0) binding.container.removeView(poll())
        }
        with(blueViews) {
            while (size > 0) binding.container.removeView(poll())
        }

        binding.currentScoreTextView.visibility = View.INVISIBLE
        toggleNoteButtonVisibility(false)
        binding.musicByTextView.visibility = View.GONE
        binding.logoImageView.visibility = View.VISIBLE
        binding.scoreTextView.visibility = View.GONE

        binding.resultPickoImageView.visibility = View.INVISIBLE
        binding.resultButtonContainer.visibility = View.GONE

        mediaPlayer?.release()

        notesHandler.removeCallbacksAndMessages(null)
        // clear() disposes the intervals but keeps the container usable for the next restart.
        compositeDisposable.clear()
        binding.musicCharaImageView.setImageResource(R.drawable.music_01)
        binding.kyaku1ImageView.setImageResource(R.drawable.kyaku_01)
        binding.kyaku2ImageView.setImageResource(R.drawable.kyaku_02)
        binding.kyaku3ImageView.setImageResource(R.drawable.kyaku_03)

        binding.readyContainer.visibility = View.VISIBLE
        binding.comboContainer.visibility = View.INVISIBLE
    }

    /**
     * Returns false when no step is left; otherwise it spawns the next step's notes and returns
     * true. Example: with 3 steps, ticks one to three spawn indexes 0 to 2 and the fourth tick
     * returns false.
     */
    internal fun playScore(): Boolean {
        if (scoreIndex + 1 >= musicScore.size) {
            return false
        }
        scoreIndex++

        for (note in musicScore[scoreIndex]) {
            // Each note is a square noteSize view placed at its lane button's x and queued in that
            // lane.
            val noteView = MusicImageView(this)
            val layoutParams = ConstraintLayout.LayoutParams(noteSize.toInt(), noteSize.toInt())
            noteView.layoutParams = layoutParams
            val target = when {
                RED_NOTES.contains(note) -> {
                    redViews.add(noteView)
                    binding.musicRedImageView
                }
                YELLOW_NOTES.contains(note) -> {
                    yellowViews.add(noteView)
                    binding.musicYellowImageView
                }
                GREEN_NOTES.contains(note) -> {
                    greenViews.add(noteView)
                    binding.musicGreenImageView
                }
                BLUE_NOTES.contains(note) -> {
                    blueViews.add(noteView)
                    binding.musicBlueImageView
                }
                else -> throw RuntimeException()
            }
            noteView.setColor(target.getColor())
            noteView.x = target.x

            binding.container.addView(noteView)

            // Falls at a constant speed from just above the top edge to just below the bottom over
            // 2000 ms, that is (windowHeight + 2 × noteSize) / 2000 px per ms.
            ObjectAnimator.ofFloat(noteView, "y", -noteSize, windowHeight + noteSize).apply {
                duration = 2000
                interpolator = LinearInterpolator()
                addListener(object : android.animation.Animator.AnimatorListener {
                    // Set when animateRemoveNote cancels this fall. Android still calls
                    // onAnimationEnd after a cancel, and the flag keeps that call from removing a
                    // view the removal animation is still showing.
                    var cancel = false

                    override fun onAnimationStart(animation: android.animation.Animator) {
                    }

                    override fun onAnimationRepeat(animation: android.animation.Animator) {
                    }

                    override fun onAnimationCancel(animation: android.animation.Animator) {
                        cancel = true
                    }

                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        if (!cancel) {
                            binding.container.removeView(noteView)
                        }
                        when {
                            RED_NOTES.contains(note) -> {
                                if (redViews.remove(noteView)) {
                                    judge.onNext(Judge.MISS)
                                    binding.musicRedTextView.setImageResource(R.drawable.miss)
                                    animateJudgeText(binding.musicRedTextView)
                                }
                            }
                            YELLOW_NOTES.contains(note) -> {
                                if (yellowViews.remove(noteView)) {
                                    judge.onNext(Judge.MISS)
                                    binding.musicYellowTextView.setImageResource(R.drawable.miss)
                                    animateJudgeText(binding.musicYellowTextView)
                                }
                            }
                            GREEN_NOTES.contains(note) -> {
                                if (greenViews.remove(noteView)) {
                                    judge.onNext(Judge.MISS)
                                    binding.musicGreenTextView.setImageResource(R.drawable.miss)
                                    animateJudgeText(binding.musicGreenTextView)
                                }
                            }
                            BLUE_NOTES.contains(note) -> {
                                if (blueViews.remove(noteView)) {
                                    judge.onNext(Judge.MISS)
                                    binding.musicBlueTextView.setImageResource(R.drawable.miss)
                                    animateJudgeText(binding.musicBlueTextView)
                                }
                            }
                            else -> throw RuntimeException()
                        }
                    }
                })
                // Stored so animateRemoveNote can find and cancel this fall.
                noteView.tag = this
                start()
            }
        }
        return true
    }

    /**
     * Leaving the screen mid-round aborts the round back to the ready screen; once results are
     * showing, it does nothing.
     */
    override fun onPause() {
        super.onPause()
        if (playing && binding.resultButtonContainer.visibility != View.VISIBLE) {
            readyToStart()
        }
    }

    /**
     * Pending posts are cancelled before disposing, and after dispose the container rejects later
     * adds.
     */
    override fun onDestroy() {
        notesHandler.removeCallbacksAndMessages(null)
        compositeDisposable.dispose()
        mediaPlayer?.release()
        super.onDestroy()
    }

    /**
     * Runs only when the storage permission check passes. It draws the score onto the share
     * picture for the current mode and rank and sends it with a text summary.
     */
    private fun share() {
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SHARE)) {
            val background = when (mode) {
                MusicGameActivity.Mode.EASY -> when (rank) {
                    MusicGameActivity.Rank.SS -> R.drawable.beat_pict_share_easy_ss
                    MusicGameActivity.Rank.S -> R.drawable.beat_pict_share_easy_s
                    MusicGameActivity.Rank.A -> R.drawable.beat_pict_share_easy_a
                    MusicGameActivity.Rank.B -> R.drawable.beat_pict_share_easy_b
                    MusicGameActivity.Rank.C -> R.drawable.beat_pict_share_easy_c
                    MusicGameActivity.Rank.D -> R.drawable.beat_pict_share_easy_d
                }
                MusicGameActivity.Mode.NORMAL -> when (rank) {
                    MusicGameActivity.Rank.SS -> R.drawable.beat_pict_share_normal_ss
                    MusicGameActivity.Rank.S -> R.drawable.beat_pict_share_normal_s
                    MusicGameActivity.Rank.A -> R.drawable.beat_pict_share_normal_a
                    MusicGameActivity.Rank.B -> R.drawable.beat_pict_share_normal_b
                    MusicGameActivity.Rank.C -> R.drawable.beat_pict_share_normal_c
                    MusicGameActivity.Rank.D -> R.drawable.beat_pict_share_normal_d
                }
                MusicGameActivity.Mode.HARD -> when (rank) {
                    MusicGameActivity.Rank.SS -> R.drawable.beat_pict_share_hard_ss
                    MusicGameActivity.Rank.S -> R.drawable.beat_pict_share_hard_s
                    MusicGameActivity.Rank.A -> R.drawable.beat_pict_share_hard_a
                    MusicGameActivity.Rank.B -> R.drawable.beat_pict_share_hard_b
                    MusicGameActivity.Rank.C -> R.drawable.beat_pict_share_hard_c
                    MusicGameActivity.Rank.D -> R.drawable.beat_pict_share_hard_d
                }
                MusicGameActivity.Mode.EXPERT -> when (rank) {
                    MusicGameActivity.Rank.SS -> R.drawable.beat_pict_share_expert_ss
                    MusicGameActivity.Rank.S -> R.drawable.beat_pict_share_expert_s
                    MusicGameActivity.Rank.A -> R.drawable.beat_pict_share_expert_a
                    MusicGameActivity.Rank.B -> R.drawable.beat_pict_share_expert_b
                    MusicGameActivity.Rank.C -> R.drawable.beat_pict_share_expert_c
                    MusicGameActivity.Rank.D -> R.drawable.beat_pict_share_expert_d
                }
            }
            // The decoded picture is copied into a new ARGB_8888 bitmap, because a Canvas needs a
            // mutable bitmap to draw on.
            val bg = BitmapFactory.decodeResource(resources, background)
            val bm = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bm)
            canvas.drawBitmap(bg, 0f, 0f, null)
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = -0x1000000
            // An opaque black box from (36, 225) to (228, 275) is painted, and the score is drawn
            // over it in white.
            canvas.drawRect(36f, 225f, 228f, 275f, paint)
            val typeface = Typeface.createFromAsset(assets, "misaki_gothic.ttf")
            val textPaint = Paint()
            textPaint.textSize = 42f
            textPaint.color = -0x1
            textPaint.typeface = typeface
            val bounds = Rect()
            textPaint.getTextBounds(score.toInt().toString(), 0, score.toInt().toString().length, bounds)
            // Centred on x = 135: a text 120 px wide starts at 75.
            canvas.drawText(String.format(score.toInt().toString()), 135f - bounds.width() / 2.0f, 268f, textPaint)

            val mode = when (mode) {
                MusicGameActivity.Mode.EASY -> "EASY"
                MusicGameActivity.Mode.NORMAL -> "NORMAL"
                MusicGameActivity.Mode.HARD -> "HARD"
                MusicGameActivity.Mode.EXPERT -> "EXPERT"
            }

            val rank = when (rank) {
                MusicGameActivity.Rank.SS -> "SS"
                MusicGameActivity.Rank.S -> "S"
                MusicGameActivity.Rank.A -> "A"
                MusicGameActivity.Rank.B -> "B"
                MusicGameActivity.Rank.C -> "C"
                MusicGameActivity.Rank.D -> "D"
            }

            // Mode, score and rank go on separate CRLF-ended lines, followed by the hashtag.
            val message = "MODE: $mode\r\nSCORE: ${score.toInt()}\r\nRANK: $rank\r\n" + "#norlalia_beatpict"
            Utils.share(this, message, bm)
        }
    }

    /**
     * When the permission asked for by share is granted, share runs again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_PERMISSION_SHARE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            share()
        }
    }
}
