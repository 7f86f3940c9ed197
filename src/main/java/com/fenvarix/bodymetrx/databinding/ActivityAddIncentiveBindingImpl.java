/*
 * Constructs the activity_add_incentive binding from the inflated tree. mapBindings fills an array
 * using the id-to-slot table built in the static block, and the private constructor casts each
 * slot to the parent's field types. The layout binds no variables and observes no fields, so a
 * rebind pass has no views to update. The dirty flags only record whether a pass is pending, which
 * hasPendingBindings reports.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivityAddIncentiveBindingImpl extends ActivityAddIncentiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array. Slot 0 is the root LinearLayout, so mapBindings
        // is asked for 11 slots.
        sViewsWithIds.put(R.id.layoutTitleBack, 1);
        sViewsWithIds.put(R.id.etMessage, 2);
        sViewsWithIds.put(R.id.trDaily, 3);
        sViewsWithIds.put(R.id.tvDialy, 4);
        sViewsWithIds.put(R.id.trWeekly, 5);
        sViewsWithIds.put(R.id.tvWeekly, 6);
        sViewsWithIds.put(R.id.trMonthly, 7);
        sViewsWithIds.put(R.id.tvMonthly, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.btnSave, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddIncentiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddIncentiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. btnCancel comes from slot
        // 9 and btnSave from slot 10. The header in slot 1 is wrapped by HeaderBinding.bind, which
        // gives null if mapBindings found no such view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , bindings[1] != null ? HeaderBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TableRow) bindings[3]
            , (android.widget.TableRow) bindings[7]
            , (android.widget.TableRow) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 always holds the root. Its tag is cleared, and the binding is recorded on the
        // root view, before the first pass is scheduled.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Any id is reported as set, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never needs a rebind.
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
