/*
 * Shows one workout received through the "data" extra and lets the client add, edit and delete
 * dated log entries for it, toggle its favourite and completed flags, and open its video or
 * document. initialization copies the extra into workoutData and sets up the views. Unless the
 * "isFrom" extra is true, it also builds the log list and fetches entries from the server. Each
 * server call posts form data through Globals.makePostFormDataServiceCall with the salon and
 * client ids, and local state changes only after the response carries a true status. ledit and
 * workoutLogsData together hold the edit state: tapping a row fills the form and sets ledit to 1,
 * so the next save sends an edit instead of an add.
 */
package com.fenvarix.bodymetrx

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import com.fenvarix.bodymetrx.adapters.WorkoutLogAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.databinding.ActivityWorkoutdeatilsBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.RootVo
import com.fenvarix.bodymetrx.model.WorkoutDataVo
import com.fenvarix.bodymetrx.model.WorkoutLog
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.networking.RxUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Reads preferenceHelper, job and subscription from BaseActivity; this class uses them but never
 * assigns them.
 */
class WorkoutDetailsActivity : BaseActivity() {
    val tag="VRV"
    internal lateinit var binding: ActivityWorkoutdeatilsBinding
    internal lateinit var workoutAdapter:WorkoutLogAdapter
    /**
     * Set from the "data" extra in initialization. Its is_favorite and is_completed strings are
     * compared against "1" and "0" and are flipped locally after each successful toggle request.
     */
    lateinit var workoutData: WorkoutDataVo
    /**
     * The row last tapped for editing. Only the row-click listener sets it, so it is read only
     * while ledit is 1.
     */
    lateinit var workoutLogsData:WorkoutLog
    // 0 = adding a new log entry, 1 = editing workoutLogsData
    var ledit=0
    companion object {
        /**
         * Only "data" is passed, so the isFrom, isAccount and viewWorkouts extras default to false
         * and the screen opens with the log form and list.
         */
        fun navigate(context: Context, data: WorkoutDataVo) {
            val intent = Intent(context, WorkoutDetailsActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainApplication().getComponent(this)!!.inject(this)
       binding=  DataBindingUtil.setContentView(this, R.layout.activity_workoutdeatils)
        // Exposes this activity to the layout as its handler variable.
        binding.handler=this
        initialization()

        binding.play.setOnClickListener { onPlaylick() }
        binding.layoutTitleBack.back.setOnClickListener {
            onBackPressed()
        }



    }

    /**
     * Posts the salon, client and workout ids and shows whatever list comes back. For example, a
     * true status with three entries passes all three to the adapter and shows both the header and
     * the list, while an empty list or a false status hides both.
     */
    internal fun getWorkoutLogs(){
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] =preferenceHelper.getPreferences("client_id").toString()
        params["work_id"]=workoutData.id

        Globals.makePostFormDataServiceCall(this, "https://fitness-api.example/wsbodymetrx_data/get_workout_log_data/", params,object : OnServiceResponseListener {
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                Log.d(tag, "response!!!!!!!      $responseString")
                // Any exception while parsing or binding is swallowed, so the list keeps what it
                // showed before.
                try {
                    val mRootVo = Globals.getSpecificVoObject(responseString, RootVo::class.java)
                    // A response that fails to parse gives a null RootVo, which counts as a
                    // failure through the elvis default.
                    val result = mRootVo?.status ?: false
                    if (result) {

                        val workoutLogs = mRootVo!!.workoutLogList
                        if (workoutLogs.size > 0) {
                            workoutAdapter.setData(workoutLogs)
                            binding.tvWorklogs.visibility=View.VISIBLE
                            binding.workoutRv.visibility=View.VISIBLE
                        }
                        else
                        { binding.tvWorklogs.visibility=View.GONE
                            binding.workoutRv.visibility=View.GONE
                        }

                    } else {
                        binding.tvWorklogs.visibility=View.GONE
                        binding.workoutRv.visibility=View.GONE
                    }
                } catch (e: Exception) {

                }
            }
        })

    }

