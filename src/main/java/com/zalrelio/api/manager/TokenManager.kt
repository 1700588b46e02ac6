/*
 * Persists one launch flag in the private "token" preferences of App.instance, so App.onCreate
 * must have run before any call; getInstance() always returns the same lazily built object, and
 * each access fetches the preferences again.
 */
package com.zalrelio.api.manager

import android.content.Context
import com.zalrelio.zbthz.App

/** Flags kept across launches; getIsFirst() is null until setFirst() has stored it. */
class TokenManager private constructor() {
    private val preferences get() = App.instance.getSharedPreferences("token", Context.MODE_PRIVATE)

    /**
     * contains() tells a never-stored flag (null) from a stored false; the default true is never
     * used because the key is known to exist.
     */
    fun getIsFirst(): Boolean? =
        if (preferences.contains(IS_FIRST)) preferences.getBoolean(IS_FIRST, true) else null

    fun setFirst(isFirst: Boolean) {
        preferences.edit().putBoolean(IS_FIRST, isFirst).apply()
    }

    companion object {
        private const val IS_FIRST = "isFirst"
        private val manager by lazy { TokenManager() }

        fun getInstance() = manager
    }
}
