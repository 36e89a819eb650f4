/*
 * Shows a list taken from one of two string-array resources and opens an external link when a row
 * is tapped. On creation it reads the isBank preference, builds a UpiAdapter with this activity as
 * both click listener and context, and submits the chosen array. The adapter hides some rows by
 * position and reports taps back to onUpiListItemClickListener. The same preference picks the
 * array, the rows the adapter hides and the position-to-URL table the click handler uses, so all
 * three must be changed together.
 */
package com.fendarix.rajmargyatra.fastag

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.databinding.ActivityUpiBinding
import com.fendarix.rajmargyatra.misc.OtherServices
import com.fendarix.rajmargyatra.misc.Preferencemanager

class UpiActivity : AppCompatActivity(), UpiListItemClickListener {
    lateinit var preferencemanager: Preferencemanager
    /**
     * Nullable copy of the stored preference, read once in onCreate; null is handled the same as
     * false throughout this class.
     */
    var isBank: Boolean? = null
    lateinit var binding: ActivityUpiBinding
    lateinit var dialogFragment: DialogFragment
    lateinit var adapter: UpiAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencemanager = Preferencemanager(this)
        // Read before the list is built. The adapter reads the same preference again on every
        // bind, so the two agree only while the stored value is unchanged.
        isBank = preferencemanager.getIsBank()
        // Any failure while styling the window is swallowed, so the content view below is still
        // set.
        try {
            // Draw behind a transparent status bar
            val w = window
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // LAYOUT_FULLSCREEN lets the content extend under the status bar, so the layout itself
            // must leave room for it.
            w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            w.setStatusBarColor(Color.TRANSPARENT)
        } catch (_: Exception) {
        }

        // binding is lateinit and must be assigned here before the click listener and recycler
        // view below are touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upi);

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        // The activity is passed both as the click listener and as the Context the adapter uses to
        // read preferences.
        adapter = UpiAdapter(this,this)

        // true shows bank_list; false and null both show bank_item.
        if (isBank != null) {
            if (isBank!!) {
                var arra = resources.getStringArray(R.array.bank_list)
                adapter.submitList(arra.toList())
                binding.recyclerView.adapter = adapter

            } else {
                var arra = resources.getStringArray(R.array.bank_item)
                adapter.submitList(arra.toList())
                binding.recyclerView.adapter = adapter
            }
        } else {
            var arra = resources.getStringArray(R.array.bank_item)
            adapter.submitList(arra.toList())
            binding.recyclerView.adapter = adapter
        }

    }

    /**
     * Each branch compares the tapped position with an index into the submitted array and passes a
     * fixed URL to OtherServices.showExternalalert, building a new OtherServices each time;
     * positions with no matching branch do nothing. Because the match is by index, reordering a
     * string array changes which URL a row opens.
     */
    override fun onUpiListItemClickListener(position: Int, name: String) {

        // In bank mode only positions 0, 9, 10, 13, 14 and 18 open a link, matching the rows below
        // index 20 that the adapter leaves visible.
        if (isBank == true) {
            if (position == 14) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://paytmmall.com/paytm-fastag-MISPAYTM-FASTAGONE-6707493A5E3B71-pdp"
                )
            }
            if (position == 9) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://etoll.idfcbank.com/ihmcl/applyfastag"
                )
            }
            if (position == 0) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://fastag.axisbank.co.in/CEBAWEB/Default.aspx"
                )
            }
            if (position == 13) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://kotakfastag.in/?Source=IHMCLMBAPP&Banner=FASTag&utm_source=IHMCL&utm_medium=APP&utm_campaign=IHMCL"
                )
            }
            if (position == 18) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://fastag.onlinesbi.com/IHMCLRegistration"
                )
            }
            if (position == 10) {
                OtherServices(this).showExternalalert(this, "https://fastag.indusind.com")
            }


        } else {
            // Used when isBank is false or null. Positions 0 to 18 except 13 have a branch, but
            // the adapter hides rows 0, 2, 10, 13, 14, 17 and 18, so taps cannot reach those rows.
            if (position == 0) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://etc.axisbank.co.in/ETC/retailroaduserlogin"
                )
            }
            if (position == 1) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://fastag.bankofbaroda.com/Default.aspx?ReturnUrl=%2f"
                )
            }
            if (position == 2) {
                OtherServices(this).showExternalalert(
                    this,
                    "http://etc6.ventureinfotek.com/cibunetc/"
                )
            }
            if (position == 3) {
                OtherServices(this).showExternalalert(this, "https://fastag.equitasbank.com/")
            }
            if (position == 4) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://netcfastag.federalbank.co.in/"
                )
            }
            if (position == 5) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://fastag.hdfcbank.com/CustomerPortal/Login"
                )
            }
            if (position == 6) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://fastaglogin.icicibank.com"
                )
            }
            if (position == 7) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://www.idbibank.in/fastag.aspx"
                )
            }

            if (position == 8) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://etoll.idfcbank.com/dimtsportal/login"
                )
            }
            if (position == 9) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://fastag.indusind.com/Account/Index?isLoginPopup=1"
                )
            }
            if (position == 10) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://etckar.ventureinfotek.com/kbxwnetc/"
                )
            }
            if (position == 11) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://fastag.kotak.com/"
                )
            }
            if (position == 12) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://www.fastag.kvb.co.in/home"
                )
            }
            if (position == 14) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://etc2.ventureinfotek.com:8443/pnbnetc/"
                )
            }

            if (position == 15) {
                OtherServices(this).showExternalalert(this, "https://fastag.onlinesbi.com/")
            }

            if (position == 16) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://fastag.southindianbank.com/NETCPortal/custLogin"
                )
            }

            if (position == 17) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://etc9sign.ventureinfotek.com/ubibnetc/"
                )
            }
            // Positions 17 and 18 pass the same URL.
            if (position == 18) {
                OtherServices(this).showExternalalert(
                    this,
                    "https://etc9sign.ventureinfotek.com/ubibnetc/"
                )
            }
        }
    }

    /**
     * Dismisses dialogFragment, which is lateinit, so it must be assigned before this runs or the
     * property access throws.
     */
    fun goBack(v: View){
        dialogFragment.dismiss()
    }
}
