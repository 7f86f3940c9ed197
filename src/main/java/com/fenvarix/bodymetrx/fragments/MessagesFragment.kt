/*
 * Shows a list of client messages fetched from a backend form post, with a placeholder when
 * nothing usable comes back. onCreate injects preferenceHelper and registers a back handler.
 * onCreateView inflates the binding and then calls initialization, which creates the adapter
 * before starting the request. That order lets the response callback push rows into an existing
 * adapter and switch which view is visible. Both the system back action and the menu button remove
 * this fragment by its tag.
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
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.MessagesAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityMessagesBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.MealDataVo
import com.fenvarix.bodymetrx.model.NutrientDataVo
import com.fenvarix.bodymetrx.model.NutrientsRootVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class MessagesFragment : Fragment() {

    lateinit var binding: com.fenvarix.bodymetrx.databinding.ActivityMessagesBinding
    lateinit var calendarCurrentDay: Calendar
    private lateinit var messagesAdapter: MessagesAdapter
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    var bundle = Bundle()
    var title = ""
    var mealType = ""
    var lrepeat = 0
    var yesterdayAvailability = "0"
    var mealArray: ArrayList<MealDataVo>? = ArrayList<MealDataVo>()
    var messagesList = ArrayList<NutrientDataVo>()

    companion object {
        @JvmStatic
        fun newInstance() = MessagesFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (MainApplication().getComponent(this.requireActivity().applicationContext))!!.inject(this)
        // The callback is tied to this fragment's lifecycle, so it is dropped when the fragment is
        // destroyed; passing true enables it from the start.
        activity?.onBackPressedDispatcher?.addCallback(this,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // This tag has to match the one used when the fragment was added, or nothing is
                // removed.
                Globals.removeFragment(requireActivity(),"MessagesFragment")
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_messages, container, false)
        // Makes the fragment reachable from the layout's binding expressions as handler.
        binding.handler = this

        // This runs only after binding is assigned, because setupMessages writes to
        // binding.teamRv.
        initialization()

        /**
         * onclick of back
         */
        binding.menu.setOnClickListener {
            Globals.removeFragment(requireActivity(), "MessagesFragment")
        }
        return binding.root
    }

    /**
     * sets up the list and loads the messages when online
     */
    private fun initialization() {

        // The adapter is created before getMessages so the response callback can call setData on
        // it.
        setupMessages()

        // When offline, no request is made and both views keep their layout defaults.
        if (Globals.isNetworkAvailable(requireContext())) {
            getMessages()
        }
    }

    private fun changeFragmentTo(fragment: Fragment, tag: String?)
    {
        Globals.changeFragment(
            requireActivity() as AppCompatActivity,
            R.id.fl_fragment,
            fragment,
            tag.toString()
        )
    }

    private fun setupMessages() {
        // The adapter starts empty, and rows appear only after setData is called from the
        // response.
        messagesAdapter = MessagesAdapter("")
        binding.teamRv.adapter = messagesAdapter
        messagesAdapter.setCellClickListener(object :MessagesAdapter.CellClickListener{
            override fun onClickedCellListener(
                pos: Int,
                messagesList: ArrayList<NutrientDataVo>,
                buttonId: Int
            ) {

            }

        })
    }

    private fun getMessages() {
        val map = HashMap<String, String>()
        // The request body holds the fixed salon id plus the slc_id stored in preferences.
        map["salon_id"] = Globals.SALONID
        map["slc_id"] = preferenceHelper.getPreferences("slc_id").toString()

        Globals.makePostFormDataServiceCall(
            requireActivity(), "https://backend.example/ws_app_data/get_client_message/", map,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV", "response!!!!!!!      $responseString")

                    val nutrientsRootVo: NutrientsRootVo? = Globals.getSpecificVoObject(
                        responseString,
                        NutrientsRootVo::class.java
                    )

                    // A null parse result and a false status both lead to the placeholder branch.
                    if (nutrientsRootVo != null && nutrientsRootVo.status) {
                        Log.d("VRV", "messages!!!!!!!!   true")
                        // This replaces the field's list instead of appending to it, so each
                        // response shows only its own messages.
                        messagesList = nutrientsRootVo.dataList as ArrayList<NutrientDataVo>
                        // After every response exactly one of noMessages and teamRv is visible:
                        // the list when it has entries, and the placeholder when it is empty.
                        if (messagesList.isNotEmpty()) {
                            messagesAdapter.setData(messagesList)
                            binding.noMessages.visibility = View.GONE
                            binding.teamRv.visibility = View.VISIBLE
                        } else {
                            binding.noMessages.visibility = View.VISIBLE
                            binding.teamRv.visibility = View.GONE
                        }
                    } else {
                        Log.d("VRV", "messages!!!!!!!!   false")
                        binding.noMessages.visibility = View.VISIBLE
                        binding.teamRv.visibility = View.GONE
                    }
                }
            })
    }

}
