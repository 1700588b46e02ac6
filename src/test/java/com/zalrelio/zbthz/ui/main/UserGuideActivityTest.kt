package com.zalrelio.zbthz.ui.main

import android.app.Dialog
import android.os.Looper
import com.zalrelio.api.manager.TokenManager
import com.zalrelio.zbthz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserGuideActivityTest {
    @Test
    fun firstLaunchShowsAgreementDialog() {
        val activity = Robolectric.buildActivity(UserGuideActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as UserGuideActivityDialog
        assertTrue(dialog.isShowing)
        dialog.dialogBinding.tvAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, TokenManager.getInstance().getIsFirst())
        assertEquals(PlayStartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
