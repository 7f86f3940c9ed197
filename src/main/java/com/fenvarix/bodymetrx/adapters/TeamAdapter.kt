/*
 * Lists clients by name and phone number, and a tap on a row opens a popup menu whose choice is
 * reported to a listener. setData replaces the contents of clientsList and redraws the list. Each
 * bind fills the title and dots views and sets a click handler on rrparent. That handler builds a
 * PopupMenu from header_menu, anchored to the dots view. The handler maps header1, header2 and
 * header3 to the codes 1, 2 and 3, and passes the code with the position and the full clientsList
 * to the listener. Any other menu item is consumed without calling the listener.
 */
package com.fenvarix.bodymetrx.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.databinding.TeamItemBinding
import com.fenvarix.bodymetrx.model.ClientsVo

class TeamAdapter(activityNameLocal: String) :
    RecyclerView.Adapter<TeamAdapter.ExhibitorsViewHolder>() {
    var clientsList: ArrayList<ClientsVo> = ArrayList()
    private var cellClickListener: CellClickListener? = null
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    var activityName : String = activityNameLocal
    var ledit : Int = 0

    /**
     * The same list object is kept and refilled, so a reference the listener already holds shows
     * the new clients.
     */
    fun setData( clients: List<ClientsVo>) {
        clientsList.clear()
        clientsList.addAll(clients!!)
        notifyDataSetChanged()
    }

    /**
     * The third argument is the menu choice: 1 for header1, 2 for header2 and 3 for header3.
     */
    interface CellClickListener {
        fun onClickedCellListener(pos: Int, clientsList: java.util.ArrayList<ClientsVo>,i : Int)
    }

    class ExhibitorsViewHolder(dataListCellBinding: TeamItemBinding) :
        RecyclerView.ViewHolder(dataListCellBinding.root) {
        var dataListCellBinding: TeamItemBinding? = null

        init {
            this.dataListCellBinding = dataListCellBinding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExhibitorsViewHolder {
        val binding = TeamItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExhibitorsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        holder.dataListCellBinding?.title?.text = clientsList[position].name + " "
        // The dots view shows the phone number and also anchors the popup, so the menu opens at
        // the number.
        holder.dataListCellBinding?.dots?.text = clientsList[position].phone
        holder.dataListCellBinding?.rrparent?.setOnClickListener {
            // A new PopupMenu is built on each tap. Gravity.LEFT aligns it to the left side of the
            // anchor.
            val popupMenu = PopupMenu(holder.itemView.context, holder.dataListCellBinding?.dots, Gravity.LEFT)
            popupMenu.inflate(R.menu.header_menu)
            // Every branch returns true, which marks the click as handled and closes the menu.
            // Unknown items are consumed silently.
            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.header1 -> {
                        cellClickListener?.onClickedCellListener(position,clientsList!!,1)
                        true
                    }
                    R.id.header2 -> {
                        cellClickListener?.onClickedCellListener(position,clientsList!!,2)
                        true
                    }
                    R.id.header3 -> {
                        cellClickListener?.onClickedCellListener(position,clientsList!!,3)
                        true
                    }
                    else -> true
                }
            }
            //displaying the popup
            popupMenu.show()
        }
    }

    /**
     * This count sets how many rows are bound, so onBindViewHolder only receives positions from 0
     * to size minus 1.
     */
    override fun getItemCount(): Int {
        return clientsList.size
    }
}
