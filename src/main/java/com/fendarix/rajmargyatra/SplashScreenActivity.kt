/*
 * Shows the splash screen edge to edge, fades its image in, and after two seconds sends the user
 * on. The user goes to MainActivity when Preferencemanager's new-user value is "0", and to
 * LoginActivity otherwise. Both timers start from onCreate, and onDestroy cancels only the
 * navigation timer.
 */
package com.fendarix.rajmargyatra

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.fendarix.rajmargyatra.databinding.ActivitySplashScreenBinding
import com.fendarix.rajmargyatra.login.LoginActivity
import com.fendarix.rajmargyatra.misc.Preferencemanager

class SplashScreenActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashScreenBinding
    lateinit var preferencemanager: Preferencemanager
    var timer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // Lets the layout draw under a transparent status bar. Any exception is swallowed, so the
        // splash still shows.
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.statusBarColor = Color.TRANSPARENT;
        } catch (e: Exception) {

        }

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)

        binding.txtVersion.setText("VERSION : 2.1.0")

        setContentView(binding.root)

        preferencemanager = Preferencemanager(this)

        slideUp()
        mainActivity()


    }

    fun mainActivity() {
        // Only onFinish does anything, so the 1000 ms tick interval has no effect. finish()
        // removes the splash, so Back does not return to it.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (preferencemanager.getNewUser() == "0") {
                    val intent = Intent(this@SplashScreenActivity, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this@SplashScreenActivity, LoginActivity::class.java)
                    startActivity(intent)
                    finish()
                }


            }
        }.start()
    }

    override fun onDestroy() {
        // Stops onFinish from opening the next screen after the splash has been closed early.
        timer?.cancel()
        super.onDestroy()
    }

    fun slideUp() {
        var alpha = 0.00F

        binding.imgContainer.alpha = alpha



        object : CountDownTimer(1000, 10) {
            override fun onTick(millisUntilFinished: Long) {
                // At 0.02 per 10 ms tick, alpha reaches 1.0 after about 50 ticks (0.5 s) and keeps
                // rising. onFinish then sets it back to exactly 1.
                alpha += .02F
                binding.imgContainer.alpha = alpha
            }

            override fun onFinish() {
                binding.imgContainer.alpha = 1.00F
            }


        }.start()
    }


}
