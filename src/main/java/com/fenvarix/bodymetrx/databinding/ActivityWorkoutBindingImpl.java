/*
 * Builds the concrete binding for activity_workout. The constructor resolves the view tree into a
 * three-slot array, wraps the included header with HeaderBinding.bind and requests a first rebind.
 * The layout has no variables and no observable fields, so the dirty flag only records that a
 * rebind is pending, and executeBindings clears it without touching any view.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivityWorkoutBindingImpl extends ActivityWorkoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved
        // for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitleBack, 1);
        sViewsWithIds.put(R.id.workoutRv, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWorkoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWorkoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked. If slot 1 holds no view, layoutTitleBack is left
        // null instead of wrapping the include.
        super(bindingComponent, root, 0
            , bindings[1] != null ? HeaderBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding ever sets.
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
            // Accepts any id and stores nothing, since this binding holds no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view here depends on bound data.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the super constructor returns, and the constructor's
     * invalidateAll then replaces it with 0x1, so the all-ones value never outlives construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
