/*
 * Robolectric tests that play PlayStartActivity's picture quiz through its views. They cover the
 * start dialog, typed answers, the result dialogs, the countdown bar, the saved best score, the
 * looping music with its animation, the menu button and the banner area. setUp builds each
 * activity with picture listing moved onto the calling thread and every media source reported as
 * 60 s long. Tests read the activity, binding and latest dialog through getters that follow
 * whichever controller was built last. Small helpers click the dialog button, type and commit an
 * answer, and find the picture on screen from the score text.
 */
package com.zalrelio.zbthz.ui.main

import android.animation.ObjectAnimator
import android.app.Dialog
import android.media.MediaPlayer
import android.view.View
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.TestSupport
import com.zalrelio.zbthz.TestSupport.advance
import com.zalrelio.zbthz.TestSupport.nextStarted
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED
import org.robolectric.shadows.ShadowMediaPlayer.State.STARTED

@RunWith(RobolectricTestRunner::class)
class PlayStartActivityTest {
    /**
     * Tests that need a freshly built activity reassign this, for instance after changing the best
     * score, the ad flag or the scheduler. The getters below read it each time, so activity,
     * binding and dialog always refer to the last one built.
     */
    private lateinit var controller: ActivityController<PlayStartActivity>
    private val activity get() = controller.get()
    private val binding get() = activity.binding
    /**
     * ShadowDialog keeps the most recent dialog Robolectric has recorded, across activities, so
     * after a rebuild this is the new activity's dialog. The cast fails if a dialog of any other
     * type came last.
     */
    private val dialog get() = ShadowDialog.getLatestDialog() as PlayDialog

    @Before
    fun setUp() {
        // The pictures are listed on the calling thread, so they are there once the screen is up.
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        // Every source is reported as 60 s long with no preparation delay, so the activity's
        // MediaPlayer can prepare and start. ShadowMediaPlayer rejects data sources it has no info
        // for.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // setup() runs create, start, post-create, resume and visible, so the start dialog is
        // already showing when a test body begins.
        controller = Robolectric.buildActivity(PlayStartActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // Drops the new-thread handler, so the trampoline, or a test's TestScheduler, does not
        // carry into later tests.
        RxJavaPlugins.reset()
        TestSupport.resetFlags()
    }

    private fun start() {
        // The start dialog's button begins the round. The result dialogs share this binding, so
        // tests click the same tvAgree for next and for a new round.
        dialog.dialogBinding.tvAgree.performClick()
    }

    /**
     * Typing alone judges nothing; only the commit click does. This is why the empty-text and
     * trailing-space cases also go through here.
     */
    private fun answer(text: String) {
        binding.etInput.setText(text)
        binding.tvCommit.performClick()
    }

    /**
     * The score shown is the number of pictures solved this round, which is also the index of the
     * picture on screen. For example, after one right answer and next, the text ends in "：1" and
     * this returns useList[1]. This needs the number to come right after the full-width colon:
     * toInt throws if anything follows it.
     */
    private fun current() = activity.useList[binding.tvScore.text.toString().substringAfter("：").toInt()]

    /**
     * Reads a private field of the activity by reflection and throws NoSuchFieldException if that
     * field is renamed. The cast to T is unchecked, so a wrong type fails only where the value is
     * used.
     */
    private fun <T> field(name: String): T =
        PlayStartActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity) as T

