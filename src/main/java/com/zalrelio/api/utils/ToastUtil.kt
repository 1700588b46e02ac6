/*
 * Shows a short toast whose view is layout_toast with the message in tv_content, built from
 * App.instance so no activity is needed; the resource overload resolves the string and delegates.
 */
package com.zalrelio.api.utils

import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.zalrelio.api.R
import com.zalrelio.zbthz.App

/** A short toast in the api's layout_toast. */
object ToastUtil {
    fun showToast(msg: String) {
        val context = App.instance
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null)
        view.findViewById<TextView>(R.id.tv_content).text = msg
        toast.view = view
        toast.show()
    }

    fun showToast(resId: Int) {
        showToast(App.instance.getString(resId))
    }
}
