/*
 * Shows the details of one workout log entry in a fragment. It also fetches the user's badge count
 * from a remote service and offers a calendar dialog for choosing a date. onCreate injects
 * preferenceHelper and registers a back handler before onCreateView runs. onCreateView inflates
 * the binding and then calls initialization, which starts the badge request and reads the
 * WorkoutLog from the fragment arguments. The network callbacks write straight into the binding,
 * so the binding must be inflated before any request starts.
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
import com.fenvarix.bodymetrx.databinding.ActivityEventDetailsBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.LoginVo
import com.fenvarix.bodymetrx.model.NutrientsData
import com.fenvarix.bodymetrx.model.NutrientsRootVo
import com.fenvarix.bodymetrx.model.WorkoutLog
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * newInstance sets no arguments, so the caller must attach a Bundle holding a serializable
 * WorkoutLog under Keys.list before the view is created. Without it, requireArguments throws
 * IllegalStateException.
 */
class EventDetailsFragment : Fragment() {
    lateinit var binding: ActivityEventDetailsBinding
    lateinit var eventData : WorkoutLog
    var bundle = Bundle()
    /**
     * Filled by the inject call in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    private var mealsAdapter: MealsAdapter? = null
    companion object {

        @JvmStatic
        fun newInstance(): EventDetailsFragment {
            return EventDetailsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateView, because getRewardPoints reads
        // preferenceHelper during initialization.
        MainApplication().getComponent(requireActivity().applicationContext)!!.inject(this)
        // The callback is registered with this fragment as its lifecycle owner, so it is removed
        // when the fragment is destroyed. While it is active, a system back press is handed to
        // Globals.removeFragment with the same tag that the on-screen back arrow uses.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Globals.removeFragment(requireActivity(), "EventDetailsFragment")

            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_event_details, container, false)
        // Called after inflate because initialization writes into binding fields.
        initialization()
        binding.layoutTitleBack.back.setOnClickListener {
            Globals.removeFragment(requireActivity(), "EventDetailsFragment")
        }

        binding.layoutTitleBack.rightImage.setOnClickListener {
            showDateSelectionDialog()
        }

        return binding.root
    }

    /**
     * The first view gets the app red and the other three get grey, so the argument order decides
     * which label is highlighted.
     */
    private fun changeTextColor(
        tv1: TextView,
        tv2: TextView,
        tv3: TextView,
        tv4: TextView
    ) {
        tv1.setTextColor(resources.getColor(R.color.red_app))
        tv2.setTextColor(resources.getColor(R.color._B4B4B4))
        tv3.setTextColor(resources.getColor(R.color._B4B4B4))
        tv4.setTextColor(resources.getColor(R.color._B4B4B4))
    }

    private fun initialization() {
        getRewardPoints()
        binding.layoutTitleBack.tvTitle.text = "workout"
        binding.layoutTitleBack.rightImage.visibility = View.VISIBLE
        // requireArguments throws if no Bundle was attached, so the null check below never guards
        // anything.
        bundle = requireArguments()
        if (bundle != null) {
            // Throws if the Keys.list entry is missing or is not a WorkoutLog, because the cast is
            // non-null.
            eventData =  bundle.getSerializable(Keys.list) as WorkoutLog
        }
        binding.tvCalories.text = eventData.caloriesBurned
        // A heart_rate of "72" is shown as "72 bpm".
        binding.tvHeartrate.text = eventData.heart_rate + " bpm"
        binding.source.text = eventData.source
        binding.type.text = eventData.activity_name
        binding.tvDate.text = eventData.date
    }


    /**
     * Sends the salon id and the stored client id as form fields. The label is updated only when
     * the response parses into a NutrientsRootVo and its status is true. Otherwise the label keeps
     * whatever it already showed.
     */
    private fun getRewardPoints() {
        val map = HashMap<String, String>()
        val salonId = Globals.SALONID
        val clientId = "${preferenceHelper.getPreferences("client_id")}"
        map["salon_id"] = salonId
        map["client_id"] = clientId
        val url = "https://api.salon-service.example/ws_data/get_client_badges_count/"
        Globals.makePostFormDataServiceCall(requireActivity(), url, map, object :
            OnServiceResponseListener {
            override fun onServiceResponse(
                response: String?,
                progressDialog: CustomProgressDialog
            ) {
                Log.d("VRV", "response!!!!!!!      " + response)

                val rootVo =
                    Globals.getSpecificVoObject(response, NutrientsRootVo::class.java)
                if(rootVo!=null){
                    if(rootVo.status){
                        binding.tvUserPoints.text = rootVo.badges_count
                    }
                }
            }
        })

    }

