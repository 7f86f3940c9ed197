/*
 * Lists messages held as NutrientDataVo. Each row shows the message text and its send_date,
 * rewritten from a year-first date and time into month-day-year. setData replaces the whole list
 * and redraws every row. A CellClickListener can be stored, but binding never calls it.
 */
package com.fenvarix.bodymetrx.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.databinding.TeamItemBinding
import com.fenvarix.bodymetrx.model.NutrientDataVo
import java.text.SimpleDateFormat

class MessagesAdapter (activityNameLocal: String) :
    RecyclerView.Adapter<MessagesAdapter.ExhibitorsViewHolder>() {
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    var messagesList = ArrayList<NutrientDataVo>()

    var activityName = activityNameLocal
    var ledit = 0

    /**
     * Clears and refills messagesList, then redraws every row, so callers pass the complete set
     * each time.
     */
    fun setData(messages: List<NutrientDataVo>) {
        messagesList.clear()
        messagesList.addAll(messages)

        notifyDataSetChanged()
    }

    class ExhibitorsViewHolder(dataListCellBinding: TeamItemBinding) :
        RecyclerView.ViewHolder(dataListCellBinding.getRoot()) {
        var dataListCellBinding: TeamItemBinding? = dataListCellBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorsViewHolder {
        val exhibitorsViewCellBinding =
            TeamItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ExhibitorsViewHolder(exhibitorsViewCellBinding)
    }

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        holder.dataListCellBinding?.title?.text = "${messagesList[position].message} "
        // send_date must match yyyy-MM-dd HH:mm:ss; the result keeps only month, day and year, so
        // the time is dropped. Both formatters are built anew on every bind.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date=dateFormat.parse(messagesList[position].send_date)
        val sdfTime = SimpleDateFormat("MM-dd-yyyy")
        var displayDate = sdfTime.format(date)

        // The dots view holds the formatted date text.
        holder.dataListCellBinding?.dots?.text = displayDate

        // Row taps are accepted but do nothing
        holder.dataListCellBinding?.rrparent?.setOnClickListener {
        }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    interface CellClickListener {

        /**
         * Declares a third Int argument besides the position and list.
         */
        fun onClickedCellListener(pos: Int, messagesList: ArrayList<NutrientDataVo>, i: Int)


    }
}
