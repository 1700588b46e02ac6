/*
 * Robolectric tests of UserGuideActivity, the page that leads into PlayStartActivity. On a first
 * launch it shows a dialog that cannot be cancelled. The dialog's two links open web pages, and
 * its button records that the first launch is over, starts PlayStartActivity and finishes the
 * page. On later launches the page moves on after half a second when online, and when offline it
 * shows a retry view that toasts until the network is back. The tests also check leaving by
 * pressing back twice within three seconds, and the optional guide picture. These tests use RxJava
 * 1 hooks, which are separate from the RxJava 3 plugins used by the quiz tests.
 */
package com.zalrelio.zbthz.ui.main

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import com.zalrelio.api.manager.TokenManager
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.TestSupport
import com.zalrelio.zbthz.TestSupport.advance
import com.zalrelio.zbthz.TestSupport.lastToast
import com.zalrelio.zbthz.TestSupport.nextStarted
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UserGuideActivityTest {
    /**
     * Each call builds, sets up and returns a new activity. Its controller is dropped, so tests
     * cannot drive later lifecycle steps.
     */
    private fun launch() = Robolectric.buildActivity(UserGuideActivity::class.java).setup().get()

    @After
    fun tearDown() {
        TestSupport.resetFlags()
        // Clears the RxJava 1 scheduler hooks that the back-press test installs.
        RxJavaHooks.reset()
    }

    @Test
    fun firstLaunchShowsAgreementDialog() {
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog() as UserGuideActivityDialog
        assertTrue(dialog.isShowing)
        // A dialog that is not cancelable is closed neither by back nor by an outside tap, so
        // agreeing is the only way on.
        assertFalse(shadowOf(dialog).isCancelable)
        // The guide picture stays hidden unless ConfigUtil.hasGuide is set, as in the last test.
        assertEquals(View.GONE, activity.binding.imgGuide.visibility)

        dialog.dialogBinding.tvAgree.performClick()
        advance(0)
        assertFalse(dialog.isShowing)
        // Agreeing records that the first launch is over, which is the state the later-launch
        // tests set up by hand.
        assertEquals(false, TokenManager.getInstance().getIsFirst())
        assertEquals(PlayStartActivity::class.java.name, nextStarted(activity)?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreementLinksOpenUserAgreementAndPrivacyPolicy() {
        val activity = launch()
        val text = (ShadowDialog.getLatestDialog() as UserGuideActivityDialog).dialogBinding.tvContent
        // Both links are ClickableSpans in one text view. Calling a span's onClick does what a tap
        // on it would, without touch coordinates.
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        val expected = listOf(
            R.string.guide_user_url to R.string.user_tip,
            R.string.guide_agreement_url to R.string.user_agree_1
        )
        // zip pairs the spans with the pages in the order getSpans returns them, so the first span
        // must open the user page and the second the agreement page. Each link opens
        // WebviewUrlActivity with url and title extras.
        links.zip(expected).forEach { (link, page) ->
            link.onClick(text)
            val intent = nextStarted(activity)!!
            assertEquals(WebviewUrlActivity::class.java.name, intent.component?.className)
            assertEquals(activity.getString(page.first), intent.getStringExtra("url"))
            assertEquals(activity.getString(page.second), intent.getStringExtra("title"))
        }
    }

    @Test
    fun laterLaunchOnlineMovesOnAfterHalfASecond() {
        TokenManager.getInstance().setFirst(false)
        val activity = launch()
        // A later launch shows no dialog, so Robolectric has recorded none in this test.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(activity.getColor(R.color.black), (activity.binding.root.background as ColorDrawable).color)
        // Nothing has started at time zero. The move to PlayStartActivity comes only after 500 ms,
        // and the page then finishes.
        assertNull(nextStarted(activity))
        advance(500)
        assertEquals(PlayStartActivity::class.java.name, nextStarted(activity)?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterLaunchOfflineRetriesUntilOnline() {
        TokenManager.getInstance().setFirst(false)
        TestSupport.setOnline(false)
        val activity = launch()
        val binding = activity.binding
        // Offline, the no-network view takes the place of both the content and the guide picture.
        assertEquals(View.VISIBLE, binding.nl.visibility)
        assertEquals(View.GONE, binding.conContent.visibility)
        assertEquals(View.GONE, binding.imgGuide.visibility)
        // The retry control is taken as the second child of the no-network view, so this depends
        // on that layout's child order.
        val refresh = binding.nl.getChildAt(1)

        refresh.performClick()
        assertEquals(activity.getString(com.zalrelio.base.R.string.load_no_network), lastToast())
        // Even a second later nothing has started: an offline retry only shows the toast.
        advance(1000)
        assertNull(nextStarted(activity))

        TestSupport.setOnline(true)
        refresh.performClick()
        // Once online, the retry starts PlayStartActivity at once, without the half-second wait of
        // an online launch.
        assertEquals(PlayStartActivity::class.java.name, nextStarted(activity)?.component?.className)
    }

    @Test
    fun backTwiceWithinThreeSecondsLeaves() {
        val clock = TestScheduler()
        // The exit window is timed on the computation scheduler, here a TestScheduler, so the test
        // moves that time by hand. IO work runs immediately.
        RxJavaHooks.setOnComputationScheduler { clock }
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        TokenManager.getInstance().setFirst(false)
        // Offline, nothing is started from the page, so isFinishing reflects only the back
        // presses.
        TestSupport.setOnline(false)
        val activity = launch()
        fun back() {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            advance(0)
        }

        back()
        assertEquals("再按一次退出应用", lastToast())
        assertFalse(activity.isFinishing)
        // After three seconds the first press no longer counts, so the next press is again a first
        // press and only toasts. Trace: presses at 0 s and at 3 s are not a pair, while two
        // presses both at 3 s are.
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        advance(0)
        // Clears the earlier toast so that the next check cannot pass on the first one.
        ShadowToast.reset()
        back()
        assertEquals("再按一次退出应用", lastToast())
        assertFalse(activity.isFinishing)
        // A second press inside the window finishes the activity.
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun guideImageShowsWhenConfigured() {
        // Set before launching; with it the guide picture shows, unlike the first test, where it
        // is hidden.
        ConfigUtil.hasGuide = true
        assertEquals(View.VISIBLE, launch().binding.imgGuide.visibility)
    }
}
