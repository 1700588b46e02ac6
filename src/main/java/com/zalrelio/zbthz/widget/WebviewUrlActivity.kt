/*
 * Web page screen built in code: a TitleBarLayout above a WebView that loads the url extra, with
 * the title extra as the activity title; startWebView packs both extras.
 */
package com.zalrelio.zbthz.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

/** Shows a web page under a title bar with the given title. */
class WebviewUrlActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before TitleBarLayout is built, since the bar copies the title only in its
        // constructor.
        title = intent.getStringExtra(TITLE)
        val webView = WebView(this)
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TitleBarLayout(this@WebviewUrlActivity, null))
            // Height 0 with weight 1 makes the WebView fill the space the bar leaves.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        webView.loadUrl(intent.getStringExtra(URL) ?: "")
    }

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        fun startWebView(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, WebviewUrlActivity::class.java).putExtra(URL, url).putExtra(TITLE, title))
        }
    }
}
