/*
 * Declares the main screen binding: a FrameLayout used as a container plus the bindings of two
 * included layouts, the header and the bottom bar, all fixed at construction. Callers create it
 * through the inflate overloads, which all reach inflateInternal with R.layout.activity_main, or
 * wrap an existing view with bind. The short forms of both fill in DataBindingUtil's default
 * component.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_main. It exposes the included header's and bottom bar's
 * bindings and the fragment container; the layout declares no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Only the reference is held. This binding never adds or removes the container's children.
   */
  @NonNull
  public final FrameLayout flFragment;

  /**
   * The header include's own binding object, so the header's views are reached through its fields
   * rather than through this class.
   */
  @NonNull
  public final MainHeaderBinding header;

  /**
   * Can be null despite the annotation: ActivityMainBindingImpl passes null when the include's
   * root is not found in the tree.
   */
  @NonNull
  public final LayoutBottomBinding layoutBottom;

  /**
   * Only assigns the final fields. The caller has already inflated the layout.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragment, MainHeaderBinding header, LayoutBottomBinding layoutBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.header = header;
    this.layoutBottom = layoutBottom;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.activity_main.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(
        inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view is returned standalone.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(
        inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for R.layout.activity_main on the view and casts it to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
