/*
 * Exposes four views of R.layout.activity_team as public final fields: a search EditText, an
 * ImageView, a TextView and a RecyclerView. It also holds a TeamFragment handler. The static
 * inflate and bind methods pass that layout id to ViewDataBinding, which creates the concrete
 * subclass. That subclass fills the fields through the protected constructor. getHandler returns
 * whatever setHandler last stored.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.TeamFragment;

/**
 * Binding for R.layout.activity_team, the staff member's client list. The handler is only stored;
 * no view reads it.
 */
public abstract class ActivityTeamBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView noClientsTv;

  @NonNull
  public final RecyclerView teamRvRv;

  @Bindable
  protected TeamFragment mHandler;

  /**
   * Each field is assigned once here, so the binding always refers to the views of the hierarchy
   * it was built from. The subclass passes 0 for _localFieldCount.
   */
  protected ActivityTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView menu, TextView noClientsTv, RecyclerView teamRvRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.menu = menu;
    this.noClientsTv = noClientsTv;
    this.teamRvRv = teamRvRv;
  }

  public abstract void setHandler(@Nullable TeamFragment handler);

  /**
   * Returns null until a handler has been set.
   */
  @Nullable
  public TeamFragment getHandler() {
    return mHandler;
  }

  /**
   * Uses the default component. A fragment's onCreateView that returns getRoot() should pass
   * attachToRoot false, because the fragment manager adds the view itself.
   */
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload, with an explicit DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamBinding>inflateInternal(
        inflater, R.layout.activity_team, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the root is not attached, and parent layout parameters are not
   * applied until it is added somewhere.
   */
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamBinding>inflateInternal(
        inflater, R.layout.activity_team, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_team hierarchy, and the default component
   * is used.
   */
  public static ActivityTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTeamBinding)bind(component, view, R.layout.activity_team);
  }
}
