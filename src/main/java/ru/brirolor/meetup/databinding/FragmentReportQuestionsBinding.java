/*
 * Abstract base for the report-questions binding. It keeps final references to the send row, the
 * questions RecyclerView, the SwipeRefreshLayout and the toolbar, handed in once by a subclass
 * constructor, and declares setters for the two layout variables that a subclass must implement.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.meetup.presentation.report.ReportQuestionsViewModel;

public abstract class FragmentReportQuestionsBinding extends ViewDataBinding {
    public final LinearLayout llReportQuestionSend;
    public final RecyclerView rvReportQuestions;
    public final SwipeRefreshLayout srlRefresh;
    public final Toolbar toolbar;
    protected ItemBinding mBinding;
    /**
     * These fields are protected so the subclass can read the current view model and item binding
     * while binding values and handling clicks.
     */
    protected ReportQuestionsViewModel mVm;

    protected FragmentReportQuestionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llReportQuestionSend,
        RecyclerView rvReportQuestions,
        SwipeRefreshLayout srlRefresh,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llReportQuestionSend = llReportQuestionSend;
        this.rvReportQuestions = rvReportQuestions;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setBinding(ItemBinding Binding);
    public abstract void setVm(ReportQuestionsViewModel Vm);
}
