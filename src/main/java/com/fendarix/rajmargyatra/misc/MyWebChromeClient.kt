/*
 * WebChromeClient whose onCloseWindow override only defers to the default behaviour.
 */
package com.fendarix.rajmargyatra.misc

import android.webkit.WebChromeClient
import android.webkit.WebView

class MyWebChromeClient : WebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
    }
}
