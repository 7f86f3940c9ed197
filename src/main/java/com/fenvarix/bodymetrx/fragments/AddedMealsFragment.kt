/*
 * Shows the meals logged for one day, split into breakfast, lunch and dinner lists, and lets the
 * user step a day back or forward or pick a day from a calendar dialog. Every date change goes
 * through setPreviousNextDates, which moves the shared calendarCurrentDay, updates the header text
 * and calls getMeal. getMeal posts the day to the meal service and, when the answer still matches
 * the shown day, fills the three adapters and shows or hides each list and its header. The
 * adapters must exist before the first request, so onCreateView builds them before loading the
 * starting day.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.BreakFastAdapter
import com.fenvarix.bodymetrx.adapters.MyGoalsAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.customviews.CustomCalendarView
import com.fenvarix.bodymetrx.databinding.ActivityAddedMealsBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.GoalsRootVo
import com.fenvarix.bodymetrx.model.MealDataVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements SelectHomeListener, whose callbacks callEvent and callonResume are near the end of
 * the class.
 */
class AddedMealsFragment : Fragment(), SelectHomeListener {

    /**
     * Filled by Dagger in onCreate, before onCreateView reads it in initialization and getMeal.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    lateinit var binding: ActivityAddedMealsBinding
    private var goalsAdapter: MyGoalsAdapter? = null
    lateinit var breakFastAdapter: BreakFastAdapter
    lateinit var lunchAdapter: BreakFastAdapter
    lateinit var dinnerAdapter: BreakFastAdapter

    var lYesterdayBreakFast: String = "0"
    var lYesterdayLunch: String = "0"
    var lYesterdayDinner: String = "0"
    var lYesterdaySnack: String = "0"

    /**
     * The single day on screen. It is set by the CURRENT branch, moved by PREVIOUS and NEXT, and
     * read by getMeal to drop answers for other days.
     */
    lateinit var calendarCurrentDay: Calendar
    /**
     * Replaced with the fragment's arguments each time the CURRENT branch runs.
     */
    var bundle: Bundle = Bundle()

    private var breakfastY: ArrayList<MealDataVo>? = null
    private var lunchY: ArrayList<MealDataVo>? = null
    private var dinnerY: ArrayList<MealDataVo>? = null
    private var snackY: ArrayList<MealDataVo>? = null

    companion object {
        /**
         * Returns a fragment with no arguments. The start day is read from a Keys.date argument in
         * MM/dd/yyyy form; without it, the CURRENT branch stays on today.
         */
        @JvmStatic
        fun newInstance() =
                AddedMealsFragment().apply {

                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here so that preferenceHelper is ready before any view code runs.
        MainApplication().getComponent(requireActivity().applicationContext)!!.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.activity_added_meals, container, false)
        // Exposes this fragment to the layout's data binding variable named handler.
        binding.handler = this
        // Must run before setPreviousNextDates. The response callback writes to the lateinit
        // adapters, which would throw if they were not set up yet.
        initialization()
        setPreviousNextDates(Keys.CURRENT)
        binding.menu.setOnClickListener {
            // Removal goes by tag string, so this string must match the tag the fragment was added
            // under.
            Globals.removeFragment(requireActivity(), "AddedMealsFragment")
        }
        binding.previousTv.setOnClickListener {
            setPreviousNextDates(Keys.PREVIOUS)
        }
        binding.nextTv.setOnClickListener {
            setPreviousNextDates(Keys.NEXT)
        }
        binding.calHeader.setOnClickListener {
            showDateSelectionDialog()
        }
        return binding.root
    }

    /**
     * Creates the three meal adapters and binds them to their RecyclerViews. The result of the
     * network check is not used to block the request.
     */
    private fun initialization() {
        val caloriesText = preferenceHelper.getPreferences("calories") + " Calories"
        Globals.isNetworkAvailable(requireContext())

        setupBreakFastRv()
        setupLunchRv()
        setupDinnerRv()
    }