    private fun initialization() {
        binding.layoutTitleBack.tvTitle.text=resources.getString(R.string.workoutprogram)
        // The cast throws when the extra is missing, so the screen cannot start without a
        // WorkoutDataVo under "data".
        workoutData= intent.getSerializableExtra("data") as WorkoutDataVo
        binding.title.text= workoutData.exercises
        Log.d(tag, "description!!!!!!!!!!!   ${workoutData.description}")
        if(!TextUtils.isEmpty(workoutData.description)) {
            binding.des.text = workoutData.description
        }
      // The play button appears when either video field is set; otherwise it keeps its layout
      // visibility.
      if(!TextUtils.isEmpty(workoutData.video_link)|| !TextUtils.isEmpty(workoutData.upload_video))
          binding.play.visibility=View.VISIBLE

        // Starts the date at today in MM/dd/yyyy, the same format onDateClick splits on "/" and
        // writes back.
        binding.ldate.text=todayDate()
        // With isFrom true, the log form and list are hidden, the adapter is never created and no
        // logs are fetched. The mark control shows unless isAccount is also true. Otherwise the
        // form and list appear and the logs load.
        if(intent.getBooleanExtra("isFrom",false))
        {
            binding.tvMark.visibility=View.VISIBLE
            binding.saveWorkout.visibility=View.GONE
            binding.llworkoutlogs.visibility=View.GONE
         if(intent.getBooleanExtra("isAccount",false))
             binding.tvMark.visibility=View.GONE
        }else{
            binding.tvMark.visibility=View.GONE
            binding.saveWorkout.visibility=View.VISIBLE
            binding.llworkoutlogs.visibility=View.VISIBLE
            setupWorkoutRv()
            getWorkoutLogs()
        }

        // A flag of "1" shows the filled heart; any other value, including "0", shows the plain
        // one.
        if(workoutData.is_favorite.equals("1"))
            binding.imgFav.setImageResource(R.drawable.heart_white)
        else
            binding.imgFav.setImageResource(R.drawable.heart_plain)
        // Tapping the image opens a web view with the first non-empty of the PDF, the video link
        // and the uploaded video. For example, an empty PDF and a set video_link open the
        // video_link. If all three are empty, nothing starts.
        binding.img.setOnClickListener {
            Log.d("@@@@@@", "---> workoutData ---> " + Gson().toJson(workoutData))
            val intent = Intent(this, WebViewLoadActivity::class.java)
            intent.putExtra("title", workoutData.exercises)

            val url = if (!TextUtils.isEmpty(workoutData.upload_pdf)) {
                workoutData.upload_pdf
            } else if (!TextUtils.isEmpty(workoutData.video_link)) {
                workoutData.video_link
            } else if (!TextUtils.isEmpty(workoutData.upload_video)) {
                workoutData.upload_video
            } else {
                ""
            }

            intent.putExtra("url",url)
            if (!TextUtils.isEmpty(url)) {
                startActivity(intent)
            }
        }

        // The label names what the next tap will do, so "0" (not completed) offers "Mark
        // Completed".
        if(workoutData.is_completed.equals("0"))
            binding.tvMark.text="Mark Completed"
        else
            binding.tvMark.text="Mark Uncompleted"
        // Loads the preview through Picasso when a URL is present, else shows the grey background.
        if(!TextUtils.isEmpty(workoutData.preview_image))
            Picasso.get().load(workoutData.preview_image).into(binding.img)
        else if(binding.img!=null)
            binding.img.setImageResource(R.drawable.greybg)
     try {
         // Only the "view workouts" list passes this extra (true) and gets neither the favourite
         // nor the mark control. It runs last, so it overrides the visibility set in the "isFrom"
         // branch.
         if (intent.getBooleanExtra("viewWorkouts", false)) {
             binding.imgFav.visibility = View.GONE
             binding.tvMark.visibility = View.GONE
         }
     }catch (ex:Exception){}
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the coroutine job and the Rx subscription held by BaseActivity so their callbacks
        // do not outlive the screen.
        job.cancel()
        RxUtils.unsubscribe(subscription)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Saves only when reps, weight and time are all filled in; if any one is empty it returns
     * without a message. With ledit 0 it adds an entry under this workout's id and exercise name.
     * With ledit 1 it edits the held entry by its id and keeps that entry's own title. Both modes
     * send the date label, reps, weight and time.
     */
    fun onSaveClick(){
        if(!TextUtils.isEmpty(binding.etReps.text.toString())) {
            if(!TextUtils.isEmpty(binding.etWeight.text.toString())) {
                if(!TextUtils.isEmpty(binding.etTime.text.toString())) {
                    val url:String
                        val params = HashMap<String, String>()
                        params["salon_id"] = Globals.SALONID
                        params["client_id"] =preferenceHelper.getPreferences("client_id").toString()
                        params["date"]=binding.ldate.text.toString()
                        params["reps"]=binding.etReps.text.toString()
                        params["weight"]=binding.etWeight.text.toString()
                    if(ledit==0) {
                        params["work_id"] = workoutData.id
                        params["time"]=binding.etTime.text.toString()
                        params["title"]=workoutData.exercises
                        url="https://fitness-api.example/wsbodymetrx_data/add_workout_log_data/"
                    }else {
                        params["title"]=workoutLogsData.title
                        params["id"]=workoutLogsData.id
                        params["time"]=binding.etTime.text.toString()
                        url="https://fitness-api.example/wsbodymetrx_data/edit_workout_log_data/"
                    }

                    Globals.makePostFormDataServiceCall(this, url, params,object : OnServiceResponseListener {
                        override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                            // The parsed JSON reaches this callback; an add refreshes from the
                            // server, while an edit is patched locally.
                            Globals.getSpecificVoObject(responseString!!, JsonObject::class.java, this@WorkoutDetailsActivity, object : CallBackListener<JsonObject> {
                                override fun onCallBack(result: JsonObject?) {
                                    // Status counts as true only when the field is present and is
                                    // a JSON true; a missing or false status takes the failure
                                    // toast.
                                    val status = result != null && result.get("status") != null && result.get("status").asBoolean
                                    if (status) {
                                        Toast.makeText(this@WorkoutDetailsActivity, result?.get("msg")?.asString, Toast.LENGTH_LONG).show()
                                        // After an edit the held entry is patched in place and
                                        // redrawn instead of refetched.
                                        if(ledit==1)
                                        {
                                            // Resetting here makes the next save an add again.
                                            ledit=0
                                            workoutLogsData.date=binding.ldate.text.toString()
                                            workoutLogsData.time=binding.etTime.text.toString()
                                            workoutLogsData.reps=binding.etReps.text.toString()
                                            workoutLogsData.weight=binding.etWeight.text.toString()
                                            workoutAdapter.notifyDataSetChanged()

                                        }
                                        else
                                         getWorkoutLogs()

                                         // Runs after both add and edit, leaving a blank form
                                         // dated today.
                                         binding.etReps.setText("")
                                        binding.etTime.setText("")
                                        binding.etWeight.setText("")
                                        binding.ldate.text=todayDate()
                                    } else {
                                        Toast.makeText(this@WorkoutDetailsActivity, result?.get("msg")?.asString, Toast.LENGTH_LONG).show()
                                    }
                                    Log.d(tag, "response!!!!!!!      $result")
                                }
                            })

                        }
                    })


                }
            }
        }
    }

