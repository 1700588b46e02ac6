/*
 * Robolectric tests of the ad screens: the splash path from the guide screen, and the banner and
 * full-screen ad fallbacks when a load fails. Each test resets the shared flags afterwards.
 */
package com.zalrelio.zbthz.ui.ad

import android.view.View
import android.widget.FrameLayout
import com.zalrelio.api.manager.TokenManager
import com.zalrelio.zbthz.TestSupport
import com.zalrelio.zbthz.TestSupport.advance
import com.zalrelio.zbthz.TestSupport.nextStarted
import com.zalrelio.zbthz.ui.main.AboutActivity
import com.zalrelio.zbthz.ui.main.PlayStartActivity
import com.zalrelio.zbthz.ui.main.UserGuideActivity
import com.zalrelio.zbthz.util.ConfigUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdControlsTest {
    @After
    fun tearDown() = TestSupport.resetFlags()

    @Test
    fun splashStartsTheSdkThenOpensTheGameOnceItsLoadFails() {
        // With ads enabled and the first-launch flag stored as false, the test expects the guide
        // to start the SDK and then the splash.
        ConfigUtil.isOpenAd = true
        TokenManager.getInstance().setFirst(false)
        val guide = Robolectric.buildActivity(UserGuideActivity::class.java).setup().get()
        // 500 ms of fake time lets the guide's pending work start the SDK and launch the next
        // screen.
        advance(500)
        assertTrue(TTAdManagerHolder.sInit)
        val splashIntent = nextStarted(guide)!!
        assertEquals(AdStartupActivity::class.java.name, splashIntent.component?.className)
        // The splash intent carries the ad slot id and a fromType of 0 as string extras.
        assertEquals("891211337", splashIntent.getStringExtra("adId"))
        assertEquals("0", splashIntent.getStringExtra("fromType"))
        assertTrue(guide.isFinishing)

        val splash = Robolectric.buildActivity(AdStartupActivity::class.java, splashIntent).setup().get()
        assertEquals(PlayStartActivity::class.java.name, nextStarted(splash)?.component?.className)
        // A second null pop proves the game screen was launched only once.
        assertNull(nextStarted(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun bannerEmptiesItsContainerWhenTheLoadFails() {
        // Marks the SDK started before the banner is created.
        TTAdManagerHolder.sInit = true
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val fl = FrameLayout(activity).apply { addView(View(activity)) }
        // Gives the container a 1080 by 270 pixel size inside the screen's root.
        activity.binding.root.addView(fl, 1080, 270)
        BannerControl(activity, fl)
        // The placeholder child stays until queued main-looper work runs.
        assertEquals(1, fl.childCount)
        advance(0)
        assertEquals(0, fl.childCount)
    }

    @Test
    fun fullScreenAdClosesTheScreenWhenTheLoadFails() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // With sInit false, the first CpControl leaves the screen open; after sInit is set, the
        // second one finishes it.
        CpControl(activity)
        assertFalse(activity.isFinishing)
        TTAdManagerHolder.sInit = true
        CpControl(activity)
        assertTrue(activity.isFinishing)
    }
}
