/*
 * Shows one day's logged meals and their macro totals, and lets the user open screens that add
 * meals to that day. onCreateView sets up the chart and four meal lists, then loads today through
 * setPreviousNextDates, which moves calendarCurrentDay and calls getMeal. A shown-day get_meals
 * response fills the lists, the macro labels and the pie through setMacros, then calls getMacros,
 * which fetches nutrient goals and shows how much of each is left. A background fetch of the
 * previous day only stores that day's meals and availability flags, which changeFragmentToMeal
 * passes on to AddMealFragment.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.BreakFastAdapter
import com.fenvarix.bodymetrx.adapters.MyGoalsAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.customviews.CustomCalendarView
import com.fenvarix.bodymetrx.databinding.ActivityCaloriesBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.GoalData
import com.fenvarix.bodymetrx.model.GoalsRootVo
import com.fenvarix.bodymetrx.model.LoginVo
import com.fenvarix.bodymetrx.model.MealDataVo
import com.fenvarix.bodymetrx.model.NutrientsData
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * State shared between the request callbacks and the click handlers lives in fields.
 * calendarCurrentDay and mealDate describe the shown day. goalsVo is the shown day's last meals
 * response. The fields ending in Y, with the lYesterday flags, hold the previous day's meals.
 */
class CaloriesFragment : Fragment(), SelectHomeListener {
    /*------------Adapters-------------------*/
    private var goalsAdapter: MyGoalsAdapter? = null
    /**
     * Created in initialization. getMeal's callback writes into these, so initialization must run
     * before the first setPreviousNextDates call, as onCreateView orders it.
     */
    private lateinit var breakFastAdapter: BreakFastAdapter
    private lateinit var lunchAdapter: BreakFastAdapter
    private lateinit var dinnerAdapter: BreakFastAdapter
    private lateinit var snackAdapter: BreakFastAdapter
    /**
     * Written only by a shown-day get_meals response. getMacros reads it after an isInitialized
     * check.
     */
    lateinit var goalsVo: GoalsRootVo

    /**
     * Filled only from a previous-day response, and only when that meal list is non-empty. Until
     * then they stay null, and changeFragmentToMeal puts that null under Keys.meal.
     */
    var breakfastY: ArrayList<MealDataVo>? = null
    var lunchY: ArrayList<MealDataVo>? = null
    var dinnerY: ArrayList<MealDataVo>? = null

    var snackY: ArrayList<MealDataVo>? = null
    /**
     * The shown day as yyyy-MM-dd. It is set by the first setPreviousNextDates call in
     * onCreateView, before any meal header can be tapped.
     */
    private lateinit var mealDate: String
    /**
     * Mutated in place with Calendar.add, so each previous or next tap shifts from the day shown
     * before it.
     */
    lateinit var calendarCurrentDay: Calendar
    lateinit var binding: ActivityCaloriesBinding
    /**
     * Holds the flag of the most recent getMeal call for the shown day, and changeFragmentToMeal
     * forwards this value.
     */
    var isYesterday = false
    /**
     * Filled by the inject call in onCreate. onCreateView reads it in initialization and getMeal,
     * and the fragment lifecycle runs onCreate first.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * String flags, "0" at start, set to "1" when the previous-day response had at least one meal
     * of that type. Each is forwarded as yesterday_availability by its click method.
     */
    var lYesterdayBreakFast="0"
    var lYesterdayLunch="0"
    var lYesterdayDinner="0"
    var lYesterdaySnack="0"


