/*
 * Builds the push-message form's binding. mapBindings collects the root LinearLayout, the header
 * include, a container, the message input and two text views into six slots. The constructor
 * passes them to ActivitySendpushBinding in that class's parameter order, wrapping the include
 * root in a HeaderBinding. The SendPushFragment handler is stored through setHandler or
 * setVariable with id 2. The dirty flags only record a pending rebind: invalidateAll sets bit 0x2
 * and requests one, and executeBindings clears it.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivitySendpushBindingImpl extends ActivitySendpushBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the header include's root, and the others are plain views. Five ids plus the
        // root's slot 0 give the 6 passed to mapBindings.
        sViewsWithIds.put(R.id.layoutTitleBack, 1);
        sViewsWithIds.put(R.id.layoutUserPassword, 2);
        sViewsWithIds.put(R.id.etMessage, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySendpushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySendpushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is btnCancel (4), btnSave (5), etMessage (3), header (1),
        // layoutUserPassword (2), which is name order, not slot order. The header stays null if
        // its root was not found.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , bindings[1] != null ? HeaderBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root is kept privately, and callers reach the root view through getRoot. Its tag is
        // cleared before setRootTag records this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and the handler bit 0x1 stays clear.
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
        // Only id 2 is taken, and any other id returns false. A null value passes the cast and
        // clears the handler; another type throws ClassCastException.
        if (2 == variableId) {
            setHandler((com.fenvarix.bodymetrx.fragments.SendPushFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.bodymetrx.fragments.SendPushFragment Handler) {
        // Stores the handler without setting a dirty bit or requesting a rebind.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits, and nothing else happens in a pass, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    // bit 0x1: handler changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
