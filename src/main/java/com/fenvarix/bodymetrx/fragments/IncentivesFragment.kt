/*
 * Shows one client's incentives in a list loaded from a remote endpoint, and lets the user add,
 * edit or delete them. onCreate injects dependencies and registers back handling. onCreateView
 * inflates the layout, wires the click handlers and calls initialization, which reads the title
 * and client id from the arguments, sets up the adapter and fetches the list when a network is
 * available. A tap on a row's item either opens AddIncentiveFragment in edit mode or asks for
 * confirmation and then calls deleteIncentives, which refetches the list on success. Both requests
 * send the clientId read in initialization, so initialization must run before either of them.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.IncentiveAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityIncentivesBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.ClientsVo
import com.fenvarix.bodymetrx.model.GoalData
import com.fenvarix.bodymetrx.model.GoalsRootVo
import com.fenvarix.bodymetrx.model.MealDataVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * The heading, list, header row and empty-state text all live in the layout behind binding, and
 * the response callbacks switch between them by visibility.
 */
class IncentivesFragment : Fragment() {

    /**
     * Assigned in onCreateView. Every view change made by the response callbacks goes through it.
     */
    lateinit var binding: ActivityIncentivesBinding

    /**
     * Filled by the inject call in onCreate, not by a constructor.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * Replaced in initialization by the fragment's arguments, or by an empty Bundle when there are
     * none.
     */
    var bundle = Bundle()
    /**
     * Read from Keys.title. It is used for the heading and passed on to AddIncentiveFragment.
     */
    var title = ""
    /**
     * Stays "" until initialization reads it. It is sent as client_id in both requests and passed
     * on to AddIncentiveFragment.
     */
    var clientId = ""
    var mealType = ""
    var yesterdayAvailability = "0"
    var lrepeat = 0
    var mealArray = ArrayList<MealDataVo>()
    var clientsList = ArrayList<ClientsVo>()
    lateinit var calendarCurrentDay: Calendar
    /**
     * Created in setupIncentive. getIncentives fills it from its callback, so setupIncentive has
     * to run before any fetch, and initialization keeps that order.
     */
    lateinit var incentiveAdapter: IncentiveAdapter

    companion object {
        /**
         * Creates the fragment with no arguments, so initialization finds no title and leaves
         * clientId as "".
         */
        @JvmStatic
        fun newInstance() = IncentivesFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new MainApplication object is created only to call getComponent with the application
        // context. The !! throws if getComponent returns null.
        val globalApplication: MainApplication = MainApplication()
        globalApplication.getComponent(requireActivity().applicationContext)!!.inject(this)
        // Passing this as the lifecycle owner ties the callback to this fragment, so it stops
        // handling back presses once the fragment is destroyed. Back only removes the fragment if
        // it was added under the tag "IncentivesFragment".
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Globals.removeFragment(requireActivity(), "IncentivesFragment")
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_incentives,
            container,
            false
        )
        // Lets expressions in the layout call into this fragment.
        binding.handler = this
        // Runs only after binding is assigned, because it writes tvDay and the adapter goes onto
        // teamRvRv.
        initialization()

