/*
 * Declares the video playback screen's binding. The constructor fixes two references: the header
 * include's binding and the VideoView. A bindable slot holds the PlayVideoActivity. All inflate
 * overloads reach inflateInternal with R.layout.activity_playvideo, with DataBindingUtil's default
 * component filled in by the short forms, and bind wraps an already inflated view. A subclass must
 * supply setHandler and map view slots onto these fields.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.PlayVideoActivity;
import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_playvideo: the included header and the video view. Its
 * variable, handler, is only stored.
 */
public abstract class ActivityPlayvideoBinding extends ViewDataBinding {
  /**
   * A binding for the included header layout rather than a view. The header's own views are
   * reached through its fields.
   */
  @NonNull
  public final HeaderBinding layoutTitleBack;

  /**
   * Only the reference is kept. Nothing here sets a video source or starts playback.
   */
  @NonNull
  public final VideoView vvPlayTrainingVideo;

  /**
   * Null until setHandler runs. getHandler returns whatever was last stored.
   */
  @Bindable
  protected PlayVideoActivity mHandler;

  /**
   * _localFieldCount sizes the set of observables the base class can watch. The two views are
   * assigned once and never replaced.
   */
  protected ActivityPlayvideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBinding layoutTitleBack, VideoView vvPlayTrainingVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBack = layoutTitleBack;
    this.vvPlayTrainingVideo = vvPlayTrainingVideo;
  }

  /**
   * Implemented by a subclass, and getHandler reads the field it writes.
   */
  public abstract void setHandler(@Nullable PlayVideoActivity handler);

  @Nullable
  public PlayVideoActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed.
    return ViewDataBinding.<ActivityPlayvideoBinding>inflateInternal(
        inflater, R.layout.activity_playvideo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root gets no layout params from a parent.
    return ViewDataBinding.<ActivityPlayvideoBinding>inflateInternal(
        inflater, R.layout.activity_playvideo, null, false, component);
  }

  public static ActivityPlayvideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayvideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_playvideo.
    return (ActivityPlayvideoBinding)bind(component, view, R.layout.activity_playvideo);
  }
}
