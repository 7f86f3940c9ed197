/*
 * Shows WorkoutDataVo items as rows with a title, a description, a favourite heart and a preview
 * image. The isFrom value, passed in through setData, controls which field becomes the title and
 * whether the heart is shown. Taps on the heart go to onClickedCellListener and taps on the homell
 * row go to onItemCellListener. Both calls pass the position and the adapter's own workoutList.
 * Before setData is first called, isFrom is empty, so rows are drawn in the non-account,
 * non-corporate mode.
 */
package com.fenvarix.bodymetrx.adapters

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.databinding.WorkoutItemBinding
import com.fenvarix.bodymetrx.model.GoalData
import com.fenvarix.bodymetrx.model.WorkoutDataVo

class WorkoutAdapter(activityNameLocal: String) :
        RecyclerView.Adapter<WorkoutAdapter.ExhibitorsViewHolder>() {
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    var showBookMark: Boolean = true
    var workoutList: ArrayList<WorkoutDataVo> = ArrayList()
    var activityName: String = activityNameLocal
    var isFrom: String = ""

    fun setData(goalsList1: List<WorkoutDataVo>, lisFrom: String) {
        workoutList.clear()
        workoutList.addAll(goalsList1)
        // isFrom is assigned before notifyDataSetChanged so that the rebound rows use the new
        // mode.
        isFrom = lisFrom
        Log.d("VRV", "goals list adapter!!!!!!!    " + workoutList.size)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorsViewHolder {
        var listCellBinding = WorkoutItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return ExhibitorsViewHolder(listCellBinding!!)
    }

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        Log.d("VRV", "goalsList[position].title!!!!!!!!!!        " + workoutList[position].exercises)
        // The heart is hidden only when isFrom equals Keys.account. Any other value shows it,
        // including the empty default.
        holder.dataListCellBinding?.imgFav?.visibility=if(isFrom != Keys.account)View.VISIBLE else View.GONE
        if(isFrom == Keys.corporate) holder.dataListCellBinding?.imgFav?.visibility=View.VISIBLE
        // Account and corporate lists use title as the row heading. Every other source uses the
        // exercises text instead.
        if (isFrom == Keys.account || isFrom == Keys.corporate) {
            val s = workoutList[position].title + " "
            holder.dataListCellBinding?.title?.text = s
        } else {
            val s = workoutList[position].exercises + " "
            holder.dataListCellBinding?.title?.text = s
        }
        // TextUtils.isEmpty is true for both null and "", so either case shows the fixed
        // placeholder text.
        if (!TextUtils.isEmpty(workoutList[position].description)) {
            val s = workoutList[position].description + " "
            holder.dataListCellBinding?.des?.text = s
        } else {
            holder.dataListCellBinding?.des?.text = "No description added"
        }

        // Only the exact string "1" counts as a favourite. Any other value, including null, shows
        // the plain heart.
        if (workoutList[position].is_favorite == "1")
            holder.dataListCellBinding?.imgFav?.setImageResource(R.drawable.heart_white)
        else holder.dataListCellBinding?.imgFav?.setImageResource(R.drawable.heart_plain)

        // The position is captured at bind time, and the listener receives the live workoutList
        // rather than a copy.
        holder.dataListCellBinding?.imgFav?.setOnClickListener {
            if (cellClickListener != null) {
                cellClickListener!!.onClickedCellListener(position, workoutList)
            }
        }

        holder.dataListCellBinding?.homell?.setOnClickListener {
            if (cellClickListener != null) {
                cellClickListener!!.onItemCellListener(position, workoutList)
            }
        }

        // Picasso loads the preview_image path asynchronously. Setting greybg when the path is
        // empty also replaces any image left on a recycled holder.
        if (!TextUtils.isEmpty(workoutList[position].preview_image)) {
            Picasso.get().load(workoutList[position].preview_image).into(holder.dataListCellBinding?.img)
        } else {
            holder.dataListCellBinding?.img?.setImageResource(R.drawable.greybg)
        }

    }

    override fun getItemCount(): Int {
        return workoutList.size
    }

    public class ExhibitorsViewHolder(dataListCellBinding: WorkoutItemBinding) :
        RecyclerView.ViewHolder(dataListCellBinding.root) {
        var dataListCellBinding: WorkoutItemBinding? = null

        init {
            this.dataListCellBinding = dataListCellBinding

        }
    }

    interface CellClickListener {
        fun onClickedCellListener(pos: Int, goalList: ArrayList<WorkoutDataVo>)
        fun onItemCellListener(pos: Int, goalList: ArrayList<WorkoutDataVo>)
    }

    /**
     * This only redraws rows from the current workoutList; the list itself is not changed.
     */
    fun updateData(goalList: java.util.ArrayList<GoalData>) {
        notifyDataSetChanged()
    }

}
