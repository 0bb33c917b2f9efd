/*
 * Abstract base for a conference list row binding: it holds the item to display and the parent
 * list view model that ViewItemConferenceBindingImpl uses for clicks, and exposes no views.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.presentation.conference.ConferenceListItemViewModel;
import ru.brirolor.meetup.presentation.conference.ConferenceListViewModel;

public abstract class ViewItemConferenceBinding extends ViewDataBinding {
  @Bindable
  protected ConferenceListItemViewModel mItem;

  @Bindable
  protected ConferenceListViewModel mParent;

  protected ViewItemConferenceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
