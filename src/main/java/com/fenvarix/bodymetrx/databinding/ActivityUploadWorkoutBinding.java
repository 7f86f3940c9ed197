/*
 * Gives typed access to the views of R.layout.activity_upload_workout: two TextView buttons, two
 * EditTexts, two LinearLayouts, a RecyclerView and an included header. The static inflate and bind
 * methods pass that layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass hands the views to the protected constructor and wraps the include in its own
 * HeaderBinding.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_upload_workout: the upload form and the client's uploaded workouts.
 * The layout declares no variables.
 */
public abstract class ActivityUploadWorkoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etlink;

  /**
   * Nested binding of the included layout. The header's views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final HeaderBinding layoutTitleBack;

  @NonNull
  public final LinearLayout llpdf;

  @NonNull
  public final LinearLayout llvideo;

  @NonNull
  public final RecyclerView teamRvRv;

  /**
   * Stores the views as given, in ASCII order of field name. The subclass passes its arguments in
   * that order and gives 0 for _localFieldCount.
   */
  protected ActivityUploadWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSave, EditText etMessage, EditText etlink,
      HeaderBinding layoutTitleBack, LinearLayout llpdf, LinearLayout llvideo,
      RecyclerView teamRvRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etMessage = etMessage;
    this.etlink = etlink;
    this.layoutTitleBack = layoutTitleBack;
    this.llpdf = llpdf;
    this.llvideo = llvideo;
    this.teamRvRv = teamRvRv;
  }

  @NonNull
  public static ActivityUploadWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the caller adds getRoot() to its
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component variant of the overload above.
    return ViewDataBinding.<ActivityUploadWorkoutBinding>inflateInternal(
        inflater, R.layout.activity_upload_workout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached, and parent layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit-component variant of the parentless inflate.
    return ViewDataBinding.<ActivityUploadWorkoutBinding>inflateInternal(
        inflater, R.layout.activity_upload_workout, null, false, component);
  }

  public static ActivityUploadWorkoutBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated activity_upload_workout root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadWorkoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_upload_workout layout, or the cast fails.
    return (ActivityUploadWorkoutBinding)bind(component, view, R.layout.activity_upload_workout);
  }
}