    /**
     * Posts the same two fields as getRewardPoints, but to the nutrients endpoint, and builds a
     * LoginVo from a response that can take two shapes.
     */
    private fun getMacros() {
        val map = HashMap<String, String>()
        val salonId = Globals.SALONID
        val clientId = "${preferenceHelper.getPreferences("client_id")}"
        map["salon_id"] = salonId
        map["client_id"] = clientId
        val url = "https://api.salon-service.example/ws_data/get_client_nutrients_data"
        Globals.makePostFormDataServiceCall(requireActivity(), url, map, object :
            OnServiceResponseListener {
            override fun onServiceResponse(
                response: String?,
                progressDialog: CustomProgressDialog
            ) {
                Log.d("VRV", "response!!!!!!!      " + response)

                val obj = JSONObject(response)
                var loginRespose: LoginVo? = null
                // nutrients_data may come either as an object or as an array
                val res =
                    JSONTokener(obj["nutrients_data"].toString()).nextValue()
                // When nutrients_data is an object, the whole response is mapped directly by
                // getSpecificVoObject. Any other value type leaves loginRespose null.
                if (res is JSONObject) {
                    loginRespose =
                        Globals.getSpecificVoObject(response, LoginVo::class.java)
                } else if (res is JSONArray) {
                    // When nutrients_data is an array, the LoginVo is built by hand. Its burn
                    // values come from progress_data, and nutrients_data is left as an empty
                    // NutrientsData.
                    loginRespose = LoginVo()
                    val nutrientsData = NutrientsData()
                    nutrientsData.burn_calories = obj.getJSONObject("progress_data").getString("burn_calories")
                    nutrientsData.burn_proteins = obj.getJSONObject("progress_data").getString("burn_proteins")
                    nutrientsData.burn_fat = obj.getJSONObject("progress_data").getString("burn_fat")
                    // The JSON boolean becomes the string "true" or "false", which is why the
                    // check below compares strings.
                    loginRespose.status = java.lang.Boolean.toString(obj.getBoolean("status"))
                    loginRespose.msg = obj.getString("msg").toString()
                    loginRespose.nutrients_data = NutrientsData()
                    loginRespose.progress_data = nutrientsData
                }

                if(loginRespose!= null && loginRespose.status=="true"){
                }
            }
        })

    }

    /**
     * Resets the "from" preference to 0 before swapping the fragment into fl_fragment. The cast
     * throws ClassCastException if the host context is not an AppCompatActivity.
     */
    private fun changeFragmentTo(fragment: Fragment) {
        preferenceHelper.putIntPreferences("from", 0)
        Globals.changeFragment(requireContext() as AppCompatActivity, R.id.fl_fragment, fragment)
    }

    /**
     * The dialog cannot be cancelled by touching outside it or by pressing back, so only ivBack or
     * tvSearch can close it.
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
        // A transparent window background lets the layout's own background show at the full width
        // set above.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
        val datePicker = dialog.findViewById<CustomCalendarView>(R.id.datePicker)
        val tvDate = dialog.findViewById<TextView>(R.id.tv_date)
        val tvSearch = dialog.findViewById<TextView>(R.id.tv_search)
        val ivBack = dialog.findViewById<ImageView>(R.id.ivBack)
        // Starts with today's date in the same MM/dd/yyyy form that the change listener writes, so
        // the label looks the same before and after a pick.
        tvDate.text = todayDate()
        datePicker.setNextPreviousMonthClickListener { }
        datePicker.setOnDateChangeListener(object : CustomCalendarView.OnDateChangeListener{
            override fun onDateChanged(selectedGridDate: String?) {
                // Turns the grid's year-month-day string into month/day/year for display.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val outputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                // parse throws ParseException if the grid string does not match yyyy-MM-dd.
                val date: Date = inputFormat.parse(selectedGridDate)
                tvDate.text = outputFormat?.format(date)
            }
        })
        tvSearch.setOnClickListener {
            dialog.dismiss()
        }

        ivBack.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Formats the current time with the device's default locale, unlike the picker listener, which
     * uses Locale.US.
     */
    private fun todayDate(): String {
        return SimpleDateFormat("MM/dd/yyyy").format(Date())
    }

}
