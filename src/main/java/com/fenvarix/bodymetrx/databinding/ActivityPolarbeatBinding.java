/*
 * Holds typed references to the activity_polarbeat layout: a ScrollView root, a LinearLayout
 * container and eighteen buttons. Instances are made only through bind, which looks up each
 * required view by id in a fixed order and calls the private constructor once every lookup has
 * succeeded. The inflate overloads inflate the layout, attach it to the parent by hand if asked,
 * and then pass the inflated root to bind. It does not extend ViewDataBinding, so no variables,
 * dirty flags or rebinds are involved.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvarix.bodymetrx.R;

public final class ActivityPolarbeatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same ScrollView for the life of
   * the binding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button accButton;

  @NonNull
  public final Button autoConnectButton;

  @NonNull
  public final Button broadcastButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final Button ecgButton;

  @NonNull
  public final Button gyrButton;

  @NonNull
  public final Button h10RecordingStatus;

  @NonNull
  public final Button listExercises;

  @NonNull
  public final Button magButton;

  @NonNull
  public final Button ohrPpgButton;

  @NonNull
  public final Button ohrPpiButton;

  @NonNull
  public final Button readExercise;

  @NonNull
  public final Button removeExercise;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final Button setTime;

  @NonNull
  public final Button startH10Recording;

  @NonNull
  public final Button stopH10Recording;

  @NonNull
  public final Button toggleSDKMode;

  /**
   * Private so that only bind builds an instance, and only after every view has been found.
   */
  private ActivityPolarbeatBinding(@NonNull ScrollView rootView, @NonNull Button accButton,
      @NonNull Button autoConnectButton, @NonNull Button broadcastButton,
      @NonNull LinearLayout buttonsContainer, @NonNull Button connectButton,
      @NonNull Button ecgButton, @NonNull Button gyrButton, @NonNull Button h10RecordingStatus,
      @NonNull Button listExercises, @NonNull Button magButton, @NonNull Button ohrPpgButton,
      @NonNull Button ohrPpiButton, @NonNull Button readExercise, @NonNull Button removeExercise,
      @NonNull Button scanButton, @NonNull Button setTime, @NonNull Button startH10Recording,
      @NonNull Button stopH10Recording, @NonNull Button toggleSDKMode) {
    this.rootView = rootView;
    this.accButton = accButton;
    this.autoConnectButton = autoConnectButton;
    this.broadcastButton = broadcastButton;
    this.buttonsContainer = buttonsContainer;
    this.connectButton = connectButton;
    this.ecgButton = ecgButton;
    this.gyrButton = gyrButton;
    this.h10RecordingStatus = h10RecordingStatus;
    this.listExercises = listExercises;
    this.magButton = magButton;
    this.ohrPpgButton = ohrPpgButton;
    this.ohrPpiButton = ohrPpiButton;
    this.readExercise = readExercise;
    this.removeExercise = removeExercise;
    this.scanButton = scanButton;
    this.setTime = setTime;
    this.startH10Recording = startH10Recording;
    this.stopH10Recording = stopH10Recording;
    this.toggleSDKMode = toggleSDKMode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolarbeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolarbeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the layout's own ScrollView rather than
    // the parent, and that is the view bind must inspect.
    View root = inflater.inflate(R.layout.activity_polarbeat, parent, false);
    if (attachToParent) {
      // parent must be non-null here: inflate(inflater, null, true) throws a NullPointerException
      // on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolarbeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the error
    // path with id still holding the id that failed.
    missingId: {
      id = R.id.acc_button;
      // The lookup searches the descendants of rootView; a null result means the layout lacks this
      // id.
      Button accButton = ViewBindings.findChildViewById(rootView, id);
      if (accButton == null) {
        break missingId;
      }

      id = R.id.auto_connect_button;
      Button autoConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (autoConnectButton == null) {
        break missingId;
      }

      id = R.id.broadcast_button;
      Button broadcastButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastButton == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      // The local's declared type fixes the cast, so a view with this id that is not a
      // LinearLayout throws ClassCastException here rather than taking the missing-id path.
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.connect_button;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.ecg_button;
      Button ecgButton = ViewBindings.findChildViewById(rootView, id);
      if (ecgButton == null) {
        break missingId;
      }

      id = R.id.gyr_button;
      Button gyrButton = ViewBindings.findChildViewById(rootView, id);
      if (gyrButton == null) {
        break missingId;
      }

      id = R.id.h10_recording_status;
      Button h10RecordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (h10RecordingStatus == null) {
        break missingId;
      }

      id = R.id.list_exercises;
      Button listExercises = ViewBindings.findChildViewById(rootView, id);
      if (listExercises == null) {
        break missingId;
      }

      id = R.id.mag_button;
      Button magButton = ViewBindings.findChildViewById(rootView, id);
      if (magButton == null) {
        break missingId;
      }

      id = R.id.ohr_ppg_button;
      Button ohrPpgButton = ViewBindings.findChildViewById(rootView, id);
      if (ohrPpgButton == null) {
        break missingId;
      }

      id = R.id.ohr_ppi_button;
      Button ohrPpiButton = ViewBindings.findChildViewById(rootView, id);
      if (ohrPpiButton == null) {
        break missingId;
      }

      id = R.id.read_exercise;
      Button readExercise = ViewBindings.findChildViewById(rootView, id);
      if (readExercise == null) {
        break missingId;
      }

      id = R.id.remove_exercise;
      Button removeExercise = ViewBindings.findChildViewById(rootView, id);
      if (removeExercise == null) {
        break missingId;
      }

      id = R.id.scan_button;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.set_time;
      Button setTime = ViewBindings.findChildViewById(rootView, id);
      if (setTime == null) {
        break missingId;
      }

      id = R.id.start_h10_recording;
      Button startH10Recording = ViewBindings.findChildViewById(rootView, id);
      if (startH10Recording == null) {
        break missingId;
      }

      id = R.id.stop_h10_recording;
      Button stopH10Recording = ViewBindings.findChildViewById(rootView, id);
      if (stopH10Recording == null) {
        break missingId;
      }

      id = R.id.toggle_SDK_mode;
      // Last of nineteen lookups; reaching the constructor call below means all of them returned a
      // view.
      Button toggleSDKMode = ViewBindings.findChildViewById(rootView, id);
      if (toggleSDKMode == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only now, so a root of another type fails after the lookups
      // have passed.
      return new ActivityPolarbeatBinding((ScrollView) rootView, accButton, autoConnectButton,
          broadcastButton, buttonsContainer, connectButton, ecgButton, gyrButton, h10RecordingStatus,
          listExercises, magButton, ohrPpgButton, ohrPpiButton, readExercise, removeExercise,
          scanButton, setTime, startH10Recording, stopH10Recording, toggleSDKMode);
    }
    // Example: if scan_button is absent, the first fourteen lookups succeed, the fifteenth breaks
    // out with id equal to R.id.scan_button, and the resource name of that id goes into the
    // message; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
