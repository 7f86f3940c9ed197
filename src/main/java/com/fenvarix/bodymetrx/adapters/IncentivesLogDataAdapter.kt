/*
 * Lists incentive log entries, each row showing the date, title and points of one
 * GetIncentivesLogDataResponse.Data. setData swaps in a complete new set and redraws every row,
 * and getItemCount follows the size of that same list. Binding only sets text, so rows keep no
 * state of their own between binds.
 */
package com.fenvarix.bodymetrx.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.databinding.IncentivesLogsItemBinding
import com.fenvarix.bodymetrx.model.GetIncentivesLogDataResponse

class IncentivesLogDataAdapter() :
    RecyclerView.Adapter<IncentivesLogDataAdapter.IncentivesLogDataHolder>() {
    var cellClickListener: CellClickListener? = null
    var logsDataList = ArrayList<GetIncentivesLogDataResponse.Data>()


    var ledit = 0

    /**
     * this. selects the field, since the parameter has the same name and, as a read-only List, has
     * no clear or addAll.
     */
    fun setData(logsDataList: List<GetIncentivesLogDataResponse.Data>) {
        this.logsDataList.clear()
        this.logsDataList.addAll(logsDataList)

        notifyDataSetChanged()
    }

    class IncentivesLogDataHolder(incentivesLogsItemBinding: IncentivesLogsItemBinding) :
        RecyclerView.ViewHolder(incentivesLogsItemBinding.getRoot()) {
        var incentivesLogsItemBinding: IncentivesLogsItemBinding? = incentivesLogsItemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncentivesLogDataHolder {
        val exhibitorsViewCellBinding =
            IncentivesLogsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IncentivesLogDataHolder(exhibitorsViewCellBinding)
    }

    override fun onBindViewHolder(holder: IncentivesLogDataHolder, position: Int) {
        // Each value is placed in its view as the response gives it, with no formatting.
        holder.incentivesLogsItemBinding?.tvDateLog?.text = logsDataList[position].date
        holder.incentivesLogsItemBinding?.tvTitleLog?.text = logsDataList[position].title
        holder.incentivesLogsItemBinding?.tvPointsLog?.text = logsDataList[position].points
    }

    override fun getItemCount(): Int {
        return logsDataList.size
    }

    interface CellClickListener {

        fun onClickedCellListener(
            pos: Int,
            logsDataList: java.util.ArrayList<GetIncentivesLogDataResponse.Data>
        )


    }
}
