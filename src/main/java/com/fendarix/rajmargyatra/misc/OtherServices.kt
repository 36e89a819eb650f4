/*
 * Helpers bound to an Activity: a GPS check and prompt, an external-link confirmation, the Play
 * in-app review, nearby incident alerts from stored broadcasts, rounded bitmaps and a three-hour
 * time-window label. Only inAppReview uses the stored activity; the other methods work on the
 * Context passed in. checkIncidentOccurred reads broadcasts through SQLiteHelper, deletes them
 * through DataSources and notifies through FirebaseMessageServices.
 */
package com.fendarix.rajmargyatra.misc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.maps.android.SphericalUtil
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.db.SQLiteHelper
import com.fendarix.rajmargyatra.firebaseServices.FirebaseMessageServices
import com.fendarix.rajmargyatra.locationServices.LocationService
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlin.math.floor
import org.json.JSONObject

/**
 * Used only by inAppReview, which needs an Activity to launch the review flow.
 */
class OtherServices(var activity: Activity) {
    @SuppressLint("ServiceCast")
    fun isGpsEnabled(context: Context): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reports only the GPS provider, so network-based location being on still gives false.
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The dialog shows only an OK button, which opens the location settings and dismisses. It is
     * cancelable, so back or an outside tap also closes it, and any failure is logged under the
     * package name.
     */
    fun showGPSAlertBox(context: Context) {
        try {
            val alertDialog = AlertDialog.Builder(context).create()
            val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            @SuppressLint("InflateParams")
            val v: View = inflater.inflate(R.layout.dialog_error, null)
            alertDialog.setView(v)
            alertDialog.setCancelable(true)

            // The window exists once create() has run; the transparent background lets the
            // layout's own shape show.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()

            val title = v.findViewById<TextView>(R.id.title_txt)
            title.text = context.getString(R.string.gps_required)

            val des = v.findViewById<TextView>(R.id.message_txt)
            des.text = context.getString(R.string.please_turn_on_your_location_services)

            // The cancel button gets a listener but is hidden next, so only OK or cancelling the
            // dialog close it.
            v.findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener { alertDialog.dismiss() }
            v.findViewById<AppCompatButton>(R.id.cancel_btn).visibility = View.GONE

            v.findViewById<AppCompatButton>(R.id.ok_btn).text =context.getString(R.string.ok)
            v.findViewById<AppCompatButton>(R.id.ok_btn).setOnClickListener {
                context.startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
                alertDialog.dismiss()
            }
        } catch (e: Exception) {
            Log.e(context.packageName, (e.message + "}"))
        }
    }

    /**
     * Asks for confirmation before leaving the app; Proceed opens url with ACTION_VIEW and closes
     * the dialog, and the close button just dismisses it.
     */
    fun showExternalalert(context: Context, url: String) {
        val alertDialog = AlertDialog.Builder(context).create()

        val popup = LayoutInflater.from(context).inflate(R.layout.dialogu_popup, null)
        //instantiate popup window
        alertDialog.setView(popup)
        alertDialog.setCancelable(true)
        alertDialog.show()

        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // set content for popup window
        val popupHeader = popup.findViewById<TextView>(R.id.popupTxt)
        popupHeader.text = context.getString(R.string.external_link_warning)

        val popupMessage = popup.findViewById<TextView>(R.id.popupmsgTxt)
        popupMessage.text = context.getString(R.string.external_link_msg)

        val okButton = popup.findViewById<Button>(R.id.popupOkBtn)
        okButton.text = context.getString(R.string.proceed)

        val close = popup.findViewById<Button>(R.id.popupcloseBtn)
        // The same view as okButton, found again by the same id.
        val btnOk = popup.findViewById<Button>(R.id.popupOkBtn)

        if (null != close) {
            close.setOnClickListener { alertDialog.dismiss() }
        }
        if (null != btnOk) {
            btnOk.setOnClickListener {
                // Which app opens the link is left to the system's ACTION_VIEW resolution for the
                // parsed URI.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
                alertDialog.dismiss()
            }
        }
    }

