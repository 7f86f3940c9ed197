/*
 * Shows a corporate wellness screen with the user's reward points, a goal checklist with a
 * completion bar, and a list of workouts that can be favorited or opened. When the view is
 * created, initialization binds the goals list and, if the network is available, fetches points
 * and membership. Only a membership reply with corporate_wellness_status "true" goes on to load
 * goals, build the workout list and load workouts. Each request posts a form map holding salon_id
 * and the stored client_id through Globals.makePostFormDataServiceCall, and
 * Globals.makeServiceCall then hands a JsonObject to a callback that updates the bound views.
 * Toggling a goal or a favorite sends the flipped flag, and the local item is flipped only after
 * the server replies with status true.
 */
package com.fenvarix.bodymetrx.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.CorporateWorkoutDetailsActivity
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.MyGoalsAdapter
import com.fenvarix.bodymetrx.adapters.WorkoutAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityCorporatewellnessBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.GoalData
import com.fenvarix.bodymetrx.model.GoalsRootVo
import com.fenvarix.bodymetrx.model.MembershipVo
import com.fenvarix.bodymetrx.model.UserPointsVo
import com.fenvarix.bodymetrx.model.WorkoutDataVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import javax.inject.Inject

/**
 * Every request reads client_id through preferenceHelper, so injection in onCreate must happen
 * before onCreateView calls initialization.
 */
class CorporateWellnessFragment : Fragment() {
    /**
     * Set in onCreateView. Because it is lateinit, any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCorporatewellnessBinding

    /**
     * Created again on each initialization call, which replaces the list's previous adapter.
     */
    lateinit var goalsAdapter: MyGoalsAdapter
    /**
     * Assigned only in setupWorkoutRv, which runs only for members. getWorkoutProgram, reloadList
     * and updateFav all need it assigned first.
     */
    lateinit var workoutAdapter: WorkoutAdapter

