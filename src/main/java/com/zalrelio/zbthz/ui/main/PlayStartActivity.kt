/*
 * Runs a timed picture-naming game. On a background thread, image files in the assets root are
 * listed; each becomes a picture whose answer is its file name up to the first dot, and the list
 * is shuffled into the play order. One shared dialog serves as the start, pass, fail and win
 * screen, and its button stays disabled until loading ends; reset and initContent then show
 * picture num and start a 20-second countdown. Committing text cancels the countdown and compares
 * the text exactly with the answer, leading either to showPass, whose button calls nextStart, or
 * to showFail, and a timeout also fails. The best count of solved pictures is read at start and
 * saved whenever beaten, while background music and a spinning icon follow isOpenMusic and the
 * activity lifecycle.
 */
package com.zalrelio.zbthz.ui.main

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.media.MediaPlayer
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.base.dialog.CommonDialog
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityPlayStartBinding
import com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding
import com.zalrelio.zbthz.entity.QuestionsBean
import com.zalrelio.zbthz.ui.ad.BannerControl
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.widget.PauseCountDownTimer
import com.sdx.statusbar.statusbar.StatusBarUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONObject

class PlayStartActivity : BaseActivityV<ActivityPlayStartBinding>() {
    private var disposable: Disposable? = null
    /**
     * The single dialog reused for every game state; each show method rewrites its texts before
     * showing it.
     */
    private var dialog: CommonDialog<DialogAgreementPrivacyBinding>? = null
    private var isPause = false

