/*
 * Declares the typed view fields, the handler slot and the factory methods for the calories
 * layout. inflate builds the tree from R.layout.activity_calories through
 * ViewDataBinding.inflateInternal, while bind wraps a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass fills the
 * thirty final view fields through the protected constructor and implements setHandler, and
 * getHandler returns the stored mHandler.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.CaloriesFragment;

/**
 * Abstract because setHandler has no body and the only constructor is protected, so instances come
 * from a layout-specific subclass returned by inflate or bind.
 */
public abstract class ActivityCaloriesBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so it keeps referring to the
     * view of the tree this binding was made for.
     */
    @NonNull
    public final RecyclerView breakfastRv;
    @NonNull
    public final ImageView calHeader;
    @NonNull
    public final RecyclerView dinnerRv;
    @NonNull
    public final LinearLayout homll;
    @NonNull
    public final ImageView img;
    @NonNull
    public final LinearLayout llMacros;
    @NonNull
    public final LinearLayout llNew;
    @NonNull
    public final RecyclerView lunchRv;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final ImageView nextTv;
    /**
     * Chart view from the com.github.mikephil.charting library, held the same way as the plain
     * Android views.
     */
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final ImageView previousTv;
    @NonNull
    public final RecyclerView snackRv;
    @NonNull
    public final TextView tv1cal;
    @NonNull
    public final TextView tv2Cal;
    @NonNull
    public final TextView tvBf;
    @NonNull
    public final TextView tvCarbo;
    @NonNull
    public final TextView tvCarboValue;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDinner;
    @NonNull
    public final TextView tvFat;
    @NonNull
    public final TextView tvFatResult;
    @NonNull
    public final TextView tvFatValue;
    @NonNull
    public final TextView tvLunch;
    @NonNull
    public final TextView tvProtien;
    @NonNull
    public final TextView tvProtienResult;
    @NonNull
    public final TextView tvProtienValue;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvSnack;
    @Bindable
    protected CaloriesFragment mHandler;

    /**
     * The thirty views arrive in field order, and many share a type (17 TextViews, 5 ImageViews, 4
     * RecyclerViews, 3 LinearLayouts), so a swapped argument would put a view in the wrong field
     * with no cast error.
     */
    protected ActivityCaloriesBinding(Object relatedBinding, View changingView, int localBindingComponent,
            RecyclerView breakfastRv, ImageView calHeader, RecyclerView dinnerRv, LinearLayout homll, ImageView img,
            LinearLayout llMacros, LinearLayout llNew, RecyclerView lunchRv, ImageView menu, ImageView nextTv,
            PieChart pieChart, ImageView previousTv, RecyclerView snackRv, TextView tv1cal, TextView tv2Cal, TextView tvBf,
            TextView tvCarbo, TextView tvCarboValue, TextView tvDate, TextView tvDay, TextView tvDinner,
            TextView tvFat, TextView tvFatResult, TextView tvFatValue, TextView tvLunch, TextView tvProtien,
            TextView tvProtienResult, TextView tvProtienValue, TextView tvResult, TextView tvSnack) {
        super(relatedBinding, changingView, localBindingComponent);
        this.breakfastRv = breakfastRv;
        this.calHeader = calHeader;
        this.dinnerRv = dinnerRv;
        this.homll = homll;
        this.img = img;
        this.llMacros = llMacros;
        this.llNew = llNew;
        this.lunchRv = lunchRv;
        this.menu = menu;
        this.nextTv = nextTv;
        this.pieChart = pieChart;
        this.previousTv = previousTv;
        this.snackRv = snackRv;
        this.tv1cal = tv1cal;
        this.tv2Cal = tv2Cal;
        this.tvBf = tvBf;
        this.tvCarbo = tvCarbo;
        this.tvCarboValue = tvCarboValue;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvDinner = tvDinner;
        this.tvFat = tvFat;
        this.tvFatResult = tvFatResult;
        this.tvFatValue = tvFatValue;
        this.tvLunch = tvLunch;
        this.tvProtien = tvProtien;
        this.tvProtienResult = tvProtienResult;
        this.tvProtienValue = tvProtienValue;
        this.tvResult = tvResult;
        this.tvSnack = tvSnack;
    }

    /**
     * Implemented by the subclass; this class only keeps mHandler for getHandler.
     */
    public abstract void setHandler(@Nullable CaloriesFragment Handler);

    @Nullable
    public CaloriesFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityCaloriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCaloriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through to the inflation, with the same meaning they
        // have for LayoutInflater.inflate.
        return ViewDataBinding.<ActivityCaloriesBinding>inflateInternal(inflater, R.layout.activity_calories, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCaloriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root to a
        // container.
        return ViewDataBinding.<ActivityCaloriesBinding>inflateInternal(inflater, R.layout.activity_calories, null, false, component);
    }
    /**
     * Wraps an existing view instead of inflating a new tree.
     */
    public static ActivityCaloriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCaloriesBinding bind(@NonNull View view, @Nullable Object component) {
        // bind(component, view, layoutId) returns the binding for activity_calories; the cast
        // relies on that binding being of this type.
        return (ActivityCaloriesBinding)bind(component, view, R.layout.activity_calories);
    }
}
