/*
 * Shows the user's points balance and two grids of reward offers (featured and exclusive) loaded
 * from a form-data POST call, and opens a redemption screen when an offer is tapped. onAttach
 * requires the host activity to be a SelectHomeListener, and onCreate injects preferenceHelper
 * before onCreateView runs initialization, which reads it. initialization creates both adapters
 * before starting the request, so the response callback always has adapters to fill. Leaving by
 * system back or by the title-bar back button follows the same path: refresh
 * CorporateWellnessFragment if it is present, then remove this fragment by tag.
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
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.ExclusiveOffersAdapter
import com.fenvarix.bodymetrx.adapters.FeaturedOffersAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityViewrewardsBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.RewardsData
import com.fenvarix.bodymetrx.model.RewardsVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import javax.inject.Inject

class ViewRewardsFragment : Fragment() {
    /**
     * Both adapters are assigned in initialization and then filled from the response callback in
     * getFeaturedOffers, so they must be created before that request is sent.
     */
    private lateinit var adapter: FeaturedOffersAdapter
    private lateinit var adapterExclusive: ExclusiveOffersAdapter
    /**
     * Assigned in onCreateView. initialization reads it, so calling initialization from outside
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityViewrewardsBinding
    /**
     * Set from the host activity in onAttach. changeFragmentTo dereferences it with !!.
     */
    var selectHomeListener:SelectHomeListener?=null
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    companion object{
        @JvmStatic
        fun newInstance(): ViewRewardsFragment {
            return ViewRewardsFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView, because initialization reads
        // preferenceHelper. The component is forced with !!, so a null component throws.
        MainApplication().getComponent(requireActivity().applicationContext)!!.inject(this)
        // Because the callback is registered with this fragment as lifecycle owner, it only
        // intercepts back presses while the fragment is started. It is created enabled, so it
        // consumes the press instead of letting the activity handle it.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    refreshCorporateWellnessFragment()
                    Globals.removeFragment(requireActivity(),"ViewRewardsFragment")
                }
            })
    }

    /**
     * Looks the fragment up by tag. If nothing has that tag, nothing is refreshed. If a fragment
     * with that tag is not a CorporateWellnessFragment, the cast throws.
     */
    private fun refreshCorporateWellnessFragment() {
        val supportFragmentManager = activity!!.supportFragmentManager
        if (supportFragmentManager.findFragmentByTag("CorporateWellnessFragment") != null) {
            val corporateWellnessFragment =
                supportFragmentManager.findFragmentByTag("CorporateWellnessFragment") as CorporateWellnessFragment
            corporateWellnessFragment.initialization()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement SelectHomeListener fails here at attach time rather
            // than later on the first tap.
            selectHomeListener = activity as SelectHomeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement onSomeEventListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.activity_viewrewards,
            container,
            false
        ) as ActivityViewrewardsBinding
        binding=view
       binding.layoutTitleBack.cardmain.elevation=0f

        initialization()
        binding.layoutTitleBack.back.setOnClickListener {
            refreshCorporateWellnessFragment()
            Globals.removeFragment(requireActivity(),"ViewRewardsFragment") }
        return binding.root
    }

    /**
     * Can run more than once. Each call builds new adapters and sends a new request, so the grids
     * are repopulated from fresh data.
     */
    fun initialization() {
        // Shows the stored "pointsAfterRedeem" preference as the balance.
        binding.layoutTitleBack.userPoints.setText(preferenceHelper.getPreferences("pointsAfterRedeem"))
        setupFeaturedRv()
        setupExclusiveRv()
        getFeaturedOffers()

    }

    /**
     * Before adding the new fragment, this tells the host "Home" and stores 0 under the "from"
     * preference.
     */
    private fun changeFragmentTo(fragment: Fragment,data:RewardsData) {
        selectHomeListener!!.callEvent("Home")
        preferenceHelper.putIntPreferences("from", 0);
        changeFragment(
            requireContext() as AppCompatActivity,
            R.id.fl_fragment,
            fragment,
            data)
    }

    private fun setupFeaturedRv() {
        // Two columns, so offers fill the grid row by row in pairs.
        binding.workoutRv.layoutManager = GridLayoutManager(requireActivity(), 2)
        adapter = FeaturedOffersAdapter("",preferenceHelper)
        binding.workoutRv.adapter = adapter
        adapter.setCellClickListener(object : FeaturedOffersAdapter.CellClickListener {
            override fun onItemCellListener(pos: Int, rewardList: ArrayList<RewardsData>) {
                // pos is used as an index into rewardList. A value outside 0..size-1
                // throws IndexOutOfBoundsException.
                changeFragmentTo(
                    RewardsRedeemFragment.newInstance(),rewardList.get(pos))
            }


        })

        binding.exclusiveRv.setHasFixedSize(true)
        binding.exclusiveRv.layoutManager = GridLayoutManager(requireActivity(), 2)
    }

    private fun setupExclusiveRv() {
        binding.exclusiveRv.layoutManager = GridLayoutManager(requireActivity(), 2)
        adapterExclusive = ExclusiveOffersAdapter("",preferenceHelper)
        binding.exclusiveRv.adapter = adapterExclusive
        adapterExclusive.setCellClickListener(object : ExclusiveOffersAdapter.CellClickListener {
            override fun onItemCellListener(pos: Int, rewardList:ArrayList<RewardsData>) {
                changeFragmentTo(
                    RewardsRedeemFragment.newInstance(),rewardList.get(pos))
            }

        })

        binding.exclusiveRv.setHasFixedSize(true)
        binding.exclusiveRv.layoutManager = GridLayoutManager(requireActivity(), 2)
    }

    private fun getFeaturedOffers() {
        // Sends the request with two form fields: the global salon id and the stored client_id.
        val paramMap = HashMap<String, String>()
        paramMap["salon_id"] = Globals.SALONID
        paramMap["client_id"] = preferenceHelper.getPreferences("client_id").toString()

        Globals.makePostFormDataServiceCall(
            requireActivity(), "https://api.example/ws_data/corperate_wellness_rewards",paramMap,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?, mProgressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV", "response!!!!!!!      $responseString")
                    val rewardsVo = Globals.getSpecificVoObject(
                        responseString,
                       RewardsVo::class.java
                    )

                    // When the parsed object is null or its status is false, the screen is left
                    // unchanged, so both headings keep whatever visibility they had.
                    if (rewardsVo != null && rewardsVo.status) {
                        Log.d("VRV", "goals list!!!!!!!!   ${rewardsVo.rewardData?.size}")

                        // A list that is missing or empty hides its heading. That adapter is not
                        // given new data, so any items it already holds stay on screen.
                        if (rewardsVo.rewardData!=null &&rewardsVo.rewardData.size>0) {

                            adapter.setData(rewardsVo.rewardData)
                            binding.tvFeatured.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvFeatured.setVisibility(View.GONE);
                        }
                        // The exclusive list is handled on its own, so one section can show while
                        // the other is hidden.
                        if(rewardsVo.exclusiveRewardData!=null && rewardsVo.exclusiveRewardData.size>0){
                            adapterExclusive.setData(rewardsVo.exclusiveRewardData)
                            binding.tvExclusive.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvExclusive.setVisibility(View.GONE);
                        }
                    }
                }
            })
    }

    fun changeFragment(
        appCompatActivity: AppCompatActivity,
        frameLayoutId: Int,
        fragment: Fragment,
        rewardsData: RewardsData
    ) {
        val fragmentManager = appCompatActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val bundle = Bundle()
        // The bundle keys must match what the receiving fragment reads.
        bundle.putSerializable("rewardData",rewardsData)
        bundle.putString(Keys.isFrom,Keys.CorporateString)
        fragment.arguments = bundle
        // add rather than replace keeps this fragment underneath the redemption fragment. Its
        // views stay in place, ready for when the redemption fragment is removed. The commit runs
        // asynchronously.
        fragmentTransaction.add(frameLayoutId, fragment,"RewardsRedeemFragment")
        fragmentTransaction.commit()
    }

}
