/*
 * Robolectric tests of the menu and the pages it opens: the best-score line and its dialog, the
 * rows that start the agreement, user, about, feedback and store pages, the title bar, the about
 * page's themed status strip, feedback checks and submission, and the web page screen. Started
 * intents are popped with nextStarted, toasts are read with lastToast, and shared flags are reset
 * after each test.
 */
package com.zalrelio.zbthz.ui.main

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.zalrelio.base.dialog.CommonDialog
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.TestSupport
import com.zalrelio.zbthz.TestSupport.advance
import com.zalrelio.zbthz.TestSupport.lastToast
import com.zalrelio.zbthz.TestSupport.nextStarted
import com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding
import com.zalrelio.zbthz.ui.suggest.SuggestActivity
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

@RunWith(RobolectricTestRunner::class)
class MenuPagesTest {
    @After
    fun tearDown() = TestSupport.resetFlags()

    @Test
    fun menuShowsBestScoreAndOpensEachPage() {
        // Stored before the menu is built, so the screen reads 4 when created.
        DataUtil.setMaxScore(TestSupport.context, 4)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val b = menu.binding
        // Formats 4 into the menu_score_history_ pattern; the dialog content must begin with this
        // same line.
        val scoreLine = String.format(menu.getString(R.string.menu_score_history_), 4)
        assertEquals(scoreLine, b.tvMaxScore.text)
        // The menu shows a dark background and a white title while ConfigUtil.isWhite is false.
        assertEquals(menu.getColor(R.color.color_161616), (b.root.background as ColorDrawable).color)
        assertEquals(menu.getColor(R.color.white), b.tblTitle.tvTitle.currentTextColor)

        b.flScore.performClick()
        // The score row opens a CommonDialog typed with the agreement-privacy binding; the cast is
        // unchecked because the generic type is erased.
        @Suppress("UNCHECKED_CAST")
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog<DialogAgreementPrivacyBinding>
        assertTrue(dialog.isShowing)
        assertEquals(menu.getString(R.string.menu_score_history), dialog.dialogBinding.tvTitle.text)
        // Content is the score line, a newline, then the tip text.
        assertEquals(scoreLine + "\n" + menu.getString(R.string.menu_score_history_tip), dialog.dialogBinding.tvContent.text)
        assertEquals(menu.getString(com.zalrelio.base.R.string.common_sure), dialog.dialogBinding.tvAgree.text)
        // The agree button, labelled common_sure here, dismisses the dialog.
        dialog.dialogBinding.tvAgree.performClick()
        assertFalse(dialog.isShowing)

        // Clicks a row and pops the intent it started; !! fails the test if the row started
        // nothing.
        fun opened(row: View): Intent = row.performClick().let { nextStarted(menu)!! }
        // The privacy row opens the web page with guide_agreement_url and the user_agree_1 title.
        opened(b.flPrivacy).let {
            assertEquals(WebviewUrlActivity::class.java.name, it.component?.className)
            assertEquals(menu.getString(R.string.guide_agreement_url), it.getStringExtra("url"))
            assertEquals(menu.getString(R.string.user_agree_1), it.getStringExtra("title"))
        }
        // The user row uses guide_user_url and the user_tip title.
        opened(b.flUser).let {
            assertEquals(menu.getString(R.string.guide_user_url), it.getStringExtra("url"))
            assertEquals(menu.getString(R.string.user_tip), it.getStringExtra("title"))
        }
        assertEquals(AboutActivity::class.java.name, opened(b.flAbout).component?.className)
        assertEquals(SuggestActivity::class.java.name, opened(b.flSuggest).component?.className)
        // The like row opens the store listing of this app's own package.
        opened(b.flZan).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("market://details?id=com.zalrelio.zbthz", it.dataString)
        }
    }

    @Test
    fun titleBarShowsTheTitleAndBackClosesTheScreen() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The bar's title comes from the activity label, menu_about, and its back icon finishes
        // the screen.
        assertEquals(about.getString(R.string.menu_about), about.binding.tblTitle.tvTitle.text)
        about.binding.tblTitle.imgBack.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionUnderAStatusBarStripOfTheTheme() {
        val dark = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("v1.0.3", dark.binding.tvVersion.text)
        // With isWhite false the status strip is black; a screen built after setting it true shows
        // white.
        assertEquals(dark.getColor(R.color.black), (dark.binding.statusBar.background as ColorDrawable).color)
        ConfigUtil.isWhite = true
        val light = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(light.getColor(R.color.white), (light.binding.statusBar.background as ColorDrawable).color)
    }

    @Test
    fun feedbackChecksNetworkAndTextThenThanksAndCloses() {
        val suggest = Robolectric.buildActivity(SuggestActivity::class.java).setup().get()
        val b = suggest.binding
        // Offline, a submit shows the network error toast.
        TestSupport.setOnline(false)
        b.tvCommit.performClick()
        assertEquals(suggest.getString(R.string.conversation_network_error_tip), lastToast())

        TestSupport.setOnline(true)
        // Online but with only spaces, the blank-text toast appears and no loading dialog opens.
        b.etContent.setText("  ")
        b.tvCommit.performClick()
        assertEquals(suggest.getString(com.zalrelio.base.R.string.message_team_text_null), lastToast())
        assertNull(ShadowDialog.getLatestDialog())

        b.etContent.setText("更多图片")
        b.tvCommit.performClick()
        // Non-blank text opens the loading dialog.
        val loading = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(loading.isShowing)
        // Mixes real sleeps with main-looper passes so work finishing on another thread can post
        // back; five seconds of wall time caps the wait.
        val deadline = System.currentTimeMillis() + 5_000
        while (!suggest.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            advance(0)
        }
        // Success finishes the screen, dismisses the loading dialog and shows the thank-you toast.
        assertTrue(suggest.isFinishing)
        assertFalse(loading.isShowing)
        assertEquals(suggest.getString(R.string.suggest_success), lastToast())
    }

    @Test
    fun agreementPageShowsTitleAndLoadsTheUrl() {
        // Extras built by hand under the url and title keys that startWebView uses.
        val intent = Intent(TestSupport.context, WebviewUrlActivity::class.java)
            .putExtra("url", "https://example.com/privacy-policy").putExtra("title", "隐私政策")
        val page = Robolectric.buildActivity(WebviewUrlActivity::class.java, intent).setup().get()
        // The content frame holds the LinearLayout column: child 0 is the title bar, child 1 the
        // WebView.
        val root = page.findViewById<View>(android.R.id.content) as android.view.ViewGroup
        val column = root.getChildAt(0) as LinearLayout
        assertEquals("隐私政策", (column.getChildAt(0) as com.zalrelio.zbthz.widget.TitleBarLayout).tvTitle.text)
        // lastLoadedUrl confirms loadUrl received the url extra unchanged.
        assertEquals("https://example.com/privacy-policy", shadowOf(column.getChildAt(1) as WebView).lastLoadedUrl)
    }
}
