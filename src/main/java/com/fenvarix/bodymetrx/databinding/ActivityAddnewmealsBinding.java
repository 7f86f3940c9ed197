/*
 * Declares the typed view fields, the handler slot and the factory methods for the add-new-meals
 * layout. The inflate overloads inflate R.layout.activity_addnewmeals through
 * ViewDataBinding.inflateInternal. The bind overloads instead wrap a view already inflated from
 * that layout, and the overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the nineteen views through the protected constructor and implements
 * setHandler, while getHandler reads back mHandler.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.AddNewMealFragment;

/**
 * Abstract because setHandler has no body and the only constructor is protected, so instances come
 * from a layout-specific subclass returned by inflate or bind.
 */
public abstract class ActivityAddnewmealsBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so it keeps pointing at the
     * view from the tree this binding was created for.
     */
    @NonNull
    public final ImageView calHeader;
    @NonNull
    public final TextView foodCaloriesValueTv;
    @NonNull
    public final CardView foodDetailsCard;
    @NonNull
    public final TextView foodNameTv;
    @NonNull
    public final TextView foodServingSizeHeaderTv;
    @NonNull
    public final TextView foodServingSizeValueTv;
    @NonNull
    public final LinearLayout headerLyt;
    @NonNull
    public final LinearLayout homll;
    @NonNull
    public final TextView log;
    @NonNull
    public final TextView logAddMore;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final TextView minusTv;
    @NonNull
    public final ImageView nextTv;
    @NonNull
    public final TextView plusTv;
    @NonNull
    public final ImageView previousTv;
    @NonNull
    public final TextView quantityHeaderTv;
    @NonNull
    public final TextView quantityValueTv;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDay;
    @Bindable
    protected AddNewMealFragment mHandler;

    /**
     * Receives the nineteen views in field-declaration order; a subclass passing two same-typed
     * views in swapped positions would silently assign each to the other's field.
     */
    protected ActivityAddnewmealsBinding(Object relatedBinding, View changingView, int localBindingComponent, ImageView calHeader,
            TextView foodCaloriesValueTv, CardView foodDetailsCard, TextView foodNameTv, TextView foodServingSizeHeaderTv,
            TextView foodServingSizeValueTv, LinearLayout headerLyt, LinearLayout homll, TextView log, TextView logAddMore,
            ImageView menu, TextView minusTv, ImageView nextTv, TextView plusTv, ImageView previousTv,
            TextView quantityHeaderTv, TextView quantityValueTv, TextView tvDate, TextView tvDay) {
        super(relatedBinding, changingView, localBindingComponent);
        this.calHeader = calHeader;
        this.foodCaloriesValueTv = foodCaloriesValueTv;
        this.foodDetailsCard = foodDetailsCard;
        this.foodNameTv = foodNameTv;
        this.foodServingSizeHeaderTv = foodServingSizeHeaderTv;
        this.foodServingSizeValueTv = foodServingSizeValueTv;
        this.headerLyt = headerLyt;
        this.homll = homll;
        this.log = log;
        this.logAddMore = logAddMore;
        this.menu = menu;
        this.minusTv = minusTv;
        this.nextTv = nextTv;
        this.plusTv = plusTv;
        this.previousTv = previousTv;
        this.quantityHeaderTv = quantityHeaderTv;
        this.quantityValueTv = quantityValueTv;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
    }

    /**
     * Left to the subclass; this class only holds the value for getHandler.
     */
    public abstract void setHandler(@Nullable AddNewMealFragment Handler);

    @Nullable
    public AddNewMealFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityAddnewmealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddnewmealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through to the inflation, with the same meaning they
        // have for LayoutInflater.inflate.
        return ViewDataBinding.<ActivityAddnewmealsBinding>inflateInternal(inflater, R.layout.activity_addnewmeals, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddnewmealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddnewmealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root to a
        // container.
        return ViewDataBinding.<ActivityAddnewmealsBinding>inflateInternal(inflater, R.layout.activity_addnewmeals, null, false, component);
    }
    /**
     * Wraps an existing view instead of inflating a new tree.
     */
    public static ActivityAddnewmealsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddnewmealsBinding bind(@NonNull View view, @Nullable Object component) {
        // bind(component, view, layoutId) returns the binding for activity_addnewmeals; the cast
        // relies on that binding being of this type.
        return (ActivityAddnewmealsBinding)bind(component, view, R.layout.activity_addnewmeals);
    }
}
