/*
 * Shows NutrientDataVo entries in one of two row styles, chosen by the tag passed to setData. With
 * "WF" a row shows title; otherwise it shows meal_title plus the description rendered as HTML.
 * Every row also shows created_at passed through Globals.datewithdots. A tap anywhere on a row
 * reports its position and the full list to the CellClickListener. The tag and the list are set
 * together before all rows are redrawn, so rows always match the latest tag.
 */
package com.fenvarix.bodymetrx.adapters

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.databinding.MealItemBinding
import com.fenvarix.bodymetrx.model.NutrientDataVo

class MealsAdapter(activityNameLocal: String) : RecyclerView.Adapter<MealsAdapter.ExhibitorsViewHolder>() {
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    var workoutList = ArrayList<NutrientDataVo>()
    /**
     * Style tag read on every bind; it is null until setData runs, and null or any value other
     * than "WF" gives the meal style.
     */
    var isFrom: String? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(goalsList1: List<NutrientDataVo>, s: String) {
        workoutList.clear()
        workoutList.addAll(goalsList1)
        isFrom = s
        Log.d("VRV", "goals list adapter!!!!!!!    ${workoutList.size}")

        notifyDataSetChanged()
    }

    class ExhibitorsViewHolder(dataListCellBinding: MealItemBinding) :
        RecyclerView.ViewHolder(dataListCellBinding.getRoot()) {
        var dataListCellBinding: MealItemBinding? = dataListCellBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorsViewHolder {
        val exhibitorsViewCellBinding = MealItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ExhibitorsViewHolder(exhibitorsViewCellBinding)
    }

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        Log.d("VRV", "goalsList[position].title!!!!!!!!!!        ${workoutList[position].meal_title}")

        // Case-sensitive match, so "wf" takes the meal branch; on a null tag equals returns false
        // rather than throwing.
        if(isFrom.equals("WF")){
            holder.dataListCellBinding?.title?.text = "${workoutList[position].title} "
        }else
        {
            holder.dataListCellBinding?.title?.text = "${workoutList[position].meal_title} "
            // The description is parsed as HTML when it is non-empty. Otherwise des is cleared, so
            // a reused row shows no other meal's description.
            if (!TextUtils.isEmpty(workoutList[position].description)) {
                holder.dataListCellBinding?.des?.setText(Html.fromHtml(workoutList[position].description))
            } else {
                holder.dataListCellBinding?.des?.text = ""
            }

        }
        // Set in both branches, so every row shows a time whichever style is chosen.
        holder.dataListCellBinding?.time?.text = "${Globals.datewithdots(workoutList[position].created_at)} "

        // The listener sits on the row's root view, so a tap anywhere in the row reports it.
        holder.itemView.setOnClickListener {
            cellClickListener?.onItemCellListener(position, workoutList)
        }
    }

    override fun getItemCount(): Int {
        return workoutList.size
    }

    interface CellClickListener {

        fun onItemCellListener(pos: Int, goalList: ArrayList<NutrientDataVo>)


    }

}
