/*
 * Shows a client's workout content in three tabs on one screen: uploaded workout plans (lclick 0),
 * shown by mealsAdapter in mealsRv, and liked (1) and completed (2) workouts, both shown by
 * workoutAdapter in workoutRv. onCreateView wires the tab headers and the search box, then
 * initialization builds both adapters and starts two form-data requests whose callbacks fill
 * mealsList, favWorkoutList and completedWorkoutList. Tab clicks and the search watcher both read
 * those lists and lclick, so the selected tab decides which list a query filters. A calendar
 * dialog fetches the month's workout logs into eventsList, date taps narrow them into
 * selectedEventsList, and its search button passes that list to FitbitEventsFragment.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WorkoutDetailsActivity
import com.fenvarix.bodymetrx.adapters.MealsAdapter
import com.fenvarix.bodymetrx.adapters.WorkoutAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.customviews.CustomCalendarView
import com.fenvarix.bodymetrx.databinding.ActivityViewworkoutsBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.NutrientDataVo
import com.fenvarix.bodymetrx.model.NutrientsRootVo
import com.fenvarix.bodymetrx.model.RootVo
import com.fenvarix.bodymetrx.model.WorkoutDataVo
import com.fenvarix.bodymetrx.model.WorkoutLog
import com.fenvarix.bodymetrx.networking.AppComponent
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements both calendar callbacks so showDateSelectionDialog can forward month and date events
 * from its CustomCalendarView to this fragment.
 */
