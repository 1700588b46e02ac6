/*
 * Splash screen that sets a bare FrameLayout as content and hands the activity and that container
 * to KpControl.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

/** The splash screen: KpControl fills its container with the splash ad, then opens the game. */
class AdStartupActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        KpControl(this, container)
    }
}