    @Test
    fun startDialogBeginsARoundAtTheFirstPicture() {
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.app_name), dialog.dialogBinding.tvTitle.text)
        assertEquals(activity.getString(R.string.tip), dialog.dialogBinding.tvContent.text)
        assertEquals(activity.getString(R.string.start), dialog.dialogBinding.tvAgree.text)

        start()
        assertFalse(dialog.isShowing)
        // The shipped pictures, by their answers; Robolectric lists the framework's pictures too.
        assertTrue(activity.useList.mapNotNull { it.name }.containsAll(listOf("circle", "square", "triangle")))
        // The round starts at score 0, so current() now points at useList[0].
        assertEquals(String.format(activity.getString(R.string.score_), 0), binding.tvScore.text)
        assertNotNull(binding.img.drawable)
    }

    @Test
    fun startWaitsForThePicturesStillLoading() {
        // Holding new-thread work on a TestScheduler keeps the picture listing pending, so the
        // start button stays disabled until triggerActions runs it.
        val loader = TestScheduler()
        RxJavaPlugins.setNewThreadSchedulerHandler { loader }
        // A second activity, built after the handler change. The one from setUp stays, but the
        // getters now read this one.
        controller = Robolectric.buildActivity(PlayStartActivity::class.java).setup()
        assertFalse(dialog.dialogBinding.tvAgree.isEnabled)

        loader.triggerActions()
        advance(0)
        assertTrue(dialog.dialogBinding.tvAgree.isEnabled)
        start()
        assertTrue(activity.useList.mapNotNull { it.name }.containsAll(listOf("circle", "square", "triangle")))
        assertNotNull(binding.img.drawable)
    }

    @Test
    fun rightAnswerPassesAndNextShowsTheFollowingPicture() {
        start()
        // An empty answer opens no dialog, so it counts as neither right nor wrong.
        answer("")
        assertFalse(dialog.isShowing)

        answer(activity.useList[0].name!!)
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.yes), dialog.dialogBinding.tvTitle.text)
        assertEquals(activity.getString(R.string.next), dialog.dialogBinding.tvContent.text)
        assertEquals("下一题", dialog.dialogBinding.tvAgree.text)
        // The best score is written when the answer is judged, before next is pressed: it is
        // already 1 after the first right answer.
        assertEquals(1, DataUtil.readMaxScore(activity))

        dialog.dialogBinding.tvAgree.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(String.format(activity.getString(R.string.score_), 1), binding.tvScore.text)
        // Next clears the input and moves on to useList[1], shown as score 1.
        assertEquals("", binding.etInput.text.toString())
    }

    @Test
    fun wrongAnswerFailsAndItsButtonBeginsANewRound() {
        start()
        answer(activity.useList[0].name!!)
        dialog.dialogBinding.tvAgree.performClick()
        // The right name plus a trailing space is judged wrong, so answers are compared exactly,
        // without trimming. The fail dialog then reports the score reached, which is 1.
        answer(current().name + " ")
        assertEquals(activity.getString(R.string.fail), dialog.dialogBinding.tvTitle.text)
        assertEquals(String.format(activity.getString(R.string.score_), 1), dialog.dialogBinding.tvContent.text)
        assertEquals(activity.getString(R.string.restart), dialog.dialogBinding.tvAgree.text)

        // On the fail dialog the same button starts a new round at score 0 instead of moving on to
        // another picture.
        dialog.dialogBinding.tvAgree.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(String.format(activity.getString(R.string.score_), 0), binding.tvScore.text)
    }

    @Test
    fun solvingTheLastPictureWinsAndItsButtonBeginsANewRound() {
        start()
        // With n pictures, each pass answers useList[i] and presses next. On the n-th pass no
        // picture is left, so that press shows the success dialog with score n instead of a new
        // picture.
        repeat(activity.useList.size) {
            answer(current().name!!)
            dialog.dialogBinding.tvAgree.performClick()
        }
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.success), dialog.dialogBinding.tvTitle.text)
        val all = activity.useList.size
        assertEquals(String.format(activity.getString(R.string.score_), all), dialog.dialogBinding.tvContent.text)
        assertEquals(all, DataUtil.readMaxScore(activity))

        dialog.dialogBinding.tvAgree.performClick()
        assertEquals(String.format(activity.getString(R.string.score_), 0), binding.tvScore.text)
    }

    @Test
    fun bestScoreIsKeptOnlyWhenHigher() {
        // Set before the rebuild so that the new activity reads a best of 2. Trace of the round:
        // score 1 leaves the best at 2, score 2 only equals it (not checked here), and score 3
        // replaces it.
        DataUtil.setMaxScore(activity, 2)
        controller = Robolectric.buildActivity(PlayStartActivity::class.java).setup()
        start()
        answer(current().name!!)
        assertEquals(2, DataUtil.readMaxScore(activity))
        dialog.dialogBinding.tvAgree.performClick()
        answer(current().name!!)
        dialog.dialogBinding.tvAgree.performClick()
        answer(current().name!!)
        assertEquals(3, DataUtil.readMaxScore(activity))
    }

    @Test
    fun restartButtonBeginsANewRound() {
        start()
        answer(current().name!!)
        dialog.dialogBinding.tvAgree.performClick()
        // tvRestart resets mid-round, without any dialog: the score goes from 1 back to 0.
        binding.tvRestart.performClick()
        assertEquals(String.format(activity.getString(R.string.score_), 0), binding.tvScore.text)
    }

    @Test
    fun countdownShowsTimeLeftAndFailsWhenItRunsOut() {
        start()
        assertEquals(View.VISIBLE, binding.progress.visibility)
        // The expected values fit a 20 s countdown whose bar falls linearly from 100. After 5 s
        // the bar reads 100 − 5/20 × 100 = 75. By 20 s in all it has run out, which shows as the
        // fail dialog and a hidden bar.
        advance(5_000)
        assertEquals(75, binding.progress.progress)
        advance(15_000)
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.fail), dialog.dialogBinding.tvTitle.text)
        assertEquals(View.GONE, binding.progress.visibility)
    }

    @Test
    fun aJudgedAnswerStopsTheCountdown() {
        start()
        answer(current().name!!)
        // 25 s is past the whole countdown, yet the yes dialog stays. So judging an answer must
        // stop the timer; a running timer would have replaced this dialog with fail.
        advance(25_000)
        assertEquals(activity.getString(R.string.yes), dialog.dialogBinding.tvTitle.text)
    }

    @Test
    fun musicLoopsAndTurnsOffAndOn() {
        val player = field<MediaPlayer>("mediaPlayer")
        val animator = field<ObjectAnimator>("mAnimator")
        // The music is already looping once the activity is set up, before any round begins.
        assertTrue(player.isLooping)
        assertEquals(STARTED, shadowOf(player).state)

        binding.imgMusicOpen.performClick()
        assertEquals(View.INVISIBLE, binding.imgMusicOpen.visibility)
        assertEquals(View.VISIBLE, binding.imgMusicClose.visibility)
        assertEquals(PAUSED, shadowOf(player).state)
        // Accepts the animator either stopped or paused; only a running, unpaused animator fails
        // this check.
        assertFalse(animator.isRunning && !animator.isPaused)
        // A pause and resume while the music is off must not start it again.
        controller.pause().resume()
        assertEquals(PAUSED, shadowOf(player).state)

        binding.imgMusicClose.performClick()
        assertEquals(View.VISIBLE, binding.imgMusicOpen.visibility)
        assertEquals(View.INVISIBLE, binding.imgMusicClose.visibility)
        assertEquals(STARTED, shadowOf(player).state)
        assertTrue(animator.isRunning && !animator.isPaused)
        // With the music on, leaving the screen pauses both the player and the animator, and
        // coming back resumes both.
        controller.pause()
        assertEquals(PAUSED, shadowOf(player).state)
        assertTrue(animator.isPaused)
        controller.resume()
        assertEquals(STARTED, shadowOf(player).state)
        assertFalse(animator.isPaused)
    }

    @Test
    fun moreButtonOpensTheMenu() {
        binding.tvZan.performClick()
        // Only the started intent's target class is compared, not its extras or flags.
        assertEquals(MenuActivity::class.java.name, nextStarted(activity)?.component?.className)
    }

    @Test
    fun bannerAreaShowsOnlyOnceTheAdSdkHasStarted() {
        // With TTAdManagerHolder.sInit as setUp found it, the banner area is hidden.
        assertEquals(View.GONE, binding.fl.visibility)
        // The flag is set and then a new activity is built, so the check reads the fresh activity
        // through the binding getter rather than the first one.
        TTAdManagerHolder.sInit = true
        controller = Robolectric.buildActivity(PlayStartActivity::class.java).setup()
        assertEquals(View.VISIBLE, binding.fl.visibility)
    }
}

/**
 * One dialog type serves this screen's start, result and new-round dialogs, so every test casts
 * the latest dialog to it.
 */
private typealias PlayDialog = com.zalrelio.base.dialog.CommonDialog<com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding>
