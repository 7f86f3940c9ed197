/*
 * Gives typed access to the search box, the included header and the log list of the points-log
 * screen. Inflate overloads create the tree from R.layout.fragment_view_points_logs, and bind
 * overloads wrap an existing tree. The variants without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. Those delegate to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.fragment_view_points_logs. The layout declares no variables.
 */
public abstract class FragmentViewPointsLogsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * The included header is held through its own HeaderBinding, so its views are reached as
   * layoutTitleBack.back and layoutTitleBack.tvTitle.
   */
  @NonNull
  public final HeaderBinding layoutTitleBack;

  @NonNull
  public final RecyclerView rvLogsData;

  protected FragmentViewPointsLogsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, HeaderBinding layoutTitleBack,
      RecyclerView rvLogsData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutTitleBack = layoutTitleBack;
    this.rvLogsData = rvLogsData;
  }

  /**
   * Passing a parent with attachToRoot false gives the root layout parameters from that parent
   * without adding the root to it.
   */
  @NonNull
  public static FragmentViewPointsLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewPointsLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPointsLogsBinding>inflateInternal(
        inflater, R.layout.fragment_view_points_logs, root, attachToRoot, component);
  }

  /**
   * Builds the screen with no parent, so the root's layout_ attributes take no effect until it is
   * attached somewhere.
   */
  @NonNull
  public static FragmentViewPointsLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewPointsLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPointsLogsBinding>inflateInternal(
        inflater, R.layout.fragment_view_points_logs, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout, using the default component.
   */
  public static FragmentViewPointsLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPointsLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_view_points_logs layout, or the cast fails.
    return (FragmentViewPointsLogsBinding)bind(component, view, R.layout.fragment_view_points_logs);
  }
}
