/*
 * Shows a client's incentive point log entries, fetched once by a form POST and filtered locally
 * by title as the user types. onCreate injects preferenceHelper and registers the back handler,
 * then onCreateView inflates the layout, sets up the adapter and starts the request, so the
 * adapter already exists when the response callback uses it. logsDataListMain holds the fetched
 * entries and is read by both the network callback and the search runnable. The system back press
 * and the title bar's back button both remove this fragment by the same tag.
 */
package com.fenvarix.bodymetrx.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.IncentivesLogDataAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.FragmentViewPointsLogsBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.GetIncentivesLogDataResponse
import com.fenvarix.bodymetrx.networking.AppComponent
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import javax.inject.Inject

class ViewPointsLogsFragment : Fragment() {
    lateinit var binding: FragmentViewPointsLogsBinding
    /**
     * Unfiltered entries from the last response; it starts empty, so a search run before the
     * response arrives shows an empty list.
     */
    var logsDataListMain: ArrayList<GetIncentivesLogDataResponse.Data> = ArrayList()
    lateinit var incentivesLogDataAdapter: IncentivesLogDataAdapter

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    companion object {
        @JvmStatic
        fun newInstance(): ViewPointsLogsFragment {
            return ViewPointsLogsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView calls getIncentivesLogData, which reads
        // preferenceHelper.
        val applicationComponent: AppComponent =
            MainApplication().getComponent(requireActivity().applicationContext)!!
        applicationComponent.inject(this)

        // Registered with this fragment as lifecycle owner, so it only handles back while the
        // fragment is started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Globals.removeFragment(
                        requireActivity(),
                        "ViewPointsLogsFragment"
                    )
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_view_points_logs, container, false)
        binding.layoutTitleBack.tvTitle.text = getString(R.string.incentive_points_log)
        binding.layoutTitleBack.back.setOnClickListener {
            Globals.removeFragment(
                requireActivity(),
                "ViewPointsLogsFragment"
            )
        }
        setRecyclerViewData()
        getIncentivesLogData()
        return binding.root
    }

    private fun setRecyclerViewData() {
        incentivesLogDataAdapter = IncentivesLogDataAdapter()
        binding.rvLogsData.adapter = incentivesLogDataAdapter
        // onCreateView runs on the main thread, so this posts to the main looper; the !! would
        // throw on a thread that has no looper.
        val handler = Handler(Looper.myLooper()!!)
        val runnable: Runnable = Runnable {
            // An empty search box restores the full list instead of filtering against an empty
            // query.
            if (!TextUtils.isEmpty(binding.etSearch.text.toString())) {
                performSearch()
            } else {
                incentivesLogDataAdapter.setData(logsDataListMain)
            }
        }
        // Debounce the search: filter 1.5 s after the last edit
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Removing the pending runnable on every change and reposting it after the change
                // means only the last edit in a burst triggers a filter, e.g. typing "ab" quickly
                // filters once.
                handler.removeCallbacks(runnable)
            }

            override fun afterTextChanged(s: Editable?) {
                handler.postDelayed(runnable, 1500)
            }
        })
    }

    private fun performSearch() {
        try {
            val dataList: ArrayList<GetIncentivesLogDataResponse.Data> = ArrayList()
            // contains is case-sensitive: the query "run" matches "Morning run" but not "Run
            // club".
            dataList.addAll(logsDataListMain.filter { item ->
                item.title.contains(
                    binding.etSearch.text.toString()
                )
            })
            incentivesLogDataAdapter.setData(dataList)
        } catch (e: Exception) {
            e.printStackTrace()
            incentivesLogDataAdapter.setData(ArrayList())
        }
    }

    private fun getIncentivesLogData() {
        val params = HashMap<String, String>()
        params["salon_id"] = Globals.SALONID
        // client_id comes from stored preferences and is sent as a string in the form body.
        params["client_id"] = "${preferenceHelper.getPreferences("client_id")}"
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://services.example/wsclient_data/get_incentives_log_data",
            params,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?, progressDialog: CustomProgressDialog
                ) {
                    Log.d("getIncentivesLogData", "getIncentivesLogData")
                    val response = Globals.getSpecificVoObject(
                        responseString, GetIncentivesLogDataResponse::class.java
                    )
                    // A null response or a missing dataList becomes an empty list. Text already in
                    // the search box is not applied to new data, so the full list shows until the
                    // next edit.
                    logsDataListMain = response?.dataList ?: ArrayList()
                    incentivesLogDataAdapter.setData(response?.dataList ?: ArrayList())
                }
            })
    }
}
