/*
 * Base binding for the profile-modify layout: it holds the toolbar found by the subclass, keeps
 * the ProfileModifyViewModel in mVm, and leaves setVm to a subclass that requests the rebind.
 */
package ru.brirolor.meetup.databinding;

import android.support.annotation.Nullable;

public abstract class FragmentProfileModifyBinding extends android.databinding.ViewDataBinding {
  protected ru.brirolor.meetup.presentation.profile.ProfileModifyViewModel mVm;
  public final android.support.v7.widget.Toolbar toolbar;

  protected FragmentProfileModifyBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.support.v7.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
  public abstract void setVm(@Nullable ru.brirolor.meetup.presentation.profile.ProfileModifyViewModel Vm);
}
