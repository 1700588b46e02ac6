/*
 * Stores one integer in the private "data" preferences file; readMaxScore yields 0 until
 * setMaxScore has written a value, which it overwrites unconditionally.
 */
package com.zalrelio.base.util

import android.content.Context

/** The best score, kept in SharedPreferences. */
object DataUtil {
    private const val FILE = "data"
    private const val MAX_SCORE = "maxScore"

    fun readMaxScore(context: Context): Int =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(MAX_SCORE, 0)

    fun setMaxScore(context: Context, score: Int) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(MAX_SCORE, score).apply()
    }
}
