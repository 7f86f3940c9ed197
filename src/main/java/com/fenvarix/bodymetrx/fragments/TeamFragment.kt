/*
 * Shows a client list loaded page by page from the server, with a delayed text search that swaps
 * the list for search results and back. onCreateView inflates the binding, then initialization
 * sets up the adapter, loads the first page when the network is available, and attaches a scroll
 * listener. getTeam and getSearchTeam append each page to clientsList or searchList and give the
 * whole list to the adapter. The scroll listener pages searchList while it holds results and
 * clientsList otherwise. Tapping a row action opens one of three detail fragments, and back or the
 * menu button removes this fragment by its tag.
 */
package com.fenvarix.bodymetrx.fragments

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.TeamAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityTeamBinding
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.ClientsVo
import com.fenvarix.bodymetrx.model.MealDataVo
import com.fenvarix.bodymetrx.model.RootVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import java.util.Calendar
import java.util.Timer
import javax.inject.Inject

class TeamFragment : Fragment() {
    /**
     * Assigned in onCreateView; getTeam, getSearchTeam and the scroll listener all read it, so
     * none of them may run before the view exists.
     */
    lateinit var binding: ActivityTeamBinding
    /**
     * Filled by the inject call in onCreate; both request methods read staff_id from it, so
     * onCreate must run before initialization.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    private lateinit var teamAdapter: TeamAdapter
    /**
     * Offset of the next search page: reset to 0 for each new query and advanced by searchCount on
     * scroll, so it goes 0, 20, 40.
     */
    var searchStart = 0
    /**
     * Match count the server reports; compared with searchList.size to decide whether another
     * search page exists.
     */
    var searchTotalCount = 0
    /**
     * Search results loaded so far for the current query; whether it is empty decides which list
     * the scroll listener pages.
     */
    var searchList: ArrayList<ClientsVo> = arrayListOf()
    /**
     * Offset of the next full-list page, advanced by lcount: 0, then 20, then 40.
     */
    var lstart = 0
    var bundle: Bundle = Bundle()
    var title = ""
    var mealType = ""
    var yesterdayAvailability = "0"
    var mealArray: ArrayList<MealDataVo>? = ArrayList<MealDataVo>()
    var loading: Boolean = true
    var lrepeat=0

