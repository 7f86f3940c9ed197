/*
 * Shows a list of GoalData entries in a RecyclerView, one row each with its title and type, and
 * passes taps on to a CellClickListener. setData replaces the whole backing list and redraws every
 * row, so callers pass the full list each time. A tap on the row body reports the position and the
 * list. A tap on the dots icon opens a popup menu whose two entries report that row's GoalData
 * with a choice number. A listener must be set through setCellClickListener first; until then
 * every tap is silently skipped.
 */
package com.fenvarix.bodymetrx.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.databinding.IncentiveItemBinding
import com.fenvarix.bodymetrx.model.GoalData

class IncentiveAdapter(activityNameLocal: String) :
    RecyclerView.Adapter<IncentiveAdapter.ExhibitorsViewHolder>() {
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    /**
     * Backing list read by getItemCount and onBindViewHolder; setData keeps this same list object
     * and only swaps its contents.
     */
    var incentivesList = ArrayList<GoalData>()

    var activityName = activityNameLocal
    var ledit = 0

    /**
     * Clears and refills incentivesList, then redraws every bound row, e.g. passing three goals
     * makes getItemCount return 3 whatever was shown before.
     */
    fun setData(goalsList1: List<GoalData>) {
        incentivesList.clear()
        incentivesList.addAll(goalsList1)

        notifyDataSetChanged()
    }

    class ExhibitorsViewHolder(dataListCellBinding: IncentiveItemBinding) :
        RecyclerView.ViewHolder(dataListCellBinding.getRoot()) {
        var dataListCellBinding: IncentiveItemBinding? = dataListCellBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorsViewHolder {
        val exhibitorsViewCellBinding =
            IncentiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExhibitorsViewHolder(exhibitorsViewCellBinding)
    }

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        // A space is appended after the title text.
        holder.dataListCellBinding?.title?.text = "${incentivesList[position].title} "

        holder.dataListCellBinding?.type?.text = incentivesList[position].type

        // The receiver gets the index and the whole list and looks the item up itself.
        holder.dataListCellBinding?.rrparent?.setOnClickListener {
            cellClickListener?.onClickedCellListener(position, incentivesList)
        }

        holder.dataListCellBinding?.dots?.setOnClickListener {

            // A new popup is built on each tap, anchored to the dots view with left gravity.
            var popup = PopupMenu(
                holder.itemView.context,
                holder.dataListCellBinding?.dots,
                Gravity.LEFT
            )
            popup.inflate(R.menu.dot_menu)
            // The second argument tells the listener which menu entry was chosen
            popup.setOnMenuItemClickListener { item ->
                when (item!!.itemId) {
                    // header1 reports choice 1 and header2 reports choice 2; any other item id
                    // reports nothing.
                    R.id.header1 -> {
                        cellClickListener?.onClickeddotListener(
                            position, incentivesList.get(
                                position
                            ), 1
                        )
                    }

                    R.id.header2 -> {
                        cellClickListener?.onClickeddotListener(
                            position, incentivesList.get(
                                position
                            ), 2
                        )
                    }

                }
                // Returns true for every item, so the click counts as handled even when no branch
                // matched.
                true
            }


            popup.show()
        }
    }

    override fun getItemCount(): Int {
        return incentivesList.size
    }

    interface CellClickListener {

        fun onClickedCellListener(pos: Int, goalList: ArrayList<GoalData>)
        fun onClickeddotListener(pos: Int, incentiveData: GoalData, clickedItem: Int)

    }
}