    /**
     * Posts salon id, client id and a yyyy-MM-dd date as form data. The callback checks that the
     * fragment is still attached and that the date is still the one shown before touching any
     * view.
     */
    private fun getMeal(date: String) {
        val url = "https://api.mealservice.example/ws_data/get_meals"
        val param = HashMap<String, String>()
        param["salon_id"] = Globals.SALONID
        param["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        param["date"] = date
        Globals.makePostFormDataServiceCall(requireActivity(),
                url, param, object : OnServiceResponseListener {
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                // The screen may have been left while the request was in flight.
                if (!isAdded) return
                // Only the answer for the day shown now is applied, whatever order answers arrive in.
                if (date != SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendarCurrentDay.time)) return
                // The JsonObject handed to the callback is only logged; the screen model is parsed
                // again from the raw string as GoalsRootVo.
                Globals.loadResponse(requireActivity(), responseString!!, JsonObject::class.java, object : CallBackListener<JsonObject> {
                    override fun onCallBack(response: JsonObject) {
                        val model: GoalsRootVo? = Globals.getSpecificVoObject(responseString, GoalsRootVo::class.java)
                        // Hides llNew first, so a failed or false-status answer leaves the panel
                        // hidden; the success branch shows it again.
                        setMacros(null, null, null)
                        if (model != null && model.status) {
                            binding.llNew.visibility = View.VISIBLE
                            // A null list leaves the adapter's earlier items in place. The size
                            // checks below then treat it as zero, hiding that list and its header.
                            val dataBreakFastList = model.mealData?.breakfast
                            if (null != dataBreakFastList) {
                                breakFastAdapter.setData(dataBreakFastList)
                            }
                            val dataLunchList = model.mealData?.lunch
                            if (null != dataLunchList) {
                                lunchAdapter.setData(dataLunchList)
                            }
                            val dataDinnerList = model.mealData?.dinner
                            if (null != dataDinnerList) {
                                dinnerAdapter.setData(dataDinnerList)
                            }


                            // Each header shows only for a list with at least one item. For
                            // example, two breakfast items and an empty lunch list show tvBf and
                            // hide tvLunch.
                            if ((model.mealData?.breakfast?.size ?: 0) > 0) {
                                binding.tvBf.visibility = View.VISIBLE
                            } else {
                                binding.tvBf.visibility = View.GONE
                            }
                            if ((model.mealData?.lunch?.size ?: 0) > 0) {
                                binding.tvLunch.visibility = View.VISIBLE
                            } else {
                                binding.tvLunch.visibility = View.GONE
                            }
                            if ((model.mealData?.dinner?.size ?: 0) > 0) {
                                binding.tvDinner.visibility = View.VISIBLE
                            } else {
                                binding.tvDinner.visibility = View.GONE
                            }

                            // The RecyclerViews follow the same size rule as their headers, so a
                            // hidden header always goes with a hidden list.
                            binding.breakfastRv.visibility =
                                    if ((model.mealData?.breakfast?.size ?: 0) > 0) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                            binding.lunchRv.visibility =
                                    if ((model.mealData?.lunch?.size ?: 0) > 0) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                            binding.dinnerRv.visibility =
                                    if ((model.mealData?.dinner?.size ?: 0) > 0) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }

                        } else {
                            Toast.makeText(requireContext(), "No Data Found.", Toast.LENGTH_SHORT).show()
                        }
                        Log.d("VRV", "response!!!!!!!      $response")
                    }
                })
            }
        })
    }

    /**
     * Hides llNew only when all three lists are null and shows it otherwise. For example, an empty
     * but non-null breakfast list still shows it.
     */
    private fun setMacros(
        breakfast: ArrayList<MealDataVo>?,
        lunch: ArrayList<MealDataVo>?,
        dinner: ArrayList<MealDataVo>?,
    ) {
        binding.llNew.visibility =
                if (null == breakfast && null == lunch && null == dinner) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        // The macro values are only parsed, not summed
        breakfast?.forEach {
            Integer.parseInt(it?.crabs)
            Integer.parseInt(it?.proteins)
            Integer.parseInt(it?.fat)
        }

        lunch?.forEach {
            Integer.parseInt(it?.crabs)
            Integer.parseInt(it?.proteins)
            Integer.parseInt(it?.fat)
        }

        dinner?.forEach {
            Integer.parseInt(it?.crabs)
            Integer.parseInt(it?.proteins)
            Integer.parseInt(it?.fat)
        }
    }

    /**
     * Swaps the fragment in R.id.fl_fragment through Globals under the given tag. The cast throws
     * ClassCastException if the host activity is not an AppCompatActivity.
     */
    private fun changeFragmentTo(fragment: Fragment, tag: String) {
        Globals.changeFragment(
                requireActivity() as AppCompatActivity,
                R.id.fl_fragment,
                fragment,
                tag
        )
    }

    /**
     * Handles CURRENT, PREVIOUS and NEXT. PREVIOUS and NEXT need calendarCurrentDay to be set
     * already, which the CURRENT call in onCreateView does first. Any other value leaves the day
     * as it is but still refreshes the labels and fetches again.
     */
    private fun setPreviousNextDates(isFrom: String) {
        // Uses the device locale, so the weekday and month names appear in the device language.
        val format = SimpleDateFormat("EEEE")
        val format1 = SimpleDateFormat("MMMM dd, yyyy")
        // Locale.US keeps the request date in ASCII digits on every device language.
        val format2 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        if (isFrom == Keys.CURRENT) {
            try {
                // Reset to now before the argument is read, so any failure below leaves today as
                // the shown day.
                calendarCurrentDay = Calendar.getInstance()
                var ldate: String = ""
                // If there are no arguments, or the date has fewer than three parts, the exception
                // is caught below and the calendar stays at today.
                bundle = requireArguments()
                ldate = bundle.getString(Keys.date).toString()
                Log.d("VRV", "ldate!!!!!!!!!!!!!!    $ldate")

                // The argument date is in MM/dd/yyyy form
                if (ldate.isNotEmpty() && ldate.length >= 0) {
                    val dmy = ldate.split("/")
                    Log.d(
                            "VRV",
                            "dmy!!!!!  " + dmy.get(0) + "  " + dmy.get(1) + "    " + dmy.get(2)
                    )

                    // The first part is the month, and Calendar months start at 0. For 03/07/yyyy,
                    // dmy holds "03", "07" and the year, so Calendar gets month 2 and day 7.
                    calendarCurrentDay.set(
                            dmy.get(2).toInt(),
                            dmy.get(0).toInt() - 1,
                            dmy.get(1).toInt()
                    )


                }
                var currentDay = format.format(calendarCurrentDay.time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (isFrom == Keys.PREVIOUS) {
            // Calendar.add rolls over month and year, so one day back from the first of a month
            // lands on the last day of the month before.
            calendarCurrentDay.add(Calendar.DATE, -1)
        } else if (isFrom == Keys.NEXT) {
            Log.d("VRV", "next day !!!!!!!!   ${calendarCurrentDay.time}")
            calendarCurrentDay.add(Calendar.DATE, 1)
        }
        val day = format.format(calendarCurrentDay.time)
        val date = format1.format(calendarCurrentDay.time)
        val date2 = format2.format(calendarCurrentDay.time)
        binding.tvDay.text = day
        binding.tvDate.text = date

        // Every change of date (current, previous or next) sends a new request. A result for a day
        // no longer shown is dropped.
        getMeal(date2)
    }


    /**
     * The three setup methods are alike: each adapter is built with an empty string, and its tap
     * callbacks are empty, so tapping a meal row does nothing.
     */
    private fun setupBreakFastRv() {
        breakFastAdapter = BreakFastAdapter("")
        binding.breakfastRv.adapter = breakFastAdapter
        breakFastAdapter.setCellClickListener(object : BreakFastAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {

            }

            override fun onItemCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }
        })
    }

    private fun setupLunchRv() {
        lunchAdapter = BreakFastAdapter("")
        binding.lunchRv.adapter = lunchAdapter

        lunchAdapter.setCellClickListener(object : BreakFastAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }

            override fun onItemCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }
        })
    }

    private fun setupDinnerRv() {
        dinnerAdapter = BreakFastAdapter("")
        binding.dinnerRv.adapter = dinnerAdapter

        dinnerAdapter.setCellClickListener(object : BreakFastAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {

            }

            override fun onItemCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {

            }
        })
    }

    /**
     * Empty; events from SelectHomeListener cause no change on this screen.
     */
    override fun callEvent(s: String) {

    }

    /**
     * Only logs.
     */
    override fun callonResume(s: String) {
        Log.d("VRV", "on callOnResume()!!!!!!!!!!!!!!")
    }

    override fun onResume() {
        Log.d("VRV", "onOnResume()!!!!!!!!!!!!!!")
        super.onResume()
        Log.d("VRV", "onOnResumee()!!!!!!!!!!!!!!")
    }

    /**
     * The dialog cannot be closed by back press or outside touch. It closes only through ivBack,
     * which keeps the current day, or tv_search, which loads the picked day.
     */
    private fun showDateSelectionDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.calender_selection)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
        val dt_picker: CustomCalendarView = dialog.findViewById(R.id.datePicker)
        val tv_date: TextView = dialog.findViewById(R.id.tv_date)
        val tv_search: TextView = dialog.findViewById(R.id.tv_search)
        val ivBack: ImageView = dialog.findViewById(R.id.ivBack)
        // Starts at today in MM/dd/yyyy form, so tapping search without picking a day reloads
        // today.
        tv_date.text = todayDate()
        // No action on month change; only a day tap updates tv_date.
        dt_picker.setNextPreviousMonthClickListener { }
        dt_picker.setOnDateChangeListener(object : CustomCalendarView.OnDateChangeListener {
            override fun onDateChanged(selectedGridDate: String) {
                val sdfDefaultFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val sdfNewFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                // The calendar grid reports yyyy-MM-dd. It is turned into MM/dd/yyyy because the
                // CURRENT branch splits on "/" with the month first.
                val cDefaultDateTime: Date = sdfDefaultFormat.parse(selectedGridDate)!!
                tv_date.text = sdfNewFormat.format(cDefaultDateTime)
            }
        })
        tv_search.setOnClickListener {
            // The picked date becomes the argument that the CURRENT branch reads.
            requireArguments().putString(Keys.date, tv_date.text.toString())
            // Starts the new fetch before the dialog closes. A response still in flight for the
            // old day is dropped by the date check in getMeal.
            setPreviousNextDates(Keys.CURRENT)
            dialog.dismiss()
        }
        ivBack.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun todayDate(): String {
        // Gives the same MM/dd/yyyy shape that the CURRENT branch parses.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy")
        return dateFormat.format(Date())
    }


}
