/*
 * Shows a settings page in a WebView. onCreate reads the type and title extras, sets the header,
 * builds the page URL from the type and loads it with JavaScript enabled. A web view client is
 * given the PEM public key and onSSLHandlerDialogue, which shows a blocking dialog whose buttons
 * close the screen. LoadHtmlFromResponse is a second route: it fetches HTML through Retrofit and
 * feeds it to the same web view, using errorHtml when the call fails or returns nothing. The
 * webView field is set in onCreate, so both routes need onCreate to have run first.
 */
package com.fendarix.rajmargyatra.misc

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.APIServiceCdac
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.PublicKey
import java.util.Locale

/**
 * Fallback page that LoadHtmlFromResponse base64-encodes and loads for a failed call, a non-2xx
 * status or an empty body. Its icon comes from a CDN stylesheet, so the icon needs network access
 * to appear.
 */
val errorHtml = """<html lang="en">
  <head>
    <meta charset="UTF-8" />
    <meta name="viewport" content="width=device-width, initial-scale=1.0" />
    <title>Error Page</title>
    <!-- Add Font Awesome CDN link -->
    <link
      rel="stylesheet"
      href="https://cdnjs.cloudflare.com/ajax/libs/font-awesome/5.15.3/css/all.min.css"
    />
    <style>
      body {
        margin: 0;
        padding: 0;
        height: 100vh;
        display: flex;
        align-items: center;
        justify-content: center;
        background-color: #FFFFFFFF;
      }

      .error-container {
        text-align: center;
      }

      .error-icon {
        font-size: 100px; /* Adjust the size of the icon */
        color: #034ea2; /* Change the color of the icon */
      }

      .error-message {
        margin-top: 20px;
        font-size: 18px;
        color: #555;
      }
    </style>
  </head>
  <body>
    <div class="error-container">
      <i class="fas fa-exclamation-circle error-icon"></i>
      <p class="error-message">Sorry, couldn't load the page.</p>
    </div>
  </body>
</html>
"""

/**
 * Minimal page showing how page script reaches the bridge named Android: clicking the button calls
 * sentAndroidData with the string {"status":"success"}.
 */
val sampleHtml = """<!DOCTYPE html>
<html>
  <body>
    <button onclick="sentData()">
      <div>Click here</div>
    </button>

    <script type="text/javascript">
      var transid = document.getElementById("transid").value;

      function sentData() {
        try {
          window.Android.sentAndroidData(JSON.stringify({ status: "success" }));
        } catch (e1) {
          console.log("communication problem " + e1.message);
        }
      }
    </script>
  </body>
</html>
"""

class WebActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. The Retrofit callbacks in LoadHtmlFromResponse write to it, so that
     * method must not run before onCreate.
     */
    lateinit var webView: WebView
    lateinit var preferencemanager: Preferencemanager
    /**
     * Replaced in onCreate by the required type extra. It picks the settings page, and the value
     * privacy also hides the header text.
     */
    var type: String = ""
    var title: String = ""

    /**
     * Null until onCreate loads it from PEM, then handed to MyWebViewClient as it is.
     */
    var publicKey: PublicKey? = null


    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_disclaimer)
        val ctx = this
        preferencemanager = Preferencemanager(ctx)
        // Both extras are required: !! throws NullPointerException and ends the activity if the
        // caller omits type or title.
        type = intent.getStringExtra("type")!!
        title = intent.getStringExtra("title")!!

        var title_webview: TextView = findViewById(R.id.title_webview)!!
        title_webview.text = title


        println("language **" + preferencemanager.getLanguage())

        println("language ***" + title)

        // INVISIBLE rather than GONE keeps the header's space, so the layout below does not shift
        // for the privacy page.
        if (type == "privacy") {
            title_webview.visibility = View.INVISIBLE
        }


        publicKey = CryptoMain().getPublicKeyFromPEM(ctx)


        webView = findViewById(R.id.disclaimer_webview)!!
        webView.settings.javaScriptEnabled = true
        // The client receives onSSLHandlerDialogue as a function reference, along with the key and
        // this activity as context.
        webView.webViewClient = MyWebViewClient(::onSSLHandlerDialogue, publicKey, ctx)
        webView.webChromeClient = MyWebChromeClient()

        // The system property overrides the base URL. The default ends in a slash, so with type
        // privacy the path ends in settings?type=privacy.
        webView.loadUrl(System.getProperty("rajmargyatra.portal.url", "https://portal.example/api/v3.0/") + "settings?type=${type}")

        findViewById<Button>(R.id.backBtn_disclaimer)!!.setOnClickListener {
            onBackPressed()
        }
        // Drawing system bar backgrounds must be on for statusBarColor to apply. With layout
        // fullscreen, the content extends under the now transparent status bar.
        try {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
            // status bar styling is optional
        }

    }


    /**
     * Falls back to English when no language is stored. It sets the locale as the JVM default and
     * pushes it into the base context's resources, so later string lookups use that locale. Any
     * exception is swallowed.
     */
    private fun localization() {
        try {
            val lang = preferencemanager.getLanguage()
            var locale = Locale("en")
            if (lang != null) {
                locale = Locale(lang)
            }
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources
                .updateConfiguration(config, baseContext.resources.displayMetrics)
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Callable from page script once this object is exposed to a WebView. Such calls arrive on a
     * WebView background thread, not the main thread, so any view work added here must be posted
     * to the UI thread.
     */
    @JavascriptInterface
    fun sentAndroidData(name: String) {
        // Handle the received data here
        println(name)
    }

    /**
     * Same bridge contract as sentAndroidData: page script passes one string, which is printed.
     */
    @JavascriptInterface
    fun getData(name: String) {
        // Handle the received data here
        println(name)
    }

    /**
     * Shows a dialog built from the tracking-cancel layout. btn_stop_joruney is hidden and
     * btn_stop_cancel is relabelled OK; both OK and close dismiss the dialog, then leave through
     * onBackPressed. Errors while building it are logged instead of thrown.
     */
    fun onSSLHandlerDialogue(handler: SslErrorHandler) {
        try {
            var dialog: AlertDialog = AlertDialog.Builder(this)
                .create()
            var layoutInflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView: View =
                layoutInflater.inflate(R.layout.dialog_tracking_cancel, null)
            dialog.setView(dialogView)
            // Back press and outside taps cannot dismiss it, so the only exits are the two
            // buttons, which both leave the screen.
            dialog.setCancelable(false)
            val btncancelj: Button = dialogView.findViewById(R.id.btn_stop_joruney)!!
            val btncontinuej: Button = dialogView.findViewById(R.id.btn_stop_cancel)!!
            // This local title shadows the activity's title field, so the assignments below change
            // only the dialog text.
            val title: TextView = dialogView.findViewById(R.id.titleTxt)!!
            val des: TextView = dialogView.findViewById(R.id.txt_message)!!
            val Btnclose: Button = dialogView.findViewById(R.id.Btnclose)!!
            println("language " + preferencemanager.getLanguage())
            title.text = getString(R.string.ssl_certificate_error)
            des.text = getString(R.string.ssl_certificate_error_message)
            btncontinuej.text = getString(R.string.ok)
            btncancelj.visibility = View.GONE
            dialog.show()
            println(
                "language *" + getString(R.string.ssl_certificate_error_message)
            )
            // Runs after show(). The transparent window background lets the inflated layout supply
            // the visible background.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            btncontinuej.setOnClickListener {
                dialog.dismiss()
                onBackPressed()
            }
            Btnclose.setOnClickListener {
                dialog.dismiss()
                onBackPressed()
            }
        } catch (e: java.lang.Exception) {
            Log.e("Web Activity: ", e.message.toString())
        }
    }

    @SuppressLint("CheckResult")
    fun LoadHtmlFromResponse(apiUrl: String) {
        // Fetches the HTML page from the API and shows it in the web view,
        // falling back to an error page when the request fails.

        val responseCall = Retrofit.Builder()
            .baseUrl("https://portal.example/api/v3.0/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(APIServiceCdac::class.java)
            .getHtml(apiUrl)
        // loadData with base64 encoding avoids escaping characters such as # and %, which plain
        // loadData would misread. The error page is encoded once here for all three failure
        // branches.
        val errorHtmlBase64 = Base64.encodeToString(errorHtml.toByteArray(), Base64.NO_PADDING)

        responseCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    // read the response body as a string
                    val responseString = response.body()?.string()

                    // A successful response with no body gets the error page, like a non-2xx
                    // status.
                    if (responseString != null) {
                        val base64Html =
                            Base64.encodeToString(responseString.toByteArray(), Base64.NO_PADDING)
                        webView.loadData(base64Html, "text/html", "base64")
                    } else {
                        webView.loadData(errorHtmlBase64, "text/html", "base64")
                    }
                } else {
                    webView.loadData(errorHtmlBase64, "text/html", "base64")
                }
            }

            // Network errors, timeouts and cancellations land here and also show the error page.
            @SuppressLint("SetTextI18n")
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                webView.loadData(errorHtmlBase64, "text/html", "base64")

            }
        })
    }
}
