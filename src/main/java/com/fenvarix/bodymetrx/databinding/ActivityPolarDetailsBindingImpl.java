/*
 * Implements ActivityPolarDetailsBinding by mapping the layout's nine tagged views plus its root
 * into a ten-slot array and handing them to the parent constructor in its parameter order. The
 * layout has no variables and no observed fields, so the dirty-flag field is the only state.
 * invalidateAll sets the flag and asks for a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.fenvarix.bodymetrx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public class ActivityPolarDetailsBindingImpl extends ActivityPolarDetailsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 9 follow the ids below and slot 0 is the root, which is why mapBindings is given
    // a size of 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutTitleBack, 1);
    sViewsWithIds.put(R.id.tv_userPoints, 2);
    sViewsWithIds.put(R.id.logo, 3);
    sViewsWithIds.put(R.id.progress, 4);
    sViewsWithIds.put(R.id.tv_effort_val, 5);
    sViewsWithIds.put(R.id.tv_effort, 6);
    sViewsWithIds.put(R.id.tv_calories, 7);
    sViewsWithIds.put(R.id.tv_heartrate, 8);
    sViewsWithIds.put(R.id.tv_workout, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPolarDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityPolarDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent constructor, not the slot numbers: for example
    // tvCalories comes from slot 7, tvEffort from 6, tvEffortVal from 5 and tvUserPoints from 2.
    super(bindingComponent, root, 0
        , bindings[1] != null ? Header1Binding.bind((View) bindings[1]) : null
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value marks the binding as pending until executeBindings runs.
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
    // Nothing is stored for any id, and true is returned whatever variableId is.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The rebind only resets the flag; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
