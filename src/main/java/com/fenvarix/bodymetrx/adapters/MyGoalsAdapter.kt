/*
 * Shows goals in a RecyclerView, one row per GoalData with its title, type and an image for
 * whether it is completed. setData replaces the contents of goalsList and redraws every row.
 * onCreateViewHolder inflates a row binding that the holder keeps, and onBindViewHolder fills that
 * binding from goalsList by position. Tapping a row's homll view passes that row's position and
 * the whole goalsList to the listener given to setCellClickListener. If no listener is set, the
 * tap does nothing.
 */
package com.fenvarix.bodymetrx.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.databinding.GoalsItemBinding
import com.fenvarix.bodymetrx.model.GoalData

class MyGoalsAdapter(activityNameLocal: String) :
    RecyclerView.Adapter<MyGoalsAdapter.ExhibitorsViewHolder>() {
    /**
     * This list holds the rows that are shown, and getItemCount reports its size.
     */
    var goalsList: ArrayList<GoalData> = ArrayList()
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    var showBookMark: Boolean = true
    var activityName : String = activityNameLocal

    /**
     * The list object is cleared and refilled, not replaced, so a list already handed to the
     * listener sees the new contents. notifyDataSetChanged redraws all rows because no finer
     * change is reported.
     */
    fun setData( goalsList1: List<GoalData>) {
        goalsList.clear()
        goalsList.addAll(goalsList1!!)
        Log.d("VRV", "goals list adapter!!!!!!!    " + goalsList!!.size)
        notifyDataSetChanged()
    }

    interface CellClickListener {
        fun onClickedCellListener(pos: Int, goalList: java.util.ArrayList<GoalData>)
    }

    class ExhibitorsViewHolder(dataListCellBinding: GoalsItemBinding) :
        RecyclerView.ViewHolder(dataListCellBinding.root) {
        var dataListCellBinding: GoalsItemBinding? = null

        init {
            this.dataListCellBinding = dataListCellBinding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExhibitorsViewHolder {
        val binding = GoalsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExhibitorsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        Log.d("VRV", "goalsList[position].title!!!!!!!!!!        " + goalsList!![position].title)
        holder.dataListCellBinding?.title?.text = goalsList!![position].title + " "
        holder.dataListCellBinding?.type?.text = goalsList!![position].type + " "
        // Only the value "1" shows the red selected image. Any other value shows the grey one.
        if(goalsList!![position].is_completed.equals("1"))
            holder.dataListCellBinding?.image?.setImageResource(R.drawable.selected_red)
        else
            holder.dataListCellBinding?.image?.setImageResource(R.drawable.unselecred_grey)
        // Holders are reused, so each bind sets a new handler that replaces the one left from the
        // row's previous item.
        holder.dataListCellBinding?.homll?.setOnClickListener {
            cellClickListener?.onClickedCellListener(position,goalsList!!)
        }
    }

    override fun getItemCount(): Int {
        return goalsList.size
    }
}
