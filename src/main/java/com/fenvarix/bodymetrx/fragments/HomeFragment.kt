/*
 * Shows the home screen: a goals list with a completion bar, calorie totals and the user's points,
 * plus a menu dialog and click handlers that open web pages or swap fragments in the host
 * activity. Injection in onCreate must come first, because every request reads client_id from the
 * preference helper. On view creation the layout is bound, the goals adapter is set up, and goals
 * are fetched only when a network is available. Toggling a goal posts an update; on success the
 * goal's flag is flipped locally, progress is recomputed and points are fetched again. Fetched
 * points and calorie totals are written to preferences, and burnrdCal later reads the calorie
 * total back.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.LoginActivity
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WebViewLoadActivity
import com.fenvarix.bodymetrx.adapters.MyGoalsAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityHomeBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.GoalData
import com.fenvarix.bodymetrx.model.GoalsRootVo
import com.fenvarix.bodymetrx.model.UserPointsVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog

import javax.inject.Inject

import kotlin.jvm.JvmStatic

/**
 * Holds the binding, the adapter and the preference helper as shared state, which the three
 * request callbacks write to after their responses arrive.
 */
class HomeFragment : Fragment() {

    /**
     * Filled by inject in onCreate; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Assigned in onCreateView; the request callbacks and setGoalprogress write to it, so they
     * rely on the view having been created.
     */
    lateinit var binding: ActivityHomeBinding
    /**
     * Created in setupGoalsRv; getGoals fills it and updateGoal refreshes it after a toggle.
     */
    lateinit var goalsAdapter: MyGoalsAdapter

