/*
 * Binds the add-new-meals layout. A static table puts nineteen view ids in slots 1 to 19 of a
 * 20-slot array filled by mapBindings. The constructor casts those slots into the superclass
 * fields and keeps slot 0, the root NestedScrollView, in its own field. Dirty flags are set
 * nonzero by invalidateAll in the constructor, reported by hasPendingBindings and zeroed by
 * executeBindings, which updates no views. setVariable recognises only variable id 2, the handler.
 */
package com.fenvarix.bodymetrx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.AddNewMealFragment;

public class ActivityAddnewmealsBindingImpl extends ActivityAddnewmealsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homll, 1);
        sViewsWithIds.put(R.id.headerLyt, 2);
        sViewsWithIds.put(R.id.menu, 3);
        sViewsWithIds.put(R.id.previous_tv, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.next_tv, 7);
        sViewsWithIds.put(R.id.cal_header, 8);
        sViewsWithIds.put(R.id.foodDetailsCard, 9);
        sViewsWithIds.put(R.id.foodNameTv, 10);
        sViewsWithIds.put(R.id.foodServingSizeHeaderTv, 11);
        sViewsWithIds.put(R.id.foodServingSizeValueTv, 12);
        sViewsWithIds.put(R.id.foodCaloriesValueTv, 13);
        sViewsWithIds.put(R.id.quantityHeaderTv, 14);
        sViewsWithIds.put(R.id.quantityValueTv, 15);
        sViewsWithIds.put(R.id.minusTv, 16);
        sViewsWithIds.put(R.id.plusTv, 17);
        sViewsWithIds.put(R.id.log, 18);
        sViewsWithIds.put(R.id.logAddMore, 19);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public ActivityAddnewmealsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers slot 0 for the root plus the nineteen mapped slots, the highest being 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAddnewmealsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the superclass constructor parameters, not slot order: slot 8 (cal_header)
        // goes first because calHeader is the first parameter, and slot 13 follows for
        // foodCaloriesValueTv.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[13]
            , (CardView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (ImageView) bindings[3]
            , (TextView) bindings[16]
            , (ImageView) bindings[7]
            , (TextView) bindings[17]
            , (ImageView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // The root is kept here because ActivityAddnewmealsBinding declares no NestedScrollView
        // field.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and requests the first pass, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the handler unchanged.
        if (2 == variableId) {
            setHandler((AddNewMealFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable AddNewMealFragment Handler) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions in this layout, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
