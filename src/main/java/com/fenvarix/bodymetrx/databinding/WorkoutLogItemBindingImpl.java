/*
 * Concrete binding for a log row: a root LinearLayout with title, brandName, des and dots text,
 * plus the llCv card holding the edit and delete labels. mapBindings fills an eight-slot array
 * from sViewsWithIds once. The private constructor casts each slot for WorkoutLogItemBinding and
 * marks the binding dirty. With no variables or observed fields, the dirty flag is the only state,
 * set by invalidateAll and cleared by executeBindings.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class WorkoutLogItemBindingImpl extends WorkoutLogItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root, which is why mapBindings is
        // asked for 8.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.brandName, 2);
        sViewsWithIds.put(R.id.des, 3);
        sViewsWithIds.put(R.id.dots, 4);
        sViewsWithIds.put(R.id.ll_cv, 5);
        sViewsWithIds.put(R.id.tv1_edit, 6);
        sViewsWithIds.put(R.id.tv2_delete, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WorkoutLogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WorkoutLogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow WorkoutLogItemBinding's parameter order: 2 brandName, 3 des, 4 dots, 5
        // llCv, 1 title, 6 tv1Edit, 7 tv2Delete.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
