/*
 * Shows a list of workout logs passed in through the fragment arguments and opens a detail screen
 * for a tapped entry. onCreate injects dependencies and registers a back handler. onCreateView
 * inflates the layout, and initialization then sets up the adapter before reading the arguments
 * and filling it. Tapping a row puts the chosen log into a new EventDetailsFragment and adds that
 * fragment over the container. Both the toolbar back button and the system back action remove this
 * fragment by its tag.
 */
package com.fenvarix.bodymetrx.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.FitbitEventAdapter
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityEventsFitbitBinding
import com.fenvarix.bodymetrx.model.WorkoutLog

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class FitbitEventsFragment : Fragment() {

    lateinit var binding: ActivityEventsFitbitBinding

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    private lateinit var eventAdapter: FitbitEventAdapter

    var bundle = Bundle()
    var loading = true
    var rowsArrayList= arrayListOf<String>()


    companion object {
        @JvmStatic
        fun newInstance(): FitbitEventsFragment = FitbitEventsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection fills the lateinit preferenceHelper, so it must run before anything reads that
        // field.
        MainApplication().getComponent(requireActivity().applicationContext)!!.inject(this)
        activity?.let { activity ->
            activity.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Removal goes by the tag string, the same one the toolbar back button uses
                    // below.
                    Globals.removeFragment(requireActivity(), "FitbitEventsFragment")
                }
            })
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_events_fitbit, container, false)
        // The cast holds because activity_events_fitbit is a data binding layout whose generated
        // class is ActivityEventsFitbitBinding.
        this.binding = binding as ActivityEventsFitbitBinding

        initialization()


        binding.layoutTitleBack.back.setOnClickListener {
            Log.d("VRV", "WF tag!!!!!!   " + "FitbitEventsFragment")
            Globals.removeFragment(requireActivity(), "FitbitEventsFragment")
        }

        return binding.root
    }

    private fun initialization() {
        binding.layoutTitleBack.tvTitle.text = "workout program"
        // This must come before the arguments are read, since eventAdapter is lateinit and setData
        // below needs it.
        setupEventRv()
        // requireArguments throws if no arguments were set, so a fragment made by newInstance
        // needs a bundle with Keys.list before it is shown.
        bundle = requireArguments()

        bundle?.let {
            var list: ArrayList<WorkoutLog>? = bundle.getSerializable(Keys.list) as ArrayList<WorkoutLog>?
            Log.d("VRV", "yesterday meal!!!!!!!!!! size  " + list?.size)
            // An empty list shows a toast and hides the RecyclerView instead of showing an empty
            // list.
            if (list?.size!! > 0) {
                eventAdapter.setData(list, "")
            } else {
                Toast.makeText(requireContext(), "No Data Found", Toast.LENGTH_SHORT).show()
                binding.eventRv.visibility = View.GONE
            }
        } ?: let {
            Toast.makeText(requireContext(), "No Data Found", Toast.LENGTH_SHORT).show()
            binding.eventRv.visibility = View.GONE
        }
    }


    private fun setupEventRv() {
        eventAdapter = FitbitEventAdapter("")
        binding.eventRv.adapter = eventAdapter


        eventAdapter.setCellClickListener(object : FitbitEventAdapter.CellClickListener {
            override fun onItemCellListener(
                pos: Int,
                eventsList: ArrayList<WorkoutLog>
            ) {
                // pos indexes into the list the adapter hands back, not into a copy kept here.
                changeFragmentToDetails(eventsList[pos])
            }

            override fun onClickedCellListener(
                pos: Int,
                goalList: ArrayList<WorkoutLog>
            ) {

            }
        })

    }


    private fun changeFragmentToDetails(event: WorkoutLog) {
        val frManager = activity?.getSupportFragmentManager()!!
        val fragmentTransaction = frManager.beginTransaction()
        val eventDetailsFragment = EventDetailsFragment()

        val bundle = Bundle()
        // One WorkoutLog goes under the same Keys.list key that holds the whole list in this
        // fragment, so the detail screen receives a single log under that key.
        bundle.putSerializable(Keys.list,event)

        eventDetailsFragment.setArguments(bundle)
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        // Using add rather than replace keeps this fragment's view in the container beneath the
        // details.
        fragmentTransaction.add(R.id.fl_fragment, eventDetailsFragment, "EventDetailsFragment")
        fragmentTransaction.commit()
    }

    private fun loadMore() {
    }



}
