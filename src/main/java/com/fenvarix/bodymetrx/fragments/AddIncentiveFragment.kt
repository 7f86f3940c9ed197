/*
 * This fragment lets the user enter an incentive title, choose Daily, Weekly or Monthly, and post
 * it as a new incentive or as an edit. initialization reads the arguments into clientId, title,
 * isEdit and, when editing, goalData, which fills in the text and the highlighted type. Tapping a
 * type tile updates ltype and the circle backgrounds together, and saveIncentive reads ltype and
 * the text when Save is tapped. When the server check calls back, the fragment removes itself by
 * tag and asks the fragment tagged "IncentivesFragment" to reload. The system back button and the
 * title-bar back button also remove it by tag.
 */
package com.fenvarix.bodymetrx.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityAddIncentiveBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.GoalData
import com.fenvarix.bodymetrx.model.SettingsVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.networking.Urls

import javax.inject.Inject

class AddIncentiveFragment : Fragment() {
    var lgender: String = ""
    /**
     * Sent as the "type" field. It stays Daily unless a tile is tapped or an edited goal's type
     * exactly matches one of the three names.
     */
    var ltype: String = "Daily"
    var bundle = Bundle()
    /**
     * Assigned only when isEdit is "1", and saveIncentive reads goalData.id only under that same
     * condition, so creating a new incentive never touches it.
     */
    private lateinit var goalData: GoalData
    var clientId = ""
    lateinit var binding: ActivityAddIncentiveBinding
    var selectHomeListener: SelectHomeListener? = null

    /**
     * Only the exact string "1" selects edit mode and the edit endpoint. Any other value,
     * including the default "0", creates a new incentive.
     */
    var isEdit: String = "0"
    /**
     * Stored from the arguments and only passed on again by changeFragmentTo.
     */
    var title: String = ""

    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before saveIncentive reads preferenceHelper.
        MainApplication().getComponent(requireActivity().applicationContext)!!.inject(this)

