/*
 * Abstract base of the binding for a schedule-day view: it keeps the ScheduleDayViewModel in
 * mItem, which the implementing subclass sets and reads when filling the view.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel;

public abstract class ViewItemScheduleDayBinding extends ViewDataBinding {

    protected ScheduleDayViewModel mItem;

    protected ViewItemScheduleDayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
