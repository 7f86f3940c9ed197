/*
 * Lists meals in a RecyclerView, one row per MealDataVo. setData replaces the backing list and
 * redraws every row, and clearData empties it. onBindViewHolder fills each row with the title, a
 * calorie line and the time. It also wires the edit view to report its position and the whole list
 * to the listener set through setCellClickListener.
 */
package com.fenvarix.bodymetrx.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.databinding.BreakfastItemBinding
import com.fenvarix.bodymetrx.model.MealDataVo
import java.text.SimpleDateFormat

class BreakFastAdapter(activityNameLocal: String) :
    RecyclerView.Adapter<BreakFastAdapter.ExhibitorsViewHolder>() {
    /**
     * Recycler View Adapter
     */

     var ledit: Int = 0
     var showBookMark: Boolean = true
    var activityName: String = ""




    // get the data from array values or array list
    var mealsList: ArrayList<MealDataVo> = ArrayList()
    /**
     * Null until setCellClickListener runs; the safe call means taps before then do nothing.
     */
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    init{
        activityName = activityNameLocal
    }
    /**
     * Method to set data to list
     * data from array values or array list
     */

    fun setData(goalsList1: List<MealDataVo>) {
        // Copies into the adapter's own list, so later additions or removals in the caller's list
        // do not reach the rows.
        mealsList.clear()
        mealsList.addAll(goalsList1)
        Log.d("VRV", "goals list adapter!!!!!!!    " + mealsList.size)
        notifyDataSetChanged()

    }

    // Parent view holder where we initialize the custom view aka item view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorsViewHolder {
        val itemView = BreakfastItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExhibitorsViewHolder(itemView)
    }

    // where we bind the data along with views
    override fun onBindViewHolder(holder: ExhibitorsViewHolder, @SuppressLint("RecyclerView") position: Int) {
        run {

            holder.dataListCellBinding?.title?.text = mealsList[position].title + " "
            // Calories arrive as text and are parsed on each bind, so a non-numeric value throws
            // NumberFormatException. Values of 1000 or more are shown divided by 1000, so "2500"
            // reads "2.5 kcal", while "850" stays "850 calories".
            if((mealsList[position].calories).toDouble() / 1000 >= 1){
            holder.dataListCellBinding?.des?.text = ((mealsList[position].calories).toDouble() / 1000).toString() + " kcal"
            }
            else {
                holder.dataListCellBinding?.des?.text =  mealsList[position].calories + " calories"
            }

            // The time must be in HH:mm:ss form or parse throws; "07:30:15" is shown as "07:30".
            val currentTimeSHort = SimpleDateFormat("HH:mm").format(SimpleDateFormat("HH:mm:ss").parse(mealsList[position].time))
            holder.dataListCellBinding?.time?.text = currentTimeSHort
            holder.dataListCellBinding?.time?.visibility = View.VISIBLE


            // position is captured when the row is bound, so the callback gets the index from that
            // bind together with the full list.
            holder.dataListCellBinding?.tv1Edit?.setOnClickListener {
                cellClickListener?.onClickedCellListener(position, mealsList)
            }


        }
    }

    fun clearData() {
        mealsList.clear()
        notifyDataSetChanged()
    }

    // Get the item size
    override fun getItemCount(): Int {
        return mealsList.size
    }
    class ExhibitorsViewHolder(binding: BreakfastItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var dataListCellBinding: BreakfastItemBinding? = null
        init {
            dataListCellBinding = binding
        }
    }
    interface CellClickListener {
        fun onClickedCellListener(pos: Int, goalList : ArrayList<MealDataVo>)

        fun onItemCellListener(pos: Int, goalList : ArrayList<MealDataVo>)
    }
}