    /**
     * Requests review info asynchronously and, on success, launches the review flow on the stored
     * activity. A failed request is only logged, and any exception from creating the manager is
     * caught and logged.
     */
    fun inAppReview(context: Context) {
        try {
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    // The flow's outcome is ignored; the Play review API does not report whether
                    // the user actually left a review.
                    flow.addOnCompleteListener { }
                } else {
                    Log.e("GOOGLE PLAY-STORE RATING API", task.exception.toString())
                }
            }
        } catch (e: Exception) {
            Log.e("GOOGLE PLAY-STORE RATING", e.message.toString())
        }
    }

    //Notify stored broadcasts that are near the given location and still valid; drop expired ones
    @SuppressLint("SimpleDateFormat")
    fun checkIncidentOccurred(context: Context, location: LatLng) {
        // Each broadcast falls into one of three cases: it is nearby and still valid, so it is
        // deleted and then notified, which means it fires at most once; it is expired, so it is
        // deleted silently; or it is valid but too far away, so it is kept for later checks.
        try {
            val db = SQLiteHelper(context)
            val list = db.boardcastList
            for (items in list) {
                // The location field is JSON with lat and lng; going through toString accepts them
                // stored either as numbers or as numeric strings.
                val loc = JSONObject(items.location)
                val lat = loc["lat"]
                val lng = loc["lng"]
                val eventLocation =
                    LatLng(lat.toString().toDouble(), lng.toString().toDouble())
                val currentLoc = LatLng(
                    location.latitude,
                    location.longitude
                )
                // SphericalUtil returns metres, which are compared with the broadcast's distance
                // radius.
                val dist = SphericalUtil.computeDistanceBetween(
                    LatLng(
                        currentLoc.latitude, currentLoc.longitude
                    ), LatLng(eventLocation.latitude, eventLocation.longitude)
                )
                // Both values are epoch milliseconds, so they compare directly.
                val currentTime = Calendar.getInstance().time.time
                val eventTime = LocationService().convertStringToDateTime(items.time)!!.time
                // For example, with a radius of 500 and a future eventTime, a distance of 320
                // notifies, while 800 leaves the broadcast stored.
                if (dist <= items.distance.toDouble() && currentTime <= eventTime) {
                    val service = DataSources()
                    service.deleteBoardcast(items.id, context)
                    val friebaseService = FirebaseMessageServices()
                    friebaseService.getFireBaseNotification(items.title, items.content, context)
                } else if (currentTime > eventTime) {
                    val service = DataSources()
                    service.deleteBoardcast(items.id, context)
                }
            }
        } catch (e: Exception) {
            // A parse failure on any item ends the whole loop, leaving the remaining broadcasts
            // for the next call.
            Log.e("Check Incident Occurred", e.message.toString())
        }
    }

    /**
     * Clips at source resolution with a fixed 100 px corner radius, then scales to the ImageView's
     * size. The view must already be laid out, since a zero width or height makes
     * createScaledBitmap throw. Because rounding comes before scaling, a 1000 px bitmap shown at
     * 500 px ends up with 50 px corners.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, imageView: ImageView): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        paint.isAntiAlias = true
        // CLAMP never takes effect, because the drawn rectangle matches the bitmap bounds exactly.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(
            RectF(
                0f,
                0f,
                bitmap.width.toFloat(),
                bitmap.height.toFloat()
            ), 100f, 100f, paint
        )

        val scaledBitmap = Bitmap.createScaledBitmap(output, imageView.width, imageView.height, true)

        return scaledBitmap
    }

    fun getCurrentTimeInterval(): String {
        val currentTime = LocalTime.now()
        // The next multiple of 3 after the hour. For example, 14:10 gives 15, so the result is
        // "12:00 PM - 03:00 PM", and 15:40 gives 18, so "03:00 PM - 06:00 PM".
        val hour = floor(currentTime.hour.toDouble() / 3) * 3 + 3
        // Hours 21 to 23 give 24, which wraps to midnight
        val nextInterval = LocalTime.of(hour.toInt() % 24, 0)
        // At hour 21 the next value is 00:00 and the previous is 21:00, giving "09:00 PM - 12:00
        // AM".
        val previousInterval = nextInterval.minusHours(3)
        // "hh" gives a zero-padded 12-hour clock and "a" the AM/PM marker of the default locale,
        // so the text varies with locale.
        val formatter = DateTimeFormatter.ofPattern("hh:mm a")
        val nextIntervalString = nextInterval.format(formatter)
        val previousIntervalString = previousInterval.format(formatter)
        return "$previousIntervalString - $nextIntervalString"
    }
}
