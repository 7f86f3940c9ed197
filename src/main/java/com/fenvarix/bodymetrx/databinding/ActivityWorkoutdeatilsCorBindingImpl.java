/*
 * Connects a workout-details layout to a CorporateWorkoutDetailsActivity handler and turns taps on
 * four views into calls on that handler. The constructor finds the views once, fills the
 * superclass fields and wraps this binding in four click callbacks. After that, only invalidateAll
 * and setHandler change state: each sets a bit in mDirtyFlags and asks for a rebind. Because
 * clicks read mHandler when they happen, listeners are attached only on a full rebind, and a new
 * handler takes effect without reattaching them.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivityWorkoutdeatilsCorBindingImpl extends ActivityWorkoutdeatilsCorBinding implements com.fenvarix.bodymetrx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 20 of the bindings array; slots 0 to 5 hold the six views
        // whose binding tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitleBack, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.play, 8);
        sViewsWithIds.put(R.id.homell, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.des, 12);
        sViewsWithIds.put(R.id.save_workout, 13);
        sViewsWithIds.put(R.id.ldate, 14);
        sViewsWithIds.put(R.id.et_reps, 15);
        sViewsWithIds.put(R.id.et_weight, 16);
        sViewsWithIds.put(R.id.et_time, 17);
        sViewsWithIds.put(R.id.llworkoutlogs, 18);
        sViewsWithIds.put(R.id.tvWorklogs, 19);
        sViewsWithIds.put(R.id.workoutRv, 20);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each callback carries a source id, set in the constructor, that _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivityWorkoutdeatilsCorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the highest slot used, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityWorkoutdeatilsCorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false; slot 6 is the header include, and it becomes a HeaderBinding only when that view
        // exists, otherwise null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , bindings[6] != null ? HeaderBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TableRow) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            );
        // The binding tags on the views mapped by tag have done their job and are cleared once the
        // views sit in fields.
        this.btnSave.setTag(null);
        this.imgFav.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.trdate.setTag(null);
        this.tvMark.setTag(null);
        // Tags the root with this binding so DataBindingUtil can later look the binding up from
        // the view.
        setRootTag(root);
        // Ids 1 to 4 go to imgFav, trdate, btnSave and tvMark in executeBindings; mCallback17
        // holds id 3 and is set on btnSave, so a save tap arrives as case 3.
        mCallback17 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones start value with 0x2, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since bit 0x2 alone covers all the work
                // executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, even 0x1 alone, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the handler; any other id returns false for the caller to handle, and a value of
        // the wrong type makes the cast throw ClassCastException.
        if (2 == variableId) {
            setHandler((com.fenvarix.bodymetrx.CorporateWorkoutDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.bodymetrx.CorporateWorkoutDetailsActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 2 changed before scheduling a pass.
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
        // Reading and clearing under the lock means bits set during this pass stay for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvarix.bodymetrx.CorporateWorkoutDetailsActivity handler = mHandler;

        // Trace: construction leaves 0x2, setHandler makes it 0x3, and this pass attaches all four
        // listeners; a later setHandler leaves 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSave.setOnClickListener(mCallback17);
            this.imgFav.setOnClickListener(mCallback15);
            this.trdate.setOnClickListener(mCallback16);
            this.tvMark.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at tap time; if none is set, the tap is ignored.
        switch(sourceId) {
            // Source 3 comes from btnSave.
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.CorporateWorkoutDetailsActivity handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSaveClick();
                }
                break;
            }
            // Source 1 comes from imgFav.
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.CorporateWorkoutDetailsActivity handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onFavlick();
                }
                break;
            }
            // Source 2 comes from trdate.
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.CorporateWorkoutDetailsActivity handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDateClick();
                }
                break;
            }
            // Source 4 comes from tvMark.
            case 4: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.CorporateWorkoutDetailsActivity handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onMarklick();
                }
                break;
            }
        }
    }
    // bit 0x1: handler changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
