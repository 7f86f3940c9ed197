/*
 * Records a workout from a Bluetooth heart-rate sensor through the Polar BLE SDK, tracks GPS
 * distance through a bound location service, and lets the user browse past workouts by calendar
 * date. When the view is created, the badge count is fetched and the sensor API is configured and
 * starts auto-connecting. Begin Workout clears the stored location list and binds the service.
 * Each heart-rate sample accepted while the workout runs goes into `list`, and a timer uses it to
 * refresh calories, effort and progress. End Workout unbinds, shuts the sensor down and opens a
 * summary that derives distance, duration and a chart from the shared fields, and Done posts the
 * log. The calendar icon opens a dialog that loads the month's logs, filters them by tapped date
 * and opens a details fragment.
 */
package com.fenvarix.bodymetrx.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import com.polar.sdk.api.PolarBleApi
import com.polar.sdk.api.PolarBleApiCallback
import com.polar.sdk.api.PolarBleApiDefaultImpl
import com.polar.sdk.api.model.PolarDeviceInfo
import com.polar.sdk.api.model.PolarHrData
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.customviews.CustomCalendarView
import com.fenvarix.bodymetrx.databinding.ActivityPolarDetailsBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.GoalsRootVo
import com.fenvarix.bodymetrx.model.NutrientsRootVo
import com.fenvarix.bodymetrx.model.RootVo
import com.fenvarix.bodymetrx.model.WorkoutLog
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.service.LocationUpdatesService
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Implements the calendar's month and date callbacks so the date dialog's CustomCalendarView can
 * report back to this fragment.
 */
