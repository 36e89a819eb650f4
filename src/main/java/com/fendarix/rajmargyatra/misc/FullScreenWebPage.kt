/*
 * Shows a tracking web page for one vehicle in a full-screen WebView, with a back button that
 * closes the screen. onCreate reads the vehicle number from the launching intent and may hand it
 * to FirebaseMessageServices. It then makes the status bar transparent, configures the WebView and
 * loads a URL ending in the trimmed number. Pop-up windows the page opens appear in full-screen
 * dialogs holding child WebViews that share the same chrome client. Geolocation prompts run
 * checkLocationPermission and then grant the origin, and the back key walks the WebView history
 * before leaving.
 */
package com.fendarix.rajmargyatra.misc

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.firebaseServices.FirebaseMessageServices

class FullScreenWebPage : Activity() {
    private lateinit var webView: WebView
    private lateinit var vehicleNumber: String
    /**
     * Only presence is checked, so any non-null value, even an empty one, triggers the event
     * handler call below.
     */
    var isBackGround: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fullscreen_web_view)
        // The launching intent must carry a "vehicleNumber" string extra, otherwise the !! throws
        // and the activity fails in onCreate.
        vehicleNumber = intent.getStringExtra("vehicleNumber")!!
        isBackGround = intent.getStringExtra("isBackGround")
        if (isBackGround != null) {
            val friebaseService = FirebaseMessageServices()
            friebaseService.onEventHanlder(this@FullScreenWebPage, vehicleNumber)
        }
        // Any failure while changing window flags is swallowed, so the page still loads with the
        // default system bars.
        try {
            val w: Window = window
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Laying content out under the status bar and painting that bar transparent lets the
            // web page fill the whole screen.
            w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            w.statusBarColor = Color.TRANSPARENT
        } catch (_: Exception) {
        }
        val backBtn = findViewById<Button>(R.id.backBtn)
        backBtn.setOnClickListener { finish() }
        webView = findViewById(R.id.full_screen_web_view)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Without multiple-window support the WebView does not call onCreateWindow, so links that
        // open new windows would not reach the dialog handling below.
        webView.settings.setSupportMultipleWindows(true)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                val childWebView = WebView(this@FullScreenWebPage)
                val webChildSettings = childWebView.settings
                webChildSettings.javaScriptEnabled = true
                webChildSettings.domStorageEnabled = true
                webChildSettings.useWideViewPort = true
                webChildSettings.loadWithOverviewMode = true
                // Here this is the anonymous chrome client itself, so windows opened from a pop-up
                // also get dialogs, and their geolocation prompts are handled the same way.
                childWebView.webChromeClient = this
                val windowDialog = Dialog(
                    this@FullScreenWebPage,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen
                )
                windowDialog.setContentView(childWebView)
                windowDialog.show()
                childWebView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                    }
                }
                // resultMsg must be non-null and carry a WebViewTransport; putting the child
                // WebView into it and sending the message makes the WebView load the new window
                // there, and returning true reports that a window was created.
                val transport = resultMsg!!.obj as WebView.WebViewTransport
                transport.webView = childWebView
                resultMsg.sendToTarget()
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?, callback: GeolocationPermissions.Callback?
            ) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                // The permission request and settings screen are not awaited; the callback below
                // runs at once, whatever the outcome.
                checkLocationPermission()
                // allow is true and retain is false, so the origin gets location access for now
                // and the prompt fires again on later requests.
                callback?.invoke(origin, true, false)
            }
        }
        // trim only strips surrounding whitespace, so a number such as " KA 01 " becomes the path
        // segment "KA 01".
        val url: String = "https://vehicle-tracker.example/geoapp/#/vehicle/" + vehicleNumber.trim()
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back first steps through pages visited inside the WebView and only closes the activity
        // once there is no history left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * If fine location is not granted, it requests it with request code 1; if it is granted but
     * GPS is off, it opens the system location settings, and any exception ends the check
     * silently.
     */
    private fun checkLocationPermission() {
        try {
            val fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
            val permission: Int =
                ContextCompat.checkSelfPermission(this@FullScreenWebPage, fineLocation)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@FullScreenWebPage, arrayOf(fineLocation), 1)
            } else {
                val manager = getSystemService(LOCATION_SERVICE) as LocationManager
                val enabled: Boolean
                try {
                    enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                } catch (_: Exception) {
                    return
                }
                if (!enabled) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        } catch (_: Exception) {
        }
    }
}