    /**
     * Injects dependencies before any view work, then registers a back handler bound to this
     * fragment's lifecycle, so it only intercepts back while the fragment is active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (MainApplication().getComponent(requireActivity().applicationContext))!!.inject(this)

        // Back does the same as the menu button: HomeFragment re-runs its initialization, then
        // this fragment is removed by its tag.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    refreshHomeFragment()
                    Globals.removeFragment(requireActivity(),"CaloriesFragment")

                }
            })
    }
    /**
     * The order matters: binding must exist before initialization touches its views, and the
     * adapters must exist before the first load's callback fills them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_calories, container, false)

        binding.handler = this
        initialization()
        // CURRENT resets the calendar to now and loads it as the shown day, so the date labels and
        // mealDate are set here.
        setPreviousNextDates(Keys.CURRENT, false)
        binding.menu.setOnClickListener{
             refreshHomeFragment()
            Globals.removeFragment(requireActivity(),"CaloriesFragment")
        }
        // Previous and next shift the shown day by one and reload it as the shown day. No
        // previous-day background fetch happens on these taps.
        binding.previousTv.setOnClickListener {
            setPreviousNextDates(Keys.PREVIOUS, false)
        }
        binding.nextTv.setOnClickListener {
            setPreviousNextDates(Keys.NEXT, false)
        }
        binding.calHeader.setOnClickListener {
           showDateSelectionDialog()
        }
        return binding.getRoot()
    }



    /**
     * The goal label first shows the locally stored calories preference; getMacros later replaces
     * it with the server's goal. The pie uses percent values and an 80 percent hole, so it draws
     * as a thin ring with no legend.
     */
    private fun initialization() {
        binding.tv2Cal.text=preferenceHelper.getPreferences("calories") + " Calories"
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setRotationEnabled(true);
        binding.pieChart.setHighlightPerTapEnabled(false);
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleColor(Color.WHITE);
        binding.pieChart.setHoleRadius(80f);
        val legend: Legend? = binding.pieChart.getLegend()
        // Throws if the chart returns no legend.
        legend!!.isEnabled = (false)
        binding.pieChart.setEntryLabelColor(Color.WHITE);
        binding.pieChart.setEntryLabelTextSize(12f);
        defaultPieChart()
        setupBreakFastRv()
        setupLunchRv()
        setupDinnerRv()
        setupSnackRv()
    }

    /**
     * Draws a single light gray entry of 100 with values hidden, giving a plain gray ring. This is
     * the same look setupPie uses when nothing has been eaten.
     */
    fun defaultPieChart(){
        var entries: MutableList<PieEntry?> = ArrayList<PieEntry?>()
        val dataSet = PieDataSet(entries, "Mobile OS")
        dataSet.setDrawIcons(false)
        var colors: ArrayList<Int> = ArrayList();
        colors.add(resources.getColor(R.color.light_gray))
        entries.add(PieEntry(100f))
        val pieDataSet = PieDataSet(entries, "Mobile OS")
        pieDataSet.colors = colors
        val pieData = PieData(pieDataSet)
        pieData.setValueFormatter(PercentFormatter())
        pieData.setDrawValues(false)
        binding.pieChart?.data = pieData
        binding.pieChart.highlightValues(null)
        binding.pieChart.invalidate()
    }

    /**
     * Throws if there is no activity, or if no fragment tagged HomeFragment exists, or it is not a
     * HomeFragment, since the cast is unchecked against null.
     */
    fun refreshHomeFragment() {
        val frg = activity?.supportFragmentManager!!
            .findFragmentByTag("HomeFragment")

        (frg as HomeFragment).initialization()
    }

