/*
 * Declares the binding type for a report details screen: ten views, a rating bar, a speakers
 * RecyclerView, a toolbar and seven TextViews, are held as public final fields beside @Bindable
 * ReportDetailsViewModel and ItemBinding variables. A subclass locates the views, passes them to
 * the constructor and implements the two setters.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentReportDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatRatingBar rbReportRating;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvReportSpeakers;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvReportDescription;
    @NonNull
    public final android.widget.TextView tvReportPeriod;
    @NonNull
    public final android.widget.TextView tvReportRating;
    @NonNull
    public final android.widget.TextView tvReportRatingLabel;
    @NonNull
    public final android.widget.TextView tvReportSpeakersLabel;
    @NonNull
    public final android.widget.TextView tvReportTitle;
    @NonNull
    public final android.widget.TextView tvReportUserRatingLabel;
    // variables
    @Bindable
    protected ru.brirolor.meetup.presentation.report.ReportDetailsViewModel mVm;
    /**
     * Protected so a subclass can read it while binding; the public way to change it is
     * setBinding.
     */
    @Bindable
    protected me.tatarka.bindingcollectionadapter2.ItemBinding mBinding;

    /**
     * Takes the views in the order they are declared, already located; localFieldCount, the number
     * of observable slots the subclass registers, goes straight to ViewDataBinding.
     */
    protected FragmentReportDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatRatingBar rbReportRating
        , android.support.v7.widget.RecyclerView rvReportSpeakers
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvReportDescription
        , android.widget.TextView tvReportPeriod
        , android.widget.TextView tvReportRating
        , android.widget.TextView tvReportRatingLabel
        , android.widget.TextView tvReportSpeakersLabel
        , android.widget.TextView tvReportTitle
        , android.widget.TextView tvReportUserRatingLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rbReportRating = rbReportRating;
        this.rvReportSpeakers = rvReportSpeakers;
        this.toolbar = toolbar;
        this.tvReportDescription = tvReportDescription;
        this.tvReportPeriod = tvReportPeriod;
        this.tvReportRating = tvReportRating;
        this.tvReportRatingLabel = tvReportRatingLabel;
        this.tvReportSpeakersLabel = tvReportSpeakersLabel;
        this.tvReportTitle = tvReportTitle;
        this.tvReportUserRatingLabel = tvReportUserRatingLabel;
    }
    /**
     * Both setters take null; the subclass decides how a new value is marked dirty and rebound.
     */
    public abstract void setVm(@Nullable ru.brirolor.meetup.presentation.report.ReportDetailsViewModel Vm);
    public abstract void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding Binding);
}
