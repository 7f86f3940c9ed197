/*
 * Builds the activity_calories binding and wires four TextViews to a handler's meal-click methods.
 * mapBindings fills a 35-slot array: the root in slot 0, the four click targets in slots 1 to 4,
 * and thirty id-matched views in slots 5 to 34. Each click target gets its own numbered callback
 * OnClickListener, which the first pass attaches. A click returns through
 * _internalCallbackOnClick, which reads whatever handler is current at that moment. setHandler
 * marks a bit and requests a pass, but that pass never reattaches listeners.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivityCaloriesBindingImpl extends ActivityCaloriesBinding implements com.fenvarix.bodymetrx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 5 because slots 0 to 4 hold the root and the four click TextViews,
        // which have no entry here. The last slot, 34, plus one gives the 35 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.homll, 5);
        sViewsWithIds.put(R.id.menu, 6);
        sViewsWithIds.put(R.id.previous_tv, 7);
        sViewsWithIds.put(R.id.tv_day, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.next_tv, 10);
        sViewsWithIds.put(R.id.cal_header, 11);
        sViewsWithIds.put(R.id.llMacros, 12);
        sViewsWithIds.put(R.id.tv1cal, 13);
        sViewsWithIds.put(R.id.tv2Cal, 14);
        sViewsWithIds.put(R.id.pieChart, 15);
        sViewsWithIds.put(R.id.img, 16);
        sViewsWithIds.put(R.id.tvCarbo, 17);
        sViewsWithIds.put(R.id.tvCarboValue, 18);
        sViewsWithIds.put(R.id.tvResult, 19);
        sViewsWithIds.put(R.id.tvProtien, 20);
        sViewsWithIds.put(R.id.tvProtienValue, 21);
        sViewsWithIds.put(R.id.tvProtienResult, 22);
        sViewsWithIds.put(R.id.tvFat, 23);
        sViewsWithIds.put(R.id.tvFatValue, 24);
        sViewsWithIds.put(R.id.tvFatResult, 25);
        sViewsWithIds.put(R.id.llNew, 26);
        sViewsWithIds.put(R.id.tvBf, 27);
        sViewsWithIds.put(R.id.breakfastRv, 28);
        sViewsWithIds.put(R.id.tvLunch, 29);
        sViewsWithIds.put(R.id.lunchRv, 30);
        sViewsWithIds.put(R.id.tvDinner, 31);
        sViewsWithIds.put(R.id.dinnerRv, 32);
        sViewsWithIds.put(R.id.tvSnack, 33);
        sViewsWithIds.put(R.id.snackRv, 34);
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
    /**
     * Created once in the constructor and never replaced, so every full pass attaches the same
     * objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityCaloriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityCaloriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, not slot order. Each cast must match the
        // view in that slot, for example a PieChart in slot 15, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.github.mikephil.charting.charts.PieChart) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            );
        // These five views are private to this class. Each one's tag is cleared once mapBindings
        // has placed it in its slot.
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
        setRootTag(root);
        // The second argument is the sourceId that comes back in _internalCallbackOnClick, from 1
        // for mboundView1 up to 4 for mboundView4. The listeners must exist before invalidateAll
        // schedules the first pass, which attaches them.
        mCallback1 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.fenvarix.bodymetrx.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and that is the bit executeBindings tests before attaching
                // listeners.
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
        // Id 2 is also the id setHandler passes to notifyPropertyChanged. Other ids return false,
        // and an object that is not a CaloriesFragment fails the cast.
        if (2 == variableId) {
            setHandler((com.fenvarix.bodymetrx.fragments.CaloriesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.bodymetrx.fragments.CaloriesFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 alone makes a pass do nothing, because the listeners read mHandler only when
            // clicked. For example, flags 0x0 become 0x1, the pass clears them, and the attached
            // listeners stay as they were.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 2 are told of the change before the rebind is requested.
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
        // The flags are copied and cleared under the lock, so bits set by a setter running
        // meanwhile are kept for the next pass. The view work then runs outside the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After construction the flags are 0x2, so the first pass attaches all four listeners. A
        // later pass with only 0x1 skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                // The handler is read once into a local, so a setHandler to null between the check
                // and the call cannot cause a NullPointerException. With no handler, the click
                // does nothing.
                com.fenvarix.bodymetrx.fragments.CaloriesFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBfClick();
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.fragments.CaloriesFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onLunchClick();
                }
                break;
            }
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.fragments.CaloriesFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDinnerClick();
                }
                break;
            }
            case 4: {
                boolean handlerJavaLangObjectNull = false;
                com.fenvarix.bodymetrx.fragments.CaloriesFragment handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSnackClick();
                }
                break;
            }
        }
    }
    // bit 0x1: handler changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
