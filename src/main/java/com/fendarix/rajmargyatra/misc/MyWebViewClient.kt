package com.fendarix.rajmargyatra.misc

import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import java.security.PublicKey

/**
 * Keeps the pages in the web view. An SSL error is let through only when the page's certificate
 * carries the pinned public key; any other SSL error goes to onSslError.
 */
class MyWebViewClient(
    private val onSslError: (SslErrorHandler) -> Unit,
    private val publicKey: PublicKey?,
    private val context: Context
) : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        if (publicKey != null && error?.certificate?.x509Certificate?.publicKey == publicKey) {
            handler.proceed()
        } else {
            onSslError(handler)
        }
    }
}