    /**
     * CURRENT first resets the calendar to today and loads it as the shown day. PREVIOUS with
     * isYesterday true then steps to the day before, fetches it in the background and steps back
     * to today. The two requests complete independently and in any order. Each callback tells them
     * apart by its own isYesterday argument.
     */
    fun refreshMeals(){
        setPreviousNextDates(Keys.CURRENT, false)
        setPreviousNextDates(Keys.PREVIOUS, true)
    }
    /**
     * Slice order and color order match: carbs, protein, fat. With percent values, 30, 20 and 10
     * grams fill 50, 33 and 17 percent of the ring. Values are not drawn, so only the proportions
     * show.
     */
    private fun setupPie(crab:Int,protein:Int,fat:Int) {
        val entries: MutableList<PieEntry?> = ArrayList<PieEntry?>()
        entries.add(PieEntry(crab.toFloat()))
        entries.add(PieEntry(protein.toFloat()))
        entries.add(PieEntry(fat.toFloat()))
        var dataSet = PieDataSet(entries, "Mobile OS")
        dataSet.setDrawIcons(false)

        val colors: ArrayList<Int> = ArrayList();
        colors.add(resources.getColor(R.color.teal_700))
        colors.add(resources.getColor(R.color._F7BD2B))
        colors.add(resources.getColor(R.color.red_app))
        if(crab+protein+fat<=0){
            // Nothing eaten yet: show a single gray slice instead
            colors.clear()
            entries.clear()
            colors.add(resources.getColor(R.color.light_gray))
            entries.add(PieEntry(100f))
            dataSet = PieDataSet(entries, "Mobile OS")
        }
        dataSet.colors=colors
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setDrawValues(false)
        binding.pieChart?.data = data
        binding.pieChart.highlightValues(null)
        binding.pieChart.invalidate()
    }
    /**
     * Counts goals whose is_completed is the string "1" and logs that count with the list size. An
     * empty list throws ArithmeticException at the integer division.
     */
    private fun setGoalprogress(goalData: List<GoalData>) {
        var selected = 0;

        for (data in goalData) {
            if (data.is_completed.equals("1")) {
                selected++
            }
        }
        var maxvalue = 100 / goalData.size
        Log.d("VRV", "goal size!!!!!!!!!!!!!!!!   selected!!!!!!   " + goalData.size + "        " + selected)
    }
    /**
     * Adds AddMealFragment on top of fl_fragment instead of replacing, so this fragment and its
     * state stay underneath. No back-stack entry is recorded. selectedDate is the long-form date
     * text from the header, while mealDate is the yyyy-MM-dd form.
     */
    private fun changeFragmentToMeal(type: String, title: String,lyesterday:String) {
        val transaction = activity?.supportFragmentManager!!.beginTransaction()
        val frag = AddMealFragment()
        var bundle = Bundle()
        bundle.putString(Keys.mealType, type)
        bundle.putString(Keys.mealDate, mealDate)
        bundle.putBoolean(Keys.isYesterday, isYesterday)
        bundle.putString(Keys.selectedDate, binding.tvDate.text.toString())
        bundle.putString(Keys.title, title)
        bundle.putString(Keys.yesterday_availability,lyesterday)
        // Only these four type strings attach yesterday's meals. Any other type leaves Keys.meal
        // out of the bundle.
        when(type){
            "breakfast"->bundle.putSerializable(Keys.meal, breakfastY)
            "lunch"->bundle.putSerializable(Keys.meal, lunchY)
            "dinner"->bundle.putSerializable(Keys.meal, dinnerY)
            "snack"->bundle.putSerializable(Keys.meal, snackY)
        }

        frag.arguments = bundle
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        transaction.add(R.id.fl_fragment, frag, "AddMealFragment")
        transaction.commit()


    }
    /**
     * Each header method pairs a type literal with its title and its own previous-day availability
     * flag.
     */
    fun onBfClick(){
        changeFragmentToMeal("breakfast","Add Breakfast",lYesterdayBreakFast)
    }
    fun onLunchClick(){
        changeFragmentToMeal("lunch","Add Lunch",lYesterdayLunch)
    }
    fun onDinnerClick(){
        changeFragmentToMeal("dinner","Add Dinner",lYesterdayDinner)
    }
    fun onSnackClick(){
        changeFragmentToMeal("snack","Add Snack",lYesterdaySnack)
    }
    /**
     * Posts the salon id, the client id and the date. The callback either rebuilds the shown day
     * or records the previous day, chosen by the isYesterday parameter captured in the closure
     * rather than the field.
     */
    fun getMeal(date: String,isYesterday:Boolean) {
        // The background fetch of yesterday leaves the shown day's flag as it was.
        if (!isYesterday) this.isYesterday=isYesterday
        val params: MutableMap<String, String> = HashMap()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        params["date"]=date

        // params was created as a HashMap, so this cast succeeds.
        Globals.makePostFormDataServiceCall(requireActivity(), "https://backend.example/ws_data/get_meals", params as HashMap<String, String>,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    // The screen may have been left while the request was in flight.
                    if (!isAdded) return
                    // The !! throws if the body cannot be parsed. Only the shown day's response
                    // becomes goalsVo, the meals that getMacros sums; yesterday's stays local.
                    val goalsVo = Globals.getSpecificVoObject(responseString, GoalsRootVo::class.java)!!
                    if (!isYesterday) this@CaloriesFragment.goalsVo = goalsVo
                    // Clearing happens before the status check, so a failed response shows an
                    // empty day instead of leaving the earlier day's meals on screen.
                    if(!isYesterday){
                        // With all four lists null, this hides llNew, sets every macro label to 0g
                        // and draws the gray ring.
                        setMacros(null,null,null,null)
                        breakFastAdapter.clearData()
                        lunchAdapter.clearData()
                        dinnerAdapter.clearData()
                        snackAdapter.clearData()
                    }
                    if (goalsVo.status) {


                        if (!isYesterday){
                            // Lists that come back null are skipped, and their adapters stay empty
                            // from the clear above.
                            goalsVo.mealData.snack?.let { snackAdapter.setData(it) }
                            goalsVo.mealData.breakfast?.let { breakFastAdapter.setData(it) }
                            goalsVo.mealData.lunch?.let { lunchAdapter.setData(it) }
                            goalsVo.mealData.dinner?.let { dinnerAdapter.setData(it) }
                            // A header is shown only for a list with at least one item; a present
                            // but empty list hides it too.
                            binding.tvBf.visibility=if(goalsVo.mealData.breakfast!=null&&goalsVo.mealData.breakfast?.size!!>0) View.VISIBLE else View.GONE
                            binding.tvLunch.visibility=if(goalsVo.mealData.lunch!=null&&goalsVo.mealData.lunch?.size!!>0) View.VISIBLE else View.GONE
                            binding.tvDinner.visibility=if(goalsVo.mealData.dinner!=null&&goalsVo.mealData.dinner?.size!!>0) View.VISIBLE else View.GONE
                            binding.tvSnack.visibility=if(goalsVo.mealData.snack!=null&&goalsVo.mealData.snack?.size!!>0) View.VISIBLE else View.GONE
                            // llNew becomes visible whenever any list is non-null, even an empty
                            // one. The sums then cover whatever meals exist.
                            setMacros(goalsVo.mealData.breakfast,goalsVo.mealData.lunch,goalsVo.mealData.dinner,goalsVo.mealData.snack)
                        }else{
                           // Only non-empty previous-day lists are recorded. An empty or missing
                           // list leaves the earlier value and flag untouched.
                           if(goalsVo.mealData.breakfast!=null&& goalsVo.mealData.breakfast?.size!!>0){
                               lYesterdayBreakFast="1"
                               breakfastY=goalsVo.mealData.breakfast
                           }

                           if(goalsVo.mealData.lunch!=null&& goalsVo.mealData.lunch?.size!!>0) {
                               lunchY=goalsVo.mealData.lunch
                               lYesterdayLunch="1"

                           }
                           if(goalsVo.mealData.dinner!=null&& goalsVo.mealData.dinner?.size!!>0) {
                               dinnerY=goalsVo.mealData.dinner
                               lYesterdayDinner="1"

                           }
                            if(goalsVo.mealData.snack!=null&& goalsVo.mealData.snack?.size!!>0){
                                snackY=goalsVo.mealData.snack
                                lYesterdaySnack="1"

                            }
                        }
                        // getMacros runs only after a successful shown-day response, so goalsVo
                        // has been assigned by the time it sums meals.
                        if(!isYesterday)
                        getMacros()
                    }
                }
            })
    }
    /**
     * Each meal's numeric strings are parsed as Double and truncated to Int before adding. For
     * example, crabs "12.7" and "3.9" give 12 + 3 = 15g, not 16g. A null list counts as no meals.
     */
    private fun setMacros(breakfast: ArrayList<MealDataVo>?,lunch: ArrayList<MealDataVo>?,dinner: ArrayList<MealDataVo>?,snack: ArrayList<MealDataVo>?){
        binding.llNew.visibility=if((breakfast==null&&lunch==null&&dinner==null&&snack==null)) View.GONE else View.VISIBLE
        var carboCount = 0;
        var proteinCount=0
        var fatCount=0
        // calTotal is shared with getMacros, and both reset it before summing.
        calTotal=0
        try {
            for (meals in listOf(breakfast, lunch, dinner, snack)) {
                if (meals != null) {
                    for (meal in meals) {
                        carboCount += meal.crabs.toDouble().toInt()
                        proteinCount += meal.proteins.toDouble().toInt()
                        fatCount += meal.fat.toDouble().toInt()
                        calTotal += meal.calories.toDouble().toInt()
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        binding.tvCarboValue.text = "${carboCount}g"
        binding.tvProtienValue.text = "${proteinCount}g"
        binding.tvFatValue.text = "${fatCount}g"
        // Called outside the try, so anything it throws is not caught here.
        burnrdCal()
        Log.d("VRV", "burned cal!!!!!!!!!!")
        setupPie(carboCount,proteinCount,fatCount)

    }
    private fun changeFragmentTo(someFragment: Fragment, TAG: String) {
        Globals.changeFragment(
            requireActivity() as AppCompatActivity, R.id.fl_fragment, someFragment, TAG.toString()
        )

    }
    /**
     * Posts only the salon and client ids, with no date. It shows the calories consumed on the
     * shown day, the calorie goal, and the grams left for each macro against the returned goals.
     */
    fun getMacros() {
        val params: MutableMap<String, String> = HashMap()
           params["salon_id"] = Globals.SALONID
        params["client_id"] = preferenceHelper.getPreferences("client_id").toString()


        Globals.makePostFormDataServiceCall(requireActivity(), "https://backend.example/ws_data/get_client_nutrients_data", params as HashMap<String, String>,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {

                    var obj: LoginVo? = null
                    Log.d("VRV", "macros 6response!!!!!!!      " + responseString)
                    // A body that is empty or not JSON, or has no nutrients_data, leaves obj null
                    // and the screen as it was. nutrients_data is inspected first because it comes
                    // back either as an object or as an array.
                    val jsonObj = try { JSONObject(responseString) } catch (e: JSONException) { JSONObject() }
                    val json: Any? = jsonObj.opt("nutrients_data")
                    // The object form carries goals, so the whole body is mapped onto LoginVo by
                    // Globals.
                    if (json is JSONObject) {
                        obj =
                            Globals.getSpecificVoObject(responseString, LoginVo::class.java)
                    } else if (json is JSONArray) {
                        // No nutrient goals yet: build the result from the progress data only
                        obj = LoginVo()
                        var nutrients_data = NutrientsData()
                        var temp =
                            jsonObj.getJSONObject("progress_data").getString("burn_calories")
                        nutrients_data.burn_calories = temp
                        temp = jsonObj.getJSONObject("progress_data").getString("burn_proteins")
                        nutrients_data.burn_proteins = temp
                        temp = jsonObj.getJSONObject("progress_data").getString("burn_fat")
                        nutrients_data.burn_fat = temp
                        // status is stored as the string form of the boolean, "true" or "false".
                        obj.status = jsonObj.getBoolean("status").toString()
                        obj.msg = jsonObj.getString("msg")
                        // Goals are an empty NutrientsData here, so the labels below read its
                        // default field values.
                        obj.nutrients_data = NutrientsData()
                        obj.progress_data = nutrients_data
                    }
                    if (obj != null) {

                        binding.llMacros.visibility=View.VISIBLE
                        var carboCount = 0;
                        var proteinCount=0
                        var fatCount=0
                        calTotal=0
                        try {
                            // Totals are recomputed from goalsVo, the shown day's last parsed
                            // get_meals response, with any missing meal list treated as empty.
                            if (this@CaloriesFragment::goalsVo.isInitialized && goalsVo != null) {
                                var bvo = ArrayList<MealDataVo>()
                                if (goalsVo.mealData != null && goalsVo.mealData.breakfast != null)
                                    bvo = goalsVo.mealData.breakfast!!
                                var lvo = ArrayList<MealDataVo>()
                                var dvo = ArrayList<MealDataVo>()
                                var svo = ArrayList<MealDataVo>()
                                if (goalsVo.mealData != null && goalsVo.mealData.lunch != null)
                                    lvo = goalsVo.mealData.lunch!!
                                if (goalsVo.mealData != null && goalsVo.mealData.dinner != null)
                                    dvo = goalsVo.mealData.dinner!!
                                if (goalsVo.mealData != null && goalsVo.mealData.snack != null)
                                    svo = goalsVo.mealData.snack!!
                                if (goalsVo.mealData != null) {
                                    for (meals in listOf(bvo, lvo, dvo, svo)) {
                                        if (meals != null) {
                                            for (meal in meals) {
                                                carboCount += meal.crabs.toDouble().toInt()
                                                proteinCount += meal.proteins.toDouble().toInt()
                                                fatCount += meal.fat.toDouble().toInt()
                                                calTotal += meal.calories.toDouble().toInt()
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        // Totals of 1000 or more are shown in thousands using Double's own
                        // formatting. 1500 gives "1.5k", 1000 gives "1.0k", 2345 gives "2.345k",
                        // and 999 stays "999".
                        var cal = calTotal.toString();
                        if (calTotal >= 1_000) {
                            var tempCal: Double = calTotal.toDouble() / 1_000;

                            cal = tempCal.toString() + "k"
                        }
                        Log.d("VRV", "get macros!!!!!!!!!!")
                        binding.tv1cal.text=  cal +" calories consumed from"
                        // Replaces the preference-based label set in initialization with the
                        // server's calorie goal.
                        binding.tv2Cal.text= obj.nutrients_data.calories + " Calories"
                        // Remaining equals goal minus consumed, printed as a Double. A goal of
                        // "150" against 120g eaten shows "30.0 to go"; eating 160g shows "-10.0 to
                        // go". The same subtraction is reused for protein and fat.
                        var  calLeft=obj.nutrients_data.crabs.toDouble()-carboCount
                        binding.tvResult.text= "${calLeft.toString()} to go"
                        calLeft=obj.nutrients_data.proteins.toDouble()-proteinCount
                        binding.tvProtienResult.text= "${calLeft.toString()} to go"
                        calLeft=obj.nutrients_data.fats.toDouble()-fatCount
                        binding.tvFatResult.text= "${calLeft.toString()} to go"
                    }
                }
            })
    }

    /**
     * SimpleDateFormat without a Locale uses the device locale for the day and month names.
     * mealDate always has the yyyy-MM-dd form sent to the server, in ASCII digits (Locale.US).
     */
    private fun setPreviousNextDates(isFrom: String, isYesterday: Boolean) {
        val simpleDateFormatDay = SimpleDateFormat("EEEE")
        val simpleDateFormatDate = SimpleDateFormat("MMMM dd, yyyy")
        val simpleDateFormatDate2 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // CURRENT always resets to now. PREVIOUS and NEXT initialize to now only if no day is set
        // yet, then shift by one day. Any other key leaves the calendar where it is and just
        // reloads that day.
        if (isFrom == Keys.CURRENT) {
            try {
                calendarCurrentDay = Calendar.getInstance()
                simpleDateFormatDay.format(calendarCurrentDay.time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (isFrom == Keys.PREVIOUS) {
            if (!::calendarCurrentDay.isInitialized) {
                try {
                    calendarCurrentDay = Calendar.getInstance()
                    simpleDateFormatDay.format(calendarCurrentDay.time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Calendar.add rolls across month and year boundaries, so stepping back from the first
            // of a month lands on the last day of the month before.
            calendarCurrentDay.add(Calendar.DAY_OF_MONTH, -1)
        } else if (isFrom == Keys.NEXT) {
            if (!::calendarCurrentDay.isInitialized) {
                try {
                    calendarCurrentDay = Calendar.getInstance()
                    simpleDateFormatDay.format(calendarCurrentDay.time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Log.d("VRV", "next day !!!!!!!!   "+calendarCurrentDay.time)

            calendarCurrentDay.add(Calendar.DAY_OF_MONTH, 1)
        }
        // All three strings are taken before any step back, so in the background case they
        // describe the previous day.
        val currentDay = simpleDateFormatDay.format(calendarCurrentDay.time)
        val currentDate = simpleDateFormatDate.format(calendarCurrentDay.time)
        val date = simpleDateFormatDate2.format(calendarCurrentDay.time)
        // Yesterday's meals are only fetched in the background, so restore the shown day; mealDate
        // stays the shown day's, where a meal header adds its meal
        if(isYesterday)
            calendarCurrentDay.add(Calendar.DAY_OF_MONTH, 1)
        else{
            mealDate = date
            binding.tvDay.text = currentDay
            binding.tvDate.text = currentDate
        }
            // Runs for both cases; getMeal uses isYesterday to decide whether the response touches
            // the screen.
            getMeal(date,isYesterday)
    }

    /**
     * The four setup methods differ only in the adapter field and the RecyclerView. Both row
     * callbacks have empty bodies, so taps on rows do nothing in this fragment.
     */
    private fun setupBreakFastRv() {
        breakFastAdapter = BreakFastAdapter("")
        binding.breakfastRv.setAdapter(breakFastAdapter)
        breakFastAdapter.setCellClickListener(object : BreakFastAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }

            override fun onItemCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }

        })
    }
    private fun setupLunchRv() {
        lunchAdapter = BreakFastAdapter("")
        binding.lunchRv.setAdapter(lunchAdapter)
        lunchAdapter.setCellClickListener(object : BreakFastAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }

            override fun onItemCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }

        })
    }
    private fun setupDinnerRv() {
        dinnerAdapter = BreakFastAdapter("")
        binding.dinnerRv.setAdapter(dinnerAdapter)
        dinnerAdapter.setCellClickListener(object : BreakFastAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }

            override fun onItemCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }

        })
    }
    private fun setupSnackRv() {
        snackAdapter = BreakFastAdapter("")
        binding.snackRv.setAdapter(snackAdapter)
        snackAdapter.setCellClickListener(object : BreakFastAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }

            override fun onItemCellListener(pos: Int, goalList: ArrayList<MealDataVo>) {
            }

        })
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
        if (Globals.isNetworkAvailable(requireContext())) {
            isVisible
        }
    }
    override fun callEvent(s: String) {

    }

    /**
     * Opens a full-width dialog that cannot be dismissed by back or outside taps; only the back
     * icon or the search action closes it. Search opens AddedMealsFragment on top of fl_fragment
     * with the picked day as an MM/dd/yyyy string. The shown day on this screen does not change.
     */
    private fun showDateSelectionDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.calender_selection)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Both calls run after setContentView, when the dialog's window exists. The transparent
        // window background lets the layout's own shape show.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.setCancelable(false)
        dialog.show()
        val datePicker: CustomCalendarView = dialog.findViewById(R.id.datePicker)
        val tv_date: TextView = dialog.findViewById(R.id.tv_date)
        val tv_search: TextView = dialog.findViewById(R.id.tv_search)
        tv_date.text = todayDate()
        datePicker.setNextPreviousMonthClickListener { }
        datePicker.setOnDateChangeListener(object :
            CustomCalendarView.OnDateChangeListener {
            override fun onDateChanged(selectedGridDate: String?) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val sdf2 = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                // The calendar reports the day as yyyy-MM-dd, and it is rewritten as MM/dd/yyyy
                // for the same day, which is the form search forwards.
                tv_date.text = sdf2.format(sdf.parse(selectedGridDate))
            }
        })

        tv_search.setOnClickListener {
            val transaction = activity?.supportFragmentManager!!.beginTransaction()
            val frag = AddedMealsFragment()
            var bundle = Bundle()
            bundle.putString(Keys.date, tv_date.text.toString())
            frag.arguments = bundle
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            transaction.add(R.id.fl_fragment, frag, "AddedMealsFragment")
            transaction.commit()
            dialog.dismiss()
        }
        dialog.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            dialog.dismiss()
        }

    }
    /**
     * Uses the device-default locale for the MM/dd/yyyy digits, unlike the Locale.US formats used
     * for dates sent to the server.
     */
    private fun todayDate(): String {
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        return sdf.format(Date())
    }


    /**
     * Only calls the superclass and logs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("VRV", "data!!!!!!!!! onActivityresult   ")
    }

    /**
     * Whole-calorie total of the shown day, rebuilt from zero by setMacros and again by getMacros.
     */
    private var calTotal=0
    /**
     * Parses the stored calories preference whenever it is non-empty. A non-numeric value throws
     * NumberFormatException to the caller.
     */
    fun burnrdCal(){
        if(!TextUtils.isEmpty(preferenceHelper.getPreferences("calories").toString()))
            Integer.parseInt(preferenceHelper.getPreferences("calories").toString())
    }
    companion object {

        /**
         * Returns a new fragment with no arguments; it loads today when its view is created.
         */
        @JvmStatic
        fun newInstance() = CaloriesFragment()
    }
}
