/*
 * Shows one food item passed in the arguments, lets the user pick how many servings to log, and
 * sends it to the server as a single meal entry. initialization fills the views from the food and
 * wires the buttons. Both log buttons set isLogAndAddMoreClicked and call newMealAdd, which builds
 * a MealDataVo from the nutrients times qty. addMeal wraps that entry in a JSON body, shows the
 * progress dialog and hands it to postMeal. postMeal sends it with OkHttp; on success,
 * CaloriesFragment reloads the meals for mealDate and this fragment is removed.
 */
package com.fenvarix.bodymetrx.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityAddnewmealsBinding
import com.fenvarix.bodymetrx.model.GoalsRootVo
import com.fenvarix.bodymetrx.model.MealDataVo
import com.fenvarix.bodymetrx.model.searchfood.FoodsItem
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.networking.ServerSettingInterceptor
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * The arguments must hold the food object, meal date, yesterday flag and title before onCreateView
 * runs, because initialization reads them there.
 */
class AddNewMealFragment : Fragment() {
    lateinit var binding: ActivityAddnewmealsBinding
    /**
     * Set only in initialization, so touching it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var foodObj: FoodsItem
    /**
     * Set just before each submit and read later in the network callback, so it decides what
     * happens after a successful save.
     */
    var isLogAndAddMoreClicked = false
    var isYesterday = false
    /**
     * Filled by the inject call in onCreate; addMeal reads the client id from it.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Created on the first submit and reused. Whether it is showing also decides whether another
     * request may be sent.
     */
    private var searchProgressDialog: CustomProgressDialog? = null
    var bundle: Bundle = Bundle()
    var title: String = ""
    /**
     * Number of servings. The minus button keeps it at 1 or more, and every nutrient amount is
     * multiplied by it.
     */
    var qty: Int = 1
    /**
     * Sent as the meal's date, and passed to CaloriesFragment.getMeal after a save.
     */
    var mealDate: String = ""
    /**
     * Rebuilt on every submit and holds exactly one entry.
     */
    var mealArray: ArrayList<MealDataVo>? = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onCreateView and any submit use preferenceHelper.
        MainApplication()
            .getComponent(requireActivity().applicationContext)!!
            .inject(this)

