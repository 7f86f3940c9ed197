/*
 * Screen for the client's incentive rewards, driven from onCreateView. onCreate injects
 * preferenceHelper and registers a back callback, onAttach takes the host as SelectHomeListener,
 * and onCreateView inflates the layout, sets up the title bar and calls initialization(). That
 * method shows the stored points, builds fresh adapters for both grids and posts one request; its
 * response fills the grids and shows or hides their headers. Both back paths refresh HomeFragment
 * before removing this fragment by tag, and a tapped reward opens RewardsRedeemFragment on top.
 */
package com.fenvarix.bodymetrx.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.ExclusiveOffersAdapter
import com.fenvarix.bodymetrx.adapters.FeaturedOffersAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityChomeincentivesBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.RewardsData
import com.fenvarix.bodymetrx.model.RewardsVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.networking.Urls
import javax.inject.Inject

/**
 * The client's incentive program, opened from the home tile: the points header, a link to the
 * points log, and the program's featured and exclusive rewards in two-column grids. A reward opens
 * RewardsRedeemFragment with "isFrom" = "incentives" (RewardsRedeemFragment reads it as a non-null
 * string), so its redemption is sent as type "incentives".
 */
class HomeIncentivesFragment : Fragment() {
    /**
     * Both adapters are rebuilt on every initialization() call; the response callback reads these
     * fields when it runs, so it fills whichever adapters are current.
     */
    private lateinit var adapter: FeaturedOffersAdapter
    private lateinit var adapterExclusive: ExclusiveOffersAdapter
    lateinit var binding: ActivityChomeincentivesBinding
    /**
     * Set in onAttach; openReward dereferences it with !!.
     */
    var selectHomeListener: SelectHomeListener? = null

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    companion object {
        @JvmStatic
        fun newInstance(): HomeIncentivesFragment {
            return HomeIncentivesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish here, before onCreateView calls initialization(), which reads
        // preferenceHelper.
        MainApplication().getComponent(requireActivity().applicationContext)!!.inject(this)
        // Tied to this fragment's lifecycle, so it handles back only while the fragment is
        // started, doing the same as the title bar's back arrow.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    refreshHomeFragment()
                    Globals.removeFragment(requireActivity(), "HomeIncentivesFragment")
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement SelectHomeListener.
            selectHomeListener = activity as SelectHomeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement onSomeEventListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_chomeincentives, container, false)
        // Flattens the shared title bar and turns its text link into the entry to the points log.
        binding.layoutTitleBack.cardmain.elevation = 0f
        binding.layoutTitleBack.tableTvView.visibility = View.VISIBLE
        binding.layoutTitleBack.tvView.text = getString(R.string.view_points_logs)

        // Must follow the binding assignment, since it writes to the header and both grids.
        initialization()
        binding.layoutTitleBack.back.setOnClickListener {
            refreshHomeFragment()
            Globals.removeFragment(requireActivity(), "HomeIncentivesFragment")
        }
        binding.layoutTitleBack.tableTvView.setOnClickListener {
            // Opens the points log in fl_fragment, the same container that holds the rewards
            // screens.
            Globals.changeFragment(
                requireActivity() as AppCompatActivity,
                R.id.fl_fragment,
                ViewPointsLogsFragment.newInstance(),
                "ViewPointsLogsFragment"
            )
        }
        return binding.root
    }

    /**
     * Shows the stored points and fetches the rewards again. RewardsRedeemFragment calls it on
     * its way back, after a redemption has updated "pointsAfterRedeem".
     */
    fun initialization() {
        // Shows whatever was saved under "pointsAfterRedeem", unformatted.
        binding.layoutTitleBack.userPoints.setText(preferenceHelper.getPreferences("pointsAfterRedeem"))
        setupFeaturedRv()
        setupExclusiveRv()
        getIncentiveRewards()
    }

