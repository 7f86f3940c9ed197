/*
 * Lists workout log entries in RecyclerView rows with the activity name, average heart rate,
 * calories, steps, duration, date and source. setData replaces the list, records a source label in
 * isFrom, and redraws every row. onBindViewHolder formats each field into its own text view with a
 * fixed prefix or suffix. A tap on a row's parent layout calls onItemCellListener on the listener
 * set through setCellClickListener, passing the position and the whole list.
 */
package com.fenvarix.bodymetrx.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.databinding.FitbitEventItemBinding
import com.fenvarix.bodymetrx.model.GoalData
import com.fenvarix.bodymetrx.model.WorkoutLog

class FitbitEventAdapter(activityNameLocal : String) :
    RecyclerView.Adapter<FitbitEventAdapter.ExhibitorsViewHolder>() {
    var workoutList = ArrayList<WorkoutLog>()
    var activityName: String = ""
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    var showBookMark = true
    /**
     * Holds the lisFrom value from the latest setData call, which is replaced together with the
     * list.
     */
    var isFrom: String = ""
    init {
        activityName = activityNameLocal
    }

    /**
     * The list and the isFrom label change in one call, and all rows are then rebound, so an empty
     * list shows no rows.
     */
    fun setData(goalsList1: List<WorkoutLog>, lisFrom :String) {
        workoutList.clear()
        workoutList.addAll(goalsList1)
        isFrom=lisFrom
        Log.d("VRV", "goals list adapter!!!!!!!    " + workoutList.size)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorsViewHolder {
        // The row is not attached to the parent here; RecyclerView does that when it lays out the
        // holder.
        val cellBinding = FitbitEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExhibitorsViewHolder(cellBinding)
    }

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        Log.d("VRV", "goalsList[position].title!!!!!!!!!!        " + workoutList[position].exercises)
        holder.dataListCellBinding?.title?.text = workoutList[position].activity_name + " "
        holder.dataListCellBinding?.tvheart?.text = "Avg heart rate: " +workoutList[position].heart_rate+" bpm" + ""
        // Calories and steps get a unit suffix, so a caloriesBurned of "250" reads "250 kcal" and
        // a steps value of "4000" reads "4000 steps".
        holder.dataListCellBinding?.cal?.text = workoutList[position].caloriesBurned+" kcal" + ""
        holder.dataListCellBinding?.tvSteps?.text = workoutList[position].steps+" steps" + ""
        holder.dataListCellBinding?.tvDuration?.text = "Duration: "+workoutList[position].duration + ""
        // The date is shown in whatever form its toString gives, without any extra formatting.
        holder.dataListCellBinding?.tvDate?.text = workoutList[position].date.toString()
        holder.dataListCellBinding?.tvSource?.text = "Source: "+workoutList[position].source
        // Taps are caught on llparent, so the whole row is clickable, and the position captured at
        // bind time is sent with the list.
        holder.dataListCellBinding?.llparent?.setOnClickListener {
            cellClickListener?.onItemCellListener(position, workoutList)
        }

    }

    override fun getItemCount(): Int {
        return workoutList.size
    }

    /**
     * The holder keeps the row's binding so each bind can set the text fields directly.
     */
    class ExhibitorsViewHolder(cellBinding: FitbitEventItemBinding) : RecyclerView.ViewHolder(cellBinding.root) {
        var dataListCellBinding: FitbitEventItemBinding? = null

        init {
            dataListCellBinding = cellBinding
        }
    }

    fun updateData(goalList: ArrayList<GoalData>) {
        notifyDataSetChanged()
    }

    /**
     * Both callbacks take the position together with the full workout list, so the receiver can
     * read goalList[pos].
     */
    interface CellClickListener {
        fun onItemCellListener(pos: Int, goalList: ArrayList<WorkoutLog>)
        fun onClickedCellListener(pos: Int, goalList: ArrayList<WorkoutLog>)
    }
}
