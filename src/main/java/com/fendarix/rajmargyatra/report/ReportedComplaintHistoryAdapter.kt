/*
 * Shows a list of complaint-history rows and opens dialogs with a row's remark or its attached
 * image. Each row binds a ComplaintHistory through data binding and adds click handlers. The image
 * dialog first looks in the local database for a resource row whose path matches the image's file
 * name inside the app's external Pictures folder, and shows that file if it was saved earlier.
 * Otherwise it inserts a resource row and sends an encrypted download request. It then decrypts
 * and Base64-decodes the reply, shows the bitmap, saves it as a JPEG and marks the row as
 * downloaded.
 */
package com.fendarix.rajmargyatra.report

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ListItemComplaintHistoryBinding
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.fastag.ResourceModel
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.DownloadImage
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.dataModel
import com.fendarix.rajmargyatra.misc.downloadImageRequest

import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * complaintToken is handed unchanged to every row, which uses it as the complaint id when it reads
 * and writes image resource rows.
 */
class ReportedComplaintHistoryAdapter(var complaintToken: String) :
    ListAdapter<ComplaintHistory, ReportedComplaintHistoryAdapter.ViewHolder>(ComplaintHistoryDiffCallback()) {
    /**
     * The row's position is passed along, but bind itself does not use it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,position, complaintToken)

    }

    override fun getItem(position: Int): ComplaintHistory {
        return super.getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * Ids are the adapter position, so an id belongs to a slot in the list rather than to a
     * particular complaint.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for a row at the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The constructor is private, so holders are made only through from(), which inflates the row
     * layout.
     */
    class ViewHolder private constructor(val binding: ListItemComplaintHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(
            issues: ComplaintHistory,
            position: Int,
            complaintToken: String) {
            binding.issue = issues
            // Runs the layout's binding expressions now rather than on the next frame, so the
            // manual text and visibility settings below are applied after them.
            binding.executePendingBindings()
            binding.txtLevel.text = issues.level
            // "View more" is hidden when remarks is null or empty. Nothing here sets it back to
            // visible.
            if(issues.remarks != null) {
                if (issues.remarks!!.isEmpty())
                    binding.txtViewMore.visibility = View.GONE
            } else
                binding.txtViewMore.visibility =View.GONE

            binding.txtAssignTime.text = "Assigned Time : " + issues.assigningDate
            // The processing time is shown only when processingDate is non-null, for example after
            // a complaint has moved past assignment.
            if (issues.processingDate != null) {
                binding.txtProcessingTime.visibility = View.VISIBLE
                binding.txtProcessingTime.text =
                    "Processing Time : " + issues.processingDate
            }

            // The image link is shown only for a non-null, non-empty imagePath. The click forces
            // level to non-null, so a null level throws when the link is tapped.
            if(issues.imagePath != null && issues.imagePath != "") {
                binding.txtComplaintImage.visibility = View.VISIBLE
                binding.txtComplaintImage.setOnClickListener {
                    bindViewImage(complaintToken, it.context, issues.imagePath!!, issues.level!!)
                }
            }

            // The whole row opens the remark dialog, but only when remarks has text. Otherwise a
            // tap does nothing.
            binding.container.setOnClickListener {
                if(issues.remarks != null && issues.remarks!!.toString().isNotEmpty()) {
                    val alertDialog: AlertDialog =
                        AlertDialog.Builder(it.context).create()
                    val inflater =
                        it.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val dialog = inflater.inflate(R.layout.dialog_fastag, null)
                    alertDialog.setView(dialog)
                    alertDialog.setCancelable(true)
                    // The dialog's views exist only once it has been shown, so the findViewById
                    // calls below must come after show() or they return null.
                    alertDialog.show()
                    val window: Window = alertDialog.getWindow()!!
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val btnCloseDialogBox =
                        alertDialog.findViewById<Button>(R.id.btn_closedialog)
                    val titleTxt = alertDialog.findViewById<TextView>(R.id.titleTxt)
                    val txtMsg = alertDialog.findViewById<TextView>(R.id.txt_no_data_found)
                    titleTxt!!.text = "Remark from ${issues.level}"
                    txtMsg!!.text = "Message : " + issues.remarks
                    // The close button is looked up as nullable and wired only if the inflated
                    // layout contains it.
                    if (btnCloseDialogBox != null)
                        btnCloseDialogBox.setOnClickListener {
                            alertDialog.dismiss()
                        }
                }

            }

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
               val binding = ListItemComplaintHistoryBinding.inflate(layoutInflater,parent,false)
                return ViewHolder(binding)
            }
            /**
             * Opens a dialog that first shows a progress indicator, then the complaint image from
             * the local cache or from the server. On any failure it shows a "couldn't process"
             * message instead. Exceptions thrown while the dialog is set up or the request is
             * built are caught and logged by the outer catch.
             */
            private fun bindViewImage(
                complaintToken : String,
                context: Context,
                imagePath: String,
                level: String) {
               try {
                   val preferencemanager = Preferencemanager(context)
                   val gson = Gson()
                   val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
                   val inflater =
                       context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                   val dialog = inflater.inflate(R.layout.dialog_fastag, null)
                   alertDialog.setView(dialog)
                   alertDialog.setCancelable(true)
                   alertDialog.show()
                   val window: Window = alertDialog.window!!
                   window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                   val titleTxt = alertDialog.findViewById<TextView>(R.id.titleTxt)
                   val txtMsg = alertDialog.findViewById<TextView>(R.id.txt_no_data_found)
                   val complaintImage = alertDialog.findViewById<ImageView>(R.id.img_complaint_image)
                   val progressIndicator = alertDialog.findViewById<LinearLayout>(R.id.progress_indicator)
                   titleTxt!!.setText(R.string.image)
                   txtMsg!!.text = ""
                   txtMsg!!.visibility = View.GONE
                   progressIndicator!!.visibility = View.VISIBLE
                   val btnCloseDialogBox =
                       alertDialog.findViewById<Button>(R.id.btn_closedialog)
                   if (btnCloseDialogBox != null)
                       btnCloseDialogBox.setOnClickListener {
                           alertDialog.dismiss()
                       }

                   // Null when external storage is unavailable. The non-null assertion then
                   // throws, and the outer catch handles it.
                   val currentDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                   val dataSources = DataSources()
                   // for checking image is present in db and downloaded or not
                   val resourceList = dataSources.selectResources(context,complaintToken)
                   // The cache key is the Pictures folder plus the file name after the last '/'.
                   // For example, "uploads/x/a.jpg" becomes "<pictures>/a.jpg". A miss can insert
                   // duplicate rows, so lastOrNull picks the newest matching one.
                   val resource = resourceList.lastOrNull {
                       it.resourcePath == currentDir!!.absolutePath + "/" + imagePath.substringAfterLast('/')
                   }

                   // isDownloaded is stored as the string "true", not a Boolean. A row that is
                   // marked but whose file is gone falls through to a fresh download.
                   if(resource != null && resource.isDownloaded == "true") {
                       val imageFile = File(resource.resourcePath!!)
                       if (imageFile.exists()) {
                           val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                           progressIndicator!!.visibility = View.GONE
                           complaintImage!!.setImageBitmap(bitmap)
                           complaintImage.visibility = View.VISIBLE
                           return
                       }
                   }
                   // A new resource row is inserted before the request, without setting
                   // isDownloaded. The success path later finds this row and marks it.
                   val resourceModel = ResourceModel()
                   resourceModel.resourcePath =
                       currentDir!!.absolutePath + "/" + imagePath.substringAfterLast('/')
                   resourceModel.resourceComplaintLevel = level
                   resourceModel.resourceComplaintId = complaintToken
                   dataSources.insertResource(resourceModel,context)

                   val api = ApiUtilsCdac.apiServiceCdac
                   val apiToken = preferencemanager.getApiToken()!!
                   // The request is built in layers. The image path goes into downloadImageRequest
                   // and is serialized to JSON, which is AES-encrypted. The ciphertext is wrapped
                   // in dataModel, serialized again and sent as an application/json body.
                   val requestBody: RequestBody = RequestBody.create(
                       MediaType.parse("application/json"),
                       gson.toJson(dataModel(
                           ChCrypto.aesEncrypt(
                               gson.toJson(
                                   downloadImageRequest(
                                       imagePath
                                   )
                               )
                           )
                       )
                       )
                   )
                   // The call is asynchronous, and Retrofit on Android delivers the callbacks on
                   // the main thread, so they can touch the dialog's views directly.
                   api.downloadImage(
                       apiToken,
                       requestBody
                   ).enqueue(
                       object : Callback<ResponsePayload<String>> {
                           override fun onResponse(
                               call: Call<ResponsePayload<String>>,
                               response: Response<ResponsePayload<String>>
                           ) {
                               progressIndicator!!.visibility = View.GONE
                               // The reply counts as usable only if the HTTP status is successful
                               // and both the body and its payload are non-null. Anything else
                               // shows the error message.
                               if (response.isSuccessful && response.body() != null && response.body()!!.payload != null
                               ) {
                                   Log.e("error", response.body()?.payload.toString())
                                   val mGson = Gson()
                                   // The payload is AES-decrypted back to JSON and parsed into
                                   // DownloadImage, whose complaintImage field holds the Base64
                                   // image data.
                                   val downloadImage = mGson.fromJson(
                                       ChCrypto.aesDecrypt(
                                           response.body()!!.payload!!
                                       ), DownloadImage::class.java
                                   )

                                   //base64 decode with byte
                                   var decodedByte: ByteArray? = null
                                   try {
                                       // Malformed Base64 throws IllegalArgumentException, which
                                       // is caught here and leaves decodedByte null.
                                       decodedByte = Base64.decode(downloadImage.complaintImage, Base64.DEFAULT)
                                   } catch (e: Exception) {
                                       Log.e(tag, e.message.toString())
                                   }
                                   // Without decoded bytes the image view is hidden and the error
                                   // message shown. The return ends the callback before anything
                                   // is saved.
                                   if (decodedByte == null) {
                                       txtMsg!!.text = context.getString(R.string.couldn_t_process_your_request_please_try_again_later)
                                       complaintImage!!.visibility = View.GONE
                                       txtMsg!!.visibility = View.VISIBLE
                                       return
                                   }
                                   val bitmap =
                                       BitmapFactory.decodeByteArray(
                                           decodedByte,
                                           0,
                                           decodedByte.size
                                       )
                                   complaintImage!!.setImageBitmap(bitmap)
                                   complaintImage.visibility = View.VISIBLE
                                   // The resource rows are read again so the row inserted before
                                   // the request is the one updated.
                                   val resourceList = dataSources.selectResources(context,complaintToken)
                                   if(resourceList.isNotEmpty()) {
                                       val resource = resourceList.lastOrNull {
                                           it.resourcePath == currentDir!!.absolutePath + "/" + imagePath.substringAfterLast('/')
                                       }

                                       // The file is written only when a matching row exists, so
                                       // the saved image and its database flag stay together.
                                       if (resource != null) {
                                           try {
                                               val folder = File(currentDir!!.absolutePath)
                                               val file = File(folder, imagePath.substringAfterLast('/'))
                                               val outputStream = FileOutputStream(file)
                                               // The bitmap is re-encoded as a JPEG at quality 100
                                               // under the same file name used as the cache key, so
                                               // the next open finds it by path.
                                               if (bitmap.compress(
                                                       Bitmap.CompressFormat.JPEG,
                                                       100,
                                                       outputStream
                                                   )
                                               ) {
                                                   outputStream.flush()
                                                   outputStream.close()
                                               }
                                               // The row is marked as downloaded even if compress
                                               // returned false. The cache check then relies on
                                               // imageFile.exists() to fall back to downloading.
                                               resource.isDownloaded = "true"
                                               // Any exception while writing or updating is only
                                               // logged, and the image already shown on screen
                                               // stays visible.
                                               dataSources.updateResource(resource,context)
                                           } catch (e: Exception) {
                                               Log.e(tag, e.message.toString())
                                           }
                                       }
                                   }
                               } else {
                                   txtMsg!!.text = context.getString(R.string.couldn_t_process_your_request_please_try_again_later)
                                   complaintImage!!.visibility = View.GONE
                                   txtMsg!!.visibility = View.VISIBLE
                               }
                           }

                           // Covers network errors and other failures that produced no HTTP
                           // response. The dialog shows the same message as an unusable reply.
                           override fun onFailure(
                               call: Call<ResponsePayload<String>>,
                               t: Throwable
                           ) {
                               progressIndicator!!.visibility = View.GONE
                               txtMsg!!.text = context.getString(R.string.couldn_t_process_your_request_please_try_again_later)
                               complaintImage!!.visibility = View.GONE
                               txtMsg!!.visibility = View.VISIBLE
                               Log.e("ReportResponseActivity", t.toString())
                           }
                       }
                   )
               }catch (e : Exception){
                   Log.e(tag,e.message.toString())
            }
            }
        }
    }
}
