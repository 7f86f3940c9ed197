/*
 * Lets a staff member attach a PDF, a recorded or picked video, or a link to a titled workout
 * entry for one client, and lists, opens and deletes that client's earlier uploads. Creating the
 * view wires the buttons and fetches the list. Picking goes through permission checks, then
 * activities started with request codes 1 and 1001, and onActivityResult stores the chosen Uris in
 * pathUri and selectedPdfUri. Save validates the form, and uploadWorkout turns those Uris into
 * files for a multipart post; on success it clears the form and refetches. Every request shares
 * clientId from the arguments, Globals.SALONID and the staff_id preference, which needs the
 * injection done in onCreate.
 */
package com.fenvarix.bodymetrx.fragments

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WebViewLoadActivity
import com.fenvarix.bodymetrx.adapters.UploadWorkoutAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityUploadWorkoutBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.NutrientDataVo
import com.fenvarix.bodymetrx.model.NutrientsRootVo
import com.fenvarix.bodymetrx.model.SettingsVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The host activity must implement SelectHomeListener, which onAttach checks, and the fragment
 * must carry arguments, which initialization reads.
 */
class UploadWorkoutFragment : Fragment() {
    lateinit var binding: ActivityUploadWorkoutBinding
    var lgender = ""
    /**
     * Sent unchanged as the type field by saveWorkout; nothing in this fragment reassigns it.
     */
    var ltype = "Dialy"
    lateinit var uploadAdapter: UploadWorkoutAdapter
    /**
     * Assigned only when a fetch succeeds, so reading it before the first successful fetch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uploadsList: List<NutrientDataVo>
    var bundle = Bundle()
    /**
     * Filled from the arguments in initialization and sent with every fetch, delete, save and
     * upload; when the argument is absent the empty string is sent.
     */
    var clientId = ""
    var selectHomeListener: SelectHomeListener? = null
    /**
     * Request code for the camera-and-storage request made through the fragment;
     * onRequestPermissionsResult reacts to this code only.
     */
    private val storagePermissionValue = 100
    /**
     * Request code for the storage request in verifyStoragePermissions, which is made through the
     * activity rather than the fragment.
     */
    private val REQUEST_EXTERNAL_STORAGE = 1
    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Injected in onCreate; it supplies the staff_id preference for save, delete and upload, so
     * none of those may run before onCreate.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (MainApplication()).getComponent(requireActivity().applicationContext)!!.inject(this)
        // The callback is bound to this fragment's lifecycle, so it handles back presses only
        // while the fragment is alive, and then removes the fragment by its tag instead of letting
        // the activity handle back.
        activity?.onBackPressedDispatcher
            ?.addCallback(this, object : OnBackPressedCallback(true) {
                public override fun handleOnBackPressed() {
                    Globals.removeFragment(requireActivity(), "UploadWorkoutFragment")
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails here, at attach time, rather than
            // later when changeFragmentTo calls the listener.
            selectHomeListener = activity as SelectHomeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement onSomeEventListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initialization, which writes the title and sets the
        // adapter through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_upload_workout,container,false)
        initialization()
        binding.layoutTitleBack.back.setOnClickListener { view: View? ->
            Globals.removeFragment(requireActivity(), "UploadWorkoutFragment")
        }
        binding.llpdf.setOnClickListener {
            verifyStoragePermissions()
        }
        binding.llvideo.setOnClickListener { onClickCamera() }
        // Checks run in order and stop at the first failure: a title is required, then at least
        // one of a PDF, a video or a link, and the link is checked as a URL only when no file is
        // chosen. Example: a title, no files and the link abc gives the invalid url toast, while
        // the same link with a PDF chosen goes straight to uploadWorkout.
        binding.btnSave.setOnClickListener {
            if (TextUtils.isEmpty(binding.etMessage.text.toString())) {
                Toast.makeText(requireContext(), "please enter title.", Toast.LENGTH_SHORT).show()
            } else if (selectedPdfUri == null && pathUri == null && TextUtils.isEmpty(binding.etlink.text.toString())) {
                Toast.makeText(requireContext(), "please upload pdf or video or enter video link.", Toast.LENGTH_SHORT)
                    .show()
            } else if (selectedPdfUri == null && pathUri == null && !TextUtils.isEmpty(binding.etlink.text.toString()) && !URLUtil.isValidUrl(
                    binding.etlink.text.toString()
                )
            ) {
                Toast.makeText(requireContext(), "please enter valid url.", Toast.LENGTH_SHORT).show()
            } else {
                uploadWorkout()
            }
        }
        binding.btnCancel.setOnClickListener {
            Globals.removeFragment(requireActivity(), "UploadWorkoutFragment")
        }
        return binding.root
    }

    /**
     * Posts the title, client, staff and type as form data; any reply that parses as JSON closes
     * the fragment, one that does not shows an alert with an empty message, and a parse exception
     * shows the generic alert.
     */
    private fun saveWorkout() {
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["title"] = binding.etMessage.text.toString()
        params["staff_id"] = preferenceHelper.getPreferences("staff_id").toString()
        params["client_id"] = clientId
        params["type"] = ltype
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.workouts.example/ws_data/staff_add_new_incentive",
            params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    val mActivity = requireActivity()
                    val responseText = responseString!!
                    val responseListener =
                        object : CallBackListener<JsonObject?> {
                            override fun onCallBack(response: JsonObject?) {
                                val res = Globals.getSpecificVoObject(
                                    responseText,
                                    SettingsVo::class.java
                                )

                                // The fragment closes without looking at a status field, so an
                                // error reply in JSON form closes it too.
                                Globals.removeFragment(requireActivity(), "UploadWorkoutFragment")

                                Log.d("VRV","response!!!!!!!      "+response)

                            }
                        }
                    // Parsing runs inside this try, so a malformed body reaches the generic alert;
                    // if that alert itself throws, the error is dropped.
                    try {
                        val jsonObject = Globals.getSpecificVoObject(
                            responseText,
                            JsonObject::class.java
                        )

                        if (jsonObject != null) {
                            responseListener.onCallBack(jsonObject)
                        } else {
                            try {
                                Globals.showAlert(
                                    mActivity,
                                    "",
                                    null
                                )
                            } catch (e: Exception) {
                                // The fallback repeats the same alert; a second failure propagates
                                // to the outer catch and its generic alert.
                                Globals.showAlert(
                                    mActivity,
                                    "",
                                    null
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            Globals.showSomethingWentWrongAlert(mActivity)
                        } catch (e: Exception) {
                        }
                    }
                }
            })
    }

    private fun initialization() {
        binding.layoutTitleBack.tvTitle.text =
            requireContext().resources.getString(R.string.upload)

        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // callers must pass a bundle even when it holds no client id.
        bundle = requireArguments()
        if (bundle.getString(Keys.client_id) != null) {
            clientId = bundle.getString(Keys.client_id).toString()
        }
        setupUploadsRv()
        // The list is fetched only when a network is available; offline, the adapter keeps the
        // empty data from setupUploadsRv.
        if (Globals.isNetworkAvailable(requireContext())) {
            getWorkoutPlans()
        }
    }


    private fun changeFragmentTo(fragment: Fragment) {
        selectHomeListener!!.callEvent("Home")
        preferenceHelper.putIntPreferences("from", 0)
        // The context is cast to AppCompatActivity, so this works only under such an activity; the
        // listener is told Home and the from preference reset to 0 before the swap.
        Globals.changeFragment(requireContext() as AppCompatActivity, R.id.fl_fragment, fragment)

    }

    private fun setupUploadsRv() {
        uploadAdapter = UploadWorkoutAdapter("")

        binding.teamRvRv.adapter = uploadAdapter
        uploadAdapter.setCellClickListener(object : UploadWorkoutAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int, list: ArrayList<NutrientDataVo>, status: String?) {
                // Any status other than Keys.view is treated as a delete request for that row.
                if (status==Keys.view){
                    val intent = Intent(activity, WebViewLoadActivity::class.java)
                    intent.putExtra("title",list.get(pos).title)
                    // The first link that is neither empty nor the literal text null wins, in the
                    // order video link, PDF, uploaded video; a row whose video_link is "null" but
                    // which has a PDF opens the PDF. When none qualify, the activity starts with a
                    // title and no url extra.
                    if (!TextUtils.isEmpty(list.get(pos).video_link)&&list.get(pos).video_link!="null"){
                        intent.putExtra("url",list.get(pos).video_link)
                    }else if (!TextUtils.isEmpty(list.get(pos).uploadPdf)&&list.get(pos).uploadPdf!="null"){
                        intent.putExtra("url",list.get(pos).uploadPdf)
                    }else if (!TextUtils.isEmpty(list.get(pos).uploadVideo)&&list.get(pos).uploadVideo!="null"){
                        intent.putExtra("url",list.get(pos).uploadVideo)
                    }
                    startActivity(intent)
                }else{
                    deleteWorkoutPlans(list,pos)
                }
            }
        })
    }

    /**
     * On success the adapter's rows are replaced by the fetched list; on failure the message is
     * toasted, and it reads null when the body does not parse, because "" + null yields that text.
     */
    fun getWorkoutPlans() {
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = clientId
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.workouts.example/ws_data/get_clients_uploads_workouts_data",
            params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV","response!!!!!!!      "+responseString)
                    val res = Globals.getSpecificVoObject(responseString, NutrientsRootVo::class.java)
                    var status = false
                    // A null parse result and a false status both take the failure branch.
                    if (res!=null && res!!.status) {
                        status = true
                    }
                    if (status) {
                        uploadsList = res!!.dataList
                        uploadAdapter.setData(uploadsList)
                    } else {
                        Toast.makeText(context, "" + res?.msg, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Deletes the entry on the service by its id and, on success, removes it locally instead of
     * refetching the list.
     */
    private fun deleteWorkoutPlans(list: ArrayList<NutrientDataVo>,pos:Int) {
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = clientId
        params["id"] = list.get(pos).id
        params["staff_id"]=preferenceHelper.getPreferences("staff_id").toString()
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.workouts.example/ws_data/delete_uploads_data_by_id/",
            params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV","response!!!!!!!      "+responseString)
                    val res = Globals.getSpecificVoObject(responseString, NutrientsRootVo::class.java)
                    var status = false
                    if (res!=null &&res!!.status) {
                        status = true
                    }
                    if (status) {
                        // pos was captured at click time; remove takes out the first element equal
                        // to the one at pos, and notifyDataSetChanged then redraws every row.
                        list.remove(list.get(pos))
                        uploadAdapter.notifyDataSetChanged()
                    } else {
                        Toast.makeText(context, "" + res?.msg, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Shows a dialog pinned to the bottom offering camera, gallery or cancel; back and outside
     * taps do not dismiss it, so one of the three buttons must close it.
     */
    fun onClickCamera() {
        val buildermain = AlertDialog.Builder(requireContext())
        var alertDialog: AlertDialog? = null
        val inflater = layoutInflater
        val v = inflater.inflate(R.layout.take_pic, null)
        val btncancel = v.findViewById<TextView>(R.id.cancel)
        val gallery = v.findViewById<TextView>(R.id.gallery)
        val camera = v.findViewById<TextView>(R.id.camera)

        camera.setOnClickListener {
            // alertDialog is assigned below, before show, so it is set by the time any button can
            // be tapped.
            alertDialog!!.dismiss()
            capturePhoto()
        }
        gallery.setOnClickListener {
            alertDialog!!.dismiss()
            chooseGallery()
        }
        btncancel.setOnClickListener { alertDialog!!.dismiss() }
        buildermain.setView(v)
        alertDialog = buildermain.create()
        alertDialog?.window?.setGravity(Gravity.BOTTOM)
        alertDialog!!.show()
        alertDialog!!.setCanceledOnTouchOutside(false)
        alertDialog!!.setCancelable(false)
    }

    /**
     * Set only when a code 1 result is not taken as an image; the save check reads pathUri
     * instead.
     */
    var selectedMediaUri: Uri? = null
    /**
     * Set by the 1001 result and cleared after a successful upload; a non-null value passes the
     * save check and adds the upload_pdf part.
     */
    var selectedPdfUri: Uri? = null
    /**
     * Starts the recorder only when both permissions are held; otherwise the request is made and,
     * once granted, the handler reopens the chooser dialog rather than the camera.
     */
    fun capturePhoto() {
        if (isStoragePermissionGranted()) {
            val intent =
                Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // Request code 1 is shared with chooseGallery, so onActivityResult handles both
            // results the same way.
            startActivityForResult(intent, 1)
        }
    }

    fun chooseGallery() {
        if (isStoragePermissionGranted()) {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            intent.type = "video/*"
            startActivityForResult(intent, 1)
        }
    }
    var fileUri: Uri? = null
    var fileUri1: Uri? = null
    /**
     * Holds the chosen video or saved camera image; set by results 1 and 0, read by the save check
     * and uploadWorkout, and cleared after a successful upload.
     */
    var pathUri: Uri? = null
    var pathUri1: Uri? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0 and -1 are Activity.RESULT_CANCELED and RESULT_OK, so only OK results are handled; a
        // cancelled pick leaves any earlier selection in place.
        if (resultCode != 0) {
            when (resultCode) {
                -1 -> when (requestCode) {
                        1 -> {
                            // pathUri is set before the png check, so even a Uri that only gets
                            // logged as an image still counts as a chosen file for the save
                            // validation and for uploadWorkout.
                            pathUri = data!!.data

                            // This is a substring test on the whole Uri text, so any Uri
                            // containing png anywhere is only logged, leaving selectedMediaUri and
                            // the video row's border unchanged.
                            if (pathUri.toString().contains("png")){
                                Log.d("VRV","image!!!!!!!!!!!!")
                            }else{
                                var size = 0L

                                // The !! throws when getRealPathFromURI returns null, which
                                // happens only when no provider answers and the Uri has no path.
                                var file = File(pathUri?.let { getRealPathFromURI(requireActivity(), it) }!!)

                                val file_size: Long = File(file.path).length()
                                // Integer division truncates before 1 is added: 3,500,000 bytes
                                // gives 3417 KB, then 3 MB, then 4, and a file of exactly
                                // 1,048,576 bytes gives 2. The value is only logged.
                                size = (file_size / 1024 / 1024) + 1

                                Log.d("VRV","file size!!!!!!!!!   "+size)
                                selectedMediaUri = data.data
                                if (selectedMediaUri != null) {
                                    binding.llvideo.setBackgroundResource(R.drawable.edittext_selected_border)

                                }

                                Log.d("VRV", "selectedMediaUri       !!!!!!!!!!!!$selectedMediaUri")

                                if (pathUri != null) {

                                    Log.e("imagePath", "  "+pathUri)
                                    fileUri = pathUri

                                }
                            }



                        }
                        1001 -> {
                            // The !! throws when the chooser returns OK without a Uri.
                            selectedPdfUri = data?.data!!
                            if (selectedPdfUri != null) {
                                binding.llpdf.setBackgroundResource(R.drawable.edittext_selected_border)
                            }

                        }
                        0 -> {
                            // Reads the bitmap the capture activity puts under the data extra; a
                            // missing bitmap clears pathUri instead of keeping an older selection.
                            val extras = data!!.extras
                            val imageBitmap: Bitmap? = extras!!.get("data") as Bitmap?
                            pathUri = if (imageBitmap != null) {
                                readWriteImage(imageBitmap)
                            } else {
                                null
                            }
                        }
                    }
            }
        }
    }

    /**
     * Writes the bitmap as a PNG under DCIM/Camera, named CP_ plus the current time in
     * milliseconds, and returns a file Uri to it. mkdir creates only the last folder level and its
     * result is not checked, so a failed create surfaces as the FileOutputStream exception.
     */
    private fun readWriteImage(bitmap: Bitmap): Uri {
        val externalStorageDirectory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        )
        val folder = File(externalStorageDirectory, "Camera/")
        val image: File
        if (folder.exists()) {
            image = File(folder, "CP_" + System.currentTimeMillis() + ".png")
        } else {
            folder.mkdir()
            image = File(folder, "CP_" + System.currentTimeMillis() + ".png")
        }
        val out = FileOutputStream(image)
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
        out.close()

        return Uri.fromFile(image)
    }

    /**
     * Returns the Uri's own path when the resolver gives no cursor, otherwise the DATA column of
     * the first row.
     */
    private fun getRealPathFromURI(contentURI: Uri): String? {
        val result: String?
        val cursor: Cursor? =
            requireContext().contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            cursor.moveToFirst()
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reopen the picker once every requested permission has been granted
        if (requestCode == storagePermissionValue) {
            if (grantResults.isNotEmpty()) {
                var permissionsGranted = true
                for (result in grantResults) {
                    permissionsGranted = permissionsGranted and (result == PackageManager.PERMISSION_GRANTED)
                }
                if (permissionsGranted) {
                    onClickCamera()
                }
            }
        }
    }

    fun isStoragePermissionGranted(): Boolean {
        val writePermission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val cameraPermission =
            ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        return if (writePermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                storagePermissionValue
            )
            false
        } else true
    }

    /**
     * A provider without a DATA path for the row, as under scoped storage, gets its content copied
     * into the cache, and the copy's path is returned.
     */
    private fun getRealPathFromURI(activity: Activity, contentURI: Uri): String? {
        var result: String?
        val cursor: Cursor? =
            activity.contentResolver?.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            // Both checks are needed: moveToFirst is false for an empty result, and getColumnIndex
            // gives -1 when the provider has no DATA column. Either case falls through to the copy
            // below.
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null
            cursor.close()
            if (result == null) {
                val type = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.contentResolver.getType(contentURI))
                // The copy's name is fixed, so each call overwrites the previous copy; for a type
                // of video/mp4 the extension lookup gives mp4 and the file is upload_video.mp4,
                // while an unknown type leaves the name without an extension.
                val copy = File(activity.cacheDir, "upload_video" + (if (type != null) ".$type" else ""))
                // A null stream from openInputStream throws here; use closes both streams even
                // when the copy fails.
                activity.contentResolver.openInputStream(contentURI)!!.use { input -> FileOutputStream(copy).use { input.copyTo(it) } }
                result = copy.path
            }
        }
        return result
    }

    /**
     * Parses the document id as a number, so an id that is not all digits throws
     * NumberFormatException. The number is appended to the public downloads Uri, and the
     * DOCUMENT_ID column of that row's first result is returned, or null when the query yields no
     * cursor.
     */
    private fun getRealPathFromURIDoc(activity: Activity, contentURI: Uri): String? {
        val docId: String = DocumentsContract.getDocumentId(contentURI)

        val id = docId.toLong()
        val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)

        val  MEDIA_PROJECTION = arrayOf<String>(MediaStore.Images.Media.DOCUMENT_ID )
        val cursor: Cursor? = requireContext().contentResolver.query(contentUri, MEDIA_PROJECTION, null, null, null)

        var columnIndex: Int? = null
        if (cursor!= null) {
            columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DOCUMENT_ID)
        }

        if (cursor!= null) {
            cursor!!.moveToFirst()
        }

        if (columnIndex!= null) {
            return cursor?.getString(columnIndex)
        }else{
            return null
        }
    }

    @Throws(IOException::class) fun readWriteImage(bitmap: Bitmap, imageName: String): Uri {
        val externalStorageDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val folder = File(externalStorageDirectory, "Camera/")
        val image: File
        image = if (folder.exists()) {
            File(folder, imageName + "_" + System.currentTimeMillis() + ".png")
        } else {
            folder.mkdir()
            File(folder, imageName + "_" + System.currentTimeMillis() + ".png")
        }
        val out = FileOutputStream(image)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
        out.close()

        return Uri.fromFile(image)
    }

    /**
     * The PDF path comes from Globals.getPath and the video path from the content resolver's DATA
     * column, or a cached copy without one. Both are sent as File objects rather than streamed
     * from their Uris.
     */
    private fun uploadWorkout() {
        // Files go into one map keyed by part name, upload_pdf and upload_video, so choosing both
        // sends both parts as well as the link text.
        Log.d("VRV","path uri1!!!!!!!    "+selectedPdfUri)
        var pdfFile: File? = null
        val map: MutableMap<String, File?> = HashMap()
        if (selectedPdfUri != null ) {
            val docMap: MutableMap<String, File?> = HashMap()
            val docPath = Globals.getPath(requireContext(), selectedPdfUri!!)
            pdfFile = File(docPath)
            Log.d("VRV","doc file !!!!!!!   "+pdfFile)
            map["upload_pdf"] = pdfFile
            Log.d("VRV","do file!!!!!!!    "+pdfFile)
        }


        var file: File? = null
        if (pathUri != null){
            // A file Uri from result code 0 gets no cursor from the resolver, so its own path is
            // used; a content Uri resolves through the DATA column or the cache copy.
            file = File(getRealPathFromURI(requireActivity(), pathUri!!)!!)
                val videoMap: MutableMap<String, File?> = HashMap()
                val vFile = File(file.path)
                FileInputStream(vFile).use { vInputStream ->
                    val buffer = ByteArray(8192)
                    var bytesRead = 0
                    while (vInputStream.read(buffer).also { bytesRead = it } > 0) {
                        System.out.write(buffer, 0, bytesRead)
                    }
                    Log.d("VRV","size!!!!!!!!!!!!     "+bytesRead)
                }

                val vFileBody: RequestBody = vFile.asRequestBody("video/*".toMediaTypeOrNull())

                map["upload_video"] = vFile
            }

        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["staff_id"]=preferenceHelper.getPreferences("staff_id").toString()
        params["title"] = binding.etMessage.text.toString()
        params["client_id"] = clientId
        // The link is always sent, as an empty string when the field is blank.
        params["video_link"] = binding.etlink.text.toString()

        // The cast holds because only non-null File values are put into the map, and it is a
        // HashMap.
        Globals.makeMultiPartServiceCall(requireActivity(),
            "https://api.workouts.example/ws_data/add_uploads_workouts_data",
            params, map as HashMap<String, File>,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    val mActivity: Activity = requireActivity()
                    val responseText = responseString!!
                    val responseListener: CallBackListener<JsonObject?> =
                        object : CallBackListener<JsonObject?> {
                            override fun onCallBack(response: JsonObject?) {
                                // The msg is shown whether or not the upload succeeded; Gson's get
                                // returns null for a missing key, hence the checks before reading
                                // it.
                                if (response!=null && response.get("msg")!=null) {
                                    Toast.makeText(requireContext(), "" +response.get("msg").asString, Toast.LENGTH_SHORT).show()
                                }
                                var status = false
                                if (response!=null && response.get("status")!=null && response.get("status").asBoolean) {
                                    status = true
                                }
                                // On success the PDF and video rows get the plain border back,
                                // pathUri, selectedPdfUri and both text fields are cleared, and
                                // the list is fetched again so the new entry appears.
                                if (status) {
                                    binding.llpdf.setBackgroundResource(R.drawable.edittext_border)
                                    binding.llvideo.setBackgroundResource(R.drawable.edittext_border)
                                    pathUri = null
                                    selectedPdfUri = null

                                    binding.etMessage.setText("")
                                    binding.etlink.setText("")
                                    getWorkoutPlans()

                                }

                            }
                        }
                    try {
                        val jsonObject = Globals.getSpecificVoObject(
                            responseText,
                            JsonObject::class.java
                        )

                        if (jsonObject != null) {
                            responseListener.onCallBack(jsonObject)
                        } else {
                            try {
                                Globals.showAlert(
                                    mActivity,
                                    "",
                                    null
                                )
                            } catch (e: Exception) {
                                Globals.showAlert(
                                    mActivity,
                                    "",
                                    null
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            Globals.showSomethingWentWrongAlert(mActivity)
                        } catch (e: Exception) {
                        }
                    }
                }
            })
    }

    /**
     * For a document Uri, looks up the video's DATA path using the second colon-separated part of
     * the document id as _ID, so an id of video:42 queries _ID = 42. A non-document Uri or an id
     * with no matching row gives null, an id with no colon throws on index 1, and a null cursor
     * throws at the !!.
     */
    fun generateFromKitkat(uri: Uri, context: Context): String? {
        var videoPath: String? = null

        if (DocumentsContract.isDocumentUri(context, uri)) {
            val wholeID = DocumentsContract.getDocumentId(uri)

            // Split at colon, use second item in the array
            val id = wholeID.split(":".toRegex()).toTypedArray()[1]
            val column = arrayOf(MediaStore.Video.Media.DATA)

            // where id is equal to
            val sel = MediaStore.Video.Media._ID + "=?"

            val cursor = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, column, sel, arrayOf(id), null)
            val columnIndex = cursor!!.getColumnIndex(column[0])

            if (cursor.moveToFirst()) {
                videoPath = cursor.getString(columnIndex)
            }
            cursor.close()
        }

        return videoPath
    }

    /**
     * With write permission already held, opens the system chooser for PDFs; without it, asks
     * through the activity with code 1 and returns without opening the chooser, since this
     * fragment's handler reacts only to code 100.
     */
    private fun verifyStoragePermissions() {
        // Check if we have write permission
        val writeP = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (writeP != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                requireActivity(),
                PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE
            )
        } else {
            val intent = Intent()
            intent.setType("application/pdf")
            intent.setAction(Intent.ACTION_GET_CONTENT)
            // The result comes back with request code 1001, which sets selectedPdfUri and marks
            // the PDF row.
            startActivityForResult(Intent.createChooser(intent, "Select a PDF "), 1001)
        }
    }

    /**
     * newInstance sets no arguments, and initialization calls requireArguments, so a caller must
     * attach a bundle, with Keys.client_id if one applies, before the view is created.
     */
    companion object {
        @JvmStatic
        fun newInstance(): UploadWorkoutFragment {
            return UploadWorkoutFragment()
        }
    }
}
