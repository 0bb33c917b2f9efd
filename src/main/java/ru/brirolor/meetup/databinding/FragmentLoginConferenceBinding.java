/*
 * Declares the public view fields and the LoginViewModel slot for a login layout with a toolbar, a
 * text field inside an input layout, a button and a progress bar. A subclass passes in the bound
 * views and implements setVm.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import ru.brirolor.meetup.presentation.login.LoginViewModel;

public abstract class FragmentLoginConferenceBinding extends ViewDataBinding {
  // views
  public final AppCompatButton btnLogin;
  public final TextInputEditText etLogin;
  public final ProgressBar pbAuthorizing;
  public final TextInputLayout tilLogin;
  public final Toolbar toolbar;
  // variables
  protected LoginViewModel mVm;

  protected FragmentLoginConferenceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnLogin, TextInputEditText etLogin,
      ProgressBar pbAuthorizing, TextInputLayout tilLogin, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observables the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etLogin = etLogin;
    this.pbAuthorizing = pbAuthorizing;
    this.tilLogin = tilLogin;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable LoginViewModel Vm);
}