    /**
     * Splits the label "MM/dd/yyyy" into month, day and year and opens the picker there, passing
     * month minus one because the picker counts months from zero. For example, month "03" and day
     * "07" open the picker at month index 2 and day 7, and picking index 11, day 5 writes "12/05/"
     * followed by the year. Any parse error is printed and the picker does not open.
     */
    fun onDateClick(){
        try {
            lateinit var dobArray: List<String>
            if (binding.ldate.text.toString().contains("/"))
                dobArray = binding.ldate.text.toString().split("/")
            val mMonth = Integer.parseInt(dobArray[0])
            val mDay = Integer.parseInt(dobArray[1])
            val mYear = Integer.parseInt(dobArray[2])
            if (dobArray.isNotEmpty()) {
                Globals.showCommonDatePicker(this, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val month = String.format("%02d", month + 1)
                    val day = String.format("%02d", dayOfMonth)
                    val date = "$month/$day/$year"
                    binding.ldate.text = date
                }, mYear, mMonth - 1, mDay)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onPlaylick(){
        val intent = Intent(this, PlayVideoActivity::class.java)
        // Prefers the uploaded video over the link, the reverse of the image tap, which tries
        // video_link first.
        intent.putExtra("url", if (!TextUtils.isEmpty(workoutData.upload_video)) workoutData.upload_video else workoutData.video_link)
        startActivity(intent)

    }

    /**
     * Requests the opposite of the current flag: "0" sends "1", and any other value sends "0". The
     * local flag and the heart change only after a true status, so a failed request leaves the
     * screen unchanged and shows the server's message.
     */
    fun onFavlick(){
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] =preferenceHelper.getPreferences("client_id").toString()
        params["work_id"]=workoutData.id
        if(workoutData.is_favorite.equals("0"))
            params["is_favorite"]="1"
        else
            params["is_favorite"]="0"

        Globals.makePostFormDataServiceCall(this, "https://fitness-api.example/ws_fitness_tracker/workout_favorite_updates/", params,object : OnServiceResponseListener {
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                Globals.getSpecificVoObject(responseString!!, JsonObject::class.java, this@WorkoutDetailsActivity, object : CallBackListener<JsonObject> {
                    override fun onCallBack(result: JsonObject?) {
                        val status = result != null && result.get("status") != null && result.get("status").asBoolean
                        if (status) {
                            if(workoutData.is_favorite.equals("1")) {
                                workoutData.is_favorite = "0"
                                binding.imgFav.setImageResource(R.drawable.heart_plain)
                            }
                            else {
                                workoutData.is_favorite = "1"
                                binding.imgFav.setImageResource(R.drawable.heart_white)
                            }
                        } else {
                            // The string concatenation turns a missing msg into the text "null"
                            // rather than passing null to the toast.
                            Toast.makeText(this@WorkoutDetailsActivity, ""+result?.get("msg")?.asString, Toast.LENGTH_SHORT).show()
                        }
                        Log.d(tag, "response!!!!!!!      $result")
                    }
                })

            }
        })

    }

