/*
 * Publishes the application as App.instance at startup and initialises ScreenUtil with it; reading
 * instance before onCreate throws.
 */
package com.zalrelio.zbthz

import android.app.Application
import com.hss01248.dialog.ScreenUtil

/** Gives the calls that take no context (toasts, stored flags, screen size) the application. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        ScreenUtil.init(this)
    }

    companion object {
        lateinit var instance: App
    }
}
