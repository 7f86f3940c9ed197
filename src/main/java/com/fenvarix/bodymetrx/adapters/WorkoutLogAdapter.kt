/*
 * Shows a list of workout log entries. Each row has a title, a reps, weight and time line, and a
 * menu opened from a dots view. Each item's ledit flag (1 open, 0 closed) decides whether that
 * row's menu container is shown. Tapping dots opens one row's menu and closes the others. The edit
 * and delete entries report the row to a CellClickListener and then close every menu. setData and
 * updateData both replace the whole list and redraw every row.
 */
package com.fenvarix.bodymetrx.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.databinding.WorkoutLogItemBinding
import com.fenvarix.bodymetrx.model.WorkoutLog

class WorkoutLogAdapter(activityNameLocal: String) :
    RecyclerView.Adapter<WorkoutLogAdapter.ExhibitorsViewHolder>() {


    var activityName: String = activityNameLocal
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    /**
     * The adapter owns this list. setData and updateData clear and refill this same instance, and
     * the listener is handed this instance itself, not a copy.
     */
    var workoutList: ArrayList<WorkoutLog> = ArrayList()
    var ledit: Int = 0
    var showBookMark = true
    fun setData(goalsList1: List<WorkoutLog>) {
        workoutList.clear()
        workoutList.addAll(goalsList1)
        Log.d("VRV", "goals list adapter!!!!!!!    " + workoutList.size)
        notifyDataSetChanged()
    }

    class ExhibitorsViewHolder(var dataListCellBinding: WorkoutLogItemBinding) :
        RecyclerView.ViewHolder(dataListCellBinding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorsViewHolder {
        val binding: WorkoutLogItemBinding =
            WorkoutLogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExhibitorsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        Log.d("VRV", "goalsList[position].title!!!!!!!!!!        " + workoutList[position].exercises)

        val title = workoutList[position].title + " "
        holder.dataListCellBinding.title?.setText(title)
        // Example: reps 10, weight 50 and time 30 give "10 reps,50 lbs,30 minutes ".
        val text =
            workoutList[position].reps.toString() + " reps," + workoutList[position].weight + " lbs," + workoutList[position].time + " minutes "
        holder.dataListCellBinding.des?.setText(text)


        holder.dataListCellBinding.apply {
            val visibility = if (workoutList[position].ledit == 1) View.VISIBLE else View.GONE
            llCv?.visibility = visibility
            dots?.setOnClickListener {
                var index = 0
                for (goal in workoutList) {
                    // The tapped row flips (0 becomes 1, 1 becomes 0) and every other row is set
                    // to 0, so a second tap on the same dots closes its menu.
                    goal.ledit = if (goal.ledit == 0 && index == position) 1 else 0
                    index++
                }
                // Rebinds every row because the flags of other rows may have changed as well.
                notifyDataSetChanged()
            }
            tv1Edit?.setOnClickListener {
                // The listener runs before the flags are cleared, so it still sees this row's
                // ledit as 1.
                cellClickListener?.onClickedCellListener(position, workoutList)
                for (goal in workoutList) {
                    goal.ledit = 0
                }
                notifyDataSetChanged()

            }
            tv2Delete?.setOnClickListener {
                cellClickListener?.onItemCellListener(position, workoutList)
                for (goal in workoutList) {
                    goal.ledit = 0
                }
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemCount(): Int {
        return workoutList.size
    }

    fun updateData(goalList: java.util.ArrayList<WorkoutLog>) {
        workoutList.clear()
        workoutList.addAll(goalList)
        Log.d("VRV", "goals list adapter!!!!!!!    " + workoutList.size)
        notifyDataSetChanged()
    }


    interface CellClickListener {
        fun onClickedCellListener(pos: Int, goalList: java.util.ArrayList<WorkoutLog>)
        fun onItemCellListener(pos: Int, goalList: java.util.ArrayList<WorkoutLog>)

    }

}
