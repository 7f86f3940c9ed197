/*
 * Shows one workout passed in through the intent and lets the user play its video, open its PDF or
 * video in a web view, and flip its favourite and completed flags with form posts to the server.
 * Unless opened with "isFrom", it also lists the workout's log entries and lets the user add, edit
 * and delete them. workoutData is filled first in initialization and every later request reads its
 * id. ledit and workoutLogsData are shared between the list's edit click and onSaveClick, and
 * together decide whether a save adds a new entry or rewrites the chosen one. The public click
 * methods are reachable from the layout through binding.handler.
 */
package com.fenvarix.bodymetrx

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import com.fenvarix.bodymetrx.adapters.WorkoutLogAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.databinding.ActivityWorkoutdeatilsCorBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.RootVo
import com.fenvarix.bodymetrx.model.WorkoutDataVo
import com.fenvarix.bodymetrx.model.WorkoutLog
import com.fenvarix.bodymetrx.networking.AppComponent
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.networking.RxUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Relies on BaseActivity for preferenceHelper, job and subscription, which are used here without
 * being declared.
 */
class CorporateWorkoutDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityWorkoutdeatilsCorBinding
    /**
     * Read from the "data" extra in initialization. Its is_favorite and is_completed fields are
     * changed in place, only after the server confirms a toggle, so the next toggle sends the
     * opposite value again.
     */
    lateinit var workoutData: WorkoutDataVo
    /**
     * The log entry picked for editing, set only by the list's edit click. onSaveClick reads it
     * only while ledit is 1, which keeps this lateinit from being read before it is set.
     */
    lateinit var workoutLogsData: WorkoutLog
    /**
     * Created only in setupWorkoutRv, which runs only in the branch without "isFrom". The log
     * fetch and the save and delete callbacks all use it.
     */
    private lateinit var workoutAdapter: WorkoutLogAdapter
    val tag="VRV"
    /**
     * 0 means a save adds a new log entry; 1 means it edits workoutLogsData. The edit click sets
     * it to 1, and a successful edit save, a successful onEditlick or deleting the edited row puts
     * it back to 0.
     */
    var ledit=0;

    companion object {
        /**
         * Puts the workout under "data", the key initialization reads back with
         * getSerializableExtra. No "isFrom" extra is set, so the screen opens with the log
         * section.
         */
        fun navigate(context: Context, data: WorkoutDataVo) {
            val intent = Intent(context, CorporateWorkoutDetailsActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the layout is set and before initialization, so members filled by
        // the component are ready when the screen and its handlers first use them.
        val appComponent: AppComponent = MainApplication().getComponent(this)!!
        appComponent.inject(this)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_workoutdeatils_cor)
        // Gives the layout access to this activity's public click methods, such as save, date,
        // favourite and mark.
        binding.handler = this
        initialization()
        binding.play.setOnClickListener { onPlaylick() }
        binding.layoutTitleBack.back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Posts salon, client and workout ids. A true status with a non-empty list loads the adapter
     * and shows the header and list. A false status, an unparsable body or an empty list hides
     * both. Exceptions while handling the response are swallowed, leaving the views as they were.
     * This runs from initialization and again after each successful add.
     */
    private fun getWorkoutLogs() {
        val params: MutableMap<String, String> = HashMap()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        params["work_id"] = workoutData.id

        Globals.makePostFormDataServiceCall(
            this,
            "https://service.example/wsbodymetrx_data/get_workout_log_data/",
            params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    response: String?, progressDialog: CustomProgressDialog
                ) {
                    Log.d(tag,"response!!!!!!!      "+response)
                    try {
                        val rootVo = Globals.getSpecificVoObject(
                            response,
                            RootVo::class.java
                        )
                        if (rootVo != null && rootVo.status) {
                            val workoutList = rootVo.workoutLogList
                            // An empty list hides the header as well, so no empty "logs" section
                            // is left on screen.
                            if (workoutList.size > 0){
                                workoutAdapter.setData(workoutList)
                                binding.tvWorklogs.visibility = View.VISIBLE
                                binding.workoutRv.visibility = View.VISIBLE
                            }
                            else{
                                binding.tvWorklogs.visibility = View.GONE
                                binding.workoutRv.visibility = View.GONE
                            }

                        } else {
                            binding.tvWorklogs.visibility = View.GONE
                            binding.workoutRv.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        )
    }


    /**
     * Fills the screen from the intent extra and picks between the read-only mode and the logging
     * mode. It also sets today's date, the favourite icon, the image tap, the mark label and the
     * preview image. Everything after the cast below depends on workoutData being set.
     */
    private fun initialization() {
        binding.layoutTitleBack.tvTitle.setText(resources.getString(R.string.workoutprogram))

        // Throws if the extra is missing or of another type, which ends onCreate.
        workoutData = intent.getSerializableExtra("data") as WorkoutDataVo

        binding.title.text = workoutData.exercises

        Log.d(tag,"description!!!!!!!!!!!   "+workoutData.description)
        // An empty description leaves whatever text the layout already holds.
        if(!TextUtils.isEmpty(workoutData.description)) {
            binding.des.text = workoutData.description
        }
        // The play button appears when either video field is set; onPlaylick plays upload_video,
        // else video_link.
        if (!TextUtils.isEmpty(workoutData.video_link)||!TextUtils.isEmpty(workoutData.upload_video)){
            binding.play.visibility = View.VISIBLE
        }
        // ldate always holds MM/dd/yyyy text; onDateClick parses it in that order and onSaveClick
        // sends it as is.
        binding.ldate.text = todayDate().toString()

        if (intent.getBooleanExtra("isFrom", false)) {
            // Opened with "isFrom": only the mark button is shown, the workout log controls are hidden
            binding.tvMark.visibility = View.VISIBLE
            binding.saveWorkout.visibility = View.GONE
            binding.llworkoutlogs.visibility = View.GONE
            // With both "isAccount" and "isFrom" set, neither the mark button nor any log control
            // is visible.
            if (intent.getBooleanExtra("isAccount", false)) {
                binding.tvMark.visibility = View.GONE
            }

        } else {
            binding.tvMark.visibility = View.GONE
            binding.saveWorkout.visibility = View.VISIBLE
            binding.llworkoutlogs.visibility = View.VISIBLE
            // The adapter must exist before the fetch, because the fetch's response calls
            // workoutAdapter.setData.
            setupWorkoutRv()
            getWorkoutLogs()
        }
        // Only "1" counts as favourite; every other value shows the plain heart.
        if(workoutData.is_favorite == "1") {
            binding.imgFav.setImageResource(R.drawable.heart_white)
        } else {
            binding.imgFav.setImageResource(R.drawable.heart_plain)
        }
        // A tap opens the web view with the first non-empty of upload_pdf, video_link and
        // upload_video, so a PDF wins over either video. For example, with no PDF and a video_link
        // set, the URL is video_link.
        binding.img.setOnClickListener {
            Log.d("@@@@@@","---> workoutData ---> "+Gson().toJson(workoutData))
            val intent = Intent(this, WebViewLoadActivity::class.java)
            intent.putExtra("title",workoutData.exercises)
            intent.putExtra("url", if(!TextUtils.isEmpty(workoutData.upload_pdf)) workoutData.upload_pdf
            else if(!TextUtils.isEmpty(workoutData.video_link)) workoutData.video_link
            else if(!TextUtils.isEmpty(workoutData.upload_video)) workoutData.upload_video else "")
            // The same chain is worked out again to decide whether to start at all; when all three
            // are empty, the tap does nothing.
            if (!TextUtils.isEmpty(if(!TextUtils.isEmpty(workoutData.upload_pdf)) workoutData.upload_pdf
                else if(!TextUtils.isEmpty(workoutData.video_link)) workoutData.video_link
                else if(!TextUtils.isEmpty(workoutData.upload_video)) workoutData.upload_video else "")) {
                this@CorporateWorkoutDetailsActivity.startActivity(intent)
            }
        }
        // Only "0" counts as not completed; any other value, including an empty one, makes the
        // label offer "Mark Uncompleted".
        if (workoutData.is_completed == "0") {
            binding.tvMark.text = "Mark Completed"
        } else {
            binding.tvMark.text = "Mark Uncompleted"
        }
        // Picasso loads the preview asynchronously into img; without a preview URL the grey
        // background is shown instead.
        if (!TextUtils.isEmpty(workoutData.preview_image)) Picasso.get().load(workoutData.preview_image)
            .into(binding.img)
        else binding.img?.setImageResource(R.drawable.greybg)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutine job and the Rx subscription held by BaseActivity when the screen
        // goes away.
        job.cancel()
        RxUtils.unsubscribe(subscription)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }



    /**
     * Returns silently unless reps, weight and time are all filled in. The common fields are sent
     * in both modes; ledit picks between the add request, keyed by work_id, and the edit request,
     * keyed by the entry's id. On success an edit updates the entry object in place, while an add
     * fetches the list again. The form is then cleared and the date set back to today, so the next
     * save adds unless another row is chosen.
     */
    fun onSaveClick() {
        if (binding.etReps.text.toString().isEmpty()) {
            return
        } else if (binding.etWeight.text.toString().isEmpty()) {
            return
        }else if (binding.etTime.text.toString().isEmpty()) {
            return
        }else {

            val params = HashMap<String, String>()
            params["salon_id"] = Globals.SALONID
            params["client_id"] = preferenceHelper.getPreferences("client_id").toString()
            // The date goes out as the displayed MM/dd/yyyy text.
            params["date"] = binding.ldate.text.toString()
            params["reps"] = binding.etReps.text.toString()
            params["weight"] = binding.etWeight.text.toString()

            var url=""
            if(ledit==0){
                params["work_id"] = workoutData.id
                params["time"] = binding.etTime.text.toString()
                params["title"] = workoutData.exercises
                url= "https://service.example/wsbodymetrx_data/add_workout_log_data/"}
            else
            {
                // An edit keeps the entry's own title rather than the workout's name and sends the
                // entry id instead of work_id.
                params["title"] = workoutLogsData.title
                params["id"] = workoutLogsData.id
                params["time"] = binding.etTime.text.toString()
                url="https://service.example/wsbodymetrx_data/edit_workout_log_data/"
            }

            Globals.makePostFormDataServiceCall(
                this,
                url,
                params,
                object : OnServiceResponseListener {
                    override fun onServiceResponse(
                        response: String?, progressDialog: CustomProgressDialog
                    ) {
                        val activity = this@CorporateWorkoutDetailsActivity
                        // A null response throws here, before the try block below is entered.
                        val responseString = response!!
                        val callBackListener = object : CallBackListener<JsonObject> {
                            @SuppressLint("SetTextI18n")
                            override fun onCallBack(result: JsonObject?) {
                                // A missing status counts as false.
                                val status = (result?.get("status")?.asBoolean ?: false) == true

                                if (status) {
                                    Toast.makeText(
                                        this@CorporateWorkoutDetailsActivity,
                                        result?.get("msg")?.asString,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    // workoutLogsData is the same object the adapter's list holds,
                                    // so updating its fields and notifying is enough to show the
                                    // new values without a fetch.
                                    if(ledit==1) {
                                        ledit = 0
                                        workoutLogsData.date=binding.ldate.text.toString()
                                        workoutLogsData.time=binding.etTime.text.toString()
                                        workoutLogsData.reps=binding.etReps.text.toString()
                                        workoutLogsData.weight=binding.etWeight.text.toString()
                                        workoutAdapter.notifyDataSetChanged()
                                    }
                                    else{
                                        // After an add the list is fetched again, because the new
                                        // entry exists only on the server.
                                        getWorkoutLogs()
                                    }
                                    binding.etReps.setText("")
                                    binding.etTime.setText("")
                                    binding.etWeight.setText("")
                                    binding.ldate.text = todayDate().toString()
                                } else {
                                    Toast.makeText(
                                        this@CorporateWorkoutDetailsActivity,
                                        result?.get("msg")?.asString,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                Log.d(tag,"response!!!!!!!      "+result)
                            }
                        }
                        try {
                            // When parsing gives null, an alert with an empty message is shown.
                            // Any exception, including one thrown inside onCallBack, leads to the
                            // generic error alert.
                            Globals.getSpecificVoObject(responseString, JsonObject::class.java)?.let {
                                callBackListener.onCallBack(it)
                            } ?: try {
                                Globals.showAlert(activity,"",null)
                            } catch (e: Exception) {
                                Globals.showAlert(activity,"",null)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            try {
                                Globals.showSomethingWentWrongAlert(activity)
                            } catch (e1: Exception) {
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Parses the displayed date as month/day/year, opens the shared date picker preset to it, and
     * writes the choice back as zero-padded MM/dd/yyyy. Text without "/" throws, and that
     * exception is caught below, so no picker appears.
     */
    fun onDateClick() {
        try {
            val dobArray =
                if (binding.ldate.text.toString().contains("/")) binding.ldate.text.toString().split("/") else throw UninitializedPropertyAccessException(
                    "dobArray"
                )


            // The parts come in MM/dd/yyyy order. A month part of "03" becomes 3 and is passed to
            // the picker as 2, because the picker counts months from zero.
            val mMonth = Integer.parseInt(dobArray[0])
            val mDay = Integer.parseInt(dobArray[1])
            val mYear = Integer.parseInt(dobArray[2])



            if (dobArray.isNotEmpty()) {

                Globals.showCommonDatePicker(
                    this,
                    object : DatePickerDialog.OnDateSetListener {
                        @SuppressLint("SetTextI18n")
                        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                            // The picker's zero-based month is shifted back and padded: month 2
                            // with day 7 gives "03" and "07".
                            val finalMonth = String.format("%02d", month + 1)
                            val finalDay = String.format("%02d", day)
                            binding.ldate.text = finalMonth + "/" + finalDay + "/" + year
                        }
                    },
                    mYear,
                    mMonth - 1,
                    mDay
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prefers upload_video over video_link. The image tap checks them in the opposite order, so
     * the two controls can open different videos when both are set.
     */
    fun onPlaylick() {
        val intent = Intent(this@CorporateWorkoutDetailsActivity, PlayVideoActivity::class.java)
        intent.putExtra("url", if (!TextUtils.isEmpty(workoutData.upload_video)) workoutData.upload_video else workoutData.video_link)
        startActivity(intent)
    }
    /**
     * Sends the opposite of the current flag: "0" sends "1", and any other value sends "0". The
     * local flag and the heart icon change only after the server reports success; otherwise the
     * server's message is toasted.
     */
    fun onFavlick() {
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        params["work_id"] = workoutData.id
        if(workoutData.is_favorite=="0"){
            params["is_favorite"]="1"}
        else{
            params["is_favorite"]="0"
        }
        Globals.makePostFormDataServiceCall(
            this,
            "https://service.example/wsbodymetrx_data/upload_workout_favorite_updates/",
            params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    response: String?,
                    progressDialog: CustomProgressDialog,
                ) {
                    val activity = this@CorporateWorkoutDetailsActivity
                    val responseString = response!!
                    val callBackListener = object : CallBackListener<JsonObject>{
                        override fun onCallBack(result: JsonObject?) {
                            // The local value is flipped by testing for "1", and the icon follows
                            // that new value.
                            if((result?.get("status")?.asBoolean ?: false) == true){
                                if(workoutData.is_favorite=="1") {
                                    workoutData.is_favorite="0"
                                    binding.imgFav.setImageResource(R.drawable.heart_plain)
                                } else {
                                    workoutData.is_favorite="1"
                                    binding.imgFav.setImageResource(R.drawable.heart_white)
                                }
                            } else {
                                Toast.makeText(
                                    this@CorporateWorkoutDetailsActivity,
                                    "" + result?.get("msg")?.asString,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // The response's error handling has the same shape as in onSaveClick:
                            // a null parse shows the empty alert, and an exception shows the
                            // generic alert.
                            Log.d(tag,"response!!!!!!!      "+result)
                        }
                    }
                    try {
                        Globals.getSpecificVoObject(responseString,JsonObject::class.java)?.let {
                            callBackListener.onCallBack(it)
                        } ?: try {
                            Globals.showAlert(activity,"",null)
                        } catch (e: Exception) {
                            Globals.showAlert(activity,"",null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            Globals.showSomethingWentWrongAlert(activity)
                        } catch (e1: Exception) {
                        }
                    }

                }
            }
        )
    }
    /**
     * Works like onFavlick, but for is_completed, and it updates the mark button's label instead
     * of an icon.
     */
    fun onMarklick() {

        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        params["work_id"] = workoutData.id
        if(workoutData.is_completed=="0"){
            params["is_completed"]="1"}
        else{
            params["is_completed"]="0"
        }
        Globals.makePostFormDataServiceCall(
            this,
            "https://service.example/wsbodymetrx_data/upload_workout_completed_updates",
            params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    response: String?,
                    progressDialog: CustomProgressDialog,
                ) {
                    val activity = this@CorporateWorkoutDetailsActivity
                    val responseString = response!!
                    val callBackListener = object : CallBackListener<JsonObject>{
                        override fun onCallBack(result: JsonObject?) {
                            if((result?.get("status")?.asBoolean ?: false) == true){
                                // The label always offers the opposite of the state just stored:
                                // after "1" it reads "Mark Uncompleted".
                                if(workoutData.is_completed=="1") {
                                    workoutData.is_completed="0"
                                    binding.tvMark.text = "Mark Completed"
                                } else {
                                    workoutData.is_completed="1"
                                    binding.tvMark.text = "Mark Uncompleted"
                                }
                            } else {
                                Toast.makeText(
                                    this@CorporateWorkoutDetailsActivity,
                                    "" + result?.get("msg")?.asString,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            Log.d(tag,"response!!!!!!!      "+result)
                        }
                    }
                    try {
                        Globals.getSpecificVoObject(responseString,JsonObject::class.java)?.let {
                            callBackListener.onCallBack(it)
                        } ?: try {
                            Globals.showAlert(activity,"",null)
                        } catch (e: Exception) {
                            Globals.showAlert(activity,"",null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            Globals.showSomethingWentWrongAlert(activity)
                        } catch (e1: Exception) {
                        }
                    }

                }
            }
        )

    }


    /**
     * Formats the current moment as MM/dd/yyyy in the device's default locale and time zone, using
     * a new formatter on each call.
     */
    private fun todayDate():String {
       return SimpleDateFormat("MM/dd/yyyy").format(Date());
    }

    /**
     * Attaches a new adapter and its two row callbacks. An edit click loads the row into the form
     * and switches saves to edit mode; a delete click goes straight to onDeletelick.
     */
    private fun setupWorkoutRv() {
        workoutAdapter = WorkoutLogAdapter("")
        binding.workoutRv.adapter = workoutAdapter

        workoutAdapter.setCellClickListener(object : WorkoutLogAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int, workoutList: ArrayList<WorkoutLog>) {
                Log.d(tag,"clicked item edit!!!!!!    "+pos)
                // Keeps a reference to the list element itself, so a successful save changes the
                // very object the adapter displays.
                workoutLogsData = workoutList[pos]
                binding.ldate.text=workoutList[pos].date
                binding.etReps.setText(workoutList[pos].reps)
                binding.etWeight.setText(workoutList[pos].weight)
                binding.etTime.setText(workoutList[pos].time)

                // Set after the fields are filled; until a save, a delete of this row or another
                // edit click, the form stays bound to this entry.
                ledit=1;
            }

            override fun onItemCellListener(pos: Int, workoutList: ArrayList<WorkoutLog>) {
                Log.d(tag,"clicked item delete!!!!!!    "+pos)
                // A delete click sends the request at once, with no confirmation. workoutLogsData
                // stays the row being edited, if any.
                onDeletelick(workoutList[pos],workoutList)
            }
        })
    }

    /**
     * Sends an entry's stored values unchanged to the edit request. On success it only resets
     * ledit; the list and the form are left alone.
     */
    fun onEditlick(workoutList: WorkoutLog) {
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        params["id"] = workoutList.id
        params["title"] = workoutList.title
        params["date"] = workoutList.date
        params["reps"] =workoutList.reps
        params["weight"] = workoutList.weight
        params["time"] =workoutList.time
        Globals.makePostFormDataServiceCall(
            this,
            "https://service.example/wsbodymetrx_data/edit_workout_log_data/",
            params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    response: String?,
                    progressDialog: CustomProgressDialog,
                ) {
                    val activity = this@CorporateWorkoutDetailsActivity
                    val responseString = response!!
                    val callBackListener = object : CallBackListener<JsonObject>{
                        override fun onCallBack(result: JsonObject?) {
                            if((result?.get("status")?.asBoolean ?: false) == true){
                                ledit=0

                            } else {
                                Toast.makeText(
                                    this@CorporateWorkoutDetailsActivity,
                                    "" + result?.get("msg")?.asString,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            Log.d(tag,"response!!!!!!!      "+result)
                        }
                    }
                    try {
                        Globals.getSpecificVoObject(responseString,JsonObject::class.java)?.let {
                            callBackListener.onCallBack(it)
                        } ?: try {
                            Globals.showAlert(activity,"",null)
                        } catch (e: Exception) {
                            Globals.showAlert(activity,"",null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            Globals.showSomethingWentWrongAlert(activity)
                        } catch (e1: Exception) {
                        }
                    }
                }
            })
    }
    /**
     * The parameter workoutLogsData hides the field of the same name; only the explicitly
     * qualified reference below reaches the field.
     */
    fun onDeletelick(workoutLogsData: WorkoutLog,workoutList:ArrayList<WorkoutLog>) {
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        params["id"] = workoutLogsData.id

        Globals.makePostFormDataServiceCall(
            this,
            "https://service.example/wsbodymetrx_data/delete_workout_log_data/",
            params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    response: String?,
                    progressDialog: CustomProgressDialog,
                ) {
                    val activity = this@CorporateWorkoutDetailsActivity
                    val responseString = response!!
                    val callBackListener = object : CallBackListener<JsonObject>{
                        override fun onCallBack(result: JsonObject?) {
                            if((result?.get("status")?.asBoolean ?: false) == true){
                                // The entry is removed from the list handed over by the cell
                                // click, and only after the server confirms. Deleting the row
                                // being edited returns the form to adding.
                                workoutList.remove(workoutLogsData)
                                // ledit is checked first, so the lateinit field is read only once
                                // an edit click has set it.
                                if (ledit == 1 && this@CorporateWorkoutDetailsActivity.workoutLogsData == workoutLogsData) ledit = 0
                                // Refreshes every row, because the removed entry's position is not
                                // passed to the adapter.
                                workoutAdapter.notifyDataSetChanged()
                            } else {
                                Toast.makeText(
                                    this@CorporateWorkoutDetailsActivity,
                                    "" + result?.get("msg")?.asString,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            Log.d(tag,"response!!!!!!!      "+result)
                        }
                    }
                    try {
                        Globals.getSpecificVoObject(responseString,JsonObject::class.java)?.let {
                            callBackListener.onCallBack(it)
                        } ?: try {
                            Globals.showAlert(activity,"",null)
                        } catch (e: Exception) {
                            Globals.showAlert(activity,"",null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            Globals.showSomethingWentWrongAlert(activity)
                        } catch (e1: Exception) {
                        }
                    }
                }
            })
    }
}
