/*
 * Stores two boolean settings in the private "setting" preferences file, each with a getter and
 * setter sharing one key; a null context makes getters return false and setters do nothing.
 */
package com.zalrelio.zbthz.util

import android.content.Context

object PreferenceUtils {
    // 设置这个app的首选项的工具

    fun isEasy(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
        // An unset key defaults to true, yet a null context above yields false.
        return sharedPreferences.getBoolean("isEasy", true)
    }

    fun setEasy(context: Context?, isEasy: Boolean) {
        if (context == null) {
            return
        }
        val sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putBoolean("isEasy", isEasy)
        // apply saves in the background, but later reads in this process see the value at once.
        edit.apply()
    }

    fun isOpenMusic(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
        // Unlike isEasy, an unset key reads as false.
        return sharedPreferences.getBoolean("isOpenMusic", false)
    }

    fun setOpenMusic(context: Context?, isOpenMusic: Boolean) {
        if (context == null) {
            return
        }
        val sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putBoolean("isOpenMusic", isOpenMusic)
        edit.apply()
    }
}
