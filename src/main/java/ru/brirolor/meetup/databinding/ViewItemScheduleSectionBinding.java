/*
 * Abstract base of the binding for a schedule section view. It exposes the report RecyclerView,
 * the TimelineView and its label TextView. It keeps the ItemBinding handed to the report list
 * adapter in mBinding, the ScheduleSectionViewModel in mItem and the ScheduleViewModel in mParent,
 * all set and read by the implementing subclass.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.meetup.presentation.common.TimelineView;
import ru.brirolor.meetup.presentation.schedule.ScheduleSectionViewModel;
import ru.brirolor.meetup.presentation.schedule.ScheduleViewModel;

public abstract class ViewItemScheduleSectionBinding extends ViewDataBinding {

    /**
     * Tells the report list adapter how each report is bound to its row.
     */
    protected ItemBinding mBinding;

    protected ScheduleSectionViewModel mItem;

    protected ScheduleViewModel mParent;

    public final RecyclerView rvSectionReportList;
    public final TimelineView tvSectionTimeline;
    public final TextView tvTimelineText;

    protected ViewItemScheduleSectionBinding(DataBindingComponent _bindingComponent, View _root,
                                             int _localFieldCount, RecyclerView rvSectionReportList,
                                             TimelineView tvSectionTimeline, TextView tvTimelineText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSectionReportList = rvSectionReportList;
        this.tvSectionTimeline = tvSectionTimeline;
        this.tvTimelineText = tvTimelineText;
    }

}
