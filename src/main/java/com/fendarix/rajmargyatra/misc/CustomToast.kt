/*
 * Shows a long toast at the bottom of the screen using the custom_toast layout instead of the
 * platform's default view. The constructor fixes the context, type and message, and show inflates
 * the layout, sets the icon and background tint from type, fills in the message, then displays it;
 * show can be called again to show the same toast repeatedly.
 */
package com.fendarix.rajmargyatra.misc

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.fendarix.rajmargyatra.R

class CustomToast(var context: Context,var type:Int, var message:String) {
    fun show(){

        val inflater = LayoutInflater.from(context)
        val layout: View = inflater.inflate(R.layout.custom_toast, null)

        val messageTxt = layout.findViewById<TextView>(R.id.messageTxt)!!
        val toastView = layout.findViewById<LinearLayout>(R.id.container)!!
        val imgView = layout.findViewById<ImageView>(R.id.imgView)!!

        // Type 0 gets the alert icon and its tint; every other value, not only 1, falls to the
        // success style.
        if(type == 0){
            imgView.setImageResource(R.drawable.ic_toast_alert)
            toastView.setBackgroundResource(R.drawable.round_corner_white_10dp)
            toastView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.FDEDEF)
        }
        else{
            imgView.setImageResource(R.drawable.ic_toast_success)
            toastView.setBackgroundResource(R.drawable.round_corner_white_10dp)
            toastView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.EBFBF5)
        }

        messageTxt.text = message

        val toast = Toast(context)
        toast.setView(layout)
        toast.setGravity(Gravity.BOTTOM, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }
}
