/*
 * Wires the meals screen's fourteen id'd views into the fields of ActivityViewmealsBinding.
 * sViewsWithIds gives each id a slot. The public constructor has mapBindings fill a 15-slot array
 * from the view tree and hands it to the private constructor, which casts each slot into the
 * matching super argument. With no variables or observed fields, a pass scheduled by invalidateAll
 * only resets mDirtyFlags.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivityViewmealsBindingImpl extends ActivityViewmealsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indices into the bindings array and must stay below the count given to
        // mapBindings; slot 0 is reserved for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitleBack, 1);
        sViewsWithIds.put(R.id.tvMacros, 2);
        sViewsWithIds.put(R.id.tvMeal, 3);
        sViewsWithIds.put(R.id.tvRecipes, 4);
        sViewsWithIds.put(R.id.tvArchive, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.llMacros, 7);
        sViewsWithIds.put(R.id.tvCarboValue, 8);
        sViewsWithIds.put(R.id.tvResult, 9);
        sViewsWithIds.put(R.id.tvProtienValue, 10);
        sViewsWithIds.put(R.id.tvProtienResult, 11);
        sViewsWithIds.put(R.id.tvFatValue, 12);
        sViewsWithIds.put(R.id.tvFatResult, 13);
        sViewsWithIds.put(R.id.mealsRv, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityViewmealsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root's slot 0 plus slots 1 to 14 above; adding an id needs a new slot and a
        // higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityViewmealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the super constructor's parameter order, not slot order: etSearch comes
        // first from slot 6, and tvResult comes last from slot 9. If slot 1 was not found, the
        // header argument is null instead of a Header1Binding.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , bindings[1] != null ? Header1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first pass is requested only after every field is set.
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
        // Read under the same lock the writers take; any nonzero value, including the initial
        // all-ones, counts as pending.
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
            mDirtyFlags = 0;
        }
    }
    // bit 0x1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