    companion object {

        /**
         * Takes no arguments, so the new fragment carries no arguments bundle.
         */
        @JvmStatic
        fun newInstance() =
            HomeFragment().apply {
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, which is why preferenceHelper is ready when initialization
        // starts the first request; the !! throws if no component is returned.
        MainApplication().getComponent(requireActivity().applicationContext)!!
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with attachToParent false, because the fragment's container attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_home, container, false)

        // Exposes this fragment to the layout's handler variable before any request or listener is
        // set up.
        binding.handler = this
        // Must follow the binding assignment, because setupGoalsRv attaches the adapter to
        // binding.goalsRv.
        initialization()

        binding.menu.setOnClickListener {
            menuDialog(requireContext())
        }

        binding.incentiveProgram.setOnClickListener {
            changeFragmentTo(HomeIncentivesFragment.newInstance(), "HomeIncentivesFragment")
        }
        return binding.root
    }

    /**
     * Sets up the list first, so the adapter exists before a goals response can call setData on
     * it.
     */
    fun initialization() {

        setupGoalsRv()

        // With no network no request is made, no message is shown and the list stays empty.
        if (Globals.isNetworkAvailable(requireContext())) {
            getGoals()
        }
    }

    /**
     * Fetches goals, points and calorie totals in a single request, then updates the list, the
     * progress bar, the labels and three preferences.
     */
    private fun getGoals() {
        val paramsHashMap: HashMap<String, String> = HashMap()

        paramsHashMap.put("salon_id", Globals.SALONID)
        // The stored value is converted with toString before being sent, so the form field always
        // receives text.
        paramsHashMap.put("client_id", preferenceHelper.getPreferences("client_id").toString())
        Globals.makePostFormDataServiceCall(requireActivity(), "https://api.example/ws_data/get_staff_incentive",
            paramsHashMap,
            object : OnServiceResponseListener {
                override fun onServiceResponse(response: String?, pd: CustomProgressDialog) {

                    // Captured before parsing so the error alerts below have an activity;
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the response arrives.
                    val myActivity = requireActivity()
                    val responseString = response!!
                    // Runs only after the response has parsed to a non-null JsonObject; it parses
                    // the same string again into GoalsRootVo and uses the JsonObject argument only
                    // for logging.
                    val callBackListener: CallBackListener<JsonObject> =
                        object : CallBackListener<JsonObject> {
                            override fun onCallBack(jsonObject: JsonObject?) {
                                val goalsVo: GoalsRootVo? =
                                    Globals.getSpecificVoObject(responseString, GoalsRootVo::class.java)

                                // The points total is stored only when it is non-null, so an older
                                // value survives a response without it.
                                goalsVo?.totalPoints?.let {
                                    preferenceHelper.putPreferences("userPoints", it)
                                }
                                // The redeemable balance is shown and stored whatever the status
                                // is, even when it is null.
                                binding.userPoints.text = goalsVo?.afterRedeem
                                preferenceHelper.putPreferences(
                                    "pointsAfterRedeem",
                                    goalsVo?.afterRedeem
                                )

                                // Only a true status fills the adapter and the progress bar;
                                // otherwise only the calorie labels change and the list keeps its
                                // earlier content.
                                if (goalsVo?.status == true) {
                                    Log.d("VRV", "goals list!!!!!!!!   " + goalsVo.goalData.size)

                                    goalsAdapter.setData(goalsVo.goalData)

                                    setGoalprogress(goalsVo.goalData)

                                    Log.d(
                                        "VRV",
                                        "goalsVo?.currentDayTotalCalories.toInt()!!!   " + goalsVo?.currentDayTotalCalories
                                    )

                                    preferenceHelper.putPreferences(
                                        "calories",
                                        goalsVo.totalCalories.toString()
                                    )


                                    if ((goalsVo?.currentDayTotalCalories!!.toString()).toDouble() >= 1000) {
                                        binding.cal.text = "${(goalsVo.currentDayTotalCalories!!.toString()).toDouble() / 1000}k calories consumed from"
                                    } else {
                                        binding.cal.text = "${(goalsVo.currentDayTotalCalories!!.toString())} calories consumed from"
                                    }
                                    binding.tv2Cal.text = "${goalsVo.totalCalories} Calories"
                                } else {
                                    // Same formatting as the true branch, so the calorie label
                                    // still updates when the goal list is rejected.
                                    if ((goalsVo?.currentDayTotalCalories!!.toString()).toDouble() >= 1000) {
                                        binding.cal.text = "${(goalsVo?.currentDayTotalCalories!!.toString()).toDouble() / 1000}k calories consumed from"
                                    } else {
                                        binding.cal.text = "${goalsVo?.currentDayTotalCalories!!.toString()} calories consumed from"
                                    }
                                    binding.tv2Cal.text = "${goalsVo?.totalCalories} Calories"
                                }

                                Log.d("VRV", "response!!!!!!!      " + jsonObject)
                            }
                        }
                    // The try wraps both the parsing and the callback, so an exception thrown
                    // anywhere in onCallBack ends in the generic error alert.
                    try {
                        val jsonObject: JsonObject? = Globals.getSpecificVoObject(
                            responseString, JsonObject::class.java
                        )
                        // If parsing yields null, an alert is shown and the callback never runs,
                        // so no label or preference changes.
                        if (jsonObject != null) {
                            callBackListener.onCallBack(jsonObject)
                        } else {
                            try {
                                Globals.showAlert(myActivity, "", null)
                            } catch (exception: Exception) {
                                Globals.showAlert(myActivity, "", null)
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Any failure while showing the error alert is swallowed, so this path
                        // never throws to the caller of the listener.
                        try {
                            Globals.showSomethingWentWrongAlert(myActivity)
                        } catch (exception: Exception) {
                        }
                    }
                }
            })
    }

    /**
     * Counts goals whose is_completed is exactly "1" and turns that count into a whole-number
     * progress value. For example, with 3 goals and 2 completed, percent is 100 / 3 = 33 and the
     * bar shows 66.
     */
    internal fun setGoalprogress(goalList: List<GoalData>) {
        val goalsLength = goalList.size
        var selectedGoals = 0

        for (goal in goalList) {
            if (goal.is_completed.equals("1")) {
                selectedGoals += 1
            }
        }
        // An empty goal list has no share per goal
        val percent = if (goalsLength > 0) 100 / goalsLength else 0
        // With every goal completed the bar is set straight to 100, because the rounded share
        // would stop short (33 * 3 = 99).
        if (goalList.isNotEmpty() && (selectedGoals == goalList.size)) {
            binding.progress.progress = 100
        } else {
            binding.progress.progress = percent * selectedGoals
        }

        Log.d(
            "VRV",
            "goal size!!!!!!!!!!!!!!!!   selected!!!!!!   " + goalsLength + "        " + selectedGoals
        )

        // An empty list shows "0/0 goals completed" with the bar at 0.
        binding.tvGolasCompleted.text = "$selectedGoals/$goalsLength goals completed"

    }

    /**
     * Builds a new dialog on every call; each menu entry dismisses the dialog before it opens a
     * page, swaps a fragment or logs out.
     */
    fun menuDialog(context: Context) {

        var dialog: Dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.menu_dialog)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // A transparent window background lets only the menu layout's own drawing show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        // Gravity is changed after show and the attributes are assigned back, which is what
        // applies the top placement to the window.
        dialog.show()
        val window = dialog.window
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.TOP
        window.attributes = wlp

        // The casts throw if an id is missing or names a view of another type; tv5 to tv7 are kept
        // as plain View because they only need click listeners.
        val menudialog = dialog.findViewById<View>(R.id.menu_dialog) as ImageView
        val tv1 = dialog.findViewById<View>(R.id.tv1) as TextView
        val tv2 = dialog.findViewById<View>(R.id.tv2) as TextView
        val tv3 = dialog.findViewById<View>(R.id.tv3) as TextView
        val tv4 = dialog.findViewById<View>(R.id.tv4) as TextView
        val tv5 = dialog.findViewById<View>(R.id.tv5) as View
        val tv6 = dialog.findViewById<View>(R.id.tv6) as View
        val tv7 = dialog.findViewById<View>(R.id.tv7) as View
        val tv8 = dialog.findViewById<View>(R.id.tv8) as TextView

        // The staff entry shows only when isStaff is true; a false or missing value hides it.
        tv8.visibility = if (preferenceHelper.getBoolPreferences("isStaff") == true) View.VISIBLE
                            else View.GONE

        menudialog.setOnClickListener {
            dialog.dismiss()
        }

        // Web entries all go through WebViewLoadActivity, passing a title and a url as extras.
        tv2.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(activity, WebViewLoadActivity::class.java)
            intent.putExtra("title", "membership")
            intent.putExtra("url", "https://fitness.example/pricing/")
            startActivity(intent)
        }

        tv3.setOnClickListener {
            dialog.dismiss()
            // Fragment entries go through changeFragmentTo, so they replace content in the host's
            // fl_fragment container rather than starting an activity.
            changeFragmentTo(CorporateWellnessFragment.newInstance(), "CorporateWellnessFragment")
        }

        tv6.setOnClickListener {
            dialog.dismiss()
            changeFragmentTo(SettingsFragment.newInstance(), "SettingsFragment")
        }

        tv4.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(activity, WebViewLoadActivity::class.java)
            intent.putExtra("title", "blog")
            intent.putExtra("url", "https://fitness.example/blog/")
            startActivity(intent)
        }

        tv5.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(activity, WebViewLoadActivity::class.java)
            intent.putExtra("title", "referral program")
            intent.putExtra("url", "https://fitness.example/")
            startActivity(intent)
        }

