/*
 * Base binding for a report question header row, which declares no views or variables beyond its
 * root.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewItemReportQuestionHeaderBinding extends ViewDataBinding {

    protected ViewItemReportQuestionHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
