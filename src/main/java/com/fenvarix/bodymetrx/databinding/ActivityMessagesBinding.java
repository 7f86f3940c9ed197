/*
 * Declares the binding for the messages layout: a menu icon, an empty-state text and a
 * RecyclerView, each fixed at construction, plus a bindable handler slot typed to
 * MessagesFragment. The inflate overloads route to inflateInternal with
 * R.layout.activity_messages, the short ones adding the default component. bind wraps a view
 * already inflated from that layout. ActivityMessagesBindingImpl provides setHandler and chooses
 * which mapped view goes to which field.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.MessagesFragment;

/**
 * Binding for R.layout.activity_messages. The handler is only stored; no view reads it.
 */
public abstract class ActivityMessagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menu;

  /**
   * Text view for the case of no messages. Nothing in this binding changes its text or visibility.
   */
  @NonNull
  public final TextView noMessages;

  /**
   * The binding holds only the list reference. It sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView teamRv;

  /**
   * The handler is typed to a fragment, so only a MessagesFragment (or null) can be stored here.
   */
  @Bindable
  protected MessagesFragment mHandler;

  /**
   * The view arguments come in field name order (menu, noMessages, teamRv), so a subclass must
   * reorder its mapped slots to match.
   */
  protected ActivityMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menu, TextView noMessages, RecyclerView teamRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menu = menu;
    this.noMessages = noMessages;
    this.teamRv = teamRv;
  }

  /**
   * Reached directly or through setVariable with id 2.
   */
  public abstract void setHandler(@Nullable MessagesFragment handler);

  @Nullable
  public MessagesFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed.
    return ViewDataBinding.<ActivityMessagesBinding>inflateInternal(
        inflater, R.layout.activity_messages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the view is returned standalone.
    return ViewDataBinding.<ActivityMessagesBinding>inflateInternal(
        inflater, R.layout.activity_messages, null, false, component);
  }

  public static ActivityMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.activity_messages.
    return (ActivityMessagesBinding)bind(component, view, R.layout.activity_messages);
  }
}