    /**
     * Filled by appComponent.inject in onCreate.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    companion object {

        /**
         * Passes no arguments, so the fragment carries no Bundle and reads everything from
         * preferences and the network.
         */
        @JvmStatic
        fun newInstance(
        ): CorporateWellnessFragment {
            return CorporateWellnessFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component comes from the application context, and inject fills the @Inject fields
        // before any view code runs.
        val appComponent = (MainApplication().getComponent(requireActivity().applicationContext))
        appComponent!!.inject(this)

        // This back callback is bound to the fragment's lifecycle, so it is dropped when the
        // fragment is destroyed. Back reloads Home, then removes this screen by its tag.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                refreshHomeFragment()
                Globals.removeFragment(
                    requireActivity(),
                    "CorporateWellnessFragment"
                )
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns binding.root itself, and the fragment
        // manager attaches it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_corporatewellness,
            container,
            false
        )
        // Lets data-binding expressions in the layout call this fragment's public methods.
        binding.handler = this
        // Runs here, once binding exists, because it writes to binding views right away.
        initialization()
        binding.layoutTitlecorporate.back.setOnClickListener {
            refreshHomeFragment()
            Globals.removeFragment(
                requireActivity(),
                "CorporateWellnessFragment"
            )
        }
        // This second callback is bound to the view's lifecycle, so it goes with the view that
        // registered it and is the one that handles back while that view is shown.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                refreshHomeFragment()
                Globals.removeFragment(
                    requireActivity(),
                    "CorporateWellnessFragment"
                )
            }
        })
        return binding.root
    }

    /**
     * Reruns HomeFragment's own initialization so Home shows fresh data when this screen closes. A
     * fragment tagged "HomeFragment" must be in the activity's manager, because a null result
     * fails the cast.
     */
    fun refreshHomeFragment() {
        val frg = activity?.supportFragmentManager!!
            .findFragmentByTag("HomeFragment")

        (frg as HomeFragment).initialization()
    }

    /**
     * Called from onCreateView and from the retry button of the offline dialog, so each retry
     * rebuilds the goals adapter and sets the click listeners again.
     */
    fun initialization() {

        setupGoalsRv()

        // When offline, no request is made and the header stays in its fixed state set below.
        // Retrying is the only way to reach the network calls.
        if (Globals.isNetworkAvailable(requireContext())) {
            // Membership later sets this again: 0 for members and 10 for non-members.
            binding.layoutTitlecorporate.cardmain.elevation=0f
            // The two requests are started one after the other and handled in separate callbacks,
            // so neither one depends on the other's reply.
            getUserPoints()
            getMembership()

        } else {
            showNoInternetDialog()
        }
        // The header hides the points badge and shows a "view points logs" link in its place,
        // which opens the points log screen.
        binding.layoutTitlecorporate.tableBadgePoints.visibility = View.GONE
        binding.layoutTitlecorporate.tableTvView.visibility = View.VISIBLE
        binding.layoutTitlecorporate.tvView.text=getString(R.string.view_points_logs)
        binding.viewrewards.setOnClickListener {

            changeFragmentTo(
                ViewRewardsFragment.newInstance(),
                "ViewRewardsFragment"
            )
        }

        binding.layoutTitlecorporate.tableTvView.setOnClickListener {
            changeFragmentTo(
                ViewPointsLogsFragment.newInstance(),
                "ViewPointsLogsFragment"
            )


        }


    }
        /**
         * Fills the single-button dialog with the no-connection texts. Its button retries
         * initialization.
         */
        fun showNoInternetDialog() {
            iOSStylePopupBtn(requireContext(), getString(R.string.no_internet_connection), getString(R.string.no_intertnet_message), getString(R.string.retry))
        }
    /**
     * Builds a full-width dialog on a transparent background that has only one action. Since it
     * can't be cancelled, the positive button is the only way out; it dismisses the dialog and
     * reruns initialization. With an empty title the title is hidden and the spacer view is shown,
     * for example title "" gives tvTitle GONE and viewEmpty VISIBLE.
     */
    fun iOSStylePopupBtn(context: Context, title: String, message: String, positive: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.iosstyle_dialog)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside taps are ignored, which forces the user to go through the retry path.
        dialog.setCancelable(false)
        dialog.show()

        val tvTitle: TextView =dialog.findViewById(R.id.tv_title) as TextView
        val tvMessage: TextView =dialog.findViewById(R.id.tv_message) as TextView
        val tvPositive:TextView =dialog.findViewById(R.id.tvPositive) as TextView
        val tvNegative:TextView =dialog.findViewById(R.id.tvNegative) as TextView
        val viewDivider: View =dialog.findViewById(R.id.view_divider) as View
        val viewEmpty: View =dialog.findViewById(R.id.view) as View
        // Hiding the negative button and its divider leaves the positive button as the single
        // action.
        viewDivider.visibility = View.GONE
        tvNegative.visibility = View.GONE

        tvTitle.text= title
        tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        viewEmpty.visibility = if (title.isNotEmpty()) View.GONE else View.VISIBLE
        tvMessage.text= message
        tvPositive.text= positive
        tvPositive.setOnClickListener {
            dialog.dismiss()
            initialization()
        }
    }


    /**
     * The reply decides which half of the screen appears: the member content with goals and
     * workouts, or the non-member message.
     */
    private fun getMembership() {
        val map = HashMap<String, String>()
        map["salon_id"] = "1589"
        // The empty-string prefix turns the preference into a String; a null value would be sent
        // as the text "null".
        map["client_id"] = "" + preferenceHelper.getPreferences("client_id")



        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://api.example/ws_data/get_membership_data",
            map,
            object : OnServiceResponseListener {

                @SuppressLint("SetTextI18n")
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {


                    // Throws if the service delivers a null response string.
                    Globals.makeServiceCall(requireActivity(), responseString!!, object : CallBackListener<JsonObject?> {
                        override fun onCallBack(resultVO: JsonObject?) {
                            // The raw string is parsed again into MembershipVo; resultVO is used
                            // only for logging.
                            val rootVo = Globals.getSpecificVoObject(responseString, MembershipVo::class.java)
                            if (rootVo != null && rootVo.status) {

                                // Compared as the exact string "true", so any other value, or a
                                // missing one, takes the non-member branch.
                                if (rootVo.corporate_wellness_status=="true"){
                                    binding.layoutTitlecorporate.cardmain.elevation=0f
                                    binding.parentll.visibility=View.VISIBLE
                                    binding.nonmeber.visibility=View.GONE
                                    // setupWorkoutRv must run before getWorkoutProgram, because
                                    // that request's callback writes to workoutAdapter. getGoals
                                    // uses goalsAdapter, which initialization has already created.
                                    getGoals()
                                    setupWorkoutRv()
                                    getWorkoutProgram()
                                } else {
                                    binding.layoutTitlecorporate.cardmain.elevation=10f
                                    binding.parentll.visibility=View.GONE
                                    binding.nonmeber.visibility=View.VISIBLE
                                    binding.nonmemberTv.text="you are not enrolled in a corporate wellness program at this time."
                                }
                                // The main container becomes visible only after a reply with
                                // status true, whichever branch was taken.
                                binding.homll.visibility =View.VISIBLE
                            } else {
                                // When parsing fails rootVo is null, and the toast then shows
                                // "null".
                                Toast.makeText(context, "" + rootVo?.msg, Toast.LENGTH_SHORT).show()
                            }

                            Log.d("VRV", "response!!!!!!!      " + resultVO)
                        }
                    })

                }
            })
    }
    /**
     * Also called after each successful goal toggle so the shown points are reloaded from the
     * server.
     */
    fun getUserPoints() {
        val map = HashMap<String, String>()
        map["salon_id"] = Globals.SALONID
        map["client_id"] = "" + preferenceHelper.getPreferences("client_id")



        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://api.example/ws_data/get_user_points",
            map,
            object : OnServiceResponseListener {
                @SuppressLint("SetTextI18n")
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    Globals.makeServiceCall(requireActivity(), responseString!!, object : CallBackListener<JsonObject?> {
                        @SuppressLint("SetTextI18n")
                        override fun onCallBack(resultVO: JsonObject?) {
                            val userPointsVo = Globals.getSpecificVoObject(responseString, UserPointsVo::class.java)
                            if (userPointsVo != null && userPointsVo.status) {
                                // Both point labels show the after-redeem value. The raw
                                // totalPoints value is only stored in preferences, under
                                // "userPoints".
                                binding.layoutTitlecorporate.userPoints.text = userPointsVo.afterRedeem
                                binding.userCorpPoints.text = userPointsVo.afterRedeem
                                // Both values are stored under the keys "userPoints" and
                                // "pointsAfterRedeem" for later reads through preferenceHelper.
                                preferenceHelper.putPreferences("userPoints", userPointsVo.totalPoints)
                                preferenceHelper.putPreferences("pointsAfterRedeem", userPointsVo.afterRedeem)
                            }
                            Log.d("VRV", "response!!!!!!!      " + resultVO)
                        }
                    })


                }

            })
    }
    /**
     * Called only from the member branch of getMembership. It fills the goals list and the
     * progress bar from the same reply.
     */
    fun getGoals() {
        val map = HashMap<String, String>()
        map["salon_id"] = Globals.SALONID
        map["client_id"] = "" + preferenceHelper.getPreferences("client_id")



        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://api.example/ws_data/getGoalData",
            map,
            object : OnServiceResponseListener {

                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {

                    Globals.makeServiceCall(requireActivity(), responseString!!, object : CallBackListener<JsonObject?> {
                        override fun onCallBack(resultVO: JsonObject?) {
                            val rootVo = Globals.getSpecificVoObject(responseString, GoalsRootVo::class.java)
                            if (rootVo != null && rootVo.status) {
                                Log.d("VRV", "goals list!!!!!!!!   " + rootVo.goalData.size)

                                // The same list is passed to setGoalprogress, so the counter
                                // matches the rows shown.
                                goalsAdapter.setData(rootVo.goalData)


                                setGoalprogress(rootVo.goalData)
                            }
                            Log.d("VRV", "response!!!!!!!      " + resultVO)
                        }
                    })

                }
            })
    }

    /**
     * Counts the goals whose is_completed is "1" and turns them into a whole percentage with
     * integer division. For example, 2 of 3 done gives 100*2/3 = 66. An empty list gives 0, which
     * avoids dividing by zero, and the label reads "0/0 goals completed".
     */
    private fun setGoalprogress(data: List<GoalData>) {
        var selected = 0
        val size = data.size
        for (goalData in data) {
            if (goalData.is_completed == "1") {
                selected += 1
            }
        }

        val progress = if (size > 0) (100 * selected / size) else 0
        binding.progress.setProgress(progress)
        Log.d("VRV", "goal size!!!!!!!!!!!!!!!!   " + "selected!!!!!!   "+size+"        "+selected)
        binding.tvGolasCompleted.text = "$selected/$size goals completed"
    }

    /**
     * Shows the menu layout full width, pinned to the top of the screen by changing the window
     * gravity after show. The stored "isStaff" flag decides whether one entry is visible.
     */
    fun menuDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.menu_dialog)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val params = dialog.window!!.attributes
        params.gravity = Gravity.TOP
        dialog.window!!.attributes = params
        val menudialog = dialog.findViewById<ImageView>(R.id.menu_dialog)
        val tv1: TextView = dialog.findViewById(R.id.tv1)
        val tv2: TextView = dialog.findViewById(R.id.tv2)
        val tv3: TextView = dialog.findViewById(R.id.tv3)
        val tv4: TextView = dialog.findViewById(R.id.tv4)
        val tv5: View = dialog.findViewById(R.id.tv5)
        val tv6: View = dialog.findViewById(R.id.tv6)
        val tv7: View = dialog.findViewById(R.id.tv7)
        val tv8: View = dialog.findViewById(R.id.tv8)
        val tv9: TextView = dialog.findViewById(R.id.tv8)
        tv9.visibility = if (preferenceHelper.getBoolPreferences("isStaff")) View.VISIBLE else View.GONE
    }

    /**
     * A row click passes the row position and the adapter's own list, so updateGoal changes the
     * same objects the adapter draws.
     */
    private fun setupGoalsRv() {
        goalsAdapter = MyGoalsAdapter("")
        binding.goalsRv.adapter = goalsAdapter

        goalsAdapter.setCellClickListener(object : MyGoalsAdapter.CellClickListener {
            override fun onClickedCellListener(seq: Int, goalList: ArrayList<GoalData>) {
                Log.d("VRV", "clicked item!!!!!!    " + seq)
                updateGoal(seq, goalList)
            }
        })
    }

    /**
     * Sends the opposite of the goal's current flag, so "1" sends 0 and anything else sends 1. The
     * local item is not changed until the server confirms.
     */
    private fun updateGoal(seq: Int, goalList: ArrayList<GoalData>) {
        val map = HashMap<String, String>()
        map["salon_id"] = Globals.SALONID
        map["client_id"] = "" + preferenceHelper.getPreferences("client_id")
        map["goal_id"] = goalList[seq].id
        if (goalList[seq].is_completed == "1") {
            map["is_completed"] = "" + 0
        } else {
            map["is_completed"] = "" + 1
        }


        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://api.example/ws_data/goal_data_update",map,object : OnServiceResponseListener {

                @SuppressLint("SetTextI18n")
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {

                    Globals.makeServiceCall(requireActivity(), responseString!!, object : CallBackListener<JsonObject?> {
                        override fun onCallBack(resultVO: JsonObject?) {
                            // A null reply or a missing status counts as failure.
                            val status = resultVO?.get("status")?.asBoolean?: false
                            if (status) {
                                // Flips the same object the adapter holds, then redraws the list
                                // and recounts progress from that list, so no second fetch is
                                // needed.
                                if (goalList[seq].is_completed == "1") {
                                    goalList[seq].is_completed = "0"
                                } else {
                                    goalList[seq].is_completed = "1"
                                }
                                goalsAdapter.notifyDataSetChanged()
                                setGoalprogress(goalList)
                                // Reloads points from the server after a confirmed change.
                                getUserPoints()
                            } else {
                                // The toast shows "null" when the reply has no msg.
                                Toast.makeText(context, "" + resultVO?.get("msg")?.asString, Toast.LENGTH_SHORT).show()
                            }
                            Log.d("VRV", "response!!!!!!!      " + resultVO)
                        }
                    })


                }

            })

    }



    /**
     * The tag is force-unwrapped, so a null tag throws before Globals.changeFragment is reached.
     * The new fragment goes into the activity's fl_fragment container.
     */
    private fun changeFragmentTo(fragment: Fragment, tag: String?) {
        Log.d("VRV", "" + tag)
        Globals.changeFragment(requireActivity() as AppCompatActivity, R.id.fl_fragment, fragment, tag!!)
    }


    /**
     * Sets up two row actions: one toggles the favorite flag, the other opens the workout details
     * screen.
     */
    fun setupWorkoutRv() {
        workoutAdapter = WorkoutAdapter("")
        binding.workoutRv.adapter = workoutAdapter

        workoutAdapter.setCellClickListener(object : WorkoutAdapter.CellClickListener {
            override fun onClickedCellListener(seq: Int, workoutList: ArrayList<WorkoutDataVo>) {
                Log.d("VRV", "clicked item!!!!!!    " + seq)


                updateFav(seq, workoutList)
            }

            override fun onItemCellListener(pos: Int, workoutList: ArrayList<WorkoutDataVo>) {

                // putExtra with a WorkoutDataVo compiles only if it is Serializable or Parcelable.
                // Both flags are sent as true from this screen.
                val intent = Intent(requireActivity(), CorporateWorkoutDetailsActivity::class.java)
                intent.putExtra("data", workoutList[pos])
                intent.putExtra("isFrom",true)
                intent.putExtra("isCorporate",true)
                startActivity(intent)
            }
        })
    }

    /**
     * Sends 1 when is_favorite is "0" and 0 otherwise, so a "0" item is sent as 1 and flips
     * locally to "1". The local flip happens only after the server replies with status true.
     */
    private fun updateFav(seq: Int, workoutList: ArrayList<WorkoutDataVo>) {
        val map = HashMap<String, String>()
        map["salon_id"] = Globals.SALONID
        map["client_id"] = "" + preferenceHelper.getPreferences("client_id")
        map["work_id"] = workoutList[seq].id
        if (workoutList[seq].is_favorite == "0") {
            map["is_favorite"] = "" + 1
        } else {
            map["is_favorite"] = "" + 0
        }



        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://api.example/ws_data/upload_workout_favorite_updates/",map,object : OnServiceResponseListener {

                @SuppressLint("SetTextI18n")
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {

                    Globals.makeServiceCall(requireActivity(), responseString!!, object : CallBackListener<JsonObject?> {
                        override fun onCallBack(resultVO: JsonObject?) {
                            val status = resultVO?.get("status")?.asBoolean?: false
                            if (status) {
                                if (workoutList[seq].is_favorite == "1") {
                                    workoutList[seq].is_favorite = "0"
                                } else {
                                    workoutList[seq].is_favorite = "1"
                                }
                                // The adapter redraws from the list it already holds; there is no
                                // refetch.
                                workoutAdapter.notifyDataSetChanged()
                            } else {
                                Toast.makeText(context, "" + resultVO?.get("msg")?.asString, Toast.LENGTH_SHORT).show()
                            }
                            Log.d("VRV", "response!!!!!!!      " + resultVO)
                        }
                    })

                }

            })
    }

    /**
     * The reply is parsed as GoalsRootVo, and its data field supplies the workout rows, which are
     * passed to the adapter with Keys.corporate. A failed reply or an empty list only shows "No
     * data found." and leaves the adapter's current rows in place.
     */
    fun getWorkoutProgram() {
        val map = HashMap<String, String>()
        map["salon_id"] = Globals.SALONID
        map["client_id"] = "" + preferenceHelper.getPreferences("client_id")


        Globals.makePostFormDataServiceCall(requireActivity(),
            "https://api.example/ws_data/get_uploads_workouts_data/",
            map,
            object : OnServiceResponseListener {
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {

                    // Logs the raw string before makeServiceCall, which force-unwraps it.
                    Log.d("VRV", "response!!!!!!!      " + responseString)

                    Globals.makeServiceCall(requireActivity(), responseString!!, object : CallBackListener<JsonObject?> {
                        override fun onCallBack(resultVO: JsonObject?) {


                            val rootVo = Globals.getSpecificVoObject(responseString, GoalsRootVo::class.java)
                            if (rootVo != null && rootVo.status) {
                                if (rootVo.data.isNotEmpty()) {

                                    workoutAdapter.setData(rootVo.data,Keys.corporate)

                                } else {

                                    Toast.makeText(requireContext(), "No data found.", Toast.LENGTH_SHORT).show()

                                }
                            } else {
                                Toast.makeText(requireContext(), "No data found.", Toast.LENGTH_SHORT).show()

                            }
                        }
                    })

                }

            })
    }

    /**
     * Public entry point that reruns only the workout fetch. It requires setupWorkoutRv to have
     * run, because that is where workoutAdapter is created.
     */
    fun reloadList() {
        getWorkoutProgram()
    }

}
