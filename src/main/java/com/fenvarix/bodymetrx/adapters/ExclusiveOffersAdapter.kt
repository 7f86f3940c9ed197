/*
 * Shows a list of reward offers as RecyclerView rows, each with a title, an image and an icon that
 * shows whether the stored points cover the offer. setData replaces the held list and redraws
 * every row. onBindViewHolder reads the "pointsAfterRedeem" preference for each row, compares it
 * with the offer's point_value, and loads the image with Picasso or a grey placeholder. A tap on a
 * row goes to the listener given to setCellClickListener, along with the row position and the
 * whole list; with no listener set, taps do nothing.
 */
package com.fenvarix.bodymetrx.adapters

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.FeaturedOfferItemBinding
import com.fenvarix.bodymetrx.model.GoalData
import com.fenvarix.bodymetrx.model.RewardsData

class ExclusiveOffersAdapter(activityNameLocal : String,preferenceHelper: PreferenceHelper) :
    RecyclerView.Adapter<ExclusiveOffersAdapter.ExhibitorsViewHolder>() {
    /**
     * The adapter fills its own list from setData instead of keeping the caller's, so changes the
     * caller makes later only show after setData is called again.
     */
    var rewardList = ArrayList<RewardsData>()
    var activityName: String = ""
    private var cellClickListener: CellClickListener? = null
    /**
     * Only one listener is held, and a second call replaces the first.
     */
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    var showBookMark = true
    var preferenceHelper: PreferenceHelper
    init {
        activityName = activityNameLocal
        this.preferenceHelper=preferenceHelper
    }
    /**
     * notifyDataSetChanged rebinds every row, with no animation for single items, and an empty
     * list leaves the view with no rows.
     */
    fun setData(rewards: List<RewardsData>) {
        rewardList.clear()
        rewardList.addAll(rewards)
        Log.d("VRV", "goals list adapter!!!!!!!    " + rewardList.size)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExclusiveOffersAdapter.ExhibitorsViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // the views that the holders return.
        val carCellBinding = FeaturedOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExhibitorsViewHolder(carCellBinding)
    }

    override fun onBindViewHolder(holder: ExclusiveOffersAdapter.ExhibitorsViewHolder, position: Int) {
        Log.d("VRV", "goalsList[position].title!!!!!!!!!!        " + rewardList[position].title)
        var pointsAfterRedeem=0

        // The preference is read again on every bind, so a new stored value shows as rows get
        // rebound; a null value fails at the !! and lands in the catch.
        try {
             pointsAfterRedeem =
                 (preferenceHelper.getPreferences("pointsAfterRedeem"))!!.toInt()
        } catch (e:Exception){
            // a missing or non-numeric value leaves the points at 0
        }


        // The icon is red when the stored points pay for the offer. With 600 stored, 500 and 600 are
        // red, while 700 stays grey.
        if (rewardList[position].point_value.toInt() <= pointsAfterRedeem) {
            holder.dataListCellBinding?.imgReward?.setImageResource(R.drawable.reward_red)
        } else {
            holder.dataListCellBinding?.imgReward?.setImageResource(R.drawable.reward_grey)
        }

        holder.dataListCellBinding?.name?.text = rewardList[position].title + " "

        // The listener is looked up when the tap happens, so one set after binding still gets
        // taps, but the position is the one captured at bind time.
        holder.dataListCellBinding?.homell?.setOnClickListener {
            cellClickListener?.onItemCellListener(position, rewardList)
        }
        // TextUtils.isEmpty is true for both null and an empty string, so either one shows the
        // placeholder.
        if (!TextUtils.isEmpty(rewardList[position].image)) {
            Picasso.get().load(rewardList[position].image)
                .into(holder.dataListCellBinding?.img)
        } else {
            // Holders are reused, so the else branch sets an image explicitly; otherwise a
            // recycled row could keep the previous offer's picture.
            holder.dataListCellBinding?.img?.setImageResource(R.drawable.greybg)
        }
    }

    override fun getItemCount(): Int {
        return rewardList.size
    }

    /**
     * The holder keeps the binding so that onBindViewHolder can reach the row's views directly.
     */
    class ExhibitorsViewHolder(carCellBinding: FeaturedOfferItemBinding) : RecyclerView.ViewHolder(carCellBinding.root) {
        var dataListCellBinding: FeaturedOfferItemBinding? = null

        init {
            dataListCellBinding = carCellBinding
        }
    }

    fun updateData(goalList: ArrayList<GoalData>) {
        notifyDataSetChanged()
    }

    /**
     * The receiver gets the adapter's own list and can read the tapped offer as rewardList[pos].
     */
    interface CellClickListener {
        fun onItemCellListener(pos: Int, rewardList: ArrayList<RewardsData>)
    }
}
