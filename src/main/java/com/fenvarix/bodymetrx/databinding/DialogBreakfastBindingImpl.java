/*
 * Wires the two buttons of dialog_breakfast to the AddMealFragment handler. The tvcalcel and tvadd
 * views get listeners built with source ids 1 and 2, and these are attached on the first full
 * binding pass. A click on either reads mDialog and mHandler at that moment and calls the handler
 * with the dialog. Both variables are read only at click time, so setDialog and setHandler just
 * record dirty bits and request a rebind, and executeBindings acts only on the full-rebind bit.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class DialogBreakfastBindingImpl extends DialogBreakfastBinding implements com.fenvarix.bodymetrx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are the root and the two clickable views, so the id-only views tvTitle and
        // tvDesctxt take slots 3 and 4 of 5.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesctxt, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogBreakfastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBreakfastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is tvDesctxt, tvTitle, tvadd, tvcalcel, so the indexes run 4, 3, 2,
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two views carry mapping tags because they have click bindings; the tags are nulled
        // after capture.
        this.tvcalcel.setTag(null);
        this.tvadd.setTag(null);
        setRootTag(root);
        // Each source id must match a case in _internalCallbackOnClick: 1 is tvcalcel and leads to
        // onDialogCancelClick, 2 is tvadd and leads to onrepeatClick.
        mCallback1 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops pending variable bits, which is harmless
                // because executeBindings never acts on them.
                mDirtyFlags = 0x4L;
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
        // BR id 1 is dialog and 2 is handler; any other id returns false, so the caller knows this
        // layout lacks that variable.
        if (1 == variableId) {
            setDialog((android.app.Dialog) variable);
        }
        else if (2 == variableId) {
            setHandler((com.fenvarix.bodymetrx.fragments.AddMealFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable android.app.Dialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Never tested in executeBindings; it only keeps hasPendingBindings true until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the dialog property are notified before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.bodymetrx.fragments.AddMealFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Likewise unused by executeBindings, because the handler is read when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during a pass sets fresh
            // bits that are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listener objects are final and never replaced, so they are attached only on the full
        // rebind; a variable change alone leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvadd.setOnClickListener(mCallback2);
            this.tvcalcel.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                // Both values are read on each click, so the dialog current at click time is the
                // one passed, even when it is null.
                android.app.Dialog dialog = mDialog;
                com.fenvarix.bodymetrx.fragments.AddMealFragment handler = mHandler;

                // With no handler set, the click is dropped.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDialogCancelClick(dialog);
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                android.app.Dialog dialog = mDialog;
                com.fenvarix.bodymetrx.fragments.AddMealFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onrepeatClick(dialog);
                }
                break;
            }
        }
    }
    // bit 0x1: dialog changed, bit 0x2: handler changed, bit 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
