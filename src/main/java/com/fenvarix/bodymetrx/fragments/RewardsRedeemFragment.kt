/*
 * Shows one reward passed in the arguments under "rewardData" and lets the user redeem it by
 * posting a form to the backend. initialization fills the views and enables the redeem button only
 * when the stored "pointsAfterRedeem" covers point_value, the expiry date is today or later, and
 * is_reddem is "0". redeemRewards checks the separate "userPoints" preference, posts the
 * redemption, and on success stores the reduced balance, disables the button and calls
 * getUserPoints to reload both preferences and the header from the server. Both the system back
 * press and the header back button refresh the underlying list fragment, then remove this fragment
 * by its tag.
 */
package com.fenvarix.bodymetrx.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.FeaturedOffersAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityRedeemrewardsBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.RewardsData
import com.fenvarix.bodymetrx.model.RewardsVo
import com.fenvarix.bodymetrx.model.UserPointsVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class RewardsRedeemFragment : Fragment() {
    lateinit var binding: ActivityRedeemrewardsBinding
    /**
     * Filled only in initialization; the later !! uses mean redeeming needs these arguments to be
     * present.
     */
    var rewardsData: RewardsData? = null
    var selectHomeListener: SelectHomeListener? = null
    /**
     * Compared with Keys.CorporateString to choose the "type" field of the redemption form.
     */
    var isFrom :String=""

    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    private var adapter: FeaturedOffersAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // Injection has to happen here, because onCreateView calls initialization, which reads
            // preferenceHelper immediately.
            MainApplication().getComponent(requireActivity().getApplicationContext())!!
                .inject(this)
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // Registered with this fragment as the lifecycle owner, so the callback only
            // intercepts back presses while the fragment is started.
            activity.getOnBackPressedDispatcher()?.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    public override fun handleOnBackPressed() {
                        refreshIncentivesFragment()
                        Globals.removeFragment(
                            requireActivity(),
                            "RewardsRedeemFragment"
                        )
                    }
                })
        }
    }

    /**
     * Only one fragment is re-initialized: HomeIncentivesFragment wins if both tags exist, and
     * nothing happens if neither is found.
     */
    private fun refreshIncentivesFragment() {
        val supportFragmentManager = activity!!.supportFragmentManager

        var incentivesFragment: HomeIncentivesFragment? = null
        var viewRewardsFragment: ViewRewardsFragment? = null

        if (supportFragmentManager.findFragmentByTag("HomeIncentivesFragment") != null) {
            incentivesFragment =
                supportFragmentManager.findFragmentByTag("HomeIncentivesFragment") as HomeIncentivesFragment
        } else if (supportFragmentManager.findFragmentByTag("ViewRewardsFragment") != null) {
            viewRewardsFragment =
                supportFragmentManager.findFragmentByTag("ViewRewardsFragment") as ViewRewardsFragment
        }

        if (incentivesFragment != null){
            incentivesFragment.initialization()
        }else if (viewRewardsFragment!=null){
            viewRewardsFragment.initialization()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host activity must implement SelectHomeListener; a failed cast is rethrown with
            // the host's toString in the message.
            selectHomeListener = activity as SelectHomeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(getActivity().toString() + " must implement onSomeEventListener")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_redeemrewards, container, false)
        binding.layoutTitleBack.cardmain.setElevation(0f)
        // Runs on every view creation, so the views and button state are rebuilt from the
        // arguments and preferences each time.
        initialization()
        binding.layoutTitleBack.back.setOnClickListener(View.OnClickListener {
            refreshIncentivesFragment()
            Globals.removeFragment(
                requireActivity(),
                "RewardsRedeemFragment"
            )
        })
        return binding.root
    }

    private fun initialization() {
        binding.layoutTitleBack.userPoints.setText(preferenceHelper.getPreferences("pointsAfterRedeem"))
        var bundle = this.arguments
        if (bundle != null) {
            // Throws if the argument is missing or of another type, since the cast is to a
            // non-null RewardsData.
            rewardsData = bundle["rewardData"] as RewardsData
            // getString returns null for a missing key, and toString turns that into the text
            // "null", which never matches CorporateString.
            isFrom = bundle.getString(Keys.isFrom).toString()
            if (!TextUtils.isEmpty(rewardsData!!.image)) {
                Picasso.get().load(rewardsData!!.image).into(binding.img)
            } else {
                binding.img.setImageResource(R.drawable.greybg)
            }

            binding.name.setText(rewardsData!!.title)
            binding.title.setText(rewardsData!!.point_value+" "+"points")
            binding.des.setText(rewardsData!!.description)
            val exp: String? = Globals.getConvertedServerDatePoints(rewardsData!!.expire_date)
            binding.time.setText("exp."+exp)
            val pointsAfterRedeem = preferenceHelper.getPreferences("pointsAfterRedeem")
            // Throws if the preference is absent (!!) or not an integer string
            // (NumberFormatException).
            val points = Integer.parseInt(pointsAfterRedeem!!)

            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            // The parsed Date is the start of that day in the default time zone.
            val date: Date? = dateFormat.parse(rewardsData!!.expire_date)
            if (date != null) {
                // Because of that, date.after(now) is already false on the expiry day itself, so
                // isToday keeps that whole day redeemable. Example: point_value "500" with 600
                // stored points, expiring today, gives true.
                if (Integer.parseInt(rewardsData!!.point_value)<=points && (date.after(Calendar.getInstance().time) || DateUtils.isToday(date.time))){
                    // A reward already marked redeemed stays grey and disabled even when points
                    // and date allow it.
                    if (rewardsData!!.is_reddem == "0"){
                        binding.redeem.setBackgroundResource(R.drawable.redbutton)
                        binding.redeem.setTextColor(resources.getColor(R.color.white))
                        binding.redeem.isEnabled=true
                    }else{
                        binding.redeem.setBackgroundResource(R.drawable.greybgdark)
                        binding.redeem.setTextColor(resources.getColor(R.color.white))
                        binding.redeem.isEnabled=false
                    }
                }else{
                    binding.redeem.setBackgroundResource(R.drawable.greybgdark)
                    binding.redeem.setTextColor(resources.getColor(R.color.white))
                    binding.redeem.isEnabled=false
                }
            }

        }
        // Set even without arguments, in which case a click fails on rewardsData!! inside
        // redeemRewards.
        binding.redeem.setOnClickListener(View.OnClickListener {
            redeemRewards()
        })
    }

    /**
     * Tells the host to switch to "Home", resets the "from" int preference to 0, then swaps the
     * given fragment into R.id.fl_fragment.
     */
    private fun changeFragmentTo(fragment: Fragment) {
        selectHomeListener!!.callEvent("Home")
        preferenceHelper.putIntPreferences("from", 0)
        Globals.changeFragment(requireContext() as AppCompatActivity, R.id.fl_fragment, fragment)
    }

    private fun redeemRewards() {
        // This check uses "userPoints", not the "pointsAfterRedeem" value that enabled the button.
        var userPoints = Integer.parseInt(preferenceHelper.getPreferences("userPoints"))
        if (userPoints >= Integer.parseInt(rewardsData!!.point_value)) {
            // Example: 600 user points and point_value "500" give 100, which is sent as
            // points_balance.
            val pointsRemaining = userPoints - Integer.parseInt(rewardsData!!.point_value)
            val map = HashMap<String?, String?>()
            map["salon_id"] = Globals.SALONID
            map["client_id"] = preferenceHelper.getPreferences("client_id").toString()
            map["reward_id"] = rewardsData!!.id
            map["name"] = rewardsData!!.title
            map["points_redeemed"] = rewardsData!!.point_value
            map["points_balance"] = pointsRemaining.toString()
            if (isFrom == Keys.CorporateString){
                map["type"] = "corporate"
            }else{
                map["type"] = "incentives"
            }
            Globals.makePostFormDataServiceCall(
                requireActivity(),
                "https://backend.example/ws_data/corporate_rewards_redemptions",
                map,
                object : OnServiceResponseListener {
                    override fun onServiceResponse(
                        responseString: String?,
                        progressDialog: CustomProgressDialog
                    ) {
                        Log.d("VRV", "response!!!!!!!      $responseString")
                        val rewardsVo: RewardsVo? = Globals.getSpecificVoObject(
                            responseString,
                            RewardsVo::class.java
                        )
                        // A null parse or a false status changes nothing, so the button stays
                        // enabled for another attempt.
                        if (rewardsVo != null) {
                            if (rewardsVo.status) {
                                // Storing the reduced balance before the refresh means a repeat
                                // tap is checked against it even if getUserPoints has not answered
                                // yet.
                                preferenceHelper.putPreferences("userPoints", pointsRemaining.toString())
                                getUserPoints()
                                binding.redeem.setBackgroundResource(R.drawable.greybgdark)
                                binding.redeem.setTextColor(resources.getColor(R.color.white))
                                binding.redeem.isEnabled=false
                            }
                        }
                    }
                }
            )
        }else{
            // Example: 300 user points and point_value "500" show "You need more 200 points to
            // redeem".
            Globals.toast(requireContext(), "You need more "+(Integer.parseInt(rewardsData!!.point_value)-userPoints)+" points to redeem")
        }
    }

    /**
     * Reloads the point totals from the server and overwrites both preferences and the header with
     * them.
     */
    private fun getUserPoints() {
        val map = HashMap<String?, String?>()
        map["salon_id"] = Globals.SALONID
        map["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://backend.example/ws_data/get_user_points",
            map,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    // Throws if the fragment is already detached when the response arrives.
                    val activity = requireActivity()
                    // A null response throws here, before the try block below is entered.
                    val response = responseString!!
                    // The callback parses the raw response again as UserPointsVo; the JsonObject
                    // it receives is used only for logging.
                    val listener = object : CallBackListener<JsonObject> {
                        override fun onCallBack(voObject: JsonObject) {
                            val userPointsVo: UserPointsVo? = Globals.getSpecificVoObject(
                                response,
                                UserPointsVo::class.java
                            )
                            if (userPointsVo != null) {
                                if (userPointsVo.status) {
                                    binding.layoutTitleBack.userPoints.setText(userPointsVo.afterRedeem)
                                    // "userPoints" takes totalPoints and "pointsAfterRedeem" takes
                                    // afterRedeem, so both later checks in this fragment use
                                    // server values.
                                    preferenceHelper.putPreferences("userPoints",userPointsVo.totalPoints)
                                    preferenceHelper.putPreferences("pointsAfterRedeem",userPointsVo.afterRedeem)
                                }
                            }
                            Log.d("VRV", "response!!!!!!!      $voObject")
                        }
                    }
                    try {
                        // This first parse only decides whether the body is JSON at all; a
                        // non-null result runs the callback.
                        val jsonObject: JsonObject? = Globals.getSpecificVoObject(response, JsonObject::class.java)
                        if (jsonObject != null) {
                            listener.onCallBack(jsonObject)
                        } else {
                            // Response could not be parsed: show an empty alert
                            try {
                                Globals.showAlert(activity, "", null)
                            } catch (e: Exception) {
                                Globals.showAlert(activity, "", null)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception from parsing or from the callback's view and preference
                        // updates ends up here; a failure while showing the alert is swallowed.
                        try {
                            Globals.showSomethingWentWrongAlert(activity)
                        } catch (e1: Exception) {
                        }
                    }
                }
            }
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): RewardsRedeemFragment {
            return RewardsRedeemFragment()
        }
    }
}
