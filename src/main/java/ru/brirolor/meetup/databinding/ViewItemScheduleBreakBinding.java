/*
 * Base binding for a schedule break row, holding the schedule item whose text a subclass shows in
 * the root view.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel;

public abstract class ViewItemScheduleBreakBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass setter.
     */
    protected ScheduleReportViewModel mItem;

    protected ViewItemScheduleBreakBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
