/*
 * Shows one client's incentives in a list and lets the user open a screen to add a new one.
 * onCreate injects dependencies and registers a back handler that removes this fragment through
 * Globals. onCreateView inflates the binding, then initialization reads the client from the
 * arguments, attaches the adapter and, when the network is up, posts a request. The reply is first
 * checked as generic JSON and then parsed into GoalsRootVo, whose goalData fills the adapter. The
 * add button pushes AddIncentiveFragment, carrying the same client id, onto the back stack.
 */
package com.fenvarix.bodymetrx.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener
import androidx.fragment.app.FragmentTransaction
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.IncentiveAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityIncentivesPrizesBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.ClientsVo
import com.fenvarix.bodymetrx.model.GoalData
import com.fenvarix.bodymetrx.model.GoalsRootVo
import com.fenvarix.bodymetrx.model.MealDataVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.util.Calendar
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [IncentivePrizesFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class IncentivePrizesFragment : Fragment() {
/**
 * Assigned in onCreateView. initialization and the network reply both touch it, so they can only
 * run after inflation.
 */
lateinit var binding:ActivityIncentivesPrizesBinding
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    var title: String = ""
    /**
     * Stays empty unless the arguments carry a title. It is sent as client_id in the request and
     * passed on to AddIncentiveFragment.
     */
    var clientId: String = ""
    var mealType: String = ""
    var yesterdayAvailability: String = "0"
    var lrepeat: Int = 0
    var mealArray: ArrayList<MealDataVo>? =
        ArrayList()
lateinit var incentiveAdapter:IncentiveAdapter
    var clientsList: ArrayList<ClientsVo> = ArrayList()
  lateinit  var calendarCurrentDay: Calendar
     var bundle = Bundle()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before preferenceHelper is read. The !! throws if getComponent
        // returns null.
        MainApplication().getComponent(
            requireActivity().applicationContext
        )!!.inject(this)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                Globals.removeFragment(
                    requireActivity()
                    , "IncentivePrizesFragment"
                )
            }
        }
        // Passing this as the lifecycle owner ties the callback to the fragment, so the dispatcher
        // drops it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
         binding = DataBindingUtil.inflate(inflater,R.layout.activity_incentives_prizes,container,false)
        // Exposes this fragment to the layout's data-binding expressions.
        binding.handler = this
        // Called after inflation because it writes to binding.tvDay and binding.teamRvRv.
        initialization()
        binding.addIv.setOnClickListener {

            // The !! throws if the fragment is no longer attached to an activity when the button
            // is tapped.
            val transaction: FragmentTransaction =
                activity?.supportFragmentManager!!.beginTransaction()

            val fragment = AddIncentiveFragment()
            val bundle = Bundle()
            bundle.putString(
                Keys.client_id,
                clientId
            )
            fragment.arguments = bundle
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            // add, not replace, keeps this fragment in fl_fragment beneath the new one, so it is
            // shown again when the new one is popped.
            transaction.add(
                R.id.fl_fragment,
                fragment,
                "AddIncentiveFragment"
            )

            // Putting the transaction on the back stack lets Back pop AddIncentiveFragment.
            transaction.addToBackStack("1")
            transaction.commit()
        }
        binding.menu.setOnClickListener {
            Globals.removeFragment(
                requireActivity()
                , "IncentivePrizesFragment"
            )
        }
        // A new listener is registered on every onCreateView call, and each one only logs.
        requireFragmentManager().addOnBackStackChangedListener(
            OnBackStackChangedListener {
                Log.d("VRV", "addOnBackStackChangedListener!!!!!!!!!!! ")
            })
        return binding.root
    }

    private fun initialization() {
        // newInstance attaches no arguments; an empty bundle then stands in for them.
        bundle = arguments ?: Bundle()
        // The client id is read only when a title is present. With no arguments, clientId stays ""
        // and the request goes out with an empty client_id.
        if (bundle!!.getString(Keys.title) != null) {
            val title = bundle.getString(Keys.title)
            binding.tvDay.text = "$title's incentives"
            // toString() turns a missing client id into the text "null", not an empty string.
            clientId = bundle.getString(Keys.client_id).toString()
        }
        setupIncentive()
        // Without a network no request is made, and the list keeps whatever the adapter shows by
        // default.
        if (Globals.isNetworkAvailable(requireContext()))
            getIncentives()
    }

    private fun changeFragmentTo(fragment: Fragment, tag: String) {
        Globals.changeFragment(
            requireActivity() as AppCompatActivity,
            R.id.fl_fragment, fragment, tag
        )
    }


    private fun setupIncentive() {
        incentiveAdapter = IncentiveAdapter("")
        binding.teamRvRv.adapter = incentiveAdapter
        incentiveAdapter.setCellClickListener(object : IncentiveAdapter.CellClickListener {
            override fun onClickedCellListener(pos: Int, goalList: java.util.ArrayList<GoalData>) {
            }

            override fun onClickeddotListener(pos: Int, incentiveData: GoalData, clickedItem: Int) {
            }
        })
    }

    private fun getIncentives() {
        val params: HashMap<String, String> = HashMap()
        params["salon_id"] = Globals.SALONID
        params["client_id"] = clientId

        Globals.makePostFormDataServiceCall(
            requireActivity()
            , "https://backend.example/ws_data/get_staff_incentive", params, onServiceResponseListener = object :
                OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    val alertActivity = requireActivity()
                    val listener = object :
                        CallBackListener<JsonObject?> {
                        override fun onCallBack(responseObj: JsonObject?) {
                            // The typed model is parsed from the raw response string, not from the
                            // JsonObject passed in.
                            val rootVo: GoalsRootVo? =
                                Globals.getSpecificVoObject(
                                    responseString!!,
                                    GoalsRootVo::class.java
                                )
                            // If parsing yields null or status is false, neither the list nor its
                            // visibility changes.
                            if (rootVo != null && rootVo.status) {
                                binding.teamRvRv.visibility = View.VISIBLE
                                incentiveAdapter.setData(rootVo.goalData)
                            }

                        }
                    }
                    // The response is parsed as generic JSON first; alerts are shown when it cannot be read
                    try {
                        // If responseString is null, the !! throws, and the outer catch shows the
                        // something-went-wrong alert.
                        val jsonObject: JsonObject? =
                            Globals.getSpecificVoObject(responseString!!, JsonObject::class.java)
                        if (jsonObject != null) {
                            listener.onCallBack(jsonObject)
                        } else {
                            try {
                                Globals.showAlert(alertActivity, "", null)
                            } catch (e: Exception) {
                                Globals.showAlert(alertActivity, "", null)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any failure while showing the fallback alert itself is swallowed, for
                        // example when the activity is gone.
                        try {
                            Globals.showSomethingWentWrongAlert(alertActivity)
                        } catch (e1: Exception) {
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * The instance carries no arguments. To load a client's incentives, callers must set
         * Keys.title and Keys.client_id before the view is created.
         */
        @JvmStatic
        fun newInstance(

        ) =
            IncentivePrizesFragment().apply {

            }
    }
}
