/*
 * Shows a server-fetched list of workout programs, opens a chosen workout's details screen, and
 * toggles a workout's favourite flag on the server. onCreate injects dependencies and registers
 * back handling. onCreateView inflates the layout, and initialization then builds the adapter
 * before starting the fetch so the response callback has somewhere to put rows. A favourite toggle
 * posts the flipped flag, and only a response with status true flips the local item and redraws
 * the list; otherwise the server message is toasted.
 */
package com.fenvarix.bodymetrx.fragments

import android.content.Intent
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
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WorkoutDetailsActivity
import com.fenvarix.bodymetrx.adapters.WorkoutAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityWorkoutBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.WorkoutDataVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog

import java.lang.reflect.Type
import javax.inject.Inject

class WorkoutFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier, including from reloadList, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWorkoutBinding
    private lateinit var workoutAdapter: WorkoutAdapter
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any preferenceHelper use, since the field is lateinit and is only set
        // here.
        MainApplication().getComponent(requireActivity().applicationContext)!!.inject(this)
        activity?.let {
            // Passing the fragment as lifecycle owner ties the callback to the fragment, so it
            // stops intercepting back presses once the fragment is destroyed.
            it.onBackPressedDispatcher?.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Uses the same tag as the toolbar back button, so both exits remove the
                        // fragment the same way.
                        Globals.removeFragment(requireActivity(), "WorkoutFragment")
                    }
                }
            )


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       binding=DataBindingUtil.inflate(inflater, R.layout.activity_workout,container,false)
        // Runs only after binding is assigned, because it writes the title and the list through
        // it.
        initialization()
        binding.layoutTitleBack.back.setOnClickListener {
            Log.d("VRV","WF tag!!!!!!   "+"WorkoutFragment")
            Globals.removeFragment(requireActivity(),"WorkoutFragment")
        }
       return binding.root
    }
    fun initialization(){
        binding.layoutTitleBack.tvTitle.text="workout program"
        // The adapter must exist before the fetch response arrives, since the callback calls
        // workoutAdapter.setData.
        setupWorkoutRv()
        getWorkoutProgram()
    }

    private fun getWorkoutProgram() {
         // The client id from preferences is interpolated into the last path segment.
         val url="https://fitness-api.example/ws_fitness_tracker/wsexercises/1589/23533/${preferenceHelper.getPreferences("client_id")}"
        // Posts with an empty form body; everything the server needs is in the URL.
        Globals.makePostFormDataServiceCall(requireActivity(), url,
            HashMap<String, String>(),
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?, progressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV","response!!!!!!!      "+responseString)
                  try {
                    // TypeToken keeps the generic List element type, which Gson would otherwise
                    // lose to erasure.
                    val type: Type = object : TypeToken<List<WorkoutDataVo?>?>() {}.type
                    val workoutList: List<WorkoutDataVo> = Gson().fromJson(responseString, type)
                    // An empty list hides the list view, and a response that fails to parse as a
                    // list lands in the catch and hides it as well.
                    if (workoutList.size > 0) {
                        binding.workoutRv.visibility=View.VISIBLE
                        workoutAdapter.setData(workoutList, "")
                    }else{
                        binding.workoutRv.visibility=View.GONE
                    }
                  }catch (e:Exception){
                      binding.workoutRv.visibility=View.GONE
                  }

                }
            })
    }
    private fun setupWorkoutRv() {

        workoutAdapter = WorkoutAdapter("")
        binding.workoutRv.adapter = workoutAdapter
        workoutAdapter.setCellClickListener(object : WorkoutAdapter.CellClickListener {
            // pos indexes into the list the adapter passes, and that item travels to the details
            // screen as the data extra.
            override fun onItemCellListener(pos: Int, goalList: ArrayList<WorkoutDataVo>) {

                val intent = Intent(requireActivity(), WorkoutDetailsActivity::class.java)
                intent.putExtra("data", goalList.get(pos))

                intent .putExtra("isFrom",false)
                startActivity(intent)

            }

            override fun onClickedCellListener(seq: Int, workoutList: ArrayList<WorkoutDataVo>) {
                Log.d("VRV","clicked item!!!!!!    "+seq)
                updateFav(seq,workoutList)
            }

        })
    }

    // Toggles the favourite flag on the server and mirrors it locally on success
    private fun updateFav(seq: Int, workoutList: java.util.ArrayList<WorkoutDataVo>) {

         val url="https://fitness-api.example/ws_fitness_tracker/workout_favorite_updates/"
        val params: HashMap<String, String> = HashMap()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = "${preferenceHelper.getPreferences("client_id")}"
        params["work_id"] = workoutList.get(seq).id
        // Only an exact "0" sends "1"; "1" or any other value sends "0". Example: is_favorite "0"
        // posts is_favorite=1.
        if (workoutList.get(seq).is_favorite.equals("0")) {
            params["is_favorite"] = "1"
        } else {
            params["is_favorite"] = "0"
        }
        Globals.makePostFormDataServiceCall(requireActivity(), url, params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    // A null response string throws here before any parsing.
                    Globals.getVoObjectRequest(responseString!!, JsonObject::class.java,
                        requireActivity(),
                        object : CallBackListener<JsonObject?> {
                            override fun onCallBack(result: JsonObject?) {
                                // A missing status or a null result counts as failure, so the item
                                // stays unchanged.
                                var isSuccess =
                                    result != null && result.get("status") != null && result.get(
                                        "status"
                                    ).asBoolean
                                // On failure the toast shows the server's msg, or the text "null"
                                // when result or msg is absent.
                                if (isSuccess) {
                                    // Flips the in-memory item to match the request that
                                    // succeeded: "1" becomes "0", anything else becomes "1".
                                    if (workoutList[seq].is_favorite.equals("1")) {
                                        workoutList[seq].is_favorite = "0"
                                    } else
                                        workoutList[seq].is_favorite = "1"
                                    // The item was changed in place, so the adapter is told to
                                    // redraw every row.
                                    workoutAdapter.notifyDataSetChanged()
                                } else Toast.makeText(
                                    context,
                                    "" + result?.get("msg")?.asString,
                                    Toast.LENGTH_SHORT
                                ).show()
                                Log.d("VRV", "response!!!!!!!      " + result)
                            }
                        })
                }
            })

    }

    private fun changeFragmentTo(f: Fragment) {
        // Resets the "from" preference to 0 before swapping the fragment into fl_fragment.
        preferenceHelper.putIntPreferences("from", 0)
        // The cast assumes the host activity is an AppCompatActivity, and throws
        // ClassCastException otherwise.
        Globals.changeFragment(requireContext() as AppCompatActivity, R.id.fl_fragment, f)
    }

    companion object {
        /**
         * Exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance() =
            WorkoutFragment()
    }

    /**
     * Re-runs the fetch, and the response fills the existing adapter, so it is only valid after
     * onCreateView has set binding and the adapter.
     */
    fun reloadList() {
        getWorkoutProgram()
    }
}
