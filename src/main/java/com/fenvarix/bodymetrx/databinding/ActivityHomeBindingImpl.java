/*
 * Binds the home layout. It keeps the root and six tile TextViews that have no ids, hands the
 * eight views with ids to ActivityHomeBinding, and routes tile clicks to the handler. The
 * constructor creates six click listeners numbered 1 to 6 and marks a full rebind, and the first
 * executeBindings attaches them to the tiles. A click reaches _internalCallbackOnClick with its
 * tile's number. That method reads mHandler at the moment of the click, so a later setHandler
 * needs no reattachment. mDirtyFlags is guarded by synchronizing on this and records what changed
 * between passes.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Implementing Listener lets one method serve all six tiles. Each listener carries only its
 * number.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding implements com.fenvarix.bodymetrx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 hold the tiles without ids, so the views with ids start at slot 7. Slot 0
        // is the root NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu, 7);
        sViewsWithIds.put(R.id.incentiveProgram, 8);
        sViewsWithIds.put(R.id.userPoints, 9);
        sViewsWithIds.put(R.id.cal, 10);
        sViewsWithIds.put(R.id.tv2Cal, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.tvGolasCompleted, 13);
        sViewsWithIds.put(R.id.goalsRv, 14);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, the six tiles and the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, cal
        // comes from slot 10 and goalsRv from slot 14.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The listeners are made once and reused. Each number must match a case in
        // _internalCallbackOnClick; for example, 3 leads to onGiftCardsClick.
        mCallback1 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 6);
        // Sets the flags to 0x2 and requests a pass, and that pass attaches the listeners. Until
        // it runs, the tiles have no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with 0x2, so the next pass reattaches all six listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true after setHandler or invalidateAll, until executeBindings sets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the handler's property id, the same id passed to notifyPropertyChanged. Any other
        // id returns false. A value that is not a HomeFragment fails the cast.
        if (2 == variableId) {
            setHandler((com.fenvarix.bodymetrx.fragments.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.bodymetrx.fragments.HomeFragment Handler) {
        // The field is set before the flag, so any pass or click after this sees the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            // Only 0x1 is ORed in, and executeBindings does not test it. For example, with flags
            // 0x1, 0x1 & 0x2 is 0, so the listeners stay as they are.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told of the change. requestRebind then schedules a pass,
        // which here clears the flags and attaches nothing new.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the local field count is 0, so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setHandler during the pass then
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After the constructor the flags are 0x2, so the listeners attach here. After only a
        // setHandler the flags are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to a listener in the constructor. A number outside 1 to 6
        // matches no case, and nothing happens.
        switch(sourceId) {
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                // The handler is read once into a local, so the null check and the call use the
                // same reference even if setHandler runs between them. This case is the click on
                // mboundView1.
                com.fenvarix.bodymetrx.fragments.HomeFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onServicesClick();
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.fragments.HomeFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onReadyClick();
                }
                break;
            }
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.fragments.HomeFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onGiftCardsClick();
                }
                break;
            }
            case 4: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.fragments.HomeFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBookClick();
                }
                break;
            }
            case 5: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.fragments.HomeFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onWorkoutClick();
                }
                break;
            }
            case 6: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.fragments.HomeFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCaloriesClick();
                }
                break;
            }
        }
    }
    // bit 0x1: handler changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