    /**
     * Same pattern as onFavlick for completion: it sends the inverse of is_completed, then flips
     * the flag and the label text only on success.
     */
    fun onMarklick(){
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] =preferenceHelper.getPreferences("client_id").toString()
        params["work_id"]=workoutData.id
        if(workoutData.is_completed.equals("0"))
            params["is_completed"]="1"
        else
            params["is_completed"]="0"

        Globals.makePostFormDataServiceCall(this, "https://fitness-api.example/wsbodymetrx_data/upload_workout_completed_updates", params,object : OnServiceResponseListener {
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                Globals.getSpecificVoObject(responseString!!, JsonObject::class.java, this@WorkoutDetailsActivity, object : CallBackListener<JsonObject> {
                    override fun onCallBack(result: JsonObject?) {
                        val status = result != null && result.get("status") != null && result.get("status").asBoolean
                        if (status) {
                            if(workoutData.is_completed.equals("1")) {
                                workoutData.is_completed = "0"
                                binding.tvMark.text="Mark Completed"}
                            else {
                                workoutData.is_completed = "1"
                                binding.tvMark.text="Mark Uncompleted"}
                        } else {
                            Toast.makeText(this@WorkoutDetailsActivity, ""+result?.get("msg")?.asString, Toast.LENGTH_SHORT).show()
                        }
                        Log.d(tag, "response!!!!!!!      $result")
                    }
                })

            }
        })

    }

    /**
     * Formats the current time using the device's default locale and time zone.
     */
    internal fun todayDate() : String {
         return SimpleDateFormat("MM/dd/yyyy").format(Date())
    }

    /**
     * Creates the adapter and wires its two row callbacks: one fills the form for editing, the
     * other deletes the entry on the server.
     */
    private fun setupWorkoutRv() {
        workoutAdapter = WorkoutLogAdapter("")
        binding.workoutRv.adapter = workoutAdapter
        workoutAdapter.setCellClickListener(object : WorkoutLogAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int,workoutList: ArrayList<WorkoutLog>) {
                Log.d(tag, "clicked item edit!!!!!!    $pos")
                // Keeps the same object the listener's list holds, which is why a successful edit
                // in onSaveClick can change its fields and only notify the adapter.
                workoutLogsData=workoutList[pos]
                binding.ldate.text=workoutList[pos].date
                binding.etReps.setText(workoutList[pos].reps)
                binding.etWeight.setText(workoutList[pos].weight)
                binding.etTime.setText(workoutList[pos].time)
                // From here until a save succeeds or this entry is deleted, onSaveClick sends an
                // edit.
                ledit=1
            }

            override fun onItemCellListener(pos: Int,workoutList: ArrayList<WorkoutLog>) {
                Log.d(tag, "clicked item delete!!!!!!    $pos")
                // workoutLogsData stays the entry being edited, if any.
                onDeletelick(workoutList[pos],workoutList)
            }
        })
    }

    /**
     * Sends every field of the given entry to the edit endpoint. On success it only resets ledit;
     * it neither refetches nor notifies the adapter.
     */
    fun onEditlick(workoutList: WorkoutLog){
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] =preferenceHelper.getPreferences("client_id").toString()
        params["id"]=workoutList.id
        params["title"]=workoutList.title
        params["date"]=workoutList.date
        params["reps"]=workoutList.reps
        params["weight"]=workoutList.weight
        params["time"]=workoutList.time
        Globals.makePostFormDataServiceCall(this, "https://fitness-api.example/wsbodymetrx_data/edit_workout_log_data/", params,object : OnServiceResponseListener {
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                Globals.getSpecificVoObject(responseString!!, JsonObject::class.java, this@WorkoutDetailsActivity, object : CallBackListener<JsonObject> {
                    override fun onCallBack(result: JsonObject?) {
                        val status = result != null && result.get("status") != null && result.get("status").asBoolean
                        if (status) {
                            ledit=0
                        } else {
                            Toast.makeText(this@WorkoutDetailsActivity, ""+result?.get("msg")?.asString, Toast.LENGTH_SHORT).show()
                        }
                        Log.d(tag, "response!!!!!!!      $result")
                    }
                })

            }
        })
    }

    /**
     * The parameter shadows the workoutLogsData property. The entry is removed from the adapter's
     * list only after the server confirms. ArrayList.remove matches it through WorkoutLog's
     * equals. Deleting the entry being edited returns the form to adding.
     */
    fun onDeletelick(workoutLogsData: WorkoutLog,workoutList:ArrayList<WorkoutLog>){
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] =preferenceHelper.getPreferences("client_id").toString()
        // The server call identifies the entry by its id alone.
        params["id"]=workoutLogsData.id

        Globals.makePostFormDataServiceCall(this, "https://fitness-api.example/wsbodymetrx_data/delete_workout_log_data/", params,object : OnServiceResponseListener {
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                Globals.getSpecificVoObject(responseString!!, JsonObject::class.java, this@WorkoutDetailsActivity, object : CallBackListener<JsonObject> {
                    override fun onCallBack(result: JsonObject?) {
                        val status = result != null && result.get("status") != null && result.get("status").asBoolean
                        if (status) {
                            workoutList.remove(workoutLogsData)
                            // The qualified property is the entry held for editing, and the bare
                            // name is the deleted parameter.
                            if (ledit == 1 && this@WorkoutDetailsActivity.workoutLogsData == workoutLogsData) ledit = 0
                            workoutAdapter.notifyDataSetChanged()
                        } else {
                            Toast.makeText(this@WorkoutDetailsActivity, ""+result?.get("msg")?.asString, Toast.LENGTH_SHORT).show()
                        }
                        Log.d(tag, "response!!!!!!!      $result")
                    }
                })

            }
        })

    }
}
