/*
 * Wraps the add-meals screen's inflated view tree for data binding. A static table puts twelve
 * view ids in slots 1 to 12 of a 13-slot array that mapBindings fills from the root. Slot 0 holds
 * the root LinearLayout, and the private constructor casts every slot into the superclass's typed
 * view fields. A long dirty-flag field tracks pending work: the constructor calls invalidateAll to
 * make it nonzero, and executeBindings only zeroes it because no view expressions are bound.
 */
package com.fenvarix.bodymetrx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.AddMealFragment;

public class ActivityAddmealsBindingImpl extends ActivityAddmealsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 has no entry because
        // mapBindings puts the root there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu, 1);
        sViewsWithIds.put(R.id.previous_tv, 2);
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.next_tv, 5);
        sViewsWithIds.put(R.id.cal_header, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.tv_recent, 8);
        sViewsWithIds.put(R.id.tv_frequent, 9);
        sViewsWithIds.put(R.id.mealsRv, 10);
        sViewsWithIds.put(R.id.searchMealsRv, 11);
        sViewsWithIds.put(R.id.progressBarLoad, 12);
    }

    public ActivityAddmealsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot (12), so the root and all twelve mapped views fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddmealsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; two
        // same-typed slots passed in swapped positions would land in each other's fields without
        // any cast error.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[12]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        this.homll.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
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
        // Only variable id 2 is accepted; for any other id nothing is stored and false is
        // returned.
        if (2 == variableId) {
            setHandler((AddMealFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable AddMealFragment Handler) {
        // Stores the reference without setting a flag or calling requestRebind, so setting a
        // handler schedules no binding pass.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound in this layout, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
