/*
 * Shows the account screen's membership status and expiry, and links to meal plans, workouts and
 * test results. Values cached in preferences are shown when present; otherwise a form POST fetches
 * them, stores them under Keys.isMember and Keys.expires and fills the text views, so later
 * openings skip the request. The host activity must implement SelectHomeListener, checked in
 * onAttach. The system back press removes the fragment by its "AccountFragment" tag, and the
 * navigation rows swap fragments into R.id.fl_fragment through Globals.changeFragment.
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
import androidx.fragment.app.Fragment

import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityAccountBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.MembershipVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog

import javax.inject.Inject

class AccountFragment : Fragment() {
    lateinit var binding: ActivityAccountBinding
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    var selectHomeListener: SelectHomeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView reads preferenceHelper; the !! throws
        // if no component comes back.
        val component = (MainApplication()).getComponent(requireActivity().applicationContext)
        component!!.inject(this)
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Globals.removeFragment(requireActivity(), "AccountFragment")
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement SelectHomeListener fails here, and the exception is
            // rethrown with the activity's name in the message.
            selectHomeListener = activity as SelectHomeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement onSomeEventListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_account, container, false)
        initialization()
        // A null or empty isMember value triggers the fetch; the expiry is shown without its own
        // check, so only isMember decides whether the cache is used.
        if (!TextUtils.isEmpty(preferenceHelper.getPreferences(Keys.isMember))) {
            binding.membershipTv.text = "Membership Status: " + preferenceHelper.getPreferences(Keys.isMember)
            binding.expiryTv.text = "expires: " + preferenceHelper.getPreferences(Keys.expires)
        } else {
            getMembership()
        }

        // The back arrow is hidden, so its click listener below only runs if the arrow is made
        // visible again.
        binding.layoutTitleBack.back.visibility = View.INVISIBLE

        binding.layoutTitleBack.back.setOnClickListener {
            // The host is cast again at click time, and "Home" is sent to it before this fragment
            // is removed.
            selectHomeListener = activity as SelectHomeListener
            selectHomeListener!!.callEvent("Home")
            Globals.removeFragment(requireActivity(), "AccountFragment")
        }


        binding.llViewmeal.setOnClickListener {
            changeFragmentTo(ViewMealPlansFragment.newInstance(),"ViewMealPlansFragment")
        }

        binding.llViewWorkouts.setOnClickListener {
            changeFragmentTo(ViewWorkoutsFragment.newInstance(),"ViewWorkoutsFragment")

        }


        binding.llViewResult.setOnClickListener {
            changeFragmentTo(ViewTestResultFragment.newInstance(),"ViewTestResultFragment")
        }
        return binding.root
    }

    private fun initialization() {
        binding.layoutTitleBack.tvTitle.text = resources.getString(R.string.account)

    }


    /**
     * Swaps the given fragment into R.id.fl_fragment under the given tag, logging the tag first.
     */
    private fun changeFragmentTo(fragment: Fragment, tag: String) {
        Log.d("VRV", "" + tag)

        Globals.changeFragment(
            requireActivity() as AppCompatActivity,
            R.id.fl_fragment,
            fragment,
            tag
        )
    }

    /**
     * The untagged variant first tells the host "Home" and resets the "from" int preference to 0,
     * and it needs the context to be an AppCompatActivity.
     */
    private fun changeFragmentTo(fragment: Fragment) {
        selectHomeListener!!.callEvent("Home")
        preferenceHelper.putIntPreferences("from", 0)
        Globals.changeFragment(requireContext() as AppCompatActivity, R.id.fl_fragment, fragment)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }

    private fun getMembership() {
        val params: HashMap<String, String> = HashMap()
        // The client id is read from preferences, and both values go out as form fields.
        params["salon_id"] = "1589"
        params["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        Globals.makePostFormDataServiceCall(requireActivity(), "https://backend.example/service_data/get_membership_data", params, object : OnServiceResponseListener {
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                val activity = requireActivity()
                // A null response throws here, before the try block below, so that block does not
                // catch it.
                responseString!!
                val listener = object : CallBackListener<JsonObject> {
                    override fun onCallBack(t: JsonObject) {
                        // The listener parses the same response string again as MembershipVo; the
                        // JsonObject it receives is only logged.
                        val post = Globals.getSpecificVoObject(responseString, MembershipVo::class.java)
                        if (post != null && post.status) {
                            // Storing both values lets the next onCreateView show them from
                            // preferences without a request.
                            preferenceHelper.putPreferences(
                                Keys.isMember,
                                post.membership_status
                            )

                            preferenceHelper.putPreferences(
                                Keys.expires,
                                post.membership_expiry
                            )

                            binding.membershipTv.text =
                                "Membership Status: " + post.membership_status

                            binding.expiryTv.text =
                                "expires: " + post.membership_expiry


                        } else
                            Toast.makeText(
                                context,
                                "" + post?.msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        Log.d("VRV", "response!!!!!!!      " + t)
                    }
                }
                try {
                    // A first parse into a generic JsonObject checks that the response is JSON; a
                    // null result leads to an alert instead of the listener.
                    val post = Globals.getSpecificVoObject(
                        responseString,
                        JsonObject::class.java
                    )
                    if (post != null) {
                        listener.onCallBack(post)
                    } else {
                        try {
                            // If showing the alert throws, the same alert is attempted once more.
                            Globals.showAlert(activity, "", null)
                        } catch (e: Exception) {
                            Globals.showAlert(activity, "", null)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from parsing or updating the views ends in the generic error
                    // alert, and a failure of that alert is ignored.
                    e.printStackTrace()
                    try {
                        Globals.showSomethingWentWrongAlert(activity)
                    } catch (e1: Exception) {
                    }
                }
            }
        })

    }
}
