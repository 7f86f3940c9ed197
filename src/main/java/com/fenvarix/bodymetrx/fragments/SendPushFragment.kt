/*
 * Lets staff send a typed message for a client identified by slcId, posting it as form data and
 * closing the screen when the server accepts it. onAttach requires the host activity to implement
 * SelectHomeListener. onCreate injects preferenceHelper, which saveMessage later reads for
 * staff_id, and registers back handling. onCreateView inflates the binding, reads arguments
 * through initialization and wires the buttons. The reply is parsed into SettingsVo: msg "true"
 * removes the fragment by its tag, and anything else clears the field and shows the server's
 * message.
 */
package com.fenvarix.bodymetrx.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivitySendpushBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.SettingsVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog

import javax.inject.Inject

class SendPushFragment : Fragment() {
    /**
     * Assigned in onAttach, whose cast throws unless the host implements SelectHomeListener, so
     * changeFragmentTo's !! holds once the fragment is attached.
     */
    var selectHomeListener: SelectHomeListener? = null

    lateinit var binding: ActivitySendpushBinding

    var lgender: String = ""

    var bundle=Bundle()
    /**
     * Sent as slc_id; stays empty unless initialization finds a title argument, and a missing
     * slcId key then becomes the text "null" through toString().
     */
    var slcId:String=""

    /**
     * Filled by inject in onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = MainApplication().getComponent(requireActivity().applicationContext)
        appComponent!!.inject(this)
        // Tied to this fragment's lifecycle, so back presses are intercepted only while it is
        // started, and the callback is dropped when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Globals.removeFragment(requireActivity(),"SendPushFragment")
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            selectHomeListener = activity as SelectHomeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement onSomeEventListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must be activity_sendpush for the cast to the generated binding class to
        // succeed.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.activity_sendpush, container, false)
        this.binding = binding as ActivitySendpushBinding

        // Runs after binding is assigned because initialization writes the title through it.
        initialization()

        binding.layoutTitleBack.back.setOnClickListener {
            Globals.removeFragment(requireActivity(),"SendPushFragment") }

        binding.btnSave.setOnClickListener {
        // Only a zero-length text counts as empty, so a whitespace-only message is still sent.
        if (!TextUtils.isEmpty(binding.etMessage.text.toString())) {
            saveMessage()

        } else {
            Globals.toast(requireContext(),"Please enter message")

        }
        }
        binding.btnCancel.setOnClickListener {
            Globals.removeFragment(requireActivity(),"SendPushFragment")
        }

        return binding.root
    }

    private fun saveMessage() {
        val params: MutableMap<String, Any> = HashMap()
        params["slc_id"] = slcId
        params["message"] = binding.etMessage.text.toString()

        // Read from preferences at send time, so the current stored staff id is used.
        params["staff_id"] = "${preferenceHelper.getPreferences("staff_id")}"

        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.salon-service.example/ws_data/send_staff_message_to_client/1589",params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    mProgressDialog: CustomProgressDialog,
                ) {
                    // responseString!! throws if the service hands back a null body.
                    Globals.getOjObject(
                        requireActivity(), responseString!!,
                        object : CallBackListener<JsonObject?> {
                            override fun onCallBack(`object`: JsonObject?) {
                                val vo: SettingsVo? =
                                    Globals.getSpecificVoObject<SettingsVo>(
                                        responseString,
                                        SettingsVo::class.java
                                    )
                                try {

                                    // If parsing yields a null vo, vo?.msg is null and
                                    // null.equals("true") is false, so the else branch runs and
                                    // the toast reads "null".
                                    if (vo?.msg.equals("true")) {
                                        Globals.removeFragment(requireActivity(),"SendPushFragment")
                                    } else {
                                        binding.etMessage.setText("")
                                        Toast.makeText(
                                            requireContext(),
                                            "" + vo?.message,
                                            Toast.LENGTH_LONG
                                        )
                                            .show()
                                    }
                                    Log.d("VRV", "response!!!!!!!      " + `object`)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })


                }
            })
    }

    private fun initialization() {

//        setup view
        binding.layoutTitleBack.tvTitle.text = resources.getString(R.string.sendmessage)
        // newInstance sets no arguments; an empty bundle then stands in for them.
        bundle = arguments ?: Bundle()

        // slcId is copied only when a title argument exists; with the empty fallback bundle it
        // stays empty.
        if (bundle.getString(Keys.title)!=null){
            slcId = bundle.getString(Keys.slcId).toString()

        }

    }

    /**
     * Notifies the host with "Home", resets the "from" preference to 0, then swaps fl_fragment's
     * content; the cast needs the fragment's context to be an AppCompatActivity.
     */
    private fun changeFragmentTo(fragment: Fragment) {
        selectHomeListener!!.callEvent("Home")
        preferenceHelper.putIntPreferences("from",0)
        Globals.changeFragment(requireContext() as AppCompatActivity,R.id.fl_fragment,fragment)

    }


    companion object {

        /**
         * JvmStatic lets Java callers use SendPushFragment.newInstance() without the Companion
         * qualifier.
         */
        @JvmStatic
        fun newInstance(): SendPushFragment {
            return SendPushFragment()
        }
    }
}
