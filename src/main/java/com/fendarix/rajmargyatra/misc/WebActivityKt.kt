@file:JvmName("WebActivityKt")

package com.fendarix.rajmargyatra.misc

/**
 * This fallback page is loaded by LoadHtmlFromResponse. Its icon comes from a CDN stylesheet, so
 * without network only the text may render.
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
 * The button calls window.Android.sentAndroidData with {"status":"success"}, so an interface named
 * Android must be registered. Call errors are only logged to the console.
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
