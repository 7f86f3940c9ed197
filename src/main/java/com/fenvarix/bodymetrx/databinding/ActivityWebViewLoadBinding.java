/*
 * Holds typed references to the web view screen's header, WebView and PDF viewer, plus the static
 * factories that produce them. Each inflate and bind overload resolves through ViewDataBinding
 * with R.layout.activity_web_view_load. The concrete subclass fills these final fields from the
 * mapped views, and overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;
import com.mindev.mindev_pdfviewer.MindevPDFViewer;

/**
 * Binding for R.layout.activity_web_view_load: the included main header, a WebView for pages
 * and a PDF viewer for documents. The layout declares no variables.
 */
public abstract class ActivityWebViewLoadBinding extends ViewDataBinding {
  /**
   * The header include here is a MainHeaderBinding, not the Header1Binding of the list screens.
   */
  @NonNull
  public final MainHeaderBinding layoutTitleBack;

  /**
   * pdf is a MindevPDFViewer from the mindev_pdfviewer library; this binding only holds the
   * reference.
   */
  @NonNull
  public final MindevPDFViewer pdf;

  @NonNull
  public final WebView webview;

  /**
   * Parameters are in alphabetical field order; the subclass passes 0 for _localFieldCount because
   * no fields are observed.
   */
  protected ActivityWebViewLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainHeaderBinding layoutTitleBack, MindevPDFViewer pdf, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBack = layoutTitleBack;
    this.pdf = pdf;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebViewLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewLoadBinding>inflateInternal(
        inflater, R.layout.activity_web_view_load, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller places getRoot() in a hierarchy
    // itself.
    return ViewDataBinding.<ActivityWebViewLoadBinding>inflateInternal(
        inflater, R.layout.activity_web_view_load, null, false, component);
  }

  public static ActivityWebViewLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewLoadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebViewLoadBinding)bind(component, view, R.layout.activity_web_view_load);
  }
}
