// The start: runs the app on this machine, where there is no device, under Robolectric against the stub server
// (stubs/server). It launches SplashScreenActivity, follows each activity that the current one starts, acts on the
// sign-in screens as a person would (types the number, reads the OTP "SMS" from the server's log, enters it), then
// opens some of the dashboard's entries, and saves a PNG of each screen in target/screens/ (or -Dscreens.dir). The
// device is placed at -Dstart.location (default 26.75,75.40, near the made-up NH 901). Not a test: run it with
//   mvn -q test -Dtest=HostRunner -Dsurefire.failIfNoSpecifiedTests=false
package stubrunner

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.SplashScreenActivity
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.fix
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HostRunner {
    private val screens = File(System.getProperty("screens.dir", "target/screens"))
    private val phone = System.getProperty("start.phone", "9876543210")
    private var count = 0

    @Test
    fun start() {
        log("stub server at ${Backend.server.baseUrl()}")
        screens.mkdirs()
        placeDevice()
        var controller: ActivityController<out Activity> =
            Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        while (true) {
            val activity = controller.get()
            idle(300)
            shoot(activity)
            val next = act(activity) ?: break
            controller.pause().stop()
            @Suppress("UNCHECKED_CAST")
            val type = activity.classLoader.loadClass(next.component!!.className) as Class<Activity>
            controller = Robolectric.buildActivity(type, next).setup()
        }
        log("done: $count screen(s) in ${screens.absolutePath}")
    }

    /** Does on this screen what a person would, and returns the activity it then starts (null: the end). */
    private fun act(activity: Activity): Intent? = when (activity.javaClass.simpleName) {
        "LoginActivity" -> {
            activity.findViewById<EditText>(R.id.phone_edt_txt)!!.setText(phone)
            shoot(activity, "number")
            click(activity, R.id.getBtn)
            agreeIfAsked(activity) { click(activity, R.id.getBtn) }
            nextStarted(10_000)
        }
        "OTPActivity" -> {
            waitFor(10_000) { Backend.server.lastOtp(phone) != null }
            val otp = Backend.server.lastOtp(phone)!!
            log("OTP read from the SMS (the server's log): $otp")
            listOf(R.id.digit1_edt_txt, R.id.digit2_edt_txt, R.id.digit3_edt_txt, R.id.digit4_edt_txt)
                .forEachIndexed { i, id -> activity.findViewById<EditText>(id)!!.setText(otp[i].toString()) }
            shoot(activity, "otp")
            click(activity, R.id.verifyBtn)
            nextStarted(15_000)
        }
        "MainActivity" -> {
            tour(activity)
            null
        }
        else -> nextStarted(5_000)
    }

    /** From the dashboard, opens each of these entries in turn, shoots the screen once it has loaded, and closes it. */
    private fun tour(dashboard: Activity) {
        val entries = listOf(R.id.weather_time, R.id.txt_highway_name, R.id.nearbyBtn, R.id.btn_restaurentsBtn,
            R.id.fastagBtn, R.id.reportIssueBtn, R.id.statusTxt, R.id.btn_journey_rate_us, R.id.profileBtn)
        for (id in entries) {
            try {
                click(dashboard, id)
                val intent = nextStarted(3_000) ?: continue
                @Suppress("UNCHECKED_CAST")
                val type = dashboard.classLoader.loadClass(intent.component!!.className) as Class<Activity>
                val screen = Robolectric.buildActivity(type, intent).setup()
                settle(3_000) // lets its server calls answer
                shoot(screen.get())
                screen.pause().stop().destroy()
                ShadowDialog.getShownDialogs().forEach { if (it.isShowing) it.dismiss() }
                while (shadowOf(dashboard.application).nextStartedActivity != null) Unit
            } catch (e: Throwable) {
                log("entry ${dashboard.resources.getResourceEntryName(id)} failed: $e")
            }
        }
    }

    /** The terms dialog (dialog_disclaimer), if the screen shows it: shot, agreed, then [then]. */
    private fun agreeIfAsked(activity: Activity, then: () -> Unit) {
        idle(200)
        val dialog = ShadowDialog.getLatestDialog() ?: return
        val agree = dialog.findViewById<View>(R.id.btn_i_agree) ?: return
        if (!dialog.isShowing) return
        shoot(activity, "terms")
        agree.performClick()
        idle(200)
        then()
    }

    /** The device: location allowed (as the user accepts the prompt) and a GPS fix at -Dstart.location ("lat,lng"). */
    private fun placeDevice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val (lat, lng) = System.getProperty("start.location", "26.75,75.40").split(",").map { it.trim().toDouble() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix(lat, lng)
        log("device at $lat,$lng")
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle(50)
    }

    /** Lets the app run (main looper and its clock, the server on its own threads) until it starts one of its activities. */
    private fun nextStarted(timeoutMs: Long): Intent? {
        var intent: Intent? = null
        val app = RuntimeEnvironment.getApplication()
        waitFor(timeoutMs) {
            val started = shadowOf(app).nextStartedActivity
            if (started != null && started.component?.packageName != app.packageName) log("(outside the app: $started)")
            else intent = started
            intent != null
        }
        return intent
    }

    private fun waitFor(timeoutMs: Long, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle(100)
            if (condition()) return true
            Thread.sleep(20)
        }
        log("nothing happened within $timeoutMs ms")
        return false
    }

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle(100)
            Thread.sleep(20)
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Saves the activity's window, with any dialog shown over it, as NN-<Activity>[-what].png. */
    private fun shoot(activity: Activity, what: String = "") {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { dialog ->
            val view = dialog.window?.decorView ?: return@forEach
            if (view.width == 0) return@forEach
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val name = "%02d-%s%s.png".format(++count, activity.javaClass.simpleName, if (what.isEmpty()) "" else "-$what")
        File(screens, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        log("screen $name")
    }

    private fun log(line: String) = println("[start] $line")
}
