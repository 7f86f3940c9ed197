/*
 * Hosts a screen with three server actions: logging out, syncing activity data, and browsing
 * logged workouts by date through a calendar dialog. The browse path runs in a fixed order.
 * showDateSelectionDialog builds the calendar and asks getEvents for the visible month. The
 * response fills eventsList and marks dates on the calendar. onDateChanged filters eventsList into
 * selectedEventsList, and the dialog's search button hands that list to FitbitEventsFragment.
 * preferenceHelper is injected in onCreate, so it must run before any request is built.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.MealsAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.customviews.CustomCalendarView
import com.fenvarix.bodymetrx.databinding.ActivityFitbitBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.LoginVo
import com.fenvarix.bodymetrx.model.RootVo
import com.fenvarix.bodymetrx.model.WorkoutLog
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

/**
 * The calendar callbacks are wired by lambdas in showDateSelectionDialog, which forward to these
 * overrides rather than registering the fragment itself.
 */
class FitbitFragment : Fragment(), CustomCalendarView.NextPreviousMonthClicked,
    CustomCalendarView.OnDateChangeListener {
    /**
     * Filled by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    private var mealsAdapter: MealsAdapter? = null
    lateinit var binding: ActivityFitbitBinding
    /**
     * Replaced as a whole by each successful getEvents response and read by onDateChanged, so a
     * date tapped before the response arrives matches nothing.
     */
    var eventsList = ArrayList<WorkoutLog>()
    var dialog: Dialog? = null
    /**
     * Dates from every getEvents response are appended here, and the whole list is handed to the
     * calendar each time.
     */
    var checkAvailabilityList: ArrayList<String?>? = ArrayList()
    /**
     * Rebuilt as a new list on every date change, so a list already passed to the details screen
     * is not altered afterwards.
     */
    var selectedEventsList = ArrayList<WorkoutLog>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainApplication().getComponent(requireActivity().applicationContext)!!
            .inject(this)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() { // Handle the back button event
                    Globals.removeFragment(requireActivity(), "FitbitFragment")
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container here, because the fragment manager attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_fitbit, container, false)
        // Must follow the binding assignment, since it reads views through binding.
        initialization()
        binding.layoutTitleBack.back.setOnClickListener(View.OnClickListener {
            Globals.removeFragment(
                requireActivity(),
                "FitbitFragment"
            )
        })
        binding.layoutTitleBack.rightImage.setOnClickListener(View.OnClickListener {
            showDateSelectionDialog()

        })
        binding.layoutTitleBack.rightImage1.setOnClickListener(View.OnClickListener {
                logoutApi()
        })
        // Runs the sync request on each tap, with no guard against repeated taps.
        binding.tvSync.setOnClickListener(View.OnClickListener {
            syncApi()
        })
        return binding.root
    }

    private fun initialization() {
        // Only the calendar icon is made visible here; rightImage1 keeps whatever visibility the
        // layout gives it.
        binding.layoutTitleBack.rightImage.visibility = View.VISIBLE

    }

    private fun logoutApi() {
        // The same salon_id, client_id and user_id fields are built again in syncApi, and salon_id
        // and client_id in getEvents.
        val params: MutableMap<String, String> = HashMap()
        params["salon_id"] = Globals.SALONID
        params["client_id"] =
            preferenceHelper.getPreferences("client_id").toString()
        params["user_id"] = preferenceHelper.getPreferences("userId").toString()
        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://backend.example/ws_data/fitbit_logout", params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    mDialog: CustomProgressDialog,
                ) {
                    Log.d("VRV", "response!!!!!!!      $responseString")
                    // If parsing yields null, lgObj?.status is null, and Kotlin's String?.equals
                    // returns false for a null receiver against "true", so nothing happens.
                    val lgObj = Globals.getSpecificVoObject(responseString, LoginVo::class.java)
                    if (lgObj?.status.equals("true", ignoreCase = false)) {
                        // Only a status of exactly "true" (case-sensitive) blanks the stored user
                        // id and closes the screen; any other reply leaves both unchanged.
                        preferenceHelper.putPreferences("userId", "")
                        Globals.removeFragment(requireActivity(), "FitbitFragment")
                    }
                }
            })
    }

    private fun syncApi() {
        val params: MutableMap<String, String> = HashMap()
        params["salon_id"] = Globals.SALONID
        params["client_id"] =
            preferenceHelper.getPreferences("client_id").toString()
        params["user_id"] = preferenceHelper.getPreferences("userId").toString()
        // Unlike logout, sync also sends the token kept under the access_token_fit preference.
        params["token"] = preferenceHelper.getPreferences("access_token_fit").toString()
        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://backend.example/ws_data/sync_activity_data", params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    mDialog: CustomProgressDialog,
                ) {
                    Log.d("VRV", "response!!!!!!!      $responseString")
                    val lgObj = Globals.getSpecificVoObject(responseString, LoginVo::class.java)
                    if (lgObj?.status.equals("true", ignoreCase = false)) {
                        val toast =
                            Toast.makeText(requireContext(), "" + lgObj?.msg, Toast.LENGTH_LONG)
                        // Asks for placement at the top, offset 180 pixels on each axis.
                        toast.setGravity(Gravity.TOP, 180, 180)
                        toast.show()
                    }
                }
            })
    }

    /**
     * Works asynchronously; results reach the calendar only when the callback runs, after the
     * dialog is already showing.
     */
    private fun getEvents(
        monthStartDate: String,
        monthendDate: String,
        calendarView: CustomCalendarView,
    ) {
        val params: MutableMap<String, String> = HashMap()
        params["salon_id"] = Globals.SALONID
        params["client_id"] =
            preferenceHelper.getPreferences("client_id").toString()
        params["start_date"] = monthStartDate
        params["end_date"] = monthendDate
        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://backend.example/ws_data/get_end_workout_data",
            params, object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    mDialog: CustomProgressDialog,
                ) {
                    Log.d("VRV", "response!!!!!!!      $responseString")
                    val rootVo = Globals.getSpecificVoObject(responseString, RootVo::class.java)
                    if (rootVo != null) {
                        if (rootVo.status) {
                            // The unchecked cast requires the parsed workoutLogList to be an
                            // ArrayList at runtime, or it throws ClassCastException.
                            eventsList = rootVo.workoutLogList as ArrayList<WorkoutLog>
                            Log.d("VRV", "eventsList!!!!!!!!!!    " + eventsList.size)

                            // An empty list leaves the calendar's marked dates as they were.
                            if (eventsList.size > 0) {
                                for (event: WorkoutLog in eventsList) {
                                    checkAvailabilityList?.add(event.date)
                                    checkAvailabilityList.let { calendarView.setAvailableDates(it) }
                                }
                            }
                            Log.d(
                                "VRV",
                                "check Availability list!!!!!!!!!!    " + checkAvailabilityList
                            )
                        }
                    }
                }
            })
    }

    private fun changeFragmentTo(fragment: Fragment) {
        // Resets the "from" preference to 0 before swapping fragl_fragment's content.
        preferenceHelper.putIntPreferences("from", 0)
        Globals.changeFragment((requireContext() as AppCompatActivity),
            R.id.fl_fragment, fragment)
    }

    /**
     * Creates a new dialog on each call. Because it is neither cancelable nor closed by outside
     * touches, only ivBack or tv_search dismiss it.
     */
    private fun showDateSelectionDialog() {
        dialog = Dialog(requireContext())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.calender_selection1)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        val window = dialog!!.window
        // Full width and content height; the transparent window background lets the layout's own
        // background show through.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCancelable(false)
        dialog!!.show()
        val calenderview = dialog!!.findViewById<View>(R.id.datePicker) as CustomCalendarView
        calenderview.setNextPreviousMonthClickListener {
            onNextOrPreviousMonthClicked()
        }
        calenderview.setOnDateChangeListener { x ->
            onDateChanged(x)
        }
        calenderview.getSelectedGridDate()
        // Both bounds come from the calendar's current month; the !! below throws if either is
        // null.
        val monthStartDate = calenderview.getMonthStartDate()
        val monthendDate = calenderview.getMonthEndDate()
        getEvents(monthStartDate!!, monthendDate!!, calenderview)
        Log.d("VRV", "month dates!!!!!!!   $monthStartDate   $monthendDate")
        val date = dialog!!.findViewById<View>(R.id.tv_date) as TextView
        val tv_search = dialog!!.findViewById<View>(R.id.tv_search) as TextView
        val ivBack = dialog!!.findViewById<View>(R.id.ivBack) as ImageView
        // Shows today's date, formatted by the todayDate getter.
        date.text = todayDate
        tv_search.setOnClickListener {
            dialog!!.dismiss()
            // Passes whatever selectedEventsList holds at tap time, which is empty if no matching
            // date was picked.
            changeFragmentToDetails(selectedEventsList)
        }
        ivBack.setOnClickListener { dialog!!.dismiss() }
    }

    private val todayDate: String
        get() {
            // Formats with zero-padded month and day and a four-digit year, in the device's
            // default locale and time zone.
            return SimpleDateFormat("MM/dd/yyyy").format(Date())
        }

    override fun onNextOrPreviousMonthClicked() {

    }

    /**
     * Matches by exact string equality, so the calendar's date text must use the same format as
     * WorkoutLog.date for any event to be selected.
     */
    override fun onDateChanged(selectedGridDate: String?) {
        Log.d("VRV", "selected date!!!  $selectedGridDate")
        selectedEventsList = ArrayList()
        if (eventsList.size > 0) {
            for (event: WorkoutLog in eventsList) {
                if (selectedGridDate == event.date) {
                    selectedEventsList.add(event)
                }
            }
        }
    }
    private fun changeFragmentToDetails(selectedEventsList: ArrayList<WorkoutLog>) {
            val fragmentManager = activity?.supportFragmentManager
            // Throws if the fragment is detached, since activity would be null.
            val fragmentTransaction = fragmentManager!!.beginTransaction()
            val eventsFragment = FitbitEventsFragment()
            val data = Bundle() // Passes the selected workouts to the details screen
            data.putSerializable(Keys.list, selectedEventsList)
            eventsFragment.arguments = data
            // Sets only enter and exit animations, so no pop animations apply.
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            // Adds on top of the current content instead of replacing it, so this fragment stays
            // underneath. No back stack entry is recorded.
            fragmentTransaction.add(R.id.fl_fragment, eventsFragment, "FitbitEventsFragment")
            fragmentTransaction.commit()
    }
    companion object {
        @JvmStatic
        fun newInstance(): FitbitFragment {
            return FitbitFragment()
        }
    }
}
