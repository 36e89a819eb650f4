/*
 * Shows one piece of evidence, given as a URL string in the intent extra "url", either as streamed
 * video or as an image. The string decides the mode: a URL containing ".mp4" plays in the
 * VideoView with a MediaController, and any other URL loads into the ImageView. The progress view
 * stays up until the video is prepared or fails, while the image path hides it at once. Going back
 * stops playback first.
 */
package com.fendarix.rajmargyatra.preview

import android.graphics.Color
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.MediaController

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.databinding.ActivityPreviewEvidenceBinding
import com.fendarix.rajmargyatra.misc.CustomToast

class PreviewEvidenceActivity : AppCompatActivity() {
    lateinit var binding:ActivityPreviewEvidenceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If window styling fails, the exception is swallowed, so the screen still opens with the
        // default system bars.
        try {
            val window: Window = getWindow()
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT

        } catch (e: Exception) {

        }
        binding= DataBindingUtil.setContentView(this, R.layout.activity_preview_evidence)
        binding.backBtn.setOnClickListener{
            onBackPressed()
        }
        // A missing extra throws at this point, so every caller must supply url.
        val url=intent.getStringExtra("url")!!
        // This is a substring test, so a URL like a.jpg?x=b.mp4 also takes the video path.
        if(url.contains(".mp4")){
            binding.videoView.visibility=View.VISIBLE
            binding.imagView.visibility=View.GONE
            val uri=Uri.parse(url)
            binding.videoView.setVideoURI(uri)
            val mediaController=MediaController(this)
            mediaController.setAnchorView(binding.videoView)
            mediaController.setMediaPlayer(binding.videoView)
            binding.videoView.setMediaController(mediaController)
            binding.videoView.start()
            binding.videoView.setOnPreparedListener {
                binding.progress.visibility=View.GONE
            }
            binding.videoView.setOnErrorListener { mp, what, extra ->
                binding.progress.visibility=View.GONE
                CustomToast(this,0,getString(R.string.unable_to_play_this_video)).show()
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                true
            }
        }else{
            binding.videoView.visibility=View.GONE
            binding.imagView.visibility=View.VISIBLE
            binding.progress.visibility=View.GONE
            binding.imagView.setImageIcon(Icon.createWithContentUri(Uri.parse(url)))
        }

    }

    override fun onBackPressed() {
        if(binding.videoView.isPlaying){
            binding.videoView.stopPlayback()
        }
        super.onBackPressed()
    }
}
