/*
 * Concrete binding for incentives_logs_item. It resolves the root ConstraintLayout and its three
 * text views into a four-slot array and keeps a dirty-flag word for the rebind cycle. With no
 * variables or observed fields, invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.fenvarix.bodymetrx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class IncentivesLogsItemBindingImpl extends IncentivesLogsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from ids and slot 0 is the root, which gives the count of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tvDateLog, 1);
        sViewsWithIds.put(R.id.tvTitleLog, 2);
        sViewsWithIds.put(R.id.tvPointsLog, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * A value of -1 marks every bit dirty until the constructor's invalidateAll narrows it to a
     * single bit.
     */
    private long mDirtyFlags = -1L;
    public IncentivesLogsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncentivesLogsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1], [3] and [2] go to date, points and title, matching the map above, where
        // tvPointsLog is 3 and tvTitleLog is 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept only in this subclass, because the parent class declares no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is touched, so clearing the flag is all that ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
