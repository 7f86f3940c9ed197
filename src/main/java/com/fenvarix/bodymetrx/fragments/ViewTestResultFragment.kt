/*
 * Shows a client's meal plans for one of four test categories, fetched from a form-data POST
 * service and listed in a RecyclerView with a title search. When the view is created,
 * initialization highlights the first tab and loads "body_composition", and each tab label then
 * reloads the list with its own meal_type. Each response replaces mealsList, which the search
 * watcher filters into tempListMeals before handing the result to the adapter. Tapping a row adds
 * a MealPlanDetailsFragment over fl_fragment, while the back press and the back icon remove this
 * fragment by its class-name tag.
 */
package com.fenvarix.bodymetrx.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.fenvarix.bodymetrx.databinding.ActivityViewresultBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.NutrientDataVo
import com.fenvarix.bodymetrx.model.NutrientsRootVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [ViewTestResultFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ViewTestResultFragment : Fragment() {

    /**
     * Assigned in onCreateView; the click, text and network callbacks all read it afterwards.
     */
    lateinit var binding: ActivityViewresultBinding
    /**
     * Filled by inject in onCreate, which runs before onCreateView, so it is ready when
     * initialization calls getMealPlans.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    private lateinit var mealsAdapter: MealsAdapter
    /**
     * Holds the latest server list, replaced whole on each successful response, and is the source
     * the search filter scans.
     */
    var mealsList: List<NutrientDataVo> = ArrayList()
    /**
     * A reused buffer that is cleared on every keystroke; the adapter may be handed this same list
     * instance.
     */
    var tempListMeals: ArrayList<NutrientDataVo> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (MainApplication()).getComponent(requireActivity().applicationContext)!!.inject(this)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is dropped when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Globals.removeFragment(requireActivity(), ViewTestResultFragment::class.java.simpleName)
                }
            })
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_viewresult, container, false)
        initialization()


        binding.layoutTitleBack.back.setOnClickListener {
            Globals.removeFragment(requireActivity(), ViewTestResultFragment::class.java.simpleName)
        }
        // Each tab passes itself first to changeTextColor so it is the one drawn red, then
        // requests its own meal_type.
        binding.tvBody.setOnClickListener {
            changeTextColor(binding.tvBody,binding.tvDscan,binding.tvPersonalmet,binding.tvOptimalfat)
            getMealPlans("body_composition")

        }
        binding.tvDscan.setOnClickListener {
            changeTextColor(binding.tvDscan,binding.tvBody,binding.tvPersonalmet,binding.tvOptimalfat)
            getMealPlans("3d_scan")

        }
        binding.tvPersonalmet.setOnClickListener {
            changeTextColor(binding.tvPersonalmet,binding.tvDscan,binding.tvBody,binding.tvOptimalfat)
            getMealPlans("rmr")

        }
        binding.tvOptimalfat.setOnClickListener {
            changeTextColor(binding.tvOptimalfat,binding.tvDscan,binding.tvPersonalmet,binding.tvBody)
            getMealPlans("vo2")

        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The match is a case-insensitive substring test on meal_title, so typing "egg"
                // keeps "Boiled Egg Salad".
                tempListMeals.clear()
                for (mealsVo in mealsList) {
                    if (mealsVo.meal_title
                            .lowercase(Locale.getDefault())
                            .contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        tempListMeals.add(mealsVo)
                    }
                }
                binding.mealsRv.visibility = View.VISIBLE


                // A null s falls to the else branch and shows the filtered list, while empty text
                // shows the full mealsList.
                if (s?.isEmpty() == true) {

                    mealsAdapter.setData(mealsList,"")
                } else {

                    mealsAdapter.setData(tempListMeals,"")
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        return binding.root
    }

    /**
     * Only tv1 gets the highlight colour and the other three get the grey, so argument order
     * decides the selected tab.
     */
    private fun changeTextColor(tv1: TextView,tv2:TextView,tv3:TextView,tv4:TextView) {
        tv1.setTextColor(resources.getColor(R.color. red_app))
        tv2.setTextColor(resources.getColor(R.color._B4B4B4))
        tv3.setTextColor(resources.getColor(R.color._B4B4B4))
        tv4.setTextColor(resources.getColor(R.color._B4B4B4))
    }

    /**
     * setupMealsRv must run before getMealPlans because the response handler calls setData on the
     * lateinit mealsAdapter.
     */
    private fun initialization() {

        binding.layoutTitleBack.tvTitle.text ="test result"
        binding.layoutTitleBack.rightImage.visibility = View.INVISIBLE
        binding.mealsRv.visibility = View.VISIBLE
        changeTextColor(binding.tvBody,binding.tvDscan,binding.tvPersonalmet,binding.tvOptimalfat)


        setupMealsRv()
        getMealPlans("body_composition")
    }
    /**
     * Sends salon_id, the stored client_id and the chosen meal_type as form fields, and the list
     * is updated only through the callback.
     */
    private fun getMealPlans(mealType:String) {

        val input: MutableMap<String, String> = HashMap()
        input["salon_id"] = Globals.SALONID
        input["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        input["meal_type"] = mealType

        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://api.example/wsbodymetrx_data/get_client_meal_data", input, object : OnServiceResponseListener {
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    Log.d("VRV", "response!!!!!!!      " + responseString)
                    val dataVo =
                        Globals.getSpecificVoObject(responseString, NutrientsRootVo::class.java)


                    // The list is shown only when the parsed object is non-null with status true;
                    // otherwise it is hidden and the server message is toasted.
                    if (dataVo != null && dataVo.status) {

                        binding.mealsRv.visibility =View.VISIBLE
                        // Any text already in the search box is not reapplied here, so the full
                        // new list shows until the next keystroke.
                        mealsList = dataVo.nutrientsList
                        if (mealsList.size > 0) {
                            mealsAdapter.setData(mealsList,"")


                        } else {

                            // An empty list counts like a failure: the list is hidden and the
                            // response's msg is shown instead.
                            binding.mealsRv.visibility =View.GONE
                            Toast.makeText(context, "" + dataVo?.msg, Toast.LENGTH_SHORT).show()

                        }

                    } else {
                        binding.mealsRv.visibility =View.GONE
                        Toast.makeText(context,""+dataVo?.msg,Toast.LENGTH_SHORT).show()
                    }
                }
            })




    }
    private fun setupMealsRv() {
        mealsAdapter = MealsAdapter("")
        binding.mealsRv.adapter = mealsAdapter




        // The listener receives the adapter's list and the tapped position, and the item at that
        // position is passed on under the "data" key.
        mealsAdapter.setCellClickListener(object : MealsAdapter.CellClickListener {
            override fun onItemCellListener(pos: Int, mealList: ArrayList<NutrientDataVo>) {

                val manager: FragmentManager? =
                    activity?.supportFragmentManager
                val transaction = manager!!.beginTransaction()
                val mealPlanDetailsFragment = MealPlanDetailsFragment()
                val bundle = Bundle()
                // Marks the details screen as opened from this one.
                bundle.putString(Keys. isFrom, Keys. VIEW_TEST_RESULT)
                bundle.putSerializable("data", mealList[pos])
                mealPlanDetailsFragment.arguments = bundle
                // add rather than replace keeps this fragment in the container beneath the details
                // screen.
                transaction.add(R.id.fl_fragment, mealPlanDetailsFragment, MealPlanDetailsFragment::class.java.simpleName)
                transaction.commit()
            }

        })


    }
    private fun changeFragmentTo(fragment: Fragment, tag: String) {
        preferenceHelper. putIntPreferences("from", 0)
        Globals.changeFragment(requireContext() as AppCompatActivity, R.id.fl_fragment, fragment, tag)
    }

    companion object {

        /**
         * Lets Java callers use newInstance as a static method on the class.
         */
        @JvmStatic
        fun newInstance() =
            ViewTestResultFragment()
    }
}
