/*
 * Shows a client's macro progress and lists of meal plans, recipes and archived plans, switched by
 * four tabs on one screen. onCreate injects preferenceHelper and registers the back handler, and
 * onCreateView inflates the layout. It then selects the macros tab, builds the list adapter and
 * fetches the macros panel. Each list tab records its index in lclick, posts a request and pushes
 * the returned list into mealsAdapter. mealsList holds the last list received and is what the
 * search box filters. reloadList repeats the request for whichever list tab lclick names, so it
 * depends on the tab clicks having set that field.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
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
import androidx.fragment.app.FragmentManager
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.MealsAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.customviews.CustomCalendarView
import com.fenvarix.bodymetrx.databinding.ActivityViewmealsBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.LoginVo
import com.fenvarix.bodymetrx.model.NutrientDataVo
import com.fenvarix.bodymetrx.model.NutrientsData
import com.fenvarix.bodymetrx.model.NutrientsRootVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ViewMealPlansFragment : Fragment() {
    /**
     * Filled by the inject call in onCreate, which runs before onCreateView, so every request
     * below can read client_id from it.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Replaced, not appended to, by whichever of the meal, recipe or archive requests answered
     * last; the search filter reads from it.
     */
    var mealsList: ArrayList<NutrientDataVo> = ArrayList()
    /**
     * Reused buffer for search hits; it is cleared on every keystroke before being refilled.
     */
    var tempListMeals: ArrayList<NutrientDataVo> = ArrayList()
    lateinit var binding: ActivityViewmealsBinding
     /**
      * Selected tab: 0 macros, 1 meal, 2 recipes, 3 archive. Only reloadList reads it.
      */
     var lclick: Int = 0

    /**
     * Assigned in setupMealsRv during onCreateView, so response callbacks and the search watcher
     * can use it.
     */
    private lateinit var mealsAdapter: MealsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainApplication().getComponent(requireActivity().applicationContext)!!.inject(this)
        // Tied to this fragment's lifecycle and created enabled, so while the fragment is active a
        // back press removes it by its tag instead of running the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Globals.removeFragment(requireActivity(), "ViewMealPlansFragment")
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the root is returned to the fragment framework at
        // the end of this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_viewmeals, container, false)
        // Needs binding to be assigned, so it must follow the inflate.
        initialization()

        binding.layoutTitleBack.back.setOnClickListener {
            Globals.removeFragment(requireActivity(), "ViewMealPlansFragment")
        }
        // Shows the macros panel that getMacros already filled at startup; no new request is made.
        binding.tvMacros.setOnClickListener {
            lclick = 0
            ChangeTextColor( binding.tvMacros,binding.tvMeal,binding.tvRecipes,binding.tvArchive)
            binding.llMacros.visibility = View.VISIBLE
            binding.mealsRv.visibility = View.GONE
        }
        // Each list tab makes the list visible before its request, because a non-empty meal or
        // recipe response does not set visibility itself.
        binding.tvMeal.setOnClickListener {
            lclick = 1
            ChangeTextColor( binding.tvMeal,binding.tvMacros,binding.tvRecipes,binding.tvArchive)
            binding.llMacros.visibility = View.GONE
            binding.mealsRv.visibility = View.VISIBLE
            getMealPlans("meal")
        }
        binding.tvRecipes.setOnClickListener {
            lclick = 2
            ChangeTextColor( binding.tvRecipes,binding.tvMeal,binding.tvMacros,binding.tvArchive)
            binding.llMacros.visibility = View.GONE
            binding.mealsRv.visibility = View.VISIBLE
            getMealPlans("recipes")
        }
        // The archive callback sets the list's visibility from its own response.
        binding.tvArchive.setOnClickListener {
            lclick = 3
            ChangeTextColor( binding.tvArchive,binding.tvMeal,binding.tvRecipes,binding.tvMacros)
            binding.llMacros.visibility = View.GONE
            getMealPlansArchive()
        }
        binding.layoutTitleBack.rightImage.setOnClickListener {
            showDateSelectionDialog()
        }
        // Filters by meal title on each change, without a request.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Title and query are both lowercased before the contains test, so the query "chi"
            // matches the title "Grilled Chicken".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tempListMeals.clear()
                for (vo in mealsList) {
                    val itemname: String = vo.meal_title.lowercase(Locale.getDefault())
                    if (itemname.contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        tempListMeals.add(vo)
                    }
                }
                binding.mealsRv.visibility = View.VISIBLE
                // An empty query shows the full mealsList. A null query falls to the filtered
                // buffer.
                if(s != null && s.isEmpty()){
                    mealsAdapter.setData(mealsList,"")
                }else{
                    mealsAdapter.setData(tempListMeals,"")
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        return binding.root
    }

    private fun getMealPlansArchive() {
        val map = HashMap<String, String>()
        // Both list requests send the same salon and client identifiers; the archive request sends
        // no meal_type.
        map["salon_id"] = Globals.SALONID
        map["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.example/wsbodymetrx_data/get_archive_work_plan",
            map,
            object : OnServiceResponseListener {
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    Log.d("VRV", "response!!!!!!!      $responseString")
                    // The screen may have been left while the request was in flight; its toasts
                    // then have no context.
                    if (!isAdded) return
                    val mResponseVo =
                        Globals.getSpecificVoObject(responseString, NutrientsRootVo::class.java)
                    if (mResponseVo != null && mResponseVo.status) {
                        // Keeps the response's list object itself, so later searches filter
                        // archived items until another tab loads.
                        mealsList = mResponseVo.mealDataList as ArrayList<NutrientDataVo>
                        // An empty archive hides the list and shows the server's message as a
                        // toast.
                        if (mealsList.size > 0) {
                            mealsAdapter.setData(mealsList, "")
                            binding.mealsRv.visibility = View.VISIBLE
                        } else {
                            binding.mealsRv.visibility = View.GONE
                            Toast.makeText(context, "${mResponseVo.msg}", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // A missing or failed response is handled the same way, with msg read
                        // through a safe call.
                        binding.mealsRv.visibility = View.GONE
                        Toast.makeText(context, "${mResponseVo?.msg}", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * The first view is the selected tab and turns red; the other three are set to the grey
     * colour.
     */
    private fun ChangeTextColor(tv1: TextView, tv2: TextView, tv3: TextView, tv4: TextView) {
        tv1.setTextColor(resources.getColor(R.color.red_app))
        tv2.setTextColor(resources.getColor(R.color._B4B4B4))
        tv3.setTextColor(resources.getColor(R.color._B4B4B4))
        tv4.setTextColor(resources.getColor(R.color._B4B4B4))
    }

    /**
     * Method initialization
     */
    private fun initialization() {
        // The right-hand title image starts invisible; it is the only trigger for the date dialog.
        binding.layoutTitleBack.tvTitle.text = "meal plans"
        binding.layoutTitleBack.rightImage.visibility = View.INVISIBLE

        // Starts on the macros tab, matching lclick's initial 0.
        ChangeTextColor( binding.tvMacros,binding.tvMeal,binding.tvRecipes,binding.tvArchive)

        setupMealsRv()
        // Macros are fetched once here, because the macros tab itself never refetches.
        getMacros()
    }

    /**
     * type is sent as meal_type; callers pass "meal" or "recipes".
     */
    private fun getMealPlans(type: String) {
        val map = HashMap<String, String>()
        map["salon_id"] = Globals.SALONID
        map["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        map["meal_type"] = type
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.example/wsbodymetrx_data/get_client_meal_data",
            map,
            object : OnServiceResponseListener {
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    Log.d("VRV", "response!!!!!!!      $responseString")
                    if (!isAdded) return
                    val mResponseVo = Globals.getSpecificVoObject(
                        responseString,
                        NutrientsRootVo::class.java
                    )
                    // A null result or a status of false hides the list and toasts msg.
                    if (mResponseVo != null && mResponseVo.status) {
                        // Meal and recipe responses fill nutrientsList, while the archive uses
                        // mealDataList. Both are read from NutrientsRootVo.
                        mealsList = mResponseVo.nutrientsList as ArrayList<NutrientDataVo>
                        // On success, visibility is left as the tab click set it.
                        if (mealsList.size > 0) {
                            mealsAdapter.setData(mealsList, "")
                        } else {
                            binding.mealsRv.visibility = View.GONE
                            Toast.makeText(context, "${mResponseVo.msg}", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        binding.mealsRv.visibility = View.GONE
                        Toast.makeText(context, "${mResponseVo?.msg}", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    //Get all Macros data
    private fun getMacros() {
        val map = HashMap<String, String>()
        map["salon_id"] = Globals.SALONID
        map["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.example/wsbodymetrx_data/get_client_nutrients_data",
            map,
            object : OnServiceResponseListener {
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    Log.d("VRV", "response!!!!!!!      $responseString")
                    // A body that is empty or not a JSON object, or has no nutrients_data, leaves
                    // responseObj null. nutrients_data may come back as an object or as an array,
                    // so its type decides how the response is read.
                    val json = try { JSONObject(responseString) } catch (e: JSONException) { JSONObject() }
                    val jsonValue = json.opt("nutrients_data")
                    var responseObj: LoginVo? = null
                    // The object form matches LoginVo's own shape, so the whole body is mapped
                    // directly.
                    if (jsonValue is JSONObject) {
                        responseObj =
                            Globals.getSpecificVoObject(responseString, LoginVo::class.java)
                    } else if (jsonValue is JSONArray) {
                        // The array form is built by hand. The boolean status becomes "true" or
                        // "false" to fit the string check below. nutrients_data is left as a fresh
                        // NutrientsData, and only the three burn values are read from
                        // progress_data.
                        responseObj = LoginVo()
                        responseObj.status = json.getBoolean("status").toString()
                        responseObj.msg = json.getString("msg")
                        responseObj.nutrients_data = NutrientsData()
                        val progressObj = NutrientsData()
                        var temp0 = json.getJSONObject("progress_data").getString("burn_calories")
                        progressObj.burn_calories = temp0
                        temp0 = json.getJSONObject("progress_data").getString("burn_proteins")
                        progressObj.burn_proteins = temp0
                        temp0 = json.getJSONObject("progress_data").getString("burn_fat")
                        progressObj.burn_fat = temp0
                        responseObj.progress_data = progressObj

                    }
                    // Only a status of exactly "true" fills the panel; anything else leaves the
                    // views unchanged.
                    if (responseObj?.status == "true") {
                        binding.llMacros.visibility = View.VISIBLE
                        binding.mealsRv.visibility = View.GONE
                        // The remaining amounts get a "to go" suffix, so proteins "40" reads "40
                        // to go". The burned amounts get a "g" suffix.
                        binding.tvResult.text = "${responseObj.nutrients_data?.crabs} to go"
                        binding.tvProtienResult.text = "${responseObj.nutrients_data?.proteins} to go"
                        binding.tvFatResult.text = "${responseObj.nutrients_data?.fats} to go"

                        binding.tvCarboValue.text =
                            "${responseObj.progress_data?.burn_calories}g"
                        binding.tvProtienValue.text =
                            "${responseObj.progress_data?.burn_proteins}g"
                        binding.tvFatValue.text =
                            "${responseObj.progress_data?.burn_fat}g"
                    }
                }
            })
    }

    /**
     * Method setup meals RecyclerView
     */
    private fun setupMealsRv() {
        // The adapter starts empty and gets rows only through setData from the requests and the
        // search watcher.
        mealsAdapter = MealsAdapter("")
        binding.mealsRv.adapter = mealsAdapter
        mealsAdapter.setCellClickListener(object : MealsAdapter.CellClickListener {
            // The clicked item is passed as Serializable under "data". The details screen is added
            // over fl_fragment rather than replacing it, so this fragment stays underneath with
            // its state.
            override fun onItemCellListener(pos: Int, mealList: ArrayList<NutrientDataVo>) {
                val fm: FragmentManager = activity?.supportFragmentManager!!
                val ft = fm.beginTransaction()
                val mealPlanDetailsFragment = MealPlanDetailsFragment()
                val bundle = Bundle()
                bundle.putString(Keys.isFrom, "")
                bundle.putSerializable("data", mealList[pos])
                mealPlanDetailsFragment.arguments = bundle
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                    .add(R.id.fl_fragment, mealPlanDetailsFragment, MealPlanDetailsFragment::class.simpleName).commit()
            }
        })
    }

    /**
     * Stores 0 under "from" before swapping fl_fragment's content through Globals.changeFragment;
     * the cast requires the fragment's context to be an AppCompatActivity.
     */
    private fun changeFragmentTo(fragment: Fragment) {
        preferenceHelper.putIntPreferences("from", 0)
        Globals.changeFragment(requireContext() as AppCompatActivity, R.id.fl_fragment, fragment)
    }

    /**
     * Neither back presses nor outside touches close the dialog, so only its search and back
     * buttons dismiss it. The views are looked up after show(), which builds the content.
     */
    private fun showDateSelectionDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.calender_selection)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
        val myCalendarView = dialog.findViewById<CustomCalendarView>(R.id.datePicker)
        val tvDate = dialog.findViewById<TextView>(R.id.tv_date)
        val btnSearch = dialog.findViewById<TextView>(R.id.tv_search)
        val btnBack = dialog.findViewById<ImageView>(R.id.ivBack)
        tvDate.text = todayDate()
        myCalendarView.setNextPreviousMonthClickListener { }
        myCalendarView.setOnDateChangeListener(object : CustomCalendarView.OnDateChangeListener {
            // The calendar reports yyyy-MM-dd; it is shown reformatted as MM/dd/yyyy, the same
            // pattern todayDate uses for the initial text.
            override fun onDateChanged(selectedGridDate: String?) {
                val inputFormat1 = SimpleDateFormat("yyyy-MM-dd", Locale.US)

                val outputFormat1 = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val d1 = inputFormat1.parse(selectedGridDate)
                tvDate.text = outputFormat1.format(d1)
            }
        })
        btnSearch.setOnClickListener { dialog.dismiss() }
        btnBack.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Uses the default locale, while the picker's formatters fix Locale.US.
     */
    private fun todayDate(): String {
        return SimpleDateFormat("MM/dd/yyyy").format(Date())
    }

    /**
     * Repeats the request for the current list tab and restyles the tabs. With lclick 0 nothing
     * happens, since the macros panel is only loaded once.
     */
    fun reloadList() {
        if (lclick == 1) {
            lclick = 1
            ChangeTextColor( binding.tvMeal,binding.tvMacros,binding.tvRecipes,binding.tvArchive)
            binding.llMacros.visibility = View.GONE
            binding.mealsRv.visibility = View.VISIBLE
            getMealPlans("meal")
        }else if (lclick == 2) {
            lclick = 2
            ChangeTextColor( binding.tvRecipes,binding.tvMeal,binding.tvMacros,binding.tvArchive)
            binding.llMacros.visibility = View.GONE
            binding.mealsRv.visibility = View.VISIBLE
            getMealPlans("recipes")
        }else if(lclick == 3){
            lclick = 3
            ChangeTextColor( binding.tvArchive,binding.tvMeal,binding.tvRecipes,binding.tvMacros)
            binding.llMacros.visibility = View.GONE
            binding.mealsRv.visibility = View.VISIBLE
            getMealPlansArchive()
        }
    }

    /**
     * Takes no arguments and sets no bundle, so it creates the same object as calling the
     * constructor directly.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            ViewMealPlansFragment()
    }
}