        tv8.setOnClickListener {
            dialog.dismiss()
            changeFragmentTo(TeamFragment.newInstance(), "TeamFragment")
        }

        tv1.setOnClickListener {
            dialog.dismiss()
            changeFragmentTo(MessagesFragment.newInstance(), "MessagesFragment")
        }

        tv7.setOnClickListener {
            dialog.dismiss()
            preferenceHelper.putBoolPreferences("false", false)
            // All preferences are cleared, including client_id, before the login screen opens in
            // place of this host.
            preferenceHelper.clearAll()
            // Preferences are cleared before this, so the login screen starts without a stored
            // client_id.
            startActivity(Intent(activity, LoginActivity::class.java))
            // Finishing the host means back navigation cannot return to the home screen after
            // logout; if the fragment is detached, the safe call skips it.
            activity?.finish()
        }

    }

    /**
     * Each of the following no-argument handlers starts WebViewLoadActivity with its own title and
     * url extras.
     */
    fun onServicesClick()
    {
        Log.d("VRV", "services link    ")
        val intent = Intent(activity, WebViewLoadActivity::class.java)
        intent.putExtra("title", "Services")
        intent.putExtra("url", "https://fitness.example/services/")
        startActivity(intent)
    }

    fun onReadyClick()
    {
        val intent = Intent(activity, WebViewLoadActivity::class.java)
        intent.putExtra("title", "be ready")
        intent.putExtra("url", "https://fitness.example/be-ready/")
        startActivity(intent)
    }

    fun onGiftCardsClick()
    {
        val intent = Intent(activity, WebViewLoadActivity::class.java)
        intent.putExtra("title", "gift cards")
        intent.putExtra("url", "https://fitness.example/pricing/gift-cards/")
        startActivity(intent)
    }

    fun onBookClick()
    {
        val intent = Intent(activity, WebViewLoadActivity::class.java)
        intent.putExtra("title", "book")
        intent.putExtra("url", "https://fitness.example/appointments/make-an-appointment/")
        startActivity(intent)
    }

    /**
     * Swaps in the workout screen under its tag, like onCaloriesClick below.
     */
    fun onWorkoutClick (){
        val fragmentTag = "WorkoutFragment"
        Log.d("VRV", " tag!!!!!!   " + fragmentTag)
        changeFragmentTo(WorkoutFragment.newInstance(), fragmentTag)
    }

    fun onCaloriesClick() {
        changeFragmentTo(CaloriesFragment.newInstance(), "CaloriesFragment")
    }

    /**
     * The adapter's click listener hands the tapped position and the adapter's list to updateGoal.
     */
    private fun setupGoalsRv() {
        goalsAdapter = MyGoalsAdapter("")

        binding.goalsRv.apply {
            adapter = goalsAdapter
        }

        goalsAdapter.setCellClickListener(object : MyGoalsAdapter.CellClickListener {
            override fun onClickedCellListener(seq: Int, goalList: ArrayList<GoalData>) {
                Log.d("VRV", "clicked item!!!!!!    " + seq)
                updateGoal(seq, goalList)
            }
        })
    }

    /**
     * Sends the opposite of the goal's current flag: "1" becomes "0", and any other value becomes
     * "1". The local list is not changed until the server confirms. seq must be a valid index into
     * goalList, or this throws before any request is made.
     */
    private fun updateGoal(seq: Int, goalList: ArrayList<GoalData>) {
        val paramsHashMap: HashMap<String, String> = HashMap()


        paramsHashMap.put("salon_id", Globals.SALONID)
        paramsHashMap.put("is_staff_goals", "1")
        paramsHashMap.put("client_id", preferenceHelper.getPreferences("client_id").toString())
        paramsHashMap.put("goal_id", goalList.get(seq).id)

        if (goalList.get(seq).is_completed.equals("1")) {
            paramsHashMap.put("is_completed", "0")
        } else {
            paramsHashMap.put("is_completed", "1")
        }

        Globals.makePostFormDataServiceCall(requireActivity(), "https://api.example/ws_data/goal_data_update",
            paramsHashMap,
            object : OnServiceResponseListener {
                override fun onServiceResponse(response: String?, pd: CustomProgressDialog) {

                    val myActivity = requireActivity()
                    val responseString = response!!
                    val callBackListener: CallBackListener<JsonObject> =
                        object : CallBackListener<JsonObject> {
                            override fun onCallBack(jsonObject: JsonObject?) {

                                // On success the same flip is applied locally, the whole adapter
                                // is redrawn and progress is recomputed from this list; points are
                                // fetched again because completing a goal can change them.
                                if (jsonObject?.get("status")?.asBoolean == true) {

                                    if (goalList.get(seq).is_completed.equals("1")) {
                                        goalList.get(seq).is_completed = "0"
                                    } else {
                                        goalList.get(seq).is_completed = "1"
                                    }
                                    goalsAdapter.notifyDataSetChanged()

                                    setGoalprogress(goalList)

                                    getUserPoints()
                                } else {

                                    // Otherwise the server's msg is shown; "" + null gives "null"
                                    // when msg is absent.
                                    Toast.makeText(
                                        context,
                                        "" + jsonObject?.get("msg")?.asString,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                                Log.d("VRV", "response!!!!!!!      " + jsonObject)
                            }
                        }
                    try {
                        val jsonObject: JsonObject? = Globals.getSpecificVoObject(
                            responseString, JsonObject::class.java
                        )
                        if (jsonObject != null) {
                            callBackListener.onCallBack(jsonObject)
                        } else {
                            try {
                                Globals.showAlert(myActivity, "", null)
                            } catch (exception: Exception) {
                                Globals.showAlert(myActivity, "", null)
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        try {
                            Globals.showSomethingWentWrongAlert(myActivity)
                        } catch (exception: Exception) {
                        }
                    }
                }
            })
    }

    /**
     * Passes the host activity, the fl_fragment container, the new fragment and its tag to
     * Globals.changeFragment; the cast throws if the host is not an AppCompatActivity.
     */
    private fun changeFragmentTo(fragment: Fragment, tag: String) {
        Log.d("VRV", "" + tag)
        Globals.changeFragment(
            requireActivity() as AppCompatActivity,
            R.id.fl_fragment,
            fragment,
            tag
        )
    }

    /**
     * Reads back the "calories" preference that getGoals stores only on a true status, and toInt
     * throws if that value is not integer text. If the argument exceeds the stored total, the
     * difference is shown; for example 2500 against 2000 shows 500, while 1500 against 2000 shows
     * 1500.
     */
    fun burnrdCal(burnrdCal: Int) {
        var burnrdCal: Int = burnrdCal
        binding.tv2Cal.text = "${preferenceHelper.getPreferences("calories")} Calories"
        val calories = preferenceHelper.getPreferences("calories").toString().toInt()
        if (burnrdCal > calories)
            burnrdCal = burnrdCal - calories
        else if (burnrdCal == 0) {
            burnrdCal = 0
        }
        binding.cal.text = "$burnrdCal calories consumed from"
    }

    /**
     * Fetches again without the network check that initialization performs.
     */
    fun reloadList() {
        getGoals()
    }

    /**
     * Updates the points label and both point preferences only on a true status; otherwise nothing
     * visible changes.
     */
    internal fun getUserPoints() {
        val paramsHashMap: HashMap<String, String> = HashMap()

        paramsHashMap.put("salon_id", Globals.SALONID)
        paramsHashMap.put("client_id", preferenceHelper.getPreferences("client_id").toString())
        Globals.makePostFormDataServiceCall(requireActivity(), "https://api.example/ws_data/get_user_points",
            paramsHashMap,
            object : OnServiceResponseListener {
                override fun onServiceResponse(response: String?, pd: CustomProgressDialog) {

                    val myActivity = requireActivity()
                    val responseString = response!!
                    val callBackListener: CallBackListener<JsonObject> =
                        object : CallBackListener<JsonObject> {
                            override fun onCallBack(jsonObject: JsonObject?) {
                                val userPointsVo: UserPointsVo? = Globals.getSpecificVoObject(
                                    responseString,
                                    UserPointsVo::class.java
                                )

                                if (userPointsVo?.status == true) {
                                    binding.userPoints.text = userPointsVo.afterRedeem
                                    preferenceHelper.putPreferences(
                                        "userPoints",
                                        userPointsVo.totalPoints
                                    )
                                    preferenceHelper.putPreferences(
                                        "pointsAfterRedeem",
                                        userPointsVo.afterRedeem
                                    )
                                }

                                Log.d("VRV", "response!!!!!!!      " + jsonObject)
                            }
                        }
                    try {
                        val jsonObject: JsonObject? = Globals.getSpecificVoObject(
                            responseString, JsonObject::class.java
                        )
                        if (jsonObject != null) {
                            callBackListener.onCallBack(jsonObject)
                        } else {
                            try {
                                Globals.showAlert(myActivity, "", null)
                            } catch (exception: Exception) {
                                Globals.showAlert(myActivity, "", null)
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        try {
                            Globals.showSomethingWentWrongAlert(myActivity)
                        } catch (exception: Exception) {
                        }
                    }
                }
            })
    }
}
