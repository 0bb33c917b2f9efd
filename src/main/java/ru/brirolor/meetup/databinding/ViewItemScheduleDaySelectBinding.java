/*
 * Abstract base of the binding for the schedule-day selection view; it keeps the
 * ScheduleDayViewModel in mItem for the implementing subclass to set and read.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel;

public abstract class ViewItemScheduleDaySelectBinding extends ViewDataBinding {

    protected ScheduleDayViewModel mItem;

    protected ViewItemScheduleDaySelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
