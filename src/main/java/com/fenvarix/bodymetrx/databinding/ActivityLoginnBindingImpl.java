/*
 * Builds the login screen binding from its root view. mapBindings collects the ScrollView root and
 * seven views by id into an eight-slot array, which the private constructor passes to
 * ActivityLoginnBinding in that class's field order. The handler is accepted under variable id 2
 * and stored. executeBindings only resets the dirty flags, and invalidateAll requests one pass at
 * construction.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivityLoginnBindingImpl extends ActivityLoginnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the views' order in the layout. Slot 0 is left for the root, so
        // seven ids need the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.etUsername, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.tvForgotPassword, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.btnSignUp, 5);
        sViewsWithIds.put(R.id.tvTermsConditions, 6);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLoginnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order. For example, btnLogin is
        // slot 4 but the first argument, and etUsername (slot 1) comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the layout's top-level ScrollView. Its tag is cleared before setRootTag
        // records this binding on root.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, and this call narrows the flags to 0x2
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 2 is the id the handler variable was given. Any other id leaves the binding untouched
        // and returns false, so the caller can tell the variable was not recognized.
        if (2 == variableId) {
            // A null handler passes the cast and clears the stored one. A non-null object of
            // another type throws ClassCastException.
            setHandler((com.fenvarix.bodymetrx.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.bodymetrx.LoginActivity Handler) {
        // Only the field changes: no dirty bit is set and no rebind is requested, so no view
        // refreshes from this call.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, including 0x2 from invalidateAll, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // bit 0x1: handler changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