        // The menu button leaves the screen the same way the back press does.
        binding.menu.setOnClickListener {
            Globals.removeFragment(requireActivity(), "IncentivesFragment")
        }
        binding.addIv.setOnClickListener {
            // isEdit 0 means a new incentive. The empty GoalData is not put into the arguments in
            // this case.
            addNewIncentive(0, GoalData())
        }
        return binding.root
    }

    /**
     * Adds AddIncentiveFragment on top of this one instead of replacing it, so this fragment and
     * its list stay alive underneath. isEdit travels as the string "0" or "1", and only when it is
     * 1 does goalData go along as a Serializable under Keys.data.
     */
    private fun addNewIncentive(isEdit: Int, goalData: GoalData) {
        // The !! throws if the fragment is no longer attached to an activity.
        val manager: FragmentManager = activity?.supportFragmentManager!!
        val ft: FragmentTransaction = manager.beginTransaction()
        val fragment = AddIncentiveFragment()
        val bundle = Bundle()
        bundle.putString(Keys.client_id, clientId)
        bundle.putString(Keys.title, title)
        bundle.putString(Keys.isEdit, isEdit.toString())
        if (isEdit == 1) {
            bundle.putSerializable(Keys.data, goalData)
        }
        fragment.arguments = bundle
        ft.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        ft.add(R.id.fl_fragment, fragment, "AddIncentiveFragment")
        ft.commit()
    }


    /**
     * A fragment created without arguments, as newInstance creates it, reads an empty bundle. The
     * client id is read only when a title is present; otherwise clientId stays "" and the request
     * is still sent.
     */
    private fun initialization() {
        bundle = arguments ?: Bundle()
        // For example, a title of "X" sets the heading to "X's incentives". If a title is present
        // but client_id is missing, toString on the null gives the text "null", and that text
        // becomes clientId.
        if (bundle != null && bundle.getString(Keys.title) != null) {
            title = bundle.getString(Keys.title)!!
            binding.tvDay.text = "$title's incentives"
            clientId = bundle.getString(Keys.client_id).toString()
        }
        setupIncentive()
        // Without a network no request is made, and the views keep the visibility set in the
        // layout.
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
        // clickedItem picks the action. A value of 1 opens the editor, and any other value asks to
        // delete.
        incentiveAdapter.setCellClickListener(object : IncentiveAdapter.CellClickListener {
            override fun onClickeddotListener(
                pos: Int,
                incentiveData: GoalData,
                clickedItem: Int,
            ) {
                Log.d("VRV", "clickedItem!!!!!!!!!!!!     " + clickedItem)
                // For example, clickedItem 1 calls addNewIncentive(1, incentiveData). A value of 2
                // or 0 opens the confirmation dialog instead.
                if (clickedItem == 1) {
                    addNewIncentive(1, incentiveData)
                } else {
                    popupConfirmation(
                        requireContext(),
                        "delete incentive ? ",
                        "you will not able to undo this\naction",
                        "yes,delete",
                        "no,keep",
                        incentiveData
                    )
                }
            }

            // Taps on the row itself trigger no action here.
            override fun onClickedCellListener(
                pos: Int,
                goalList: ArrayList<GoalData>
            ) {

            }

        })
    }


    /**
     * Posts salon_id and client_id as form data. The response is first parsed into a plain
     * JsonObject to check that it is JSON, and only then parsed again into GoalsRootVo. A true
     * status with a non-empty goalData shows the header row and list. A false status, a null parse
     * or an empty list shows only the empty-state text, and in that case the adapter's earlier
     * data is hidden rather than cleared.
     */
    fun getIncentives() {

        val data: HashMap<String, String> = HashMap()
        data["salon_id"] = Globals.SALONID
        data["client_id"] = clientId

        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://salon-service.example/ws_data/get_staff_incentive",
            data,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    // The response must arrive while the fragment is attached, because
                    // requireActivity throws otherwise.
                    val act = requireActivity()
                    val response = responseString!!
                    val callback: CallBackListener<JsonObject?> =
                        object : CallBackListener<JsonObject?> {
                            override fun onCallBack(t: JsonObject?) {
                                val mRoot = Globals.getSpecificVoObject(
                                    response,
                                    GoalsRootVo::class.java
                                )
                                if (mRoot != null
                                    && mRoot.status
                                ) {
                                    // The list replaces the adapter's data only in this branch.
                                    if (!mRoot.goalData.isEmpty()) {
                                        binding.tableRowView.visibility = View.VISIBLE
                                        binding.teamRvRv.visibility = View.VISIBLE
                                        binding.noIncentivesTv.visibility = View.GONE
                                        incentiveAdapter.setData(mRoot.goalData)
                                    } else {
                                        binding.tableRowView.visibility = View.GONE
                                        binding.teamRvRv.visibility = View.GONE
                                        binding.noIncentivesTv.visibility = View.VISIBLE
                                    }
                                } else {
                                    binding.tableRowView.visibility = View.GONE
                                    binding.teamRvRv.visibility = View.GONE
                                    binding.noIncentivesTv.visibility = View.VISIBLE
                                }

                            }
                        }
                    // An exception from either parse or from the callback is caught below and
                    // shows the generic error alert. A null parse shows the plain alert instead.
                    try {
                        val json =
                            Globals.getSpecificVoObject(response, JsonObject::class.java)
                        if (json != null) {
                            callback.onCallBack(json)
                        } else {
                            try {
                                Globals.showAlert(act, "", null)
                            } catch (e: Exception) {
                                Globals.showAlert(act, "", null)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If showing the alert itself fails, that failure is ignored.
                        try {
                            Globals.showSomethingWentWrongAlert(
                                act
                            )
                        } catch (e1: Exception) {
                        }
                    }

                }

            }
        )

    }

    /**
     * Sends the same salon_id and client_id as getIncentives, plus the incentive's id. The reply
     * is checked through the same two parses. On a true status the whole list is fetched again, so
     * the screen shows the server's state instead of removing the row locally.
     */
    fun deleteIncentives(incentiveData: GoalData) {

        val data: HashMap<String, String> = HashMap()
        data["salon_id"] = Globals.SALONID
        data["client_id"] = clientId
        data["id"] = incentiveData.id

        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://salon-service.example/ws_data/delete_incentive_data",
            data,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    val act = requireActivity()
                    val response = responseString!!
                    val callback: CallBackListener<JsonObject?> =
                        object : CallBackListener<JsonObject?> {
                            override fun onCallBack(t: JsonObject?) {
                                val mRoot = Globals.getSpecificVoObject(
                                    response,
                                    GoalsRootVo::class.java
                                )
                                if (mRoot != null
                                    && mRoot.status
                                ) {
                                    // This second request goes through getIncentives, which
                                    // decides what becomes visible.
                                    getIncentives()
                                } else {
                                    // A false status or a null parse shows the empty-state text,
                                    // even though the adapter still holds its rows.
                                    binding.tableRowView.visibility = View.GONE
                                    binding.teamRvRv.visibility = View.GONE
                                    binding.noIncentivesTv.visibility = View.VISIBLE
                                }

                            }
                        }
                    try {
                        val json =
                            Globals.getSpecificVoObject(response, JsonObject::class.java)
                        if (json != null) {
                            callback.onCallBack(json)
                        } else {
                            try {
                                Globals.showAlert(act, "", null)
                            } catch (e: Exception) {
                                Globals.showAlert(act, "", null)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            Globals.showSomethingWentWrongAlert(
                                act
                            )
                        } catch (e1: Exception) {
                        }
                    }

                }

            }
        )

    }

    /**
     * Removes the fragment found under tag without adding a back stack entry. The !! throws when
     * no fragment has that tag.
     */
    fun removeFragment(activity: FragmentActivity, tag: String) {
        val fm: FragmentManager = activity.supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        val fragment: Fragment = activity.getSupportFragmentManager().findFragmentByTag(tag)!!
        ft.remove(fragment)
        ft.commit()
    }


    /**
     * Asks before deleting incentiveData. Only the positive button starts the delete.
     */
    fun popupConfirmation(
        context: Context,
        title: String,
        message: String,
        positive: String,
        negative: String,
        incentiveData: GoalData
    ) {
        // The dialog is not cancelable, so only the two buttons close it.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.iosstyle_dialog)
        // The window is sized after setContentView so the dialog spans the full width. The
        // transparent background lets the layout's own drawable show through.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        val tv_message = dialog.findViewById<TextView>(R.id.tv_message)
        val tvPositive = dialog.findViewById<TextView>(R.id.tvPositive)
        val tvNegative = dialog.findViewById<TextView>(R.id.tvNegative)
        val view_divider = dialog.findViewById<View>(R.id.view_divider)
        val layoutBtns = dialog.findViewById<LinearLayout>(R.id.layoutBtns)
        // INVISIBLE hides viewTop but still keeps its space in the layout.
        dialog.findViewById<View>(R.id.viewTop).visibility = View.INVISIBLE
        view_divider.visibility = View.VISIBLE
        tvNegative.visibility = View.VISIBLE
        // Colors and drawables come from requireContext rather than from the context parameter.
        layoutBtns.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_cornors_bg)
        tvPositive.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_app))
        tvNegative.setTextColor(ContextCompat.getColor(requireContext(), R.color._404040))

        tv_title.text = title
        tv_message.text = message
        tvPositive.text = positive
        tvNegative.text = negative

        tvPositive.setOnClickListener {
            // The dialog is dismissed before the request starts, so it is already closed while the
            // delete runs.
            dialog.dismiss()
            deleteIncentives(incentiveData)
        }
        tvNegative.setOnClickListener { dialog.dismiss() }
    }
}
