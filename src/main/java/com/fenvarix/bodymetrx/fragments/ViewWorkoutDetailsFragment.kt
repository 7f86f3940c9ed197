/*
 * Shows one workout whose data arrives as a serialized NutrientDataVo argument, lets the user open
 * its attached PDF or video in WebViewLoadActivity, and posts a completion mark to the server.
 * onCreate injects dependencies and installs a back handler, and onCreateView inflates the layout,
 * calls initialization to load the "data" argument into detailvo, then wires the buttons. Both the
 * back press and the title-bar back button remove this fragment by its tag. After a successful
 * completion reply, the fragment removes itself and asks the fragment tagged
 * "ViewWorkoutsFragment" to reload its list.
 */
package com.fenvarix.bodymetrx.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WebViewLoadActivity
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityViewmealdetailsBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.NutrientDataVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog

import javax.inject.Inject

class ViewWorkoutDetailsFragment : Fragment() {

    lateinit var binding: ActivityViewmealdetailsBinding

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * Starts as an empty NutrientDataVo so the click handlers have an object to read even without
     * arguments; initialization replaces it when a bundle is present.
     */
    var detailvo : NutrientDataVo = NutrientDataVo()

    companion object {

        @JvmStatic
        fun newInstance() = ViewWorkoutDetailsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainApplication = MainApplication()
        // Injection runs here, before any handler reads preferenceHelper; the !! throws if
        // getComponent returns null.
        mainApplication.getComponent(requireActivity().applicationContext)!!.inject(this)

        // Passing this fragment as lifecycle owner ties the callback to its lifecycle, so it is
        // dropped when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                Globals.removeFragment(
                    requireActivity(),
                    "ViewWorkoutDetailsFragment"
                )
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_viewmealdetails,
            container,
            false
        )

        // Must run before the link checks below, because it fills detailvo from the arguments.
        initialization()
        binding.tvArchive.setText("Mark Complete")
        binding.layoutTitleBack.back.setOnClickListener(View.OnClickListener {
            Globals.removeFragment(
                requireActivity(),
                "ViewWorkoutDetailsFragment"
            )
        })

        // Priority is uploadPdf, then video_link, then uploadVideo, the same order the click
        // handler uses, so the label matches the link that opens. If all three are empty, the
        // label keeps its layout text.
        if(!TextUtils.isEmpty(detailvo.uploadPdf)){
            binding.tvPdf.setText("View PDF")
        }
        else if(!TextUtils.isEmpty(detailvo.video_link)){
            binding.tvPdf.setText("View Video")
        }
        else if(!TextUtils.isEmpty(detailvo.uploadVideo)){
            binding.tvPdf.setText("View Video")
        }
        binding.tvPdf.setOnClickListener(View.OnClickListener {
            var url = ""
            if(!TextUtils.isEmpty(detailvo.uploadPdf)){
                url = detailvo.uploadPdf!!
            }
            else if(!TextUtils.isEmpty(detailvo.video_link)){
                url = detailvo.video_link!!
            }
            else if(!TextUtils.isEmpty(detailvo.uploadVideo)){
                url = detailvo.uploadVideo!!
            }
            val i = Intent(getActivity(), WebViewLoadActivity::class.java)
            i.putExtra("title", detailvo.title)
            i.putExtra("url", url)
            // When every link is empty, url stays "" and no activity starts, so the tap does
            // nothing.
            if(!TextUtils.isEmpty(url)) {
                startActivity(i)
            }
        })

        binding.tvArchive.setOnClickListener {
            onMarklick()
        }
        return binding.root
    }

    private fun initialization() {
        binding.layoutTitleBack.tvTitle.setText("Workout plans")
        binding.layoutTitleBack.rightImage.visibility = View.INVISIBLE
        val bundle = arguments
        if (bundle != null) {
            // Throws if "data" is missing or is not a NutrientDataVo, since the cast is unchecked
            // against null.
            detailvo = bundle.getSerializable("data") as NutrientDataVo
            val title = "" + detailvo.title + " "
            binding.title?.setText(title)
            binding?.des?.setText(if (!TextUtils.isEmpty(detailvo.description)) detailvo.description + " " else "No Description found ")
            val time = "" + Globals.datewithdots(detailvo.created_at) + " "
            binding?.time?.setText(time)

        }
    }

    private fun changeFragmentTo(fragment: Fragment) {
        // Resets the "from" preference to 0 before swapping content in fl_fragment; the cast
        // requires the hosting context to be an AppCompatActivity.
        preferenceHelper.putIntPreferences("from",0)
        Globals.changeFragment(requireContext() as AppCompatActivity,R.id.fl_fragment,fragment )

    }


    /**
     * Posts a form marking workout detailvo.id as completed ("is_completed" = "1") for the client
     * id stored in preferences.
     */
    fun onMarklick() {
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = "" + preferenceHelper.getPreferences("client_id")
        params["work_id"] = detailvo.id
        params["is_completed"] = "1"

        Globals.makePostFormDataServiceCall(requireActivity(),
                "https://api.example/ws_data/upload_workout_completed_updates",params,object: OnServiceResponseListener{
            override fun onServiceResponse(
                serviceResponse: String?,
                progressDialog: CustomProgressDialog
            ) {
                // A reply that comes after the user has left this screen is dropped.
                if (!isAdded) return
                Globals.getSpecificVoObject(serviceResponse!!,
                    JsonObject::class.java, requireActivity(),
                    object : CallBackListener<JsonObject?> {
                        override fun onCallBack(result: JsonObject?) {
                            // Success only when "status" is present and reads as boolean true; any
                            // other reply goes to the toast branch with the server's "msg".
                            if (result != null && result["status"] != null && result["status"]!!
                                    .asBoolean
                            ) {
                                Globals.removeFragment(
                                    requireActivity(),
                                    "ViewWorkoutDetailsFragment"
                                )
                                // Requires the list fragment to be in the activity's manager under
                                // that tag, or the cast throws.
                                var fragment = activity?.supportFragmentManager!!.findFragmentByTag("ViewWorkoutsFragment")
                                (fragment as ViewWorkoutsFragment).reloadList()
                            } else {
                                var msg: String? = ""
                                msg = result?.get("msg")?.asString
                                Toast.makeText(requireContext(), "" + msg, Toast.LENGTH_SHORT).show()
                            }
                            Log.d("VRV", "response!!!!!!!      $result")
                        }
                    })
            }

        })
    }

}