    /**
     * Because the result is observed on the main thread, the callback cannot run before init,
     * which calls this first, has also built the dialog in initDialog.
     */
    private fun initData() {
        // Load the asset picture list off the main thread; the start button waits until it is in
        disposable = Observable.create { e: ObservableEmitter<String?> ->
            e.onNext(loadData())
            e.onComplete()
        }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dialog?.dialogBinding?.tvAgree?.isEnabled = true }
    }
    /**
     * Rebuilds list from scratch and copies a shuffled order into useList; if listing the assets
     * throws an IOException or returns null, both keep whatever they held before.
     */
    fun loadImagesFromAssets(context: Context) {
        val assetManager = context.assets
        try {
            val files = assetManager.list("")
            files?.apply {
                val fileNames = this
                    .filter { it.endsWith(".png") || it.endsWith(".jpg") || it.endsWith(".jpeg") }
                list.clear()
                fileNames.forEach {
                    val fileUri = "file:///android_asset/$it"
                    // The answer is the text before the first dot, so cat.png gives cat and
                    // a.b.png gives a.
                    val fileName = it.split(".")[0]
                    list.add(LocalPicBean(fileUri,fileName))
                }
                useList.clear()
                useList.addAll(list.shuffled())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
    override fun setContentView(): ActivityPlayStartBinding {
        return ActivityPlayStartBinding.inflate(layoutInflater)
    }
    /**
     * Zero-based index into useList of the picture now shown, which is also the number of pictures
     * solved before it.
     */
    private var num = 0
    /**
     * Best result so far, loaded from DataUtil in init.
     */
    private var score = 0
    private var bannerControl: BannerControl? = null
    private var isOpenMusic = true
    /**
     * 20 000 ms per picture.
     */
    private val totalTimeCountInMilliseconds = 20 * 1000.toLong()
    /**
     * Play order: a shuffled copy of list, reshuffled on each reset.
     */
    val useList = arrayListOf<LocalPicBean>()
    private var mAnimator: ObjectAnimator? = null
     val list = arrayListOf<LocalPicBean>()
    private var mediaPlayer: MediaPlayer? = null
    private var currentRotation : Float = 0f
    /**
     * Expected answer for the current picture, compared exactly and case-sensitively with the
     * typed text.
     */
    private var right = ""
    override fun init() {
        score = DataUtil.readMaxScore(mContext)
        // Errors RxJava cannot deliver, such as ones raised after disposal, reach this global
        // handler and are only printed instead of ending the process.
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }

        StatusBarUtil.setCommonUI(this, false)

        initData()
        initDialog()
        // Shows the start dialog with its button disabled; initData enables it once the assets are
        // listed.
        showStart()
        initAnimator()

        // The banner area is shown only when TTAdManagerHolder.sInit is set; otherwise its layout
        // space is removed.
        if (TTAdManagerHolder.sInit) {
            bannerControl = BannerControl(mContext, binding.fl)
            binding.fl.visibility = View.VISIBLE
        } else {
            binding.fl.visibility = View.GONE
        }

        // Applies the initial music state, which starts playback and the icon spin because
        // isOpenMusic starts true.
        setMusic()
    }

    /**
     * At 360 degrees per 5000 ms with a linear interpolator, the icon turns a steady 72 degrees
     * per second and restarts from 0 each cycle.
     */
    private fun initAnimator() {
    // 创建ObjectAnimator对象
    val animator : ObjectAnimator = ObjectAnimator.ofFloat(binding.imgMusicOpen, "rotation", 0f, 360f)

    // 设置动画属性
    animator.duration = 5000

    animator.repeatCount = ValueAnimator.INFINITE // 无限循环
    animator.repeatMode = ValueAnimator.RESTART // 每次重新开始
    animator.interpolator = LinearInterpolator() // 设置线性插值器

    mAnimator = animator

        // MediaPlayer.create returns null when the resource cannot be prepared, so every later use
        // goes through a safe call.
        mediaPlayer = MediaPlayer.create(this, R.raw.bg)
        mediaPlayer?.isLooping = true
}

    /**
     * Runs on the background thread from initData; the returned value only signals completion and
     * the subscriber ignores it.
     */
    private fun loadData(): String? {
        loadImagesFromAssets(mContext)
        return "ok"
    }

    /**
     * Reads the whole asset as one string, with lines joined without separators, which JSON
     * tolerates. It then takes the list array and maps it with Gson; if opening or reading fails
     * with an IOException, the empty list is returned.
     */
    private fun readJsonFromAssets(fileName: String): List<QuestionsBean> {
        var list:List<QuestionsBean> = ArrayList()
        val gson = Gson()
        val assetManager = assets
        try {
            assetManager.open(fileName).use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    val stringBuilder = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                    val jsonString = stringBuilder.toString()
                    val jsonObject = JSONObject(jsonString)
                    val jsonArray = jsonObject.getJSONArray("list")
                    // The TypeToken subclass keeps the generic element type, so Gson builds
                    // QuestionsBean objects rather than maps.
                    val type = object : TypeToken<List<QuestionsBean>>() {}.type
                    list = gson.fromJson(jsonArray.toString(), type)

                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
return list
    }
    fun initDialog() {
        dialog = object : CommonDialog<DialogAgreementPrivacyBinding>(mContext) {
            override fun onInitDialog() {
                dialogBinding.run {
                    // This listener serves the start screen: reset shuffles and shows the first
                    // picture, then the dialog closes.
                    tvAgree.setOnClickListener {
                        reset()
                        this@PlayStartActivity.dialog?.dismiss()
                    }
                    tvContent.gravity = Gravity.CENTER
                    tvExit.visibility = View.GONE
                    // textSize is in pixels, so the new size is set in pixels too; for example, 40
                    // px becomes 48 px.
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (tvTitle.textSize*1.2).toFloat())

                    setCanClose(false)
                }
            }

            override fun setBinding(): DialogAgreementPrivacyBinding {
                return DialogAgreementPrivacyBinding.inflate(layoutInflater)
            }
        }

    }


    /**
     * Hides the countdown bar and turns the dialog into the pass screen, whose button moves on to
     * the next picture.
     */
    fun showPass() {
        binding.progress.visibility = View.GONE

        dialog?.apply {
            val binding = this.dialogBinding
            binding.tvAgree.text = "下一题"

            binding.tvTitle.text = getString(R.string.yes)
            binding.tvContent.text = getString(R.string.next)

            binding.tvExit.visibility = View.GONE

            clickView(binding.tvAgree).subscribe {
                dialog!!.dismiss()
                nextStart()
            }

            dialog!!.show()
        }

    }
    /**
     * Reached both from a wrong commit and from the countdown ending; the score shown is num, the
     * number solved before this picture.
     */
    fun showFail() {
        binding.progress.visibility = View.GONE

        dialog?.apply {
            val binding = this.dialogBinding
            binding.tvAgree.text = getString(R.string.restart)

            binding.tvTitle.text = getString(R.string.fail)

            binding.tvContent.text = String.format(getString(R.string.score_), num)

            clickView(binding.tvAgree).subscribe {
                reset()
                dialog!!.dismiss()
            }

            dialog!!.show()
        }

    }
    /**
     * Called by nextStart when num has passed the last picture, so num equals the count of
     * pictures, all of them solved.
     */
    fun showWin() {
        binding.progress.visibility = View.GONE

        dialog?.apply {
            val binding = this.dialogBinding

            binding.tvAgree.text = getString(R.string.restart)

            binding.tvTitle.text = getString(R.string.success)

            binding.tvContent.text = String.format(getString(R.string.score_), num)

            clickView(binding.tvAgree).subscribe {
                reset()
                dialog!!.dismiss()
            }

            dialog!!.show()
        }

    }

    fun showStart() {

        dialog?.apply {
            val binding = this.dialogBinding

            binding.tvTitle.text = getString(R.string.app_name)

            binding.tvContent.text = getString(R.string.tip)
            binding.tvAgree.text = getString(R.string.start)
            binding.tvAgree.isEnabled = false

            dialog!!.show()
        }

    }


    /**
     * Dismissing a showing dialog before the window goes away avoids a leaked window; the loader,
     * timer, banner, player and animator are then stopped or released.
     */
    override fun onDestroy() {
        if (null != dialog && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
        disposable?.dispose()

        countDownTimer?.cancel()

        bannerControl?.destroy()

        mediaPlayer?.release()
        mAnimator?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Music resumes only if the player has not muted it, so a muted state stays muted across
        // pause and resume.
        if(isOpenMusic) {
            mAnimator?.start()
            mediaPlayer?.start()
        }
    }

    override fun onPause() {
        super.onPause()

        if(isOpenMusic) {
            mAnimator?.pause()
            mediaPlayer?.pause()
        }
    }

    fun next() {
        nextStart()
    }

    /**
     * Example: with 5 pictures, solving index 4 gives num 5; initContent finds 5 not below 5, and
     * showWin follows.
     */
    fun nextStart() {
        num++
        if (initContent()) {
            binding.tvScore.text = String.format(getString(R.string.score_), num)
        } else {
            showWin()
        }

        isPause = false
    }

    /**
     * Restarts from the first picture with a fresh order; initContent restarts the countdown, so
     * this also serves tvRestart in the middle of a game.
     */
    fun reset() {
        useList.clear()
        useList.addAll(list.shuffled())

        num = 0
        if (initContent()) {
            binding.tvScore.text = String.format(getString(R.string.score_), num)
        }
    }

    /**
     * Returns false without starting a timer when num is past the end of useList, so with an empty
     * asset list every start shows nothing.
     */
    fun initContent(): Boolean {
        binding.etInput.setText("")

        if (num < useList.size) {
            val content = useList[num]
            Glide.with(mContext).load(content.uriPath)
                .into(binding.img)
            // A null name gives an empty answer; since empty input is ignored on commit, such a
            // picture can only time out.
            right = content.name ?: ""
            startTimer()
            return true
        } else {
            return false
        }

    }

    override fun setListener() {
        clickView(binding.tvRestart).subscribe {
            reset()
        }

        clickView(binding.tvCommit).subscribe {
            val userContent = binding.etInput.text.toString()
            // Empty input is ignored and the countdown keeps running.
            if (userContent.isEmpty()) {
                return@subscribe
            }
            // Stopping the countdown first keeps onFinish from opening the fail dialog over the
            // result.
            countDownTimer?.cancel()
            if (right == userContent) {
                showPass()

                // num is zero-based, so solving index 2 means 3 solved; the stored best only
                // rises, for example from 2 to 3.
                if (num + 1 > score) {
                    score = num + 1
                    DataUtil.setMaxScore(mContext, score)
                }
            } else {
                showFail()
            }
        }

        clickView(binding.tvZan).subscribe {
            startActivity(MenuActivity::class.java)

        }

        // The two icons swap: tapping the spinning open icon mutes, and tapping the close icon
        // unmutes.
        clickView(binding.imgMusicOpen).subscribe {
            isOpenMusic = false
            setMusic()
        }

        clickView(binding.imgMusicClose).subscribe {
            isOpenMusic = true
            setMusic()
        }
    }

    private fun setMusic()  {
        if(isOpenMusic) {
            mAnimator?.start()
            mediaPlayer?.start()
            binding.imgMusicOpen.visibility = View.VISIBLE
            binding.imgMusicClose.visibility = View.INVISIBLE
        } else {
            binding.imgMusicOpen.visibility = View.INVISIBLE
            binding.imgMusicClose.visibility = View.VISIBLE
            mAnimator?.pause()
            mediaPlayer?.pause()
        }
    }

    private var countDownTimer: PauseCountDownTimer? = null
    /**
     * Any earlier countdown is cancelled, so only one drives the bar and can trigger showFail.
     */
    private fun startTimer() {
        countDownTimer?.cancel()

        binding.progress.visibility = View.VISIBLE

        countDownTimer = PauseCountDownTimer(totalTimeCountInMilliseconds, 1000,
            object : PauseCountDownTimer.OnCountDownListener {

                override fun onTick(millisUntilFinished: Long) {
                    // Remaining share as a percentage: 15 000 ms left of 20 000 gives 75, and
                    // ticks come every 1000 ms.
                    binding.progress.progress = ((millisUntilFinished.toFloat()/totalTimeCountInMilliseconds)*100).toInt()
                }

                override fun onFinish() {
                    showFail()
                }
            })
        countDownTimer?.start()

    }


}