    /**
     * Total client count from clients_count, set from each response that leaves clientsList
     * non-empty.
     */
    var lTeamCount = 0
    /**
     * Page size for the full list; with lstart 40 the request asks for rows 41 to 60.
     */
    var lcount = 20;
    var searchCount = 20;
    /**
     * Every full-list page loaded so far; it only grows, so clearing the search can show it again
     * without a new request.
     */
    var clientsList: ArrayList<ClientsVo> = arrayListOf()
    /**
     * Replaced by only the latest page on each getTeam response.
     */
    var allCientsList: ArrayList<ClientsVo> = arrayListOf()
    /**
     * Accumulates every full-list page, like clientsList.
     */
    var alltempCientsList: ArrayList<ClientsVo> = arrayListOf()
    lateinit var calendarCurrentDay: Calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateView, so preferenceHelper is ready when
        // initialization sends the first request.
        MainApplication().getComponent(requireActivity().applicationContext)!!.inject(this)
        // With this fragment as lifecycle owner, the callback is only active during the fragment's
        // lifecycle; while enabled it replaces the activity's default back handling with removal
        // of this fragment by its tag.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Globals.removeFragment(
                        requireActivity(),
                        "TeamFragment"
                    )
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_team, container, false)
        // Lets the layout's data-binding expressions call into this fragment.
        binding.handler = this
        // Runs after binding is assigned, since setupTeam and initScrollListener both use
        // binding.teamRvRv.
        initialization()
        binding.menu.setOnClickListener {
            Globals.removeFragment(
                requireActivity(),
                "TeamFragment"
            )
        }

        // The no-argument Handler uses the looper of the thread running onCreateView, the main
        // thread, so the runnable may touch views.
        val textChangedHandler = Handler()
        // An empty box restores the loaded full list with no request; any other text starts a
        // fresh search from offset 0.
        val runnable = Runnable {
            if (binding.etSearch.text.toString().length == 0) {
                if (!clientsList.isNullOrEmpty()) {
                    binding.teamRvRv.visibility = View.VISIBLE
                    binding.noClientsTv.visibility = View.GONE
                    teamAdapter.setData(clientsList)
                } else binding.teamRvRv.visibility = View.GONE
                // Emptying searchList here sends later scroll paging back to the full client list.
                searchList.clear()
            } else {
                // A new query starts again at its first page.
                searchStart = 0
                searchList.clear()
                getSearchTeam(binding.etSearch.text.toString())
            }
        }
        // The search runs 1.5 s after the user stops typing
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            // Posts the runnable 1500 ms after this edit.
            override fun afterTextChanged(s: Editable?) {
                Timer().apply {
                    textChangedHandler.postDelayed(
                        runnable,
                        1500
                    )
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

                // Clears any pending runnable on each edit before afterTextChanged posts a new
                // one, so each keystroke restarts the wait; typing "a" then "b" quickly gives one
                // search for "ab".
                textChangedHandler.removeCallbacksAndMessages(null)
            }
        })
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): TeamFragment {
            return TeamFragment()
        }
    }


    /**
     * Requests page searchCount starting at searchStart with the search text as a form field, and
     * shows noClientsTv when the result is empty or the status is false.
     */
    private fun getSearchTeam(searchText: String) {
        // Same form fields as getTeam plus search_string; the last two path segments are page
        // size, then offset.
        val map = HashMap<String, String>()
        map["salon_id"] = Globals.SALONID
        map["staff_id"] = preferenceHelper.getPreferences("staff_id").toString()
        map["search_string"] = searchText.toString()
        // With searchCount 20 and searchStart 40 the request asks for matches 41 to 60.
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.example/wsdata/allClientsForOwner/" + searchCount + "/" + searchStart,
            map,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    response: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV", "response!!!!!!!      " + response)
                    val rootVo: RootVo? =
                        Globals.getSpecificVoObject(response, RootVo::class.java)
                    // A null parse result or a false status falls to the else branch, which hides
                    // the list even if earlier pages of this search were on screen.
                    if (rootVo != null && rootVo.status) {
                        // Each search page is appended to searchList, as the full list's pages are to
                        // clientsList.
                        searchList.addAll(rootVo.clients)
                        binding.teamRvRv.visibility = View.VISIBLE
                        // The adapter gets the whole accumulated list, not just the new page.
                        teamAdapter.setData(searchList)

                        if (searchList.isNullOrEmpty()) {
                            binding.teamRvRv.visibility = View.GONE
                            binding.noClientsTv.visibility = View.VISIBLE
                        } else {
                            binding.teamRvRv.visibility = View.VISIBLE
                            binding.noClientsTv.visibility = View.GONE
                            // searchTotalCount is updated only for non-empty results, so an empty
                            // search keeps the previous total.
                            searchTotalCount = rootVo.search_clients_count!!.toInt()
                        }
                    } else {
                        binding.teamRvRv.visibility = View.GONE
                        binding.noClientsTv.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    private fun initialization() {
        setupTeam()
        // Offline, no request is made, clientsList stays empty and scroll paging never starts.
        if (Globals.isNetworkAvailable(requireContext())) {
            getTeam()
        }
        initScrollListener()
    }

    private fun initScrollListener() {
        // onScrolled also fires with dy 0 after layout, so only downward scrolls (dy > 0) can
        // trigger paging.
        binding.teamRvRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.d("VRV", "dy!!!!!!!!!     " + "" + dy)
                Log.d(
                    "VRV",
                    "lTeamCount!!      " +
                            lTeamCount + "      " +
                            "lcount!!!    " + lcount
                )
                Log.d(
                    "VRV",
                    "recycler!!!    " + binding.teamRvRv.adapter?.itemCount
                )
                if (dy > 0) {
                    // The nullable cast lets a missing layout manager skip paging.
                    val layoutManager =
                        (recyclerView.layoutManager as LinearLayoutManager?)
                    // A non-empty searchList means search results are on screen, so scrolling pages
                    // the search; otherwise it pages the full client list.
                    if (searchList.size > 0) {
                        // Asks for the next search page only when the last row is fully visible
                        // and the reported match count is more than the rows already loaded.
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == searchList.size - 1
                            && searchTotalCount > searchList.size
                        ) {
                            loading = false
                            // After the first page, searchStart goes from 0 to 20, so the next
                            // request covers matches 21 to 40.
                            searchStart += searchCount
                            getSearchTeam(binding.etSearch.text.toString())
                        }
                    } else {
                        // Scroll-based loading stops once every client of the reported total is
                        // loaded.
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == clientsList.size - 1
                            && lTeamCount > clientsList.size
                        ) {
                            loading = false
                            // Example: lTeamCount 45 with 20 rows loaded and row 19 fully visible
                            // sets lstart to 20; after 40 rows it becomes 40; at 45 rows 45 > 45
                            // fails and paging stops.
                            lstart += lcount
                            getTeam()
                        }
                    }
                }
            }
        })
    }

    private fun changeFragmentTo(fragment: Fragment, tag: String) {
        Globals.changeFragment(
            requireActivity() as AppCompatActivity, R.id.fl_fragment,
            fragment, tag.toString()
        )
    }

    private fun setupTeam() {
        teamAdapter = TeamAdapter("")
        binding.teamRvRv.adapter = teamAdapter
        // The type code picks the destination: 1 workout upload, 2 incentives, 3 push message;
        // other values do nothing. pos indexes the list the adapter passes in.
        teamAdapter.setCellClickListener(object : TeamAdapter.CellClickListener {
            override fun onClickedCellListener(
                pos: Int,
                clients_list: ArrayList<ClientsVo>,
                type: Int
            ) {
                when (type) {
                    // Passes the client's name as title and clientId to UploadWorkoutFragment.
                    1 -> {
                        val fm: FragmentManager = activity?.supportFragmentManager!!
                        val fragmentTransaction = fm.beginTransaction()
                        val fragment = UploadWorkoutFragment()
                        val bundle = Bundle()
                        bundle.putString(
                            Keys.title,
                            clients_list.get(pos).name
                        )
                        bundle.putString(
                            Keys.client_id,
                            clients_list.get(pos).clientId
                        )
                        fragment.arguments = bundle
                        // Animations are set before add so they apply to this transaction.
                        fragmentTransaction.setCustomAnimations(
                            R.anim.slide_in_right, R.anim.slide_out_left
                        )
                        // add keeps this fragment in the container beneath the new one, and the
                        // transaction is not put on the back stack.
                        fragmentTransaction.add(
                            R.id.fl_fragment,
                            fragment,
                            "UploadWorkoutFragment"
                        )
                        fragmentTransaction.commit()
                    }
                    // Same as type 1 but opens IncentivesFragment under its own tag.
                    2 -> {

                        val fm: FragmentManager = activity?.supportFragmentManager!!
                        val fragmentTransaction = fm.beginTransaction()
                        val fragment = IncentivesFragment()
                        val bundle = Bundle()
                        bundle.putString(
                            Keys.title,
                            clients_list.get(pos).name
                        )
                        bundle.putString(
                            Keys.client_id,
                            clients_list.get(pos).clientId
                        )
                        fragment.arguments = bundle
                        fragmentTransaction.setCustomAnimations(
                            R.anim.slide_in_right, R.anim.slide_out_left
                        )
                        fragmentTransaction.add(
                            R.id.fl_fragment,
                            fragment,
                            "IncentivesFragment"
                        )
                        fragmentTransaction.commit()
                    }
                    // Unlike types 1 and 2, passes slc_id under Keys.slcId instead of the client
                    // id.
                    3 -> {

                        val fm: FragmentManager = activity?.supportFragmentManager!!
                        val fragmentTransaction = fm.beginTransaction()
                        val fragment = SendPushFragment()
                        val bundle = Bundle()
                        bundle.putString(
                            Keys.title,
                            clients_list.get(pos).name
                        )
                        bundle.putString(
                            Keys.slcId,
                            clients_list.get(pos).slc_id
                        )
                        fragment.arguments = bundle
                        fragmentTransaction.setCustomAnimations(
                            R.anim.slide_in_right, R.anim.slide_out_left
                        )
                        fragmentTransaction.add(
                            R.id.fl_fragment,
                            fragment,
                            "SendPushFragment"
                        )
                        fragmentTransaction.commit()
                    }
                }
            }
        })
    }

    /**
     * Requests lcount clients from offset lstart and appends them to the full list; the scroll
     * listener calls it again with a larger lstart.
     */
    private fun getTeam() {
        val map = HashMap<String, String>()
        map["salon_id"] = Globals.SALONID
        map["staff_id"] = preferenceHelper.getPreferences("staff_id").toString()
        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.example/wsdata/allClientsForOwner/" + lcount + "/" + lstart,
            map,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    response: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    Log.d("VRV", "response!!!!!!!      " + response)
                    val rootVo: RootVo? =
                        Globals.getSpecificVoObject(response, RootVo::class.java)
                    if (rootVo != null && rootVo.status) {
                        // allCientsList holds only this page, while clientsList and
                        // alltempCientsList gain every page.
                        allCientsList = rootVo.clients as ArrayList<ClientsVo>
                        clientsList.addAll(allCientsList)
                        alltempCientsList.addAll(allCientsList)
                        // Because clientsList accumulates, an empty later page still leaves
                        // earlier rows visible; only an empty first load shows noClientsTv.
                        if (!clientsList.isNullOrEmpty()) {
                            binding.teamRvRv.visibility = View.VISIBLE
                            binding.noClientsTv.visibility = View.GONE
                            teamAdapter.setData(clientsList)
                            lTeamCount = rootVo.clients_count!!.toInt()
                        } else {
                            binding.teamRvRv.visibility = View.GONE
                            binding.noClientsTv.visibility = View.VISIBLE
                        }
                    } else {
                        // A failed or unparsable response hides the whole list, including pages
                        // already loaded.
                        binding.teamRvRv.visibility = View.GONE
                        binding.noClientsTv.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

}
