/*
 * Builds the corporate wellness binding from an inflated tree. The public constructor has
 * mapBindings collect the root and eleven id-tagged views into a twelve-slot array, and the
 * private constructor passes them to the superclass in its parameter order. setVariable routes the
 * one known id to setHandler, which stores the fragment and nothing more. Because no view reads
 * the handler, the rebind pass that invalidateAll schedules only clears mDirtyFlags, and
 * hasPendingBindings is true only between those two steps.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivityCorporatewellnessBindingImpl extends ActivityCorporatewellnessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array. Slot 0 is the root LinearLayout, so mapBindings
        // is asked for 12 slots.
        sViewsWithIds.put(R.id.layoutTitlecorporate, 1);
        sViewsWithIds.put(R.id.homll, 2);
        sViewsWithIds.put(R.id.parentll, 3);
        sViewsWithIds.put(R.id.userCorpPoints, 4);
        sViewsWithIds.put(R.id.viewrewards, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.tvGolasCompleted, 7);
        sViewsWithIds.put(R.id.goalsRv, 8);
        sViewsWithIds.put(R.id.workoutRv, 9);
        sViewsWithIds.put(R.id.nonmeber, 10);
        sViewsWithIds.put(R.id.nonmemberTv, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCorporatewellnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCorporatewellnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in parameter order, not slot order: goalsRv is slot 8, homll slot
        // 2 and workoutRv slot 9. The header view in slot 1 is wrapped with
        // MainHeaderCorporateBinding.bind, or passed as null when the slot is empty.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[1] != null ? MainHeaderCorporateBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag and then calling setRootTag leaves this binding attached
        // to the root, where DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. This layout uses 0x2 for its whole-layout
                // flag, and executeBindings clears the field whichever bits are set.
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
        // The method returns false for any id other than handler's, so code that sets variables by
        // id can tell the value was not taken.
        boolean variableSet = true;
        // 2 is the BR id for handler; any other id is not in this layout.
        if (2 == variableId) {
            // A value that is not a CorporateWellnessFragment throws ClassCastException at this
            // cast. A null value passes through and clears the stored handler.
            setHandler((com.fenvarix.bodymetrx.fragments.CorporateWellnessFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit is set and no property change is notified, so setting the handler schedules no
     * rebind.
     */
    @Override
    public void setHandler(@Nullable com.fenvarix.bodymetrx.fragments.CorporateWellnessFragment Handler) {
        // Only stored: no view in this layout reads the handler.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable object is registered and this never
        // triggers a rebind.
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
