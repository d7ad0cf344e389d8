package com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalix_ui.R

/**
 * Shows the page named by the "URL_TO_LOAD" extra (a document from the documents list), sending
 * the app's auth headers with it.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val webView = findViewById<WebView>(R.id.webview)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this view.
        webView.webViewClient = WebViewClient()
        // Without the extra nothing is loaded. The headers go with this first request.
        intent.getStringExtra("URL_TO_LOAD")?.let { webView.loadUrl(it, Cyvalix.getHeaders()) }
    }
}