        // The callback is registered with this fragment as its lifecycle owner, so it only acts
        // while the fragment is alive. It replaces the default back behaviour with removing this
        // fragment by its tag.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    removeFragment(
                        requireActivity(),
                        "AddIncentiveFragment"
                    );
                }
            })
    }

    @Throws(ClassCastException::class)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host activity that does not implement SelectHomeListener makes the cast fail, and
            // the exception is rethrown with a message.
            selectHomeListener = activity as SelectHomeListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement onSomeEventListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ActivityAddIncentiveBinding>(
            inflater,
            R.layout.activity_add_incentive, container, false
        )
        // Must run after inflation because it writes into the binding's views.
        initialization()
        binding.layoutTitleBack.back.setOnClickListener {
            removeFragment(
                requireActivity(),
                "AddIncentiveFragment"
            )
        }
        binding.btnSave.setOnClickListener {
            // TextUtils.isEmpty only checks for zero length, so a title made only of spaces still
            // passes and is sent.
            if(!TextUtils.isEmpty(binding.etMessage.text.toString()))
            {
                saveIncentive()
            }else{
                Toast.makeText(requireContext()," please enter incentive title.",Toast.LENGTH_SHORT).show()
            }

        }

        binding.btnCancel.setOnClickListener {
            // Cancel goes through Globals.removeFragment, while both back paths use the local
            // removeFragment.
            Globals.removeFragment(requireActivity(),"AddIncentiveFragment")
        }

        // Each tile sets ltype and highlights its own label first, so the value sent always
        // matches the red circle.
        binding.trDaily.setOnClickListener {
            ltype = "Daily"
            setTypeSelection(binding.tvDialy, binding.tvWeekly, binding.tvMonthly)
        }
        binding.trMonthly.setOnClickListener {
            ltype = "Monthly"
            setTypeSelection(binding.tvMonthly, binding.tvWeekly, binding.tvDialy)
        }
        binding.trWeekly.setOnClickListener {
            ltype = "Weekly"
            setTypeSelection(binding.tvWeekly, binding.tvMonthly, binding.tvDialy)
        }

        return binding.root
    }


    /**
     * The first argument is painted as selected (red) and the other two grey.
     */
    private fun setTypeSelection(
        selectedType: TextView,
        otherType: TextView,
        anotherType: TextView
    ) {
        selectedType.setBackgroundResource(R.drawable.circle_red)
        otherType.setBackgroundResource(R.drawable.circle_grey)
        anotherType.setBackgroundResource(R.drawable.circle_grey)
    }


    private fun saveIncentive() {
        // Picks the edit or the create URL. The request body differs only by the extra "id" entry.
        val service = if (isEdit.equals("1")) Urls.editIncentive else Urls.saveIncentive
        val bodyMap: MutableMap<String, Any> = HashMap()
        bodyMap["salon_id"] = Globals.SALONID
        bodyMap["title"] = binding.etMessage.text.toString()
        // The preference value is turned into a string with toString, so a missing value would be
        // sent as text rather than omitted.
        bodyMap["staff_id"] = preferenceHelper.getPreferences("staff_id").toString()
        bodyMap["client_id"] = clientId
        bodyMap["type"] = ltype
        if (isEdit.equals("1")) {
            bodyMap["id"] = goalData.id
        }
        Globals.makePostFormDataServiceCall(requireActivity(),
            service,
            bodyMap,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    // responseString!! throws if the service reports a null response.
                    Globals.checkServerResponse(
                        requireActivity(), responseString!!, JsonObject::class.java,
                        object : CallBackListener<JsonObject?> {
                            override fun onCallBack(returnElement: JsonObject?) {
                                val vo = Globals.getSpecificVoObject(
                                    responseString,
                                    SettingsVo::class.java
                                )
                                // This fragment is removed first, and then the list fragment is
                                // looked up. If no fragment is tagged "IncentivesFragment",
                                // fragment!! throws after the removal has already been committed.
                                removeFragment(requireActivity(), "AddIncentiveFragment")
                                val fragment =
                                    activity?.supportFragmentManager!!.findFragmentByTag("IncentivesFragment") as IncentivesFragment?
                                fragment!!.getIncentives()

                                Log.d("VRV", "response!!!!!!!      " + returnElement)
                            }
                        })
                }
            })
    }

    private fun initialization() {
        binding.layoutTitleBack.tvTitle.text = resources.getString(R.string.addincentive)
        // requireArguments throws when no arguments were set, so the host must attach a bundle
        // before showing this fragment. newInstance does not attach one.
        bundle = requireArguments()

        if (bundle != null) {
            // title is only read when client_id is present. A missing title becomes the string
            // "null" through toString.
            if (bundle!!.getString(Keys.client_id) != null) {
                clientId = bundle!!.getString(Keys.client_id).toString()
                title = bundle!!.getString(Keys.title).toString()

            }
            if (bundle!!.getString(Keys.isEdit) != null) {
                isEdit = bundle!!.getString(Keys.isEdit).toString()
                if (isEdit == "1") {
                    // Keys.data must hold a GoalData in edit mode, or the cast throws.
                    goalData = bundle!!.get(Keys.data) as GoalData
                    binding.etMessage.setText(goalData.title)

                    Log.d("VRV", "goalData.type!!!!!!!!!!    " + goalData.type)
                    // The comparison is case-sensitive. Any other type string leaves ltype at
                    // Daily and repaints no tile.
                    if (goalData.type.equals("Daily")) {
                        ltype = "Daily"
                        setTypeSelection(binding.tvDialy, binding.tvWeekly, binding.tvMonthly)
                    } else if (goalData.type.equals("Monthly")) {
                        ltype = "Monthly"
                        setTypeSelection(binding.tvMonthly, binding.tvWeekly, binding.tvDialy)
                    } else if (goalData.type.equals("Weekly")) {
                        ltype = "Weekly"
                        setTypeSelection(binding.tvWeekly, binding.tvMonthly, binding.tvDialy)
                    }
                }
            }
        }
    }



    /**
     * Ignores its argument and builds a fresh IncentivesFragment carrying clientId and title. It
     * adds that fragment under the tag "IncentivesFragment", the tag saveIncentive later looks up.
     * The removal of this fragment is committed in its own transaction before the add is
     * committed.
     */
    private fun changeFragmentTo(fragment: androidx.fragment.app.Fragment) {
        val fragmentManager = activity!!.supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        val fragment = IncentivesFragment()
        val bundle = Bundle()
        bundle.putString(Keys.client_id, clientId)
        bundle.putString(Keys.title, title)
        fragment.arguments = bundle
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
        ft.add(R.id.fl_fragment, fragment, "IncentivesFragment")
        removeFragment(requireActivity(), "AddIncentiveFragment")
        ft.commit()
    }

    companion object {
        @JvmStatic
        fun newInstance() = AddIncentiveFragment()
    }


    /**
     * Each call commits a separate transaction. fragment!! throws if nothing is registered under
     * the tag, for example on a second removal of the same fragment.
     */
    fun removeFragment(activity: FragmentActivity, tag: String) {
        val fragmentManager = activity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
        fragmentTransaction.remove(fragment!!)
        fragmentTransaction.commit()
    }
}