class ViewWorkoutsFragment : Fragment(), CustomCalendarView.NextPreviousMonthClicked,
    CustomCalendarView.OnDateChangeListener {

    companion object {
        @JvmStatic
        fun newInstance(): ViewWorkoutsFragment {
            return ViewWorkoutsFragment()
        }
    }

    lateinit var binding: ActivityViewworkoutsBinding
    /**
     * Selected tab index: 0 plans, 1 likes, 2 completed. It starts at 0 to match the plans header
     * that initialization highlights, and filterList treats any value other than 0 or 1 as
     * completed.
     */
    var lclick = 0
    private lateinit var workoutAdapter: WorkoutAdapter
    /**
     * Replaced as a whole by getWorkoutProgram's callback. It stays empty until a response with
     * status true arrives, so tapping Likes before then shows the no-data view.
     */
    var favWorkoutList: List<WorkoutDataVo> = ArrayList()
    var completedWorkoutList: List<WorkoutDataVo> = ArrayList()

    private lateinit var mealsAdapter: MealsAdapter
    /**
     * Logs whose date equals the date last tapped in the calendar. onDateChanged rebuilds it and
     * the dialog's search button hands it on.
     */
    var selectedEventsList: ArrayList<WorkoutLog> = ArrayList()
    /**
     * Workout logs for the month the calendar showed when the dialog opened, replaced by each
     * successful getEvents response.
     */
    var eventsList: ArrayList<WorkoutLog> = ArrayList()
    /**
     * Collects the date of each log getEvents receives and is passed to the calendar so it can
     * mark those days.
     */
    var checkAvailabilityList: ArrayList<String>? = ArrayList()

    /**
     * Scratch lists that filterList clears and refills on every keystroke, so the adapters keep
     * receiving these same instances.
     */
    var tempListLikes: ArrayList<WorkoutDataVo> = ArrayList()
    var tempListCompleted: ArrayList<WorkoutDataVo> = ArrayList()


    var mealsList: List<NutrientDataVo> = ArrayList()

    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    var tempListMeals: ArrayList<NutrientDataVo> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView runs initialization, because its
        // requests read client_id through preferenceHelper. A null component throws at the !!.
        val appComponent: AppComponent = MainApplication().getComponent(requireActivity().applicationContext)!!
        appComponent.inject(this)

        // Only called while this fragment is at least started.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event

                    Globals.removeFragment(requireActivity(), "ViewWorkoutsFragment")
                }

            }
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started. Back then removes this fragment by its tag instead of letting the activity
        // handle the press.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            callback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_viewworkouts, container, false
        )
        // Runs after binding is assigned because it writes to the title bar and attaches the
        // adapters. Its requests answer asynchronously, so every list is still empty when the
        // listeners below are attached.
        initialization()
        binding.layoutTitleBack.back.setOnClickListener {
            Globals.removeFragment(requireActivity(), "ViewWorkoutsFragment")
        }
        binding.layoutTitleBack.rightImage.setOnClickListener {
            showDateSelectionDialog()
        }
        // The plans tab reapplies the full mealsList, so any filtered rows from an earlier search
        // are replaced. The search text itself is left in place.
        binding.tvWorkplans.setOnClickListener {
            lclick = 0
            binding.workoutRv.visibility = View.GONE
            binding.mealsRv.visibility = View.VISIBLE
            changeTextColor(binding.tvWorkplans, binding.tvLikes, binding.tvCompleted)

            if (mealsList.isNotEmpty()) {
                binding.mealsRv.visibility = View.VISIBLE
                binding.nodata.visibility = View.GONE
                mealsAdapter.setData(mealsList, "WF")

            } else {

                binding.mealsRv.visibility = View.GONE
                binding.nodata.visibility = View.VISIBLE

            }


        }
        // The likes tab pushes favWorkoutList to the shared adapter before the emptiness check, so
        // an empty list also clears rows left from the completed tab.
        binding.tvLikes.setOnClickListener {
            lclick = 1
            binding.workoutRv.visibility = View.VISIBLE
            binding.mealsRv.visibility = View.GONE

            changeTextColor(binding.tvLikes, binding.tvWorkplans, binding.tvCompleted)
            workoutAdapter.setData(
                favWorkoutList,
                Keys.account
            )

            if (favWorkoutList.isNotEmpty()) {

                binding.nodata.visibility = View.GONE
                binding.workoutRv.visibility = View.VISIBLE

            } else {

                binding.workoutRv.visibility = View.GONE
                binding.mealsRv.visibility = View.GONE
                binding.nodata.visibility = View.VISIBLE
            }

        }
        // Unlike the likes tab, this one calls setData only when completedWorkoutList has items.
        // With an empty list the adapter keeps its old rows, and only the GONE visibility hides
        // them.
        binding.tvCompleted.setOnClickListener {
            lclick = 2
            binding.workoutRv.visibility = View.VISIBLE
            binding.mealsRv.visibility = View.GONE

            changeTextColor(binding.tvCompleted, binding.tvLikes, binding.tvWorkplans)
            if (completedWorkoutList.isNotEmpty()) {
                workoutAdapter.setData(
                    completedWorkoutList,
                    Keys.account
                )
                binding.workoutRv.visibility = View.VISIBLE
                binding.nodata.visibility = View.GONE
            } else {
                binding.workoutRv.visibility = View.GONE
                binding.nodata.visibility = View.VISIBLE
                binding.mealsRv.visibility = View.GONE
            }

        }
        // Only onTextChanged does work: each edit refilters the tab chosen by lclick.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterList(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        return binding.root
    }

    /**
     * Filters the list of the tab picked by lclick (0 meals, 1 likes and anything else completed,
     * all by the title the rows show). The query and the item text are both lowercased with the
     * default locale.
     */
    private fun filterList(s: CharSequence?) {
        // Example: mealsList titles "Leg Day" and "Arm Day" with the query "LEG" both lowercase,
        // so only "leg day" contains "leg" and tempListMeals ends with one item.
        if (lclick == 0) {
            tempListMeals.clear()
            for (da in mealsList) {
                if (da.title.lowercase(Locale.getDefault())
                        .contains(s.toString().lowercase(Locale.getDefault()))
                ) {
                    tempListMeals.add(da)
                }
            }
            // Only the plans branch forces its recycler visible. The nodata view keeps whatever
            // visibility the last tab click gave it.
            binding.mealsRv.visibility = View.VISIBLE
            // An empty query restores the full source list rather than the filtered copy. Every
            // other query shows the matches, including an empty result.
            if (s != null && s.isEmpty()) {
                mealsAdapter.setData(mealsList, "WF")
            } else
                mealsAdapter.setData(tempListMeals, "WF")
        } else if (lclick == 1) {
            tempListLikes.clear()
            for (da in favWorkoutList) {
                if (da.title.lowercase(Locale.getDefault())
                        .contains(s.toString().lowercase(Locale.getDefault()))
                ) {
                    tempListLikes.add(da)
                }
            }
            if (s != null && s.isEmpty()) {
                workoutAdapter.setData(
                    favWorkoutList,
                    Keys.account
                )
            } else
                workoutAdapter.setData(
                    tempListLikes,
                    Keys.account
                )
        } else {
            tempListCompleted.clear()
            for (da in completedWorkoutList) {
                if (da.title.lowercase(Locale.getDefault())
                        .contains(s.toString().lowercase(Locale.getDefault()))
                ) {
                    tempListCompleted.add(da)
                }
            }
            if (s != null && s.isEmpty()) {
                workoutAdapter.setData(
                    completedWorkoutList,
                    Keys.account
                )
            } else
                workoutAdapter.setData(
                    tempListCompleted,
                    Keys.account
                )
        }
    }

    /**
     * The first argument gets the red_app highlight and the other two get the grey colour, so
     * callers pass the selected tab's header first.
     */
    private fun changeTextColor(tv1: TextView, tv2: TextView, tv3: TextView) {
        tv1.setTextColor(resources.getColor(R.color.red_app))
        tv2.setTextColor(resources.getColor(R.color._B4B4B4))
        tv3.setTextColor(resources.getColor(R.color._B4B4B4))

    }


    /**
     * setupWorkoutRv has to run before getWorkoutPlans because that callback calls
     * mealsAdapter.setData, and reading a lateinit property before it is assigned throws.
     */
    private fun initialization() {
        binding.layoutTitleBack.tvTitle.text = "workouts"
        binding.layoutTitleBack.rightImage.visibility = View.VISIBLE
        changeTextColor(binding.tvWorkplans, binding.tvLikes, binding.tvCompleted)
        setupWorkoutRv()
        setupLikesRv()
        getWorkoutPlans()
        getWorkoutProgram()
    }

    /**
     * One response, parsed as NutrientsRootVo, carries both the favourite and the completed lists.
     * The callback only replaces the two fields without touching workoutAdapter, so new data
     * appears at the next Likes or Completed tap. When parsing fails or status is false, both
     * lists keep their previous values.
     */
    private fun getWorkoutProgram() {
        val reqMap = HashMap<String, String>()
        reqMap["salon_id"] = Globals.SALONID
        reqMap["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.example/ws_data/get_all_like_completed_workouts_data",
            reqMap,
            object : OnServiceResponseListener {

                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV", "response!!!!!!!      " + responseString)
                    val rootVo =
                        Globals.getSpecificVoObject(
                            responseString,
                            NutrientsRootVo::class.java
                        )
                    rootVo?.let {
                        if (it.status) {
                            favWorkoutList =
                                rootVo.favoriteLists
                            completedWorkoutList =
                                rootVo.completedLists

                        }
                    }
                }

            }
        )
    }

    /**
     * Fetches the uploaded plans with the same salon and client keys. When the list has items, it
     * goes straight into mealsAdapter whichever tab is active. An empty list hides mealsRv and
     * toasts the server's msg, and a failed or unparsable response hides mealsRv and shows nodata.
     */
    private fun getWorkoutPlans() {
        val reqMap = HashMap<String, String>()
        reqMap["salon_id"] = Globals.SALONID
        reqMap["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.example/ws_data/get_clients_uploads_workouts_data",
            reqMap,
            object : OnServiceResponseListener {

                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV", "response!!!!!!!      " + responseString)

                    val rootVo =
                        Globals.getSpecificVoObject(
                            responseString,
                            NutrientsRootVo::class.java
                        )
                    if (rootVo != null && rootVo.status) {
                        // The !! throws if a response with status true has no dataList.
                        mealsList = rootVo.dataList!!
                        if (mealsList.size > 0) {
                            mealsAdapter.setData(mealsList, "WF")
                        } else {
                            binding.mealsRv.visibility = View.GONE
                            // The empty-string prefix makes the text a String even when msg is
                            // null.
                            Toast.makeText(context, "" + rootVo.msg, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        binding.mealsRv.visibility = View.GONE
                        binding.nodata.visibility = View.VISIBLE
                    }

                }

            }
        )
    }

    /**
     * Builds mealsAdapter for mealsRv, the plans tab. A tapped row opens
     * ViewWorkoutDetailsFragment with that row's NutrientDataVo under "data".
     */
    private fun setupWorkoutRv() {
        mealsAdapter =
            MealsAdapter("")
        binding.mealsRv.adapter = mealsAdapter
        mealsAdapter.setCellClickListener(object :
            MealsAdapter.CellClickListener {
            override fun onItemCellListener(
                pos: Int,
                workoutList: java.util.ArrayList<NutrientDataVo>
            ) {
                val fragmentManager = activity?.supportFragmentManager
                val fragmentTransaction = fragmentManager?.beginTransaction()
                val detailsFragment = ViewWorkoutDetailsFragment()
                val bundle = Bundle()
                bundle.putSerializable("data", workoutList.get(pos))
                detailsFragment.arguments = bundle
                // add rather than replace leaves this fragment under the details one, and no
                // back-stack entry is recorded. The !! throws if the fragment has no activity.
                fragmentTransaction!!.add(R.id.fl_fragment, detailsFragment, "ViewWorkoutDetailsFragment")
                fragmentTransaction.commit()
            }

        })

    }

    /**
     * Resets the "from" preference to 0 before swapping fragments. The cast throws
     * ClassCastException unless the hosting context is an AppCompatActivity.
     */
    private fun changeFragmentTo(fragment: Fragment) {
        preferenceHelper.putIntPreferences("from", 0)
        Globals.changeFragment(
            requireContext() as AppCompatActivity,
            R.id.fl_fragment,
            fragment
        )
    }

    /**
     * workoutAdapter is shared by the likes and completed tabs, and setData swaps which list it
     * shows. A row tap opens WorkoutDetailsActivity, while onClickedCellListener only logs seq.
     */
    private fun setupLikesRv() {
        workoutAdapter =
            WorkoutAdapter("")
        binding.workoutRv.adapter = workoutAdapter
        workoutAdapter.setCellClickListener(object : WorkoutAdapter.CellClickListener {
            override fun onClickedCellListener(
                seq: Int,
                workoutList: java.util.ArrayList<WorkoutDataVo>
            ) {
                Log.d("VRV", "clicked item!!!!!!    " + seq)
            }

            override fun onItemCellListener(
                pos: Int,
                goalList: java.util.ArrayList<WorkoutDataVo>
            ) {
                val intent = Intent(
                    requireActivity(),
                    WorkoutDetailsActivity::class.java
                )
                // The tapped item travels under "data" together with three boolean flags that
                // WorkoutDetailsActivity reads.
                intent.putExtra("data", goalList[pos])
                intent.putExtra("isFrom", true)
                intent.putExtra("isAccount", true)
                intent.putExtra("viewWorkouts", true)
                startActivity(intent)
            }

        })


    }


    /**
     * Left empty, so moving to another month in the calendar fetches nothing. eventsList and the
     * marked dates stay those of the month loaded when the dialog opened.
     */
    override fun onNextOrPreviousMonthClicked() {
    }

    /**
     * The dialog cannot be cancelled by touch or back, so only ivBack or tvSearch closes it. It
     * fills the full width with wrap-content height over a transparent background.
     */
    private fun showDateSelectionDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.calender_selection1)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
        // These lookups follow setContentView, so the calendar view exists. findViewById would
        // return null for an id missing from calender_selection1.
        val datePicker = dialog.findViewById<CustomCalendarView>(R.id.datePicker)
        datePicker.setNextPreviousMonthClickListener {
            onNextOrPreviousMonthClicked()
        }
        datePicker.setOnDateChangeListener { selectedDate ->
            onDateChanged(selectedDate)
        }
        datePicker.selectedGridDate
        val monthStartDate: String = datePicker.monthStartDate
        val monthendDate: String = datePicker.monthEndDate
        // The request covers the month bounds the calendar reports at opening, and its callback
        // marks that calendar's available dates.
        getEvents(monthStartDate, monthendDate, datePicker)
        Log.d("VRV", "month dates!!!!!!!   " + monthStartDate + "   " + monthendDate)
        val tvDate = dialog.findViewById<TextView>(R.id.tv_date)
        val tvSearch = dialog.findViewById<TextView>(R.id.tv_search)
        val ivBack = dialog.findViewById<ImageView>(R.id.ivBack)
        tvDate.text = todayDate()
        // Passes whatever selectedEventsList holds: the matches for the last date tapped, or the
        // list left from an earlier dialog if no date was tapped this time.
        tvSearch.setOnClickListener {
            dialog.dismiss()
            changeFragmentToDetails(selectedEventsList)
        }
        ivBack.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * Uses the default locale and zero-padded month/day/four-digit year with slashes, shown in the
     * dialog header.
     */
    private fun todayDate(): String {
        val dateFormat = SimpleDateFormat("MM/dd/yyyy")
        return dateFormat.format(Date())
    }

    /**
     * Matching is exact string equality against vo.date, so the calendar's date string must use
     * the same format as the server's log dates. Example: logs dated d1, d1 and d2 with d1
     * selected give two entries. A new list is assigned instead of clearing the old one, so a list
     * already handed to FitbitEventsFragment is left unchanged.
     */
    override fun onDateChanged(selectedGridDate: String?) {
        Log.d("VRV", "selected date!!!  " + selectedGridDate)
        selectedEventsList = ArrayList()
        if (eventsList.size > 0) {
            for (vo in eventsList) {
                if (selectedGridDate.equals(vo.date)) {
                    selectedEventsList.add(vo)
                }
            }
        }
    }

    /**
     * The logs are bundled as a Serializable under Keys.list. The events fragment is added over
     * this one in fl_fragment and slides in from the right.
     */
    private fun changeFragmentToDetails(selectedEventsList: ArrayList<WorkoutLog>) {
        val fragmentManager = activity?.supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        val eventsFragment = FitbitEventsFragment()
        val bundle = Bundle()
        bundle.putSerializable(Keys.list, selectedEventsList)
        eventsFragment.arguments = bundle
        fragmentTransaction?.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        fragmentTransaction!!.add(
            R.id.fl_fragment,
            eventsFragment,
            "FitbitEventsFragment"
        )
        fragmentTransaction.commit()
    }

    /**
     * Posts the month bounds with salon_id and client_id. When status is true, eventsList is
     * replaced by the response's workoutLogList, which is cast to ArrayList.
     */
    private fun getEvents(
        monthStartDate: String,
        monthendDate: String,
        calendarView: CustomCalendarView
    ) {
        val reqMap = HashMap<String, String>()
        reqMap["salon_id"] = Globals.SALONID
        reqMap["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        reqMap["start_date"] = monthStartDate
        reqMap["end_date"] = monthendDate
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.example/ws_data/get_end_workout_data",
            reqMap,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV", "response!!!!!!!      " + responseString)

                    val response = Globals.getSpecificVoObject(responseString, RootVo::class.java)
                    response?.let {
                        if (it.status) {
                            eventsList = it.workoutLogList as ArrayList<WorkoutLog>
                            Log.d("VRV", "eventsList!!!!!!!!!!    " + eventsList.size)
                            if (eventsList.size > 0) {
                                // checkAvailabilityList is a field and is not reset here, so dates
                                // from earlier dialog openings stay in it. The calendar receives
                                // the list again after each date is appended.
                                for (event in eventsList) {
                                    checkAvailabilityList?.add(event.date)
                                    calendarView.setAvailableDates(checkAvailabilityList)
                                }
                            }
                            Log.d(
                                "VRV",
                                "check Availability list!!!!!!!!!!    " + checkAvailabilityList
                            )
                        }
                    }
                }
            }
        )

    }

    /**
     * Repeats both startup requests. getWorkoutPlans refreshes mealsAdapter directly, while
     * getWorkoutProgram only replaces the lists, which appear at the next tab tap.
     */
    fun reloadList() {
        getWorkoutPlans()
        getWorkoutProgram()
    }
}
