/*
 * Ties the incentives layout's views to the fields of ActivityIncentivesBinding and keeps a dirty
 * flag that drives binding passes. The constructor maps the view tree into seven slots, passes six
 * of them to the superclass, keeps the root and requests a full pass. Each pass only resets the
 * flag. setVariable accepts only the handler, and storing it does not mark anything dirty.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivityIncentivesBindingImpl extends ActivityIncentivesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array. Slot 0 is the root LinearLayout, so mapBindings
        // is asked for 7 slots.
        sViewsWithIds.put(R.id.menu, 1);
        sViewsWithIds.put(R.id.tvDay, 2);
        sViewsWithIds.put(R.id.addIv, 3);
        sViewsWithIds.put(R.id.tableRowView, 4);
        sViewsWithIds.put(R.id.teamRvRv, 5);
        sViewsWithIds.put(R.id.noIncentivesTv, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIncentivesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the slots by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIncentivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot order, so addIv from slot 3 comes
        // first. Each cast must match the view's type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TableRow) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root so it can be
        // looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the full-rebind bit, so hasPendingBindings stays
                // true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the BR id for handler; any other id is not in this layout.
        if (2 == variableId) {
            setHandler((com.fenvarix.bodymetrx.fragments.IncentivesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.bodymetrx.fragments.IncentivesFragment Handler) {
        // Only stored: no view in this layout reads the handler.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, since the local field count is 0, so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so a pass only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
