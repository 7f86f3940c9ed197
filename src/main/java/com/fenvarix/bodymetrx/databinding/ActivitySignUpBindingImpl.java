/*
 * Connects the sign-up layout's views to the binding fields and routes the two eye-icon clicks to
 * the SignUpActivity handler. The constructor calls mapBindings for 21 view slots and passes the
 * id-bearing ones to the base constructor. It then creates two OnClickListener callbacks with
 * source ids 1 and 2 and marks the binding fully dirty. The next executeBindings attaches those
 * callbacks to the two ImageViews, and each click reaches _internalCallbackOnClick, which reads
 * mHandler at that moment. mDirtyFlags is shared by the setters, hasPendingBindings and
 * executeBindings, and each later read or write of it takes the instance lock.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Implements Listener so each generated OnClickListener can send its source id to
 * _internalCallbackOnClick.
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding implements com.fenvarix.bodymetrx.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no include tags, so mapBindings fills no nested-binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slots 1 and
        // 2 are the two ImageViews, so ids start at 3. For example, R.id.etFirstName fills slot 3,
        // which the constructor casts to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etFirstName, 3);
        sViewsWithIds.put(R.id.etLastName, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.etMobileNumber, 6);
        sViewsWithIds.put(R.id.etbirthday, 7);
        sViewsWithIds.put(R.id.etWeight, 8);
        sViewsWithIds.put(R.id.tvMale, 9);
        sViewsWithIds.put(R.id.tvFemale, 10);
        sViewsWithIds.put(R.id.etPassword, 11);
        sViewsWithIds.put(R.id.etConfirmPassword, 12);
        sViewsWithIds.put(R.id.privacyPolicyLyt, 13);
        sViewsWithIds.put(R.id.acceptPrivacyPolicyCheckBox, 14);
        sViewsWithIds.put(R.id.acceptPrivacyPolicyTextView, 15);
        sViewsWithIds.put(R.id.acceptOptMe, 16);
        sViewsWithIds.put(R.id.btnSignUp, 17);
        sViewsWithIds.put(R.id.btnLognIn, 18);
        sViewsWithIds.put(R.id.tvTermsConditions, 19);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The password eye icon: it receives mCallback1, whose clicks end in onPasswordEyeIconClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The confirm-password eye icon: it receives mCallback2, whose clicks end in
     * onConfirmPasswordEyeIconClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are built once and reused on every rebind. Each one carries the source id
     * that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * 21 slots = the root + the two ImageViews + the 18 ids in sViewsWithIds (slots 3 to 20).
     */
    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so
        // acceptOptMe comes from slot 16 and etFirstName from slot 3. Two views of the same type
        // swapped here would still compile but would fill the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Resets the view's tag, which mapBindings read to place the view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 2);
        // Marks the whole layout dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending 0x1 is replaced, and the full-rebind bit
                // 0x2 covers all work.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setHandler or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the handler variable, the same id that setHandler passes to
        // notifyPropertyChanged. Any other id returns false, and a value of another type throws
        // ClassCastException in the cast.
        if (2 == variableId) {
            setHandler((com.fenvarix.bodymetrx.SignUpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.bodymetrx.SignUpActivity Handler) {
        // The field is written first, so a click arriving right after this call already sees the
        // new handler.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 on its own makes executeBindings attach nothing. That causes no problem,
            // because the callbacks read mHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any OnPropertyChangedCallback registered on this binding that handler (id 2)
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, then works on the copy. A setHandler
            // during the pass therefore raises a fresh flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvarix.bodymetrx.SignUpActivity handler = mHandler;

        // Only the full-rebind bit attaches the listeners. Example: after construction the flags
        // are 0x2, so both ImageViews get their callbacks. A later setHandler leaves only 0x1, and
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback1 on mboundView1, and id 2 from mCallback2 on
        // mboundView2. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                // Reads the field once, so the null check and the call use the same handler. With
                // no handler, the click is dropped.
                com.fenvarix.bodymetrx.SignUpActivity handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPasswordEyeIconClick();
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                // Same pattern as case 1, for the confirm-password icon.
                com.fenvarix.bodymetrx.SignUpActivity handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onConfirmPasswordEyeIconClick();
                }
                break;
            }
        }
    }
    // bit 0x1: handler changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