    /**
     * Needs an attached activity and a fragment tagged "HomeFragment" that is a HomeFragment: the
     * !! and the cast throw otherwise. Its initialization() runs before this fragment is removed.
     */
    fun refreshHomeFragment() {
        val frg = activity?.supportFragmentManager!!
            .findFragmentByTag("HomeFragment")

        (frg as HomeFragment).initialization()
    }

    private fun setupFeaturedRv() {
        // Two columns; a tap gives back the adapter's list and the tapped position, and that
        // reward is opened.
        binding.featuredRv.layoutManager = GridLayoutManager(requireActivity(), 2)
        adapter = FeaturedOffersAdapter("", preferenceHelper)
        binding.featuredRv.adapter = adapter
        adapter.setCellClickListener(object : FeaturedOffersAdapter.CellClickListener {
            override fun onItemCellListener(pos: Int, rewardList: ArrayList<RewardsData>) {
                openReward(rewardList.get(pos))
            }
        })
    }

    private fun setupExclusiveRv() {
        binding.exclusiveRv.layoutManager = GridLayoutManager(requireActivity(), 2)
        adapterExclusive = ExclusiveOffersAdapter("", preferenceHelper)
        binding.exclusiveRv.adapter = adapterExclusive
        adapterExclusive.setCellClickListener(object : ExclusiveOffersAdapter.CellClickListener {
            override fun onItemCellListener(pos: Int, rewardList: ArrayList<RewardsData>) {
                openReward(rewardList.get(pos))
            }
        })
    }

    private fun getIncentiveRewards() {
        // The request sends the salon id and the client id stored in preferences.
        val paramMap = HashMap<String, String>()
        paramMap["salon_id"] = Globals.SALONID
        paramMap["client_id"] = preferenceHelper.getPreferences("client_id").toString()

        // Only the response text is used; the progress dialog passed in is ignored here.
        Globals.makePostFormDataServiceCall(
            requireActivity(), Urls.featuredoffers, paramMap,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?, mProgressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV", "response!!!!!!!      $responseString")
                    // getSpecificVoObject parses the text into a RewardsVo; the check below covers
                    // it returning null.
                    val rewardsVo = Globals.getSpecificVoObject(responseString, RewardsVo::class.java)

                    // A null result or a false status leaves the grids and section headers as
                    // they were; an empty list hides its section header.
                    if (rewardsVo != null && rewardsVo.status) {
                        if (rewardsVo.rewardData != null && rewardsVo.rewardData.size > 0) {
                            adapter.setData(rewardsVo.rewardData)
                            binding.tvFeatured.visibility = View.VISIBLE
                        } else {
                            binding.tvFeatured.visibility = View.GONE
                        }
                        // Handled apart from the featured list, so one section can show while the
                        // other is hidden.
                        if (rewardsVo.exclusiveRewardData != null && rewardsVo.exclusiveRewardData.size > 0) {
                            adapterExclusive.setData(rewardsVo.exclusiveRewardData)
                            binding.tvExclusive.visibility = View.VISIBLE
                        } else {
                            binding.tvExclusive.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Adds RewardsRedeemFragment on top of this one under its tag, with the reward under
     * "rewardData" and "incentives" under Keys.isFrom.
     */
    private fun openReward(rewardsData: RewardsData) {
        // Throws if onAttach has not set the listener; the "from" preference is reset to 0 before
        // the redeem screen opens.
        selectHomeListener!!.callEvent("Home")
        preferenceHelper.putIntPreferences("from", 0)
        val fragment = RewardsRedeemFragment.newInstance()
        val bundle = Bundle()
        bundle.putSerializable("rewardData", rewardsData)
        bundle.putString(Keys.isFrom, "incentives")
        fragment.arguments = bundle
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // add, not replace, keeps this fragment alive underneath so initialization() can run on it
        // later; no back stack entry is recorded.
        fragmentTransaction.add(R.id.fl_fragment, fragment, "RewardsRedeemFragment")
        fragmentTransaction.commit()
    }
}
