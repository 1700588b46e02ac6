/*
 * Callbacks the entry screen receives: a token success carrying a jump flag, or an error.
 */
package com.kaiyun.sport.ui.main

/** What the entry screen's presenter reports back. */
interface IUserGuideBase {
    fun onTokenSuccess(isJump: Boolean)

    fun onError()
}
