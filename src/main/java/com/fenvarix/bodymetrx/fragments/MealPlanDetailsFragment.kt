/*
 * Shows one meal plan or test result passed in the fragment arguments, and lets the user open its
 * PDF in a web view or archive it. onCreate injects preferenceHelper and sends the back button to
 * remove this fragment by its tag. onCreateView inflates the layout and calls initialization,
 * which copies the arguments into bundle and detailvo; the click handlers read both later.
 * Archiving posts a form to the backend and, on a successful status, removes this screen and asks
 * the fragment tagged "ViewMealPlansFragment" to reload its list.
 */
package com.fenvarix.bodymetrx.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WebViewLoadActivity
import com.fenvarix.bodymetrx.adapters.MealsAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityViewmealdetailsBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.NutrientDataVo
import com.fenvarix.bodymetrx.model.NutrientsRootVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import javax.inject.Inject

class MealPlanDetailsFragment : Fragment() {
    lateinit var binding: ActivityViewmealdetailsBinding
    private var mealsAdapter: MealsAdapter? = null

    @Inject
    lateinit var preferenceHelper: PreferenceHelper


    /**
     * Holds an empty object until initialization replaces it with the "data" argument.
     */
    var detailvo=NutrientDataVo()
    var bundle= Bundle()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component comes from a new MainApplication instance; the !! on the next line throws
        // if getComponent returns null.
        val component = MainApplication().getComponent(requireActivity().applicationContext)
        component!!.inject(this)
        // Registered with this fragment as lifecycle owner, so it handles back only while the
        // fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Globals.removeFragment(requireActivity(), "MealPlanDetailsFragment")
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_viewmealdetails, container, false)

        // Must run before any click can fire, because the handlers below read detailvo and bundle.
        initialization()

        binding.layoutTitleBack.back.setOnClickListener {
            Globals.removeFragment(requireActivity(),"MealPlanDetailsFragment")
        }

        binding.tvPdf.setOnClickListener {
            val intent = Intent(activity, WebViewLoadActivity::class.java)
            intent.putExtra(
                "title",
                detailvo.meal_title
            )
            intent.putExtra("url", detailvo.uploadPdf)
            startActivity(intent)
        }

        // With an isFrom value other than VIEW_TEST_RESULT this archives; with VIEW_TEST_RESULT it
        // does nothing; with no isFrom it opens the PDF like tvPdf.
        binding.tvArchive.setOnClickListener {
            if (bundle.getString(Keys.isFrom) != null) {
                // Test results cannot be archived
                if (!bundle.getString(Keys.isFrom).equals(Keys.VIEW_TEST_RESULT)) {
                    submitArchive()
                }
            }else{
                val intent = Intent(activity, WebViewLoadActivity::class.java)
                intent.putExtra(
                    "title",
                    detailvo.meal_title
                )
                intent.putExtra("url", detailvo.uploadPdf)
                startActivity(intent)
            }

        }


        return binding.root
    }

    private fun submitArchive(){
        var map = HashMap<String, String>()
        map["salon_id"] = Globals.SALONID
        map["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        map["meal_id"] = detailvo.id.toString()
        // An already archived plan (is_archive "1") also sends is_delete "1"; otherwise only
        // salon_id, client_id and meal_id are posted.
        if(detailvo.is_archive.equals("1")){
            map["is_delete"] = "1"
        }

        Globals.makePostFormDataServiceCall(requireActivity(), "https://backend.example/ws_data/archive_work_plan",map,object: OnServiceResponseListener{
            override fun onServiceResponse(
                str_response: String?,
                progressDialog: CustomProgressDialog
            ) {
                Log.d("VRV", "response!!!!!!!      "+str_response)
                // A null parse result or a false status leaves the screen as it is.
                val objRootVo = Globals.getSpecificVoObject(str_response, NutrientsRootVo::class.java)
                if (objRootVo != null) {
                    if (objRootVo.status){
                        Globals.removeFragment(requireActivity(),"MealPlanDetailsFragment")

                        // The list screen is looked up by tag and cast directly to
                        // ViewMealPlansFragment before reloadList is called.
                        val fr = activity?.supportFragmentManager!!.findFragmentByTag("ViewMealPlansFragment")
                        (fr as ViewMealPlansFragment).reloadList()
                    }
                }
            }
        } )
    }

    private fun initialization() {
        binding.layoutTitleBack.tvTitle.setText("meal plans")
        binding.layoutTitleBack.rightImage.visibility=View.INVISIBLE

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        bundle=requireArguments()
        if (bundle != null) {
            detailvo= bundle.getSerializable("data") as NutrientDataVo
            if (bundle.getString(Keys.isFrom) != null) {
                // For test results the title and PDF button styling change and the archive button
                // is hidden.
                if (bundle.getString(Keys.isFrom).equals(Keys.VIEW_TEST_RESULT)) {
                    binding.layoutTitleBack.tvTitle.setText("test result")
                    binding.tvPdf.setBackgroundResource(R.drawable.redbutton)
                    binding.tvPdf.setTextColor(resources.getColor(R.color.white))
                    binding.tvArchive.visibility=View.GONE
                }
            }


            var txtTitle = detailvo.meal_title+" "
            binding.title?.setText(txtTitle)

            // Html.fromHtml turns the HTML description into plain text; an empty description
            // leaves the layout's default text.
            if(!TextUtils.isEmpty(detailvo.description)) {
                var txtDes = Html.fromHtml(detailvo.description).toString()+" "
                binding?.des?.setText(txtDes)
            }
            // Each shown text gets a trailing space appended, as the title and description do
            // above.
            var txtCreated = Globals.datewithdots(detailvo.created_at)+" "

            binding?.time?.setText(txtCreated)


        }
    }



    /**
     * Resets the "from" int preference to 0 before swapping target into fl_fragment; the cast
     * needs the host context to be an AppCompatActivity.
     */
    private fun changeFragmentTo(target: Fragment) {
        preferenceHelper.putIntPreferences("from", 0)
        Globals.changeFragment(
            requireContext() as AppCompatActivity,
            R.id.fl_fragment,
            target
        )
    }



    companion object {

        /**
         * Sets no arguments, so the caller must add a "data" NutrientDataVo before the view is
         * created.
         */
        @JvmStatic
        fun newInstance(
        ) = MealPlanDetailsFragment()
    }
}
