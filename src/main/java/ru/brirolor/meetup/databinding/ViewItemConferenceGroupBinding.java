/*
 * Abstract base for a conference group row binding; it holds the bound
 * ConferenceListGroupViewModel, exposes no views and passes the local field count through to
 * ViewDataBinding.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.presentation.conference.ConferenceListGroupViewModel;

public abstract class ViewItemConferenceGroupBinding extends ViewDataBinding {
  @Bindable
  protected ConferenceListGroupViewModel mItem;

  protected ViewItemConferenceGroupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
