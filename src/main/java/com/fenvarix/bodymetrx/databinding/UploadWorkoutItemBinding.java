/*
 * Exposes the four text views of one uploaded workout row and provides two ways to obtain it:
 * inflating R.layout.upload_workout_item or wrapping a view already inflated from it. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. Those delegate to ViewDataBinding, which constructs the concrete subclass through the
 * protected constructor.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.upload_workout_item, one uploaded workout with view and delete actions. The
 * layout declares no variables.
 */
public abstract class UploadWorkoutItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView view;

  /**
   * All four arguments are TextViews stored by name, so passing them in another order would still
   * compile and wire the row wrongly.
   */
  protected UploadWorkoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView delete, TextView title, TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.delete = delete;
    this.title = title;
    this.view = view;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the row is also
   * added to it.
   */
  @NonNull
  public static UploadWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UploadWorkoutItemBinding>inflateInternal(
        inflater, R.layout.upload_workout_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes do not become layout parameters.
   */
  @NonNull
  public static UploadWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UploadWorkoutItemBinding>inflateInternal(
        inflater, R.layout.upload_workout_item, null, false, component);
  }

  /**
   * Returns the binding for an existing upload_workout_item tree, using the default component.
   */
  public static UploadWorkoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadWorkoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the upload_workout_item layout, or the cast fails.
    return (UploadWorkoutItemBinding)bind(component, view, R.layout.upload_workout_item);
  }
}
