package com.fenvarix.bodymetrx.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.databinding.WorkoutLogItemBinding
import com.fenvarix.bodymetrx.model.RecentMealVo

/**
 * Lists RecentMealVo rows, each with a "+" button that reports the row to cellClickListener.
 */
class AddingMealsAdapter(activityNameLocal: String) :
    RecyclerView.Adapter<AddingMealsAdapter.ExhibitorsViewHolder>() {
    /**
     * Recycler View Adapter
     */

     var ledit: Int = 0
     var showBookMark: Boolean = true
    var activityName: String = ""




    // get the data from array values or array list
    var workoutList: ArrayList<RecentMealVo> = ArrayList()
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    init {
        activityName = activityNameLocal
    }
    /**
     * Method to set data to list
     * data from array values or array list
     */

    fun setData(goalsList1: List<RecentMealVo>) {
        // Copies the given elements into the adapter's own list. An empty list clears every row.
        workoutList.clear()
        workoutList.addAll(goalsList1)
        Log.d("VRV", "goals list adapter!!!!!!!    " + workoutList.size)
        notifyDataSetChanged()

    }

    // Parent view holder where we initialize the custom view aka item view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorsViewHolder {
        val itemView = WorkoutLogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExhibitorsViewHolder(itemView)
    }

    // where we bind the data along with views
    override fun onBindViewHolder(holder: ExhibitorsViewHolder, @SuppressLint("RecyclerView") position: Int) {
        run {



            // A trailing space is appended to the title.
            holder.dataListCellBinding?.title?.text = workoutList[position].title + " "
            holder.dataListCellBinding?.des?.text =
                workoutList[position].servingSize + ", " + workoutList[position].calories + "kcal "


            holder.dataListCellBinding?.dots?.text = "+"



            holder.dataListCellBinding?.dots?.setOnClickListener {

                // Passes the position captured at bind time together with the adapter's backing
                // list itself, not a copy.
                cellClickListener?.onClickedCellListener(position, workoutList)
            }


        }
    }

    // Get the item size
    override fun getItemCount(): Int {
        return workoutList.size
    }
    class ExhibitorsViewHolder(binding: WorkoutLogItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Nullable by type, but the init block always sets it.
         */
        var dataListCellBinding: WorkoutLogItemBinding? = null
        init {
            dataListCellBinding = binding
        }
    }
    interface CellClickListener {
        fun onClickedCellListener(pos: Int, goalList : ArrayList<RecentMealVo>)

    }
}
