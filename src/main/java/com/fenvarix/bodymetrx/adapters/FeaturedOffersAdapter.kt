/*
 * Binds reward offers into RecyclerView rows that show a title, a picture and a red or grey reward
 * icon. setData swaps in a new list and asks for a full redraw. Each bind reads the
 * "pointsAfterRedeem" preference and compares the stored count with the offer's point_value to
 * pick the icon. The image comes from Picasso when a URL is present and from a grey drawable when
 * it is not. Row taps go to the single CellClickListener with the bound position and the full
 * list.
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

class FeaturedOffersAdapter(activityNameLocal : String,preferenceHelper: PreferenceHelper) :
    RecyclerView.Adapter<FeaturedOffersAdapter.ExhibitorsViewHolder>() {
    /**
     * setData clears and refills this list rather than holding the caller's list, so the rows
     * follow only what setData was last given.
     */
    var rewardList = ArrayList<RewardsData>()
    var activityName: String = ""
    private var cellClickListener: CellClickListener? = null
    /**
     * Setting a listener replaces any earlier one; until one is set, taps are ignored.
     */
    fun setCellClickListener(cellClickListener: CellClickListener) { this.cellClickListener = cellClickListener }
    var showBookMark = true
    var preferenceHelper: PreferenceHelper
    init {
        activityName = activityNameLocal
        this.preferenceHelper=preferenceHelper
    }
    /**
     * An empty list clears the view, and any non-empty list triggers a rebind of all rows.
     */
    fun setData(rewards: List<RewardsData>) {
        rewardList.clear()
        rewardList.addAll(rewards)
        Log.d("VRV", "goals list adapter!!!!!!!    " + rewardList.size)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedOffersAdapter.ExhibitorsViewHolder {
        // attachToParent is false because RecyclerView adds each row view to the parent itself.
        val carCellBinding = FeaturedOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExhibitorsViewHolder(carCellBinding)
    }

    override fun onBindViewHolder(holder: FeaturedOffersAdapter.ExhibitorsViewHolder, position: Int) {
        Log.d("VRV", "goalsList[position].title!!!!!!!!!!        " + rewardList[position].title)
        var pointsAfterRedeem=0

        // Reading the preference inside the bind lets a changed point total show on rows as they
        // are rebound; a null value throws at !! and falls to the catch.
        try {
            pointsAfterRedeem =
                (preferenceHelper.getPreferences("pointsAfterRedeem"))!!.toInt()
        } catch (e:Exception){
            // a missing or non-numeric value leaves the points at 0
        }


        // With 300 stored, an offer of 300 or less shows red, and one of more shows grey.
        if (rewardList[position].point_value.toInt() <= pointsAfterRedeem) {
            holder.dataListCellBinding?.imgReward?.setImageResource(R.drawable.reward_red)
        } else {
            holder.dataListCellBinding?.imgReward?.setImageResource(R.drawable.reward_grey)
        }

        holder.dataListCellBinding?.name?.text = rewardList[position].title + " "

        // The position is fixed when the row is bound, while the listener is fetched at tap time
        // through the safe call.
        holder.dataListCellBinding?.homell?.setOnClickListener {
            cellClickListener?.onItemCellListener(position, rewardList)
        }
        // Both a null and an empty image string count as empty here.
        if (!TextUtils.isEmpty(rewardList[position].image)) {
            Picasso.get().load(rewardList[position].image)
                .into(holder.dataListCellBinding?.img)
        } else {
            // A reused holder would otherwise keep the last loaded image, so the placeholder is
            // set explicitly.
            holder.dataListCellBinding?.img?.setImageResource(R.drawable.greybg)
        }
    }

    override fun getItemCount(): Int {
        return rewardList.size
    }

    /**
     * The binding is stored once per holder and reused on every bind of that holder.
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
     * The full list is passed so that the handler can index the tapped offer by pos.
     */
    interface CellClickListener {
        fun onItemCellListener(pos: Int, rewardList: ArrayList<RewardsData>)
    }
}