        // The callback is tied to this fragment's lifecycle and enabled from the start. While the
        // fragment is alive, back removes it by tag instead of running the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Globals.removeFragment(requireActivity(), "AddNewMealFragment")

                }
            })

    }
    companion object {
        @JvmStatic
        fun newInstance(): AddNewMealFragment {
            return AddNewMealFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_addnewmeals, container, false
        )
        // Lets the layout's bindings refer to this fragment.
        binding.handler = this
        initialization()
        binding.menu.setOnClickListener {
            Globals.removeFragment(requireActivity(), "AddNewMealFragment")

        }
        return binding.root

    }

    private fun initialization() {
        // requireArguments throws if no arguments were set. A missing food object or meal date
        // also throws, through the cast and the !! below.
        bundle = requireArguments()
        foodObj = bundle.getSerializable(Keys.food_object) as FoodsItem
        mealDate = bundle.getString(Keys.mealDate)!!
        isYesterday = bundle.getBoolean(Keys.isYesterday)
        // A title such as "Add Lunch" becomes "lunch". A missing title becomes "null", because the
        // template turns it into text.
        binding.tvDate.text = "${bundle.getString(Keys.title)}".replace("Add ", "").lowercase()
        // For example, a servingSize of 100.0 with unit "G" gives "100.00", and the line below
        // makes it "100.00g".
        var foodServingWeight:String = String.format("%.2f",foodObj.servingSize)

        val foodSize:String = foodObj.servingSizeUnit.orEmpty().lowercase()

        // Only Branded foods carry a serving size; for the others it stays empty, as in the search
        // list.
        val servingSize:String = if (foodObj.servingSize != null && foodObj.servingSizeUnit != null) "${foodServingWeight}$foodSize" else ""

        // Display text only, such as value 52.0 with unit "KCAL" giving "52.0kcal". It stays empty
        // when no energy entry is present.
        var kcal = ""
        if (!foodObj.foodNutrients.isNullOrEmpty()) {
            for (item in foodObj.foodNutrients!!) {
                // 1008 is the energy nutrient
                if (item!!.nutrientId == 1008) {
                    kcal = "${item.value}"+"${item.unitName}".lowercase()
                }
            }
        }
        binding.foodNameTv.text = foodObj.lowercaseDescription
        binding.foodServingSizeValueTv.text = servingSize
        binding.foodCaloriesValueTv.text = kcal
        // No upper limit; each tap adds one serving and refreshes the shown count.
        binding.plusTv.setOnClickListener {
            qty++
            binding.quantityValueTv.text = qty.toString()
        }
        // Quantity never drops below 1, and the text is refreshed even when it does not change.
        binding.minusTv.setOnClickListener {
            if (qty > 1){
                qty--
            }
            binding.quantityValueTv.text = qty.toString()
        }
        // Both buttons send the same request. The flag only picks what happens after a successful
        // save.
        binding.log.setOnClickListener {
            isLogAndAddMoreClicked = false
            newMealAdd()
        }
        binding.logAddMore.setOnClickListener {
            isLogAndAddMoreClicked = true
            newMealAdd()
        }
    }

    /**
     * Builds the single entry to submit from foodObj, qty and the texts currently shown.
     */
    private fun newMealAdd() {
        mealArray  = ArrayList<MealDataVo>()
        val addMealVo = MealDataVo()
        var foodProtein: String = ""
        var foodCarbs: String = ""
        var foodFat: String = ""
        var foodCalories: String = ""
        // Each amount is the portion's, one serving's value times the quantity. Nutrients that are
        // absent are sent as empty strings. When an id repeats, the last matching entry wins.
        if (foodObj.foodNutrients != null && foodObj.foodNutrients!!.isNotEmpty()) {
            // Nutrient ids: 1003 protein, 1004 fat, 1005 carbs, 1008 energy
            for (item in foodObj.foodNutrients!!) {
                // A null list entry throws here. A null value formats as "null". With protein 3.5
                // and qty 2, the string is "7.00".
                if (item!!.nutrientId == 1003) {
                    // Locale.US keeps the decimal point whatever the device language, because
                    // the amounts are read back as numbers.
                    foodProtein = String.format(Locale.US, "%.2f",item.value?.times(qty))
                }
                if (item.nutrientId == 1004) {
                    foodFat = String.format(Locale.US, "%.2f",item.value?.times(qty))
                }
                if (item.nutrientId == 1005) {
                    foodCarbs = String.format(Locale.US, "%.2f",item.value?.times(qty))
                }
                if (item.nutrientId == 1008) {
                    if (item.unitName.equals("kcal", true)) {
                        // Kilocalories are the Calories of the log and the goal, so 52 kcal is
                        // sent as "52.00" for one serving. A unit other than kcal or cal leaves
                        // calories as an empty string.
                        foodCalories = String.format(Locale.US, "%.2f",item.value?.times(qty))
                    } else if (item.unitName.equals("cal", true)) {
                        foodCalories = String.format(Locale.US, "%.2f",item.value?.times(qty))
                    }
                }
            }
        }

        // mealDate goes into the "date" field. The meal type comes from the header text.
        // 24-hour local time at submit, for example "18:05", in ASCII digits on every device
        // language.
        val currentTime = SimpleDateFormat("HH:mm", Locale.US).format(Calendar.getInstance().time)
        // Read from the shown text, so it is the one-serving size and is not multiplied by qty.
        addMealVo.serving_size = binding.foodServingSizeValueTv.text.toString()
        // The lowercased header text, for example "lunch".
        addMealVo.meal_type = binding.tvDate.text.toString()

        addMealVo.calories = foodCalories
        addMealVo.crabs = foodCarbs
        addMealVo.proteins = foodProtein
        addMealVo.date = mealDate
        // Throws if the food has no lowercase description.
        addMealVo.title = foodObj.lowercaseDescription!!
        addMealVo.quantity = qty.toString()
        addMealVo.time = currentTime
        addMealVo.fat = foodFat
        mealArray?.add(addMealVo)
        addMeal(mealArray)
        Log.d("VRV", "clicked item edit!!!!!!    " + mealArray)

    }
    /**
     * Builds the request body: salon_id, client_id, and meal_info as a JSON array with one object
     * per MealDataVo. Each field is copied under its own name, including "crabs".
     */
    private fun addMeal(arrayMeal: ArrayList<MealDataVo>?) {
        val mainObj = JSONObject()
        mainObj.put("salon_id",Globals.SALONID)
        mainObj.put("client_id",preferenceHelper.getPreferences("client_id").toString())
        val searchParams: MutableMap<String, String> =
            HashMap()
        searchParams["salon_id"] = Globals.SALONID
        searchParams["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        val jsonArray = JSONArray()
        Log.d("VRV", "arrayMeal!!!!!!!!!!!!!      " + arrayMeal)
        if (arrayMeal != null) {
            for (item in arrayMeal) {
                val jsonObj = JSONObject()
                jsonObj.put("title",item.title)
                jsonObj.put("serving_size",item.serving_size)
                jsonObj.put("calories",item.calories)
                jsonObj.put("crabs",item.crabs)
                jsonObj.put("proteins",item.proteins)
                jsonObj.put("fat",item.fat)
                jsonObj.put("meal_type",item.meal_type)
                jsonObj.put("time",item.time)
                jsonObj.put("date",item.date)
                jsonObj.put("quantity",item.quantity)
                jsonArray.put(jsonObj)
            }
        }
        searchParams["meal_info"] = jsonArray.toString()
        // In the body, meal_info is a nested JSON array, not a string.
        mainObj.put("meal_info",jsonArray)
        if (searchProgressDialog == null) {
            searchProgressDialog = CustomProgressDialog(requireContext())
            searchProgressDialog?.setContentView(R.layout.progressdialog)
            if (searchProgressDialog!!.window != null) {
                searchProgressDialog!!.window!!.setBackgroundDrawable(
                    ColorDrawable(android.graphics.Color.TRANSPARENT)
                )
            }
        }
        // The dialog stays showing until the callback dismisses it. A tap while a request is
        // pending therefore builds the entry but sends nothing.
        if (!searchProgressDialog!!.isShowing) {
            searchProgressDialog!!.show()
            postMeal(mainObj)
        }
    }
    private fun postMeal(mealObj : JSONObject) {
        // A new client is built for every post, with ServerSettingInterceptor applied to the
        // request.
        val client = OkHttpClient.Builder().addInterceptor(ServerSettingInterceptor()).build()
        val JSON = "application/json; charset=utf-8".toMediaType()
        val body = mealObj.toString().toRequestBody(JSON)

        val request = Request.Builder()
            .post(body)
            .url("https://backend.example/wsbodymetrx_data/add_new_meal").build()

        // enqueue returns at once; the result arrives in one of the two callbacks below.
        client.newCall(request).enqueue(object : Callback {
            // On a network failure the dialog is only dismissed. No message is shown, and the user
            // can tap again.
            override fun onFailure(call: Call, e: IOException) {
                if (searchProgressDialog != null && searchProgressDialog!!.isShowing) {
                    searchProgressDialog!!.dismiss()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Dismissing first lets a later tap send again, whatever the response turns out to
                // be.
                if (searchProgressDialog != null && searchProgressDialog!!.isShowing) {
                    searchProgressDialog!!.dismiss()
                }
                // OkHttp runs callbacks off the main thread. The Toast and the fragment
                // transactions must run on the UI thread. A screen already left has no activity.
                activity?.runOnUiThread {
                    // peekBody reads the whole body without consuming it. An error status, whose
                    // body may not be JSON, or a null result from Gson, for example from an empty
                    // body, shows nothing.
                    val json = response.peekBody(Long.MAX_VALUE).string()
                    val gson = Gson()
                    val addMealVo =
                        if (response.isSuccessful) gson.fromJson(json, GoalsRootVo::class.java) else null
                    if (addMealVo != null) {
                        if (addMealVo.status) {
                            Toast.makeText(requireContext(), addMealVo.msg, Toast.LENGTH_LONG)
                                .show()
                            // Log and add more: this fragment is removed, then the
                            // CaloriesFragment found by tag reloads the day's meals. The cast
                            // throws if no fragment has that tag.
                            if (isLogAndAddMoreClicked) {

                                activity?.supportFragmentManager?.beginTransaction()
                                    ?.remove(this@AddNewMealFragment)
                                    ?.commitAllowingStateLoss()
                                val fragment =
                                    activity?.supportFragmentManager!!.findFragmentByTag(
                                        "CaloriesFragment"
                                    ) as CaloriesFragment
                                fragment.getMeal(mealDate,isYesterday)
                            }
                            else{
                                // Plain log: the existing CaloriesFragment reloads its meals, this
                                // fragment is removed, and a new CaloriesFragment is then put into
                                // the container under the same tag.
                                val fragment =
                                    activity?.supportFragmentManager!!.findFragmentByTag(
                                        "CaloriesFragment"
                                    ) as CaloriesFragment

                                fragment.getMeal(mealDate,isYesterday)
                                activity?.supportFragmentManager?.beginTransaction()
                                    ?.remove(this@AddNewMealFragment)
                                    ?.commitAllowingStateLoss()
                                changeFragmentTo(CaloriesFragment.newInstance(), "CaloriesFragment")

                            }
                        }

                    }
                    Log.d("VRV", "response!!!!!!!      " + addMealVo)
                }


            }
        })
    }

    /**
     * Puts the fragment into R.id.fl_fragment through Globals.changeFragment. The host activity
     * must be an AppCompatActivity, or the cast throws.
     */
    private fun changeFragmentTo(fragment: Fragment, tag: String) {
        Globals.changeFragment(
            requireActivity() as AppCompatActivity,
            R.id.fl_fragment,
            fragment,
            tag
        )

    }
}
