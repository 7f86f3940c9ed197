/*
 * Lets the user log meals of one meal type for one day. It shows the user's recent and frequent
 * meals from the backend, searches a public food database after typing pauses, and can repeat
 * yesterday's meals of the same type. The arguments read in initialization set mealType and
 * mealDate, and every later request uses them. Tapping a recent or frequent row fills mealArray
 * and opens the confirm dialog with lrepeat = 1, while tapping the header loads yesterday's meals
 * and opens it with lrepeat = 0. onrepeatClick then posts the chosen list through addMeal, and a
 * successful save removes this screen and reloads CaloriesFragment. Search results arrive 50 per
 * page, and the next page is loaded when the list is scrolled to its end.
 */
package com.fenvarix.bodymetrx.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.AddingMealsAdapter
import com.fenvarix.bodymetrx.adapters.SearchMealAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityAddmealsBinding
import com.fenvarix.bodymetrx.databinding.DialogBreakfastBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.GoalsRootVo
import com.fenvarix.bodymetrx.model.MealDataVo
import com.fenvarix.bodymetrx.model.RecentMealVo
import com.fenvarix.bodymetrx.model.RootVo
import com.fenvarix.bodymetrx.model.searchfood.FoodsItem
import com.fenvarix.bodymetrx.model.searchfood.SearchFoodResponse
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.networking.ServerSettingInterceptor

import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONArray
import org.json.JSONObject

/**
 * Needs arguments before its view is created, because initialization calls requireArguments, which
 * throws when none were set.
 */
class AddMealFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): AddMealFragment {
            return AddMealFragment()
        }
    }

    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    lateinit var binding: ActivityAddmealsBinding
    private lateinit var mealsAdapter: AddingMealsAdapter
    private lateinit var searchMealsAdapter: SearchMealAdapter
    /**
     * Starts as the list passed in the arguments and is replaced by getMeal when the server
     * returns meals of mealType for yesterday. onrepeatClick posts it when lrepeat is 0.
     */
    var yesterdayMealArray: ArrayList<MealDataVo>? = null
    var bundle = Bundle()
    var title = ""
    var mealType = ""
    /**
     * Text flag in which "1" means yesterday's meals can be repeated. It comes from the arguments,
     * and getMeal only ever sets it to "1".
     */
    var yesterdayAvailability = "0"
    /**
     * Read from the arguments and passed on to AddNewMealFragment, to each saved meal and to
     * CaloriesFragment.getMeal.
     */
    lateinit var mealDate: String
    lateinit var calendarCurrentDay: Calendar
    /**
     * Selects the dialog mode: 0 repeats yesterday's meals and 1 adds one tapped meal. It is set
     * right before each showMealDialog call, and onrepeatClick reads it to choose which list to
     * post.
     */
    var lrepeat: Int = 0
    /**
     * Set to 0 by the recent tab and to 1 by the frequent tab.
     */
    var lclic: Int = 0
    private var isLoading // boolean is loading when data is fetching from server
            = false
    var isYesterday = false
    /**
     * Created by the first performSearch and reused by every later search.
     */
    lateinit var searchProgressDialog: CustomProgressDialog
    /**
     * Holds the single meal built from the last tapped recent or frequent row. onrepeatClick posts
     * it when lrepeat is 1.
     */
    var mealArray: ArrayList<MealDataVo>? = ArrayList()
    /**
     * Collects the filter matches of getSearchList and keeps them between calls.
     */
    var tempList: ArrayList<RecentMealVo> = ArrayList()
    var recentMealsList: ArrayList<RecentMealVo> = ArrayList()
    var frequentMealsList: ArrayList<RecentMealVo> = ArrayList()
    /**
     * Last parsed search page. Its currentPage and totalPages decide whether scrolling asks for
     * another page.
     */
    var foodResponse = SearchFoodResponse()
    /**
     * Every page of the current search, appended in arrival order. The search adapter is always
     * given this whole list.
     */
    val foodsListTotal = ArrayList<FoodsItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before onCreateView, because initialization starts requests that
        // read preferenceHelper.
        MainApplication().getComponent(requireActivity().applicationContext)!!.inject(this)
        // The callback is tied to this fragment's lifecycle, so it handles back presses only while
        // this fragment is started, and it is dropped when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Globals.removeFragment(requireActivity(), "AddMealFragment")
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_addmeals, container, false)
        binding.handler = this
        // Runs after binding is assigned, because initialization writes tvDate and tvDay.
        initialization()
        binding.menu.setOnClickListener {
            Globals.removeFragment(requireActivity(), "AddMealFragment")
        }
        binding.tvRecent.setOnClickListener {
            lclic = 0
            // Clearing the field also fires the text watcher, but the delayed search then finds
            // the field empty and does nothing.
            binding.etSearch.setText("")
            ChangeTextColor(binding.tvRecent, binding.tvFrequent)
            // An empty list hides the view, so rows from the other tab are not left on screen.
            if (recentMealsList.size > 0) {
                binding.mealsRv.visibility = View.VISIBLE
                mealsAdapter.setData(recentMealsList)
            } else {
                binding.mealsRv.visibility = View.GONE
            }
        }
        // Frequent Meals Click Listener
        binding.tvFrequent.setOnClickListener {
            binding.etSearch.setText("")
            lclic = 1
            ChangeTextColor(binding.tvFrequent, binding.tvRecent)
            if (frequentMealsList.size > 0) {
                binding.mealsRv.visibility = View.VISIBLE
                mealsAdapter.setData(frequentMealsList)
            } else {
                binding.mealsRv.visibility = View.GONE
            }
        }
        binding.calHeader.setOnClickListener {
            // Loads yesterday's meals of this type and then opens the repeat dialog.
            getMeal()
        }

        // search is started 2 seconds after the user stops typing
        val handler = Handler(Looper.myLooper()!!)
        // Debounce: every edit cancels the pending search and posts it again. The search therefore
        // runs 2000 ms after the last keystroke, and only if the field is not empty and the screen
        // is still shown.
        val postDelayedRunnable = Runnable {
            if (isAdded && !TextUtils.isEmpty(binding.etSearch.text.toString())) {
                performSearch()
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit calls onTextChanged before afterTextChanged, so the old post is
                // removed before the new one is added. Typing "egg" quickly therefore leaves one
                // pending search, which runs 2000 ms after the last letter.
                handler.removeCallbacks(postDelayedRunnable)
            }

            override fun afterTextChanged(s: Editable?) {
                handler.postDelayed(postDelayedRunnable, 2000L)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        })

        initScrollListener()
        return binding.root
    }

    private fun performSearch() {
        // The dialog is built once, with a transparent window background behind the custom
        // progress layout.
        if (!::searchProgressDialog.isInitialized) {
            searchProgressDialog = CustomProgressDialog(requireContext())
            searchProgressDialog.setContentView(R.layout.progressdialog)
            searchProgressDialog.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
            )
        }
        // A showing dialog means a first-page search is still running, so no second search starts
        // until it ends.
        if (!searchProgressDialog.isShowing) {
            searchProgressDialog.show()
            // A fresh response object resets the page counters, so the first request uses its
            // starting currentPage and the new results replace the old ones.
            foodResponse = SearchFoodResponse()
            foodsListTotal.clear()
            searchFoodApiCall(foodResponse.currentPage)
        }
    }

    private fun initScrollListener() {
        binding.searchMealsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast assumes searchMealsRv uses a LinearLayoutManager.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // isLoading stops repeated page requests while the user keeps scrolling at the
                // bottom. It is cleared when a response or a failure arrives.
                if (!isLoading) {
                    // The last row is on screen when the last visible position equals itemCount -
                    // 1. For example, with 50 rows loaded, that is position 49.
                    if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.itemCount - 1) {
                        // do still records exist
                        if (foodResponse.totalPages > foodResponse.currentPage) {
                            binding.progressBarLoad.visibility = View.VISIBLE
                            // Asks for the page after the last one received. With currentPage 1
                            // and totalPages 3, page 2 is requested.
                            searchFoodApiCall(foodResponse.currentPage + 1)
                            isLoading = true
                        }
                    }
                }
            }
        })
    }

    private fun searchFoodApiCall(page: Int) {
        // A new client is built for each request. It logs full bodies, adds
        // ServerSettingInterceptor, and allows 10 minutes for connecting, writing and reading.
        val okHttpClient = OkHttpClient().newBuilder()
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            Log.d("API_CALL", message)
        })
        logging.level = HttpLoggingInterceptor.Level.BODY
        okHttpClient.addInterceptor(logging)
        okHttpClient.addInterceptor(ServerSettingInterceptor())
        okHttpClient.connectTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)

        // URL-encoding keeps the typed text valid inside the query string. For example, "chicken
        // soup" becomes "chicken+soup".
        val query = URLEncoder.encode(binding.etSearch.text.toString(), "UTF-8")
        // Asks for 50 foods per page. The page argument selects the page, and the key part comes
        // from Keys and a string resource.
        val url = "https://api.nal.usda.gov/fdc/v1/foods/search?query=$query${Keys.food_url_api_key}${getString(R.string.food_api_key)}&pageSize=50&pageNumber=$page"
        val request = Request.Builder()
                .url(url)
                .build()

        val client = okHttpClient.build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp runs callbacks on a background thread, so all view changes are posted to
                // the UI thread. A screen already left has no activity, and nothing to update.
                activity?.runOnUiThread {
                    if (searchProgressDialog.isShowing) {
                        searchProgressDialog.dismiss()
                    }
                    binding.progressBarLoad.visibility = View.GONE
                    // A failed page can be asked for again by scrolling.
                    isLoading = false
                }
            }

            override fun onResponse(call: Call, response: Response) {
                activity?.runOnUiThread {
                    binding.progressBarLoad.visibility = View.GONE
                    isLoading = false
                    if (searchProgressDialog.isShowing) {
                        searchProgressDialog.dismiss()
                    }
                    // peekBody reads a copy, so the body can still be read in full below.
                    Log.e(",,,,,", "onResponse: --> ${response.peekBody(Long.MAX_VALUE).string()}")
                    try {
                        val gson = Gson()
                        val searchFoodResponse: SearchFoodResponse =
                                gson.fromJson(response.body!!.string(), SearchFoodResponse::class.java)
                        // Keeping the latest page lets the scroll listener ask for currentPage + 1
                        // of this response.
                        foodResponse = searchFoodResponse
                        if (foodResponse.foods.isNotEmpty()) {
                            // Results replace the recent and frequent list on screen with the
                            // search list.
                            binding.mealsRv.visibility = View.GONE
                            binding.searchMealsRv.visibility = View.VISIBLE
                            foodsListTotal.addAll(foodResponse.foods)
                            searchMealsAdapter.setData(foodsListTotal)
                        } else {
                            // An empty page, whether first or later, empties the shown search
                            // list.
                            searchMealsAdapter.setData(ArrayList())
                            Globals.toast(requireContext(), "No data found")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Globals.toast(requireContext(), "Something went wrong! Please try again later.")
                    }

                }
            }

        })
    }

    /**
     * Does a case-insensitive substring match on titles: "egg" matches "Boiled Egg". Matches are
     * added to tempList and misses are removed from it. An empty name matches every title, but the
     * full list_meals is shown instead.
     */
    private fun getSearchList(list_meals: ArrayList<RecentMealVo>, name: String) {
        for (aContact in list_meals) {
            Log.d("VRV", "name!!!!!!    " + aContact.title.trim().toString() + "   s!!!!!!!!!   " + name)
            if (aContact.title.lowercase(Locale.getDefault()).contains(name.lowercase(Locale.ROOT))) {
                tempList.add(aContact)
            } else {
                try {
                    tempList.remove(aContact)
                } catch (e: Exception) {
                    continue
                }
            }
        }
        if (name.isEmpty()) {
            mealsAdapter.setData(list_meals)
        } else {
            mealsAdapter.setData(tempList)
        }

    }

    /**
     * Builds and shows the confirm dialog. Its wording depends on lrepeat, so callers set lrepeat
     * first. The binding gets this fragment and the dialog, and onDialogCancelClick and
     * onrepeatClick each dismiss the dialog they are given.
     */
    fun showMealDialog(repeat: String, selected: String) {
        Log.d("VRV", "yestersday availability!!!!!!!    $yesterdayAvailability")
        val dialog = Globals.getCustomDialog(requireActivity())
        val dialogBinding = DataBindingUtil.inflate<DialogBreakfastBinding>(
                LayoutInflater.from(requireActivity()), R.layout.dialog_breakfast, null, false)
        dialogBinding.handler = this
        dialogBinding.dialog = dialog
        if (lrepeat == 0) {
            dialogBinding.tvTitle.text = ("Repeat yesterdays $mealType?")
            dialogBinding.tvDesctxt.text = ("This will copy yesterdays $mealType \n  and log it as today's.")
            dialogBinding.tvcalcel.text = ("No, cancel")
            dialogBinding.tvadd.text = ("Yes, repeat")
        } else {
            dialogBinding.tvcalcel.text = ("Cancel")
            dialogBinding.tvadd.text = ("Add")
            dialogBinding.tvTitle.text = ("Add Meal")
            // selected holds the title, serving size and calories on separate lines, as built in
            // setupMealsRv.
            dialogBinding.tvDesctxt.text = ("Please confirm do you want to add\n    following as your meal.\n" + " " + selected)
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    private fun initialization() {
        bundle = requireArguments()
        if (bundle != null) {
            // getString(...).toString() turns a missing key into the text "null" rather than
            // failing.
            mealType = bundle.getString(Keys.mealType).toString()
            mealDate = bundle.getString(Keys.mealDate).toString()
            isYesterday = bundle.getBoolean(Keys.isYesterday)
            yesterdayAvailability = bundle.getString(Keys.yesterday_availability).toString()
            binding.tvDate.text = bundle.getString(Keys.selectedDate).toString()
            binding.tvDay.text = bundle.getString(Keys.title)
            // The cast is unchecked, and a missing entry leaves the list null.
            yesterdayMealArray = bundle.getSerializable(Keys.meal) as ArrayList<MealDataVo>?
            Log.d("VRV", "yesterday meal!!!!!!!!!! size  " + yesterdayMealArray?.size)
        }
        // Both adapters exist before the requests start, so the response callbacks can call
        // setData on them.
        setupSearchMealsRv()
        setupMealsRv()
        // Without a network connection, neither list is loaded and both tabs hide the list view.
        if (Globals.isNetworkAvailable(requireContext())) {
            getRecentMeals()
            getFrequentMeals()
        }
    }

    private fun setupSearchMealsRv() {
        searchMealsAdapter = SearchMealAdapter("")
        binding.searchMealsRv.setAdapter(searchMealsAdapter)
        searchMealsAdapter.setCellClickListener(object : SearchMealAdapter.CellClickListener {
            // Opens AddNewMealFragment in fl_fragment with the tapped food, the date, the
            // yesterday flag and the day title. It is added on top, so this screen stays below it.
            override fun onClickedCellListener(adapterPosition: Int, mealsList: ArrayList<FoodsItem>) {
                val fragmentManager = activity?.supportFragmentManager!!
                val ft = fragmentManager.beginTransaction()
                val meal = AddNewMealFragment()
                val bundle = Bundle()
                bundle.putString(Keys.mealDate, mealDate)
                bundle.putBoolean(Keys.isYesterday, isYesterday)
                bundle.putSerializable(Keys.food_object, mealsList[adapterPosition])
                bundle.putString(Keys.title, binding.tvDay.text.toString())
                meal.setArguments(bundle)
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                ft.add(R.id.fl_fragment, meal, "AddNewMealFragment")
                ft.commit()
            }
        })
    }

    /**
     * Turns each MealDataVo into a JSON object and posts the list with salon_id, client_id and
     * is_for_android = "1". A null list sends an empty array "[]".
     */
    private fun addMeal(arrayMeal: java.util.ArrayList<MealDataVo>?) {

        val dummyObj = JSONObject()
        dummyObj.put("salon_id", Globals.SALONID)
        dummyObj.put("client_id", preferenceHelper.getPreferences("client_id").toString())

        val jsonObj = HashMap<String, String>()
        jsonObj["salon_id"] = Globals.SALONID
        jsonObj["is_for_android"] = "1"
        jsonObj["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        val array = JSONArray()
        Log.d("VRV", "arrayMeal!!!!!!!!!!!!!      " + arrayMeal)
        if (arrayMeal != null) {
            for (obj in arrayMeal) {
                val meal = JSONObject()
                meal.put("title", obj.title)
                meal.put("serving_size", obj.serving_size)
                meal.put("calories", obj.calories)
                meal.put("crabs", obj.crabs)
                meal.put("proteins", obj.proteins)
                meal.put("fat", obj.fat)
                meal.put("meal_type", obj.meal_type)
                meal.put("time", obj.time)
                // Every meal is dated with the shown day (mealDate, yyyy-MM-dd), not with obj's own
                // date. Repeated meals from yesterday are therefore logged under the shown day.
                meal.put("date", mealDate)
                meal.put("quantity", obj.quantity)
                array.put(meal)
            }
        }
        // The meal list travels as one JSON text value, such as "[{\"title\":...}]", inside the
        // string map.
        jsonObj["meal_info"] = array.toString()
        dummyObj.put("meal_info", array)

        Globals.makePostRawServiceCall(requireActivity(), "https://backend.example/ws_data/add_new_meal", jsonObj, object : OnServiceResponseListener {
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                // The screen may have been left while the request was in flight.
                if (!isAdded) return
                Globals.getJsonData(requireActivity(), responseString!!, object : CallBackListener<JsonObject?> {
                    override fun onCallBack(callback_object: JsonObject?) {
                        // A save counts as done only when the response parses to GoalsRootVo with
                        // status true.
                        val vo = Globals.getSpecificVoObject(responseString, GoalsRootVo::class.java)
                        if (vo != null && vo.status) {
                            Toast.makeText(requireContext(), callback_object?.get("msg")?.asString, Toast.LENGTH_LONG).show()
                            try {
                                // The removal is only scheduled by the commit, so requireActivity
                                // still works below. If no fragment has the "CaloriesFragment"
                                // tag, the cast throws and the catch skips the refresh.
                                if (activity != null) requireActivity().supportFragmentManager.beginTransaction().remove(this@AddMealFragment).commitAllowingStateLoss()
                                val fragment = requireActivity().supportFragmentManager.findFragmentByTag("CaloriesFragment") as CaloriesFragment
                                fragment.getMacros()
                                fragment.getMeal(mealDate, isYesterday)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        Log.d("VRV", "response!!!!!!!      $callback_object")
                    }
                })
            }
        })
    }

    private fun changeFragmentTo(
            mFragment: Fragment,
            tag: String
    ) {
        // Delegates to Globals.changeFragment with fl_fragment as the container.
        Globals.changeFragment(
                (requireActivity() as AppCompatActivity?)!!, R.id.fl_fragment,
                mFragment, tag
        )
    }

    /**
     * Loads recent meals of mealType and shows them as soon as they arrive and are not empty.
     * getFrequentMeals only stores its list until the frequent tab is tapped.
     */
    private fun getRecentMeals() {
        val jsonObj = HashMap<String, String>()
        jsonObj["salon_id"] = Globals.SALONID
        jsonObj["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        jsonObj["type"] = mealType
        Globals.makePostFormDataServiceCall(requireActivity(), "https://backend.example/ws_data/get_recent_meals", jsonObj, object : OnServiceResponseListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                Log.d("VRV", "response!!!!!!!      $responseString")
                val vo =
                        Globals.getSpecificVoObject(responseString, RootVo::class.java)
                if (vo != null) {
                    if (vo.status) {
                        // The cast assumes the parsed list is a java.util.ArrayList.
                        recentMealsList = vo.recentMealsList as java.util.ArrayList<RecentMealVo>

                        if (recentMealsList.isNotEmpty()) {
                            binding.mealsRv.visibility = View.VISIBLE
                            mealsAdapter.setData(recentMealsList)
                        }

                    }
                }
            }
        })
    }

    /*
        select frequent and recent color
     */
    private fun ChangeTextColor(view1: TextView, view2: TextView) {
        // The first view gets the selected red and the second gets the unselected grey.
        view1.setTextColor(resources.getColor(R.color.red_app))
        view2.setTextColor(resources.getColor(R.color._B4B4B4))
    }

    /*
        setup recent and frequent meals recyclerview
     */
    private fun setupMealsRv() {
        mealsAdapter = AddingMealsAdapter("")
        binding.mealsRv.setAdapter(mealsAdapter)
        mealsAdapter.setCellClickListener(object : AddingMealsAdapter.CellClickListener {
            override fun onClickedCellListener(adapterPosition: Int, mealsList: ArrayList<RecentMealVo>) {
                // Each tap starts a new list, so exactly one meal is posted in add mode.
                mealArray = ArrayList()
                val meal = MealDataVo()
                meal.meal_id = mealsList[adapterPosition].id
                // A null serving size leaves MealDataVo's own default in place.
                if (mealsList[adapterPosition].servingSize != null) {
                    meal.serving_size = mealsList[adapterPosition].servingSize
                }
                meal.meal_type = mealsList[adapterPosition].meal_type
                meal.calories = mealsList[adapterPosition].calories
                meal.crabs = mealsList[adapterPosition].crabs
                meal.proteins = mealsList[adapterPosition].proteins
                meal.date = mealsList[adapterPosition].date
                meal.title = mealsList[adapterPosition].title
                meal.quantity = mealsList[adapterPosition].quantity
                meal.time = mealsList[adapterPosition].time
                meal.fat = mealsList[adapterPosition].fat
                mealArray?.add(meal)
                lrepeat = 1
                // For a row titled "Oatmeal" with serving "1 cup" and 150 calories, the dialog
                // shows "Oatmeal\n1 cup\n150 Calories".
                showMealDialog("add", mealsList[adapterPosition].title + "\n" + mealsList[adapterPosition].servingSize + "\n" + mealsList[adapterPosition].calories + " " + "Calories")
                Log.d("VRV", "clicked item servingSize!!!!!!    " + mealsList[adapterPosition].servingSize)
                Log.d("VRV", "clicked item edit!!!!!!    $mealArray")
            }
        })
    }

    /*
        get frequent meals of user from server api
     */
    private fun getFrequentMeals() {
        val jsonObj = HashMap<String, String>()
        jsonObj["salon_id"] = Globals.SALONID
        jsonObj["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        jsonObj["type"] = mealType
        Globals.makePostFormDataServiceCall(
                requireActivity(),
                "https://backend.example/ws_data/get_frequent_meals",
                jsonObj,
                object : OnServiceResponseListener {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                        Log.d("VRV", "response!!!!!!!      $responseString")
                        val vo =
                                Globals.getSpecificVoObject(responseString, RootVo::class.java)
                        if (vo != null) {
                            if (vo.status) {
                                // Stored only and not shown here; the frequent tab shows it when
                                // tapped.
                                frequentMealsList = vo.frequentMealsList as ArrayList<RecentMealVo>
                            }
                        }
                    }

                })
    }

    fun getMeal() {
        // Requests meals for the day before the device's current date in yyyy-MM-dd form, not for
        // the day before mealDate.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val jsonObj = HashMap<String, String>()
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, -1) // yesterday
        val reportDate = formatter.format(c.time)
        jsonObj["salon_id"] = Globals.SALONID
        jsonObj["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        jsonObj["date"] = reportDate
        Globals.makePostFormDataServiceCall(requireActivity(), "https://backend.example/ws_data/get_meals", jsonObj, object : OnServiceResponseListener {
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                if (!isAdded) return
                val vo =
                        Globals.getSpecificVoObject(responseString, GoalsRootVo::class.java) as GoalsRootVo
                // The dialog opens only when status is true and mealType is set.
                if (vo.status && !TextUtils.isEmpty(mealType)) {
                    // Only a non-empty list of the matching type replaces yesterdayMealArray.
                    // Otherwise the list from the arguments is kept.
                    if (mealType == "breakfast" && vo.mealData.breakfast != null && vo.mealData.breakfast?.size!! > 0) {
                        yesterdayMealArray = vo.mealData.breakfast
                    } else if (mealType == "lunch" && vo.mealData.lunch != null && vo.mealData.lunch?.size!! > 0) {
                        yesterdayMealArray = vo.mealData.lunch
                    } else if (mealType == "dinner" && vo.mealData.dinner != null && vo.mealData.dinner?.size!! > 0) {
                        yesterdayMealArray = vo.mealData.dinner
                    } else if (mealType == "snack" && vo.mealData.snack != null && vo.mealData.snack?.size!! > 0) {
                        yesterdayMealArray = vo.mealData.snack
                    }
                    // Availability becomes "1" only when the kept list has at least one meal.
                    if (yesterdayMealArray != null) {
                        if (!yesterdayMealArray!!.isEmpty()) {
                            yesterdayAvailability = "1"
                        }
                    }
                    // The repeat dialog opens even with no meals. onrepeatClick then shows a toast
                    // instead of posting.
                    lrepeat = 0
                    showMealDialog(Keys.REPEAT, "")
                }
            }
        })

    }

    fun onDialogCancelClick(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * In repeat mode, yesterday's list is posted only when yesterdayAvailability is "1"; otherwise
     * a toast appears at the top. In add mode, mealArray is posted. In every case the dialog
     * closes right after the request starts.
     */
    fun onrepeatClick(dialog: Dialog) {
        if (lrepeat == 0) {
            if (yesterdayAvailability == "1") {
                addMeal(yesterdayMealArray)
            } else {
                val toast = Toast.makeText(
                        requireContext(),
                        "You did't add any meals for $mealType yesterday.",
                        Toast.LENGTH_LONG
                )
                toast.setGravity(Gravity.TOP, 0, 0)
                toast.show()
            }
        } else {
            addMeal(mealArray)
        }
        dialog.dismiss()
    }
}
