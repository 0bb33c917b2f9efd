/*
 * Abstract base for the map floor binding; it holds the floor item and the map object click
 * listener, which a subclass binds to its own views.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.presentation.map.MapFloorViewModel;
import ru.brirolor.meetup.presentation.map.MapObjectClickListener;

public abstract class ViewItemMapFloorBinding extends ViewDataBinding {
    // variables
    protected MapFloorViewModel mItem;
    protected MapObjectClickListener mListener;

    protected ViewItemMapFloorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
