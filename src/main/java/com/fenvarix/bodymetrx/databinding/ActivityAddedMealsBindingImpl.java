/*
 * Builds the binding for activity_added_meals from a fourteen-slot array. mapBindings fills it
 * using the static id table: the root in slot 0 and thirteen id-matched views after it. The
 * handler arrives through setVariable or setHandler and is only stored. executeBindings never
 * reads it, so a pass just clears the dirty flags. invalidateAll sets the full-rebind bit and
 * schedules that pass, and hasPendingBindings reports any set bit.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivityAddedMealsBindingImpl extends ActivityAddedMealsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu, 1);
        sViewsWithIds.put(R.id.previous_tv, 2);
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.next_tv, 5);
        sViewsWithIds.put(R.id.cal_header, 6);
        sViewsWithIds.put(R.id.llNew, 7);
        sViewsWithIds.put(R.id.tvBf, 8);
        sViewsWithIds.put(R.id.breakfastRv, 9);
        sViewsWithIds.put(R.id.tvLunch, 10);
        sViewsWithIds.put(R.id.lunchRv, 11);
        sViewsWithIds.put(R.id.tvDinner, 12);
        sViewsWithIds.put(R.id.dinnerRv, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddedMealsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddedMealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 9 (breakfastRv) comes first and
        // slot 1 (menu) sixth. A new view id needs both a table entry and a matching place in this
        // list.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. The handler bit 0x1 stays clear, since nothing
                // in a pass depends on it.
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
        // 2 is the one variable id this binding takes. A value that is not an AddedMealsFragment
        // throws ClassCastException at the cast. Any other id returns false, so the caller knows
        // the value was not consumed.
        if (2 == variableId) {
            setHandler((com.fenvarix.bodymetrx.fragments.AddedMealsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.bodymetrx.fragments.AddedMealsFragment Handler) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, because no
        // view reads the handler.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared, and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // bit 0x1: handler changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
