package com.fenvarix.bodymetrx.adapters

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.databinding.WorkoutLogItemBinding
import com.fenvarix.bodymetrx.model.searchfood.FoodsItem

class SearchMealAdapter(activityNameLocal: String) :
    RecyclerView.Adapter<SearchMealAdapter.ExhibitorsViewHolder>() {
    var workoutList: ArrayList<FoodsItem> = ArrayList()
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    var showBookMark: Boolean = true
    var activityName : String = activityNameLocal
    var ledit : Int = 0

    /**
     * This replaces the rows in place, the same way MyGoalsAdapter.setData does, and then redraws
     * all of them.
     */
    fun setData( goalsList1: List<FoodsItem>) {
        workoutList.clear()
        workoutList.addAll(goalsList1)
        Log.d("VRV", "goals list adapter!!!!!!!    " + workoutList.size)
        notifyDataSetChanged()
    }

    interface CellClickListener {
        fun onClickedCellListener(pos: Int, goalList: java.util.ArrayList<FoodsItem>)
    }

    class ExhibitorsViewHolder(dataListCellBinding: WorkoutLogItemBinding) :
        RecyclerView.ViewHolder(dataListCellBinding.root) {
        var dataListCellBinding: WorkoutLogItemBinding? = null

        init {
            this.dataListCellBinding = dataListCellBinding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExhibitorsViewHolder {
        val binding = WorkoutLogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExhibitorsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        holder.dataListCellBinding?.title?.text = workoutList[position].lowercaseDescription + " "

        // A food without nutrients or a brand name shows no calories or brand. If a !! here meets
        // null, for example in a nutrient entry, the exception is caught and printed. The title and
        // "+" button are still set, but the fields after the failing line stay as they were.
        try {
            var s_size = ""
            // The serving size is shown only when both the size and the unit are present. The size
            // is formatted to two decimals in the default locale, so 28.0 with unit "g" gives
            // "28.00g".
            if (workoutList[position].servingSize != null && workoutList[position].servingSizeUnit != null)
                s_size = "" + String.format("%.2f",workoutList[position].servingSize) + workoutList[position].servingSizeUnit
            var kcal = ""
            if (!workoutList[position].foodNutrients.isNullOrEmpty()) {
                // the last nutrient with id 1008 wins
                for (item in workoutList[position].foodNutrients!!) {
                    if (item!!.nutrientId == 1008)
                        kcal = item.value.toString() + item.unitName.toString().lowercase()
                }
            }
            // With s_size "28.00g" and kcal "150kcal", the text is "28.00g, 150kcal". If only one is
            // present, that one is shown alone. If neither is, the text is empty.
            var finalText = ""
            if (!TextUtils.isEmpty(kcal)) {
                if (s_size.isNotEmpty())
                    finalText = "$s_size, $kcal"
                else
                    finalText = kcal
            }else
                finalText = s_size
            holder.dataListCellBinding?.des?.text = finalText
            holder.dataListCellBinding?.brandName?.setVisibility(if (workoutList[position].brandName != null) View.VISIBLE else View.GONE)
            holder.dataListCellBinding?.brandName?.text = workoutList[position].brandName?.lowercase()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The "+" button passes the bound position and the adapter's live list.
        holder.dataListCellBinding?.dots?.text = "+"
        holder.dataListCellBinding?.dots?.setOnClickListener {
            cellClickListener?.onClickedCellListener(position,workoutList)
        }

    }

    override fun getItemCount(): Int {
        return workoutList.size
    }
}
