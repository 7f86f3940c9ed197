/*
 * Shows a list of NutrientDataVo items, one row per item with its title and created_at text. Each
 * row has a view button and a delete button. Both report to the registered CellClickListener with
 * the row position, the adapter's own uploadsList and either Keys.view or Keys.delete, so one
 * callback handles both actions. setData replaces the contents and redraws every row.
 */
package com.fenvarix.bodymetrx.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.databinding.UploadWorkoutItemBinding
import com.fenvarix.bodymetrx.model.NutrientDataVo

class UploadWorkoutAdapter(activityNameLocal: String) : RecyclerView.Adapter<UploadWorkoutAdapter.ExhibitorsViewHolder>() {
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    var ledit: Int = 0
    var uploadsList: ArrayList<NutrientDataVo> = ArrayList()
    var activityName: String = activityNameLocal

    /**
     * Refills the existing list instead of replacing it, so uploadsList stays the same object
     * that listeners receive.
     */
    fun setData(goalsList1: List<NutrientDataVo>) {
        uploadsList.clear()
        uploadsList.addAll(goalsList1)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorsViewHolder {
        var listCellBinding = UploadWorkoutItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return ExhibitorsViewHolder(listCellBinding!!)
    }

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        // A trailing space is appended to the title before it is displayed.
        val s = uploadsList[position].title + " "
        holder.dataListCellBinding?.title?.text = s
        holder.dataListCellBinding?.date?.text = (uploadsList[position].created_at)

        // The click lambdas capture the position from bind time, so a row that moved without being
        // rebound reports its old index.
        holder.dataListCellBinding?.view?.setOnClickListener {
            // Until setCellClickListener is called, taps on either button are ignored.
            if (cellClickListener != null) {
                cellClickListener!!.onClickedCellListener(position, uploadsList, Keys.view)
            }
        }

        holder.dataListCellBinding?.delete?.setOnClickListener {
            if (cellClickListener != null) {
                cellClickListener!!.onClickedCellListener(position, uploadsList, Keys.delete)
            }
        }
    }

    override fun getItemCount(): Int {
        return uploadsList.size
    }

    public class ExhibitorsViewHolder(dataListCellBinding: UploadWorkoutItemBinding) : RecyclerView.ViewHolder(dataListCellBinding.root) {
        /**
         * The property is nullable, but init always assigns the binding passed in, so the `?.`
         * chains in onBindViewHolder still reach the views.
         */
        var dataListCellBinding: UploadWorkoutItemBinding? = null

        init {
            this.dataListCellBinding = dataListCellBinding

        }
    }

    interface CellClickListener {
        fun onClickedCellListener(pos: Int, goalList: ArrayList<NutrientDataVo>, view: String?)
    }
}
