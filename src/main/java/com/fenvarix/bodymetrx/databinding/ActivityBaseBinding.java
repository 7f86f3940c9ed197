/*
 * View binding for activity_base, whose root is a CoordinatorLayout; it exposes no child views,
 * and both inflate overloads end in bind, which wraps the root.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvarix.bodymetrx.R;

import java.util.Objects;

public final class ActivityBaseBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    private ActivityBaseBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;

    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view afterwards, so attachToParent true needs a non-null
        // parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView; a root that is not a
        // CoordinatorLayout fails at the cast with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityBaseBinding((CoordinatorLayout) rootView);
    }
}