class PolarDetailsFragment :Fragment(),CustomCalendarView.NextPreviousMonthClicked
    ,CustomCalendarView.OnDateChangeListener {
    lateinit var binding: ActivityPolarDetailsBinding
    // Start point for the elapsed time used in the calorie estimate, in milliseconds stored as
    // Int. It is set when the view is created and again at Begin Workout.
    var beginDate:Int = 0
    // Refreshed on every timer tick; `endDate - beginDate` gives the elapsed milliseconds fed into
    // the calorie formula.
    var endDate:Int = 0
    // Full Long timestamp of the Begin Workout tap, used with endWorkoutTime for the displayed and
    // posted duration.
    var beginWorkoutTime :Long=0
    // Value the progress bar steps through, rising by 10 per tick and wrapping back to 0 when it
    // reaches 100.
    var lprogressCount:Int=0
    // Heart-rate percentage from Globals for the current average, shown next to the effort label.
    var leffortKeyValue:Int=0
    var caloriesBurned:Int=0
    // Effort label derived from the average heart rate; shown on screen and sent as "effort".
    var leffortKey:String=""
    var workoutState:Int=0
    // Average of all accepted samples. A value that truncates to 0 hides the summary chart and
    // makes Done close the screen instead of posting.
    var avgHeartRate: Double =0.0
    // Held as a field so the calendar dialog's click handlers can dismiss it.
    var dialog: Dialog? = null
    var endWorkoutTime:Long=0
    // Two-decimal mile string set by the summary dialog and reused by sendPolarData.
    var distanceMiles=""
    // Gate for incoming samples: 1 while a CountDownTimer window is open, 0 when the next sample
    // may be taken.
    var startValue:Int=0
    var bundle = Bundle()
    // Dates that have workout logs, handed to the calendar so it can mark them; each fetch appends
    // to it.
    var checkAvailabilityList: ArrayList<String>? = ArrayList<String>()
    // Workout logs for the displayed month, replaced by each successful getEvents response.
    var eventsList= ArrayList<WorkoutLog>()
    // Logs whose date equals the last tapped calendar date; this is what the search button passes
    // on.
    var selectedEventsList= ArrayList<WorkoutLog>()
    private var broadcastReceiver: BroadcastReceiver?= null
    // Set and cleared by the connection callbacks.
    var deviceConnected:Boolean=false
    // Every accepted heart-rate sample in bpm, in arrival order; the source for the average and
    // the summary chart.
    var list = ArrayList<Int>()
    var deviceId = ""
    private val API_LOGGER_TAG = "API LOGGER"
    // Filled by the injection in onCreate, which runs before onCreateView, where initialization()
    // first reads it.
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    // Subscription of the current auto-connect search, disposed before a new search starts and in
    // onDestroy.
    private var autoConnectDisposable: Disposable? = null
    // Created on first access, which is polarConnections() in onCreateView; requireContext() there
    // requires the fragment to be attached.
    private val api: PolarBleApi by lazy {
        // Notice PolarBleApi.ALL_FEATURES are enabled
        PolarBleApiDefaultImpl.defaultImplementation(requireContext(),PolarBleApi.ALL_FEATURES)
    }
    // Injects dependencies, then takes over system Back so it removes this fragment by its tag.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (MainApplication().getComponent(requireActivity().applicationContext))!!.inject(this)
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Globals.removeFragment(requireActivity(), "PolarDetailsFragment")
            }
        })
    }

    // Order matters: the binding must exist before initialization() writes to it. Sensor setup
    // starts here, before any workout, but samples are ignored until workoutState becomes 1.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding= DataBindingUtil.inflate(inflater, R.layout.activity_polar_details, container, false)
        initialization()
        beginDate=Calendar.getInstance().getTimeInMillis().toInt()
        Log.d("VRV","begin time millis!!!!!!!!!!!!!    "+beginDate)
       polarConnections()
       broadcastReceiver= object : BroadcastReceiver() {
            override fun onReceive(contxt: Context?, intent: Intent?) {
                when (intent?.action) {
                    "NotifyUser" -> {
                        try {
                            val pinned_location_name =
                                intent.getStringExtra("pinned_location_name")
                            val pinned_location_lat = intent.getStringExtra("pinned_location_lat")
                            val pinned_location_long = intent.getStringExtra("pinned_location_long")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // The back arrow and rightImage1 both close the screen the same way as system Back.
        binding!!.layoutTitleBack.back.setOnClickListener {
            Globals.removeFragment(requireActivity(), "PolarDetailsFragment")
        }
        // The right image opens the calendar dialog for past workouts.
        binding.layoutTitleBack.rightImage.setOnClickListener {
            showDateSelectionDialog();
        }
        binding.layoutTitleBack.rightImage1.setOnClickListener {
            Globals.removeFragment(requireActivity(), "PolarDetailsFragment")
        }

        // workoutState: 0 means idle and the tap starts a workout, 1 means
        // running and the tap ends it. It only returns to 0 when Done is pressed in the summary
        // dialog.
        binding.tvWorkout.setOnClickListener {
                Log.d("VRV","workoutState!!!!!!!!!!!   "+workoutState)
                if (workoutState==0)
                {
                    Log.d("VRV","iffffffffff!!!!!!!!!!!   ")
                    // Kept as a full Long so the summary's duration is measured from this tap.
                    beginWorkoutTime=Calendar.getInstance().getTimeInMillis()
                    // Stores an empty JSON array under "LocationsList", so the summary's distance
                    // covers only locations saved after this point.
                    preferenceHelper.putPreferences("LocationsList",Gson().toJson(ArrayList<LatLng>()))
                    // Binds the location service; its connection callback then requests location
                    // updates.
                    initializeService()
                    workoutState=1
                    binding.tvWorkout.text="End Workout"
                    binding.tvWorkout.setTextColor(resources.getColor(com.fenvarix.bodymetrx.R.color.white))
                    binding.tvWorkout.setBackgroundResource(R.drawable.redbutton)
                    beginDate=Calendar.getInstance().getTimeInMillis().toInt()
                    Log.d("VRV","begin time millis !!!!!!!!!!   "+beginDate)
                }
                else
                {
                    Log.d("VRV","else!!!!!!!!!!!   ")
                    // The end time is captured before the summary is built because the dialog
                    // reads it. The sensor is shut down afterwards, so `list` stops growing while
                    // the summary is open; workoutState stays 1 until Done.
                    endWorkoutTime=Calendar.getInstance().getTimeInMillis()
                    stopService()
                    showPolarDataDialogue()
                    api.shutDown()
                }
        }
        return binding.getRoot()
    }
    @SuppressLint("CheckResult")
    private fun connectBle() {
        if (this.autoConnectDisposable != null && this.autoConnectDisposable!= null) {
            this.autoConnectDisposable!!.dispose();
        }
        this.autoConnectDisposable = api.autoConnectToDevice(-60, "180D", null)
            .subscribe({ Log.d("VRV", "auto connect search complete")
            }) { throwable: Throwable ->
                Log.e("VRV",""+throwable )
            }
    }

    // Sets the logger and callback on the API before connectBle() starts the search, so connection
    // and heart-rate events reach this callback object.
    private fun polarConnections() {
        api.setPolarFilter(false)
        api.setApiLogger { s ->
            Log.d(API_LOGGER_TAG, s) }
              api.setApiCallback(object : PolarBleApiCallback() {
            override fun blePowerStateChanged(powered: Boolean) {
                Log.d("VRV", "BLE power: $powered")
            }

            // Records which device connected; deviceId stays at its last value after a disconnect.
            override fun deviceConnected(polarDeviceInfo: PolarDeviceInfo) {
                Log.d("VRV", "CONNECTED: ${polarDeviceInfo.deviceId}")
                deviceId = polarDeviceInfo.deviceId
                deviceConnected=true
            }

            override fun deviceConnecting(polarDeviceInfo: PolarDeviceInfo) {
                Log.d("VRV", "CONNECTING: ${polarDeviceInfo.deviceId}")
            }

            override fun deviceDisconnected(polarDeviceInfo: PolarDeviceInfo) {
                Log.d("VRV", "DISCONNECTED: ${polarDeviceInfo.deviceId}")
                deviceConnected=false
            }

            override fun hrFeatureReady(identifier: String) {
                Log.d("VRV", "HR READY: $identifier")
            }

            override fun disInformationReceived(identifier: String, uuid: UUID, value: String) {

                Log.d("VRV", "uuid: $uuid value: $value")
            }

            override fun batteryLevelReceived(identifier: String, level: Int) {

                Log.d("VRV", "BATTERY LEVEL: $level")
            }

            // Called off the main thread, so every view and field update is posted to the UI
            // thread, unless the fragment has left its activity. A sample is used only while a
            // workout runs (workoutState == 1) and no timer window is open (startValue == 0).
            // Samples arriving during a window are logged and dropped.
            override fun hrNotificationReceived(identifier: String,data: PolarHrData) {

                Log.d("VRV", "HR value: ${data.hr} rrsMs: ${data.rrsMs} rr: ${data.rrs} contact: ${data.contactStatus} , ${data.contactStatusSupported}")
                try {
                    // The new thread only posts to the UI thread. When `activity` is null, nothing
                    // runs and the sample is lost.
                    Thread {
                        activity?.runOnUiThread {
                            if (startValue==0 && workoutState==1)
                            {

                                // Samples that pass the gate are appended before the timer starts,
                                // so the first tick already includes this one.
                                list.add(data.hr)
                                binding.tvHeartrate.text="${data.hr}"+" bpm"
                                // A 10,000 ms timer with a 3,000 ms interval ticks at about 10, 7,
                                // 4 and 1 seconds remaining, then finishes. So each accepted
                                // sample drives about four recalculations, and the first tick
                                // closes the gate by setting startValue to 1.
                                object : CountDownTimer(10000, 3000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                    // Recomputed from all samples so far on each tick, so later
                                    // ticks reflect any sample added before the gate closed.
                                    avgHeartRate=Globals.getAvgHeartRate(list).toDouble();
                                        startValue=1
                                        endDate=Calendar.getInstance().getTimeInMillis().toInt();
                                        Log.d("VRV","end time millis !!!!!!!!!!   "+endDate)
                                        // Elapsed time is counted from beginDate, set at the
                                        // Begin Workout tap. Example: 1,800,000 ms / 3,600,000 =
                                        // 0.5 h.
                                        val mili=endDate-beginDate
                                        val hours=mili.toDouble()/3600000;
                                        // Calories come from the average heart rate and the
                                        // elapsed hours. This local value is what the screen, and
                                        // later the summary and the post, read back through
                                        // tvCalories.
                                        val caloriesBurned= Globals.getCaloriesBurned(avgHeartRate,hours)
                                       binding.tvCalories.text= caloriesBurned.toString()
                                       // Percentage and label are both derived from the same
                                       // average, so they change together.
                                       leffortKeyValue= Globals.getHrPercentage(avgHeartRate).toInt()
                                       leffortKey= Globals.geteffortKey(avgHeartRate) as String
                                        Log.d("VRV","effortKey !!!!!!!!!!   "+leffortKey)
                                      binding.tvEffort.text=leffortKey
                                      binding.tvEffortVal.text= leffortKeyValue.toString()
                                        // The interval for the current effort label is only
                                        // logged; the bar does not use it.
                                        val value= Globals.getProgressIntervel(leffortKey);
                                        Log.d("VRV","progress!!!!!!!!!   "+value+"    "+(hours/value).toInt())
                                        // The bar advances only when there is a positive average.
                                        // Example: with lprogressCount at 90 the bar shows 100,
                                        // the count becomes 100 and is reset to 0, so the next
                                        // tick shows 10.
                                        if (avgHeartRate>0.0)
                                        {
                                            binding.progress.setProgress(lprogressCount+10)
                                            lprogressCount += 10;
                                            if (lprogressCount==100)
                                            {
                                                lprogressCount = 0;
                                            }
                                        }
                                        Log.d("VRV","caloriesBurned !!!!!!!!!!   "+caloriesBurned)
                                        Log.d("VRV","avgHeartRate!!!!!!!!!      "+avgHeartRate)
                                    }
                                    /**
                                     * Reopens the gate so the next incoming sample is accepted and
                                     * starts a new window.
                                     */
                                    override fun onFinish() {
                                         startValue=0
                                    }
                                }
                                    .start()
                            }                        }
                    }.start()
                }catch (e:Exception){

                }
            }
        })
        connectBle();
    }

    // Builds a summary dialog that cannot be cancelled, so only Done leaves it. It derives
    // distance from the stored locations, fills calories, average heart rate, duration and
    // distance, and charts `list`.
    private fun showPolarDataDialogue() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.polar_data)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        val locationsList=preferenceHelper.getPreferences("LocationsList");
        Log.d("########","Locations List ---> "+locationsList+"   ")
        val gson=Gson()
        val type: Type = object : TypeToken<List<LatLng?>?>() {}.type
        // Parses the JSON stored at workout start, plus whatever points were saved to that
        // preference since, into a list of LatLng.
        var locationlist:List<LatLng> = gson.fromJson<List<LatLng>>(locationsList, type)
        var distanceInMeters=0.0
        // Sums the spherical distance of each consecutive pair. For three points that is 0→1 plus
        // 1→2; with zero or one point the range is empty and the distance stays 0.
        for (i in 1..locationlist.size-1)
        {
            distanceInMeters=distanceInMeters+SphericalUtil.computeDistanceBetween(locationlist.get(i-1),locationlist.get(i))
        }
        Log.d("########","Locations distanceInMeters ---> "+distanceInMeters)
        val tvDone = dialog.findViewById<TextView>(R.id.tv_done)
        val tvCal = dialog.findViewById<TextView>(R.id.dialogue_cal)
        val dialogue_heartrate = dialog.findViewById<TextView>(R.id.dialogue_heartrate)
        val dialogue_duration = dialog.findViewById<TextView>(R.id.dialogue_duration)
        val distanceTv = dialog.findViewById<TextView>(R.id.distanceTv)
        // Duration is end minus begin in milliseconds, rendered by getDateinHours as hh:mm:ss.
        dialogue_duration.setText(getDateinHours(endWorkoutTime-beginWorkoutTime,"hh:mm:ss"))
        val reportingChart = dialog.findViewById<LineChart>(R.id.reportingChart)
        reportingChart.setTouchEnabled(true)
        reportingChart.setPinchZoom(true)
        reportingChart.setDrawGridBackground(false)
        reportingChart.getDescription().setEnabled(false)

        reportingChart.getAxisLeft().setDrawGridLines(false)
        reportingChart.getAxisRight().setDrawGridLines(false)
        reportingChart.getXAxis().setDrawGridLines(false)


        // Axis lines and label text are set to transparent, so the chart shows only the line, with
        // both y axes starting at zero.
        val xAxis: XAxis = reportingChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(true)
        xAxis.setGranularity(1f)
        xAxis.setTextColor(Color.TRANSPARENT)
        xAxis.setLabelCount(7)
        xAxis.setDrawGridLines(false)
        xAxis.setAxisLineColor(Color.TRANSPARENT)
        val leftAxis: YAxis = reportingChart.getAxisLeft()
        leftAxis.setLabelCount(8, true)
        leftAxis.setAxisLineColor(Color.TRANSPARENT)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTextColor(Color.TRANSPARENT)
        var rightAxis = reportingChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setAxisLineColor(Color.TRANSPARENT);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        rightAxis.setTextColor(Color.TRANSPARENT);

        val legend: Legend =  reportingChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setTextColor(Color.WHITE);
        legend.setXEntrySpace(4f);
        reportingChart.notifyDataSetChanged()
        reportingChart.invalidate()


        // Copies the calorie text the last timer tick wrote, so the summary matches the main
        // screen.
        tvCal.setText(binding.tvCalories.text.toString())
        dialogue_heartrate.setText(avgHeartRate.toInt().toString())
        // Converts metres to miles with two decimals. Example: 1609 m * 0.000621371192 ≈ 0.9998,
        // shown as "1.00mi".
        distanceMiles=String.format(Locale.US,"%.2f",distanceInMeters*0.000621371192)
        distanceTv.setText(distanceMiles+"mi")
        // The chart is hidden when the average truncates to 0, which means no timer tick ever
        // processed a sample.
        reportingChart.visibility=if (avgHeartRate.toInt()==0) View.GONE else View.VISIBLE
        setLineChartData(reportingChart)
        // Done returns the screen to idle and restores the button. A workout with an average posts
        // its log, which closes the screen on success; one without an average just closes the
        // screen.
        tvDone.setOnClickListener(View.OnClickListener {
            workoutState=0;
            dialog.dismiss()
            binding.tvWorkout.text="Begin Workout"
            binding.tvWorkout.setTextColor(resources.getColor(
                R.color.red_app))
            binding.tvWorkout.setBackgroundResource(R.drawable.white_cornors)
            if(avgHeartRate.toInt()!=0) {
                sendPolarData()
            }else {
                Globals.removeFragment(
                    requireActivity(),
                    "PolarDetailsFragment"
                )
            }
        })
    }
    // Posts the finished workout. Calories come from the tvCalories text, distance (miles) and
    // duration are the summary's, and the date is today's yyyy-MM-dd. Fields this screen does not
    // measure are sent as empty strings.
    private fun sendPolarData() {
        val sendDataMap = java.util.HashMap<String?, Any?>()
        sendDataMap["salon_id"] = Globals.SALONID
        sendDataMap["client_id"] = preferenceHelper
            .getPreferences("client_id").toString()
        sendDataMap["logId"]=""
        sendDataMap["calories_burned"]=binding.tvCalories.text.toString()
        // Sent as the Double average, unlike calories, which are sent as the displayed text.
        sendDataMap["heart_rate"]=avgHeartRate
        sendDataMap["weight"]=""
        sendDataMap["effort"]=leffortKey
        sendDataMap["reps"]=""
        sendDataMap["source"]="Polar Beat"
        sendDataMap["distance"]=distanceMiles
        sendDataMap["steps"]=""
        // Recomputed the same way as the summary's duration, so both show the same string.
        sendDataMap["duration"]=getDateinHours(endWorkoutTime-beginWorkoutTime,"hh:mm:ss")
        sendDataMap["date"]= todayDate()
        sendDataMap["activity_name"]=""
        // Sends the map as a raw-body POST; the handler below parses the reply.
        Globals.makePostRawServiceCall(requireActivity(),
            "https://service.example/wsbodymetrx_data/end_workout_log_data/",sendDataMap,object : OnServiceResponseListener{
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    val activity = requireActivity()
                    val response = responseString!!
                    val callBackListener = object : CallBackListener<JsonObject?> {
                        override fun onCallBack(responseVo: JsonObject?) {
                            // Parses the same response again for its status flag; the screen
                            // closes only when status is true, otherwise it stays open.
                            val rootVo=Globals.getSpecificVoObject(response, GoalsRootVo::class.java)

                            if (rootVo!=null && rootVo.status)
                            {
                                Globals.removeFragment(requireActivity(),"PolarDetailsFragment")
                            }

                            Log.d("VRV","response!!!!!!!      "+responseVo)
                        }
                    }
                    // If the reply cannot be read as a JsonObject, an alert with an empty message
                    // is shown. Any exception during handling is logged and a generic error alert
                    // is attempted, and a failure to show that alert is ignored.
                    try {
                        val jsonObject = Globals.getSpecificVoObject(response, JsonObject::class.java)
                        if (jsonObject != null) {
                            callBackListener.onCallBack(jsonObject)
                        } else {
                            try {
                                Globals.showAlert(activity, "", null)
                            } catch (e: Exception) {
                                Globals.showAlert(activity, "", null)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            Globals.showSomethingWentWrongAlert(activity)
                        } catch (e: Exception) {
                            // the alert could not be shown
                        }
                    }
                }
            })
    }
    /*
  Formatting a duration in milliseconds as hh:mm:ss
   */
    private fun getDateinHours(mills: Long,formate:String): String? {
        var hours: String?=null
        var minutes: String?=null
        var seconds: String?=null
        val sdf = SimpleDateFormat(formate)
        val hou=(mills / 3600000).toInt()
        hours= String.format("%02d",hou)

        val min=(mills / 60000).toInt() % 60
        minutes= String.format("%02d",min)

        val sec= (mills / 1000).toInt() % 60
        seconds= String.format("%02d",sec)

        return "$hours:$minutes:$seconds"
    }

    /**
     * Method is used for changing the text color
     */

    private fun changeTextColor(tv1: TextView, tv2: TextView, tv3: TextView, tv4: TextView) {
        tv1.setTextColor(resources.getColor(R.color.red_app))
        tv2.setTextColor(
            resources.getColor(
                R.color._B4B4B4
            )
        )
        tv3.setTextColor(
            resources.getColor(
                R.color._B4B4B4
            )
        )
        tv4.setTextColor(
            resources.getColor(
                R.color._B4B4B4
            )
        )
    }
    // Starts the badge-count request, then sets the header title and shows the calendar icon.
    private fun initialization() {
        getRewardPoints()
        binding.layoutTitleBack.tvTitle.text = "workout"
        binding.layoutTitleBack.rightImage.visibility= View.VISIBLE
    }
    // Posts the salon and client ids as form data. Only a response with status true updates
    // tvUserPoints with badges_count; anything else leaves the text unchanged.
    private fun getRewardPoints() {
        val sendDataMap = java.util.HashMap<String?, Any?>()
        sendDataMap["salon_id"] = Globals.SALONID
        sendDataMap["client_id"] = preferenceHelper
            .getPreferences("client_id").toString()
        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://service.example/wsbodymetrx_data/get_client_badges_count/",sendDataMap,object : OnServiceResponseListener{
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    Log.d("VRV","response!!!!!!!      "+responseString)
                    val rootVo=Globals.getSpecificVoObject(responseString, NutrientsRootVo::class.java)

                    if (rootVo!=null && rootVo.status)
                    {
                       binding.tvUserPoints.text= rootVo.badges_count
                    }
                }

            })
    }

    /**
     * changing fragment
     *
     * @param fragment is instance of new fragment
     */
    private fun changeFragmentTo(fragment: Fragment) {
        // Resets the "from" preference to 0 before the content in fl_fragment is replaced.
        preferenceHelper.putIntPreferences("from", 0)
        Globals.changeFragment(requireContext() as AppCompatActivity, R.id.fl_fragment, fragment)
    }
    // Opens a dialog that cannot be cancelled, with the calendar wired to this fragment's
    // callbacks, and loads logs for the calendar's current month range. Search passes on whatever
    // onDateChanged last selected: empty if no date was tapped since the fragment was created, or
    // an earlier selection.
    private fun showDateSelectionDialog() {
        dialog=Dialog(requireContext())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.calender_selection1)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        val window = dialog!!.window
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCancelable(false)
        dialog!!.show()
        val datePicker = dialog!!.findViewById<CustomCalendarView>(R.id.datePicker)
        datePicker.setNextPreviousMonthClickListener(this)
        datePicker.setOnDateChangeListener(this)
        val date= datePicker.selectedGridDate
        val monthstartDate=datePicker.monthStartDate
        val monthendDate=datePicker.monthEndDate
        getEvents(monthstartDate,monthendDate,datePicker)
        Log.d("VRV","month dates!!!!!!!   "+monthstartDate+"   "+monthendDate)
        val tvDate = dialog!!.findViewById<TextView>(R.id.tv_date)
        val tv_search = dialog!!.findViewById<TextView>(R.id.tv_search)
        val ivBack=dialog!!.findViewById<ImageView>(R.id.ivBack)
        // The header shows today's date in yyyy-MM-dd, whatever date is selected in the grid.
        tvDate.setText(todayDate())
        tv_search.setOnClickListener {
            dialog!!.dismiss()
            changeFragmentToDetails(selectedEventsList)
        }
        ivBack.setOnClickListener {
            dialog!!.dismiss()
        }
    }

    // Formats the current date as yyyy-MM-dd using the device's default time zone.
    private fun todayDate():String{
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Date())
    }
    override fun onNextOrPreviousMonthClicked() {

    }

    // Rebuilds the selection from scratch on each tap by exact string comparison with each log's
    // date, so the calendar and server date formats must match for anything to be selected.
    override fun onDateChanged(selectedGridDate: String?) {
        Log.d("VRV","selected date!!!  "+selectedGridDate)
        selectedEventsList= ArrayList<WorkoutLog>()
        if (eventsList.size>0)
        {
            for (list in eventsList)
            {
                if (selectedGridDate.equals(list.date)){
                    selectedEventsList.add(list)
                }
            }
        }
    }

    // Adds, rather than replaces, FitbitEventsFragment in fl_fragment with a slide animation, so
    // this fragment stays underneath. The logs travel as a Serializable argument under Keys.list.
    private fun changeFragmentToDetails(list: java.util.ArrayList<WorkoutLog>) {
        val fragmentManager = this.activity?.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager!!.beginTransaction()
        val fragment = FitbitEventsFragment()
        val bundle = Bundle()
        bundle.putSerializable(Keys.list, list)
        fragment.arguments = bundle
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        fragmentTransaction.add(R.id.fl_fragment, fragment,"FitbitEventsFragment")
        fragmentTransaction.commit()
    }


    // Posts the month's start and end dates as form data. On status true it replaces eventsList
    // and appends each log's date to the availability list, handing the list to the calendar after
    // each addition.
    private fun getEvents(monthstartDate: String, monthendDate: String,calendarView: CustomCalendarView) {
        val sendDataMap = java.util.HashMap<String?, Any?>()
        sendDataMap["salon_id"] = Globals.SALONID
        sendDataMap["client_id"] = preferenceHelper
            .getPreferences("client_id").toString()
        sendDataMap["start_date"] = monthstartDate
        sendDataMap["end_date"] = monthendDate
        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://service.example/wsbodymetrx_data/get_end_workout_data",sendDataMap,object : OnServiceResponseListener{
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    Log.d("VRV","response!!!!!!!      "+responseString)
                    val rootVo=Globals.getSpecificVoObject(responseString, RootVo::class.java)

                    if (rootVo!=null && rootVo.status)
                    {
                        eventsList=rootVo.workoutLogList as ArrayList<WorkoutLog>
                        Log.d("VRV","eventsList!!!!!!!!!!    "+eventsList.size)
                        if (eventsList.size>0)
                        {
                            for (list in eventsList)
                            {
                                checkAvailabilityList?.add(list.date)
                                calendarView.setAvailableDates(checkAvailabilityList)
                            }
                        }
                        Log.d("VRV","check Availability list!!!!!!!!!!    "+checkAvailabilityList)
                    }
                }

            })
    }
    private fun setGoalprogress(countval: Int) {
        binding.progress.setProgress(countval)
    }
    // Builds one entry per sample with the sample index as x and bpm as y. Example: samples [72,
    // 80] become (0, 72) and (1, 80); an empty list gives an empty data set. Value text size 0
    // hides per-point labels, and the legend is turned off.
    fun setLineChartData(line_graph:LineChart) {

        val values = ArrayList<Entry>()
        if (!list.isEmpty()) {
            val len: Int = list.size
            for (index in 0 until len) {
                values.add(Entry(index.toFloat(), list.get(index).toFloat()))
            }
        }
        val set1 = LineDataSet(values, "Heart Rate");
        set1.setColor(resources.getColor(R.color.red_app))
        set1.setCircleRadius(1f)
        set1.setDrawFilled(false)
        set1.setValueTextSize(0f)
        set1.setFillColor(resources.getColor(R.color.red_app))
        set1.mode = LineDataSet.Mode.LINEAR
        line_graph.setData(LineData(set1))
        line_graph.setBackgroundColor(Color.TRANSPARENT)
        line_graph.getLegend().setEnabled(false)
    }
    // Set when the binder arrives and cleared when the connection is lost.
    private var mService: LocationUpdatesService? = null
    // True from a successful bindService until stopService, and also cleared if the service
    // connection drops.
    private var mBound: Boolean = false

    // BIND_AUTO_CREATE starts the service if it is not running. mBound is true from a successful
    // bind, so the binding is released even before onServiceConnected runs.
    private fun initializeService(){
        mBound = requireActivity().bindService(
            Intent(requireActivity(),LocationUpdatesService::class.java),
            mServiceConnection, Context.BIND_AUTO_CREATE)
    }
    // Unbinds only when bound, because unbinding a connection that is not bound throws
    // IllegalArgumentException.
    fun stopService() {
        if (mBound) {
            requireActivity().unbindService(mServiceConnection)
            mBound = false
        }
    }

    // Creates the fragment with no arguments; everything it needs is injected or fetched after
    // creation.
    companion object {
        @JvmStatic
        fun newInstance(): PolarDetailsFragment {
            return PolarDetailsFragment();
        }
    }
    // On connect, the binder is cast to LocationUpdatesService.LocalBinder to reach the service
    // instance, and location updates are requested. Android calls onServiceDisconnected when the
    // connection is lost unexpectedly, not on unbind.
    private  var mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {
            val binder = iBinder as LocationUpdatesService.LocalBinder
            mService = binder.service
            mBound = true
            mService?.requestLocationUpdates()
        }
        override fun onServiceDisconnected(name: ComponentName?) {
            mService = null
            mBound = false
        }
    }

    override fun onResume() {
        super.onResume()
          }

    override fun onPause() {
        super.onPause()
           }

    // The sensor reports until it is shut down, and each report reaches for the activity. A
    // workout left without End also releases its location service here.
    override fun onDestroy() {
        super.onDestroy()
        autoConnectDisposable?.dispose()
        api.shutDown()
        stopService()
    }
}
