/*
 * Declares the public view fields and the LoginViewModel slot for a login layout with separate
 * login and password fields, each inside its own input layout, plus a button and a progress bar. A
 * subclass passes in the bound views and implements setVm.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ProgressBar;

import ru.brirolor.meetup.presentation.login.LoginViewModel;

public abstract class FragmentLoginEventsBinding extends ViewDataBinding {
  // views
  public final AppCompatButton btnLogin;
  public final TextInputEditText etLogin;
  public final TextInputEditText etPassword;
  public final ProgressBar pbAuthorizing;
  public final TextInputLayout tilLogin;
  public final TextInputLayout tilPassword;
  // variables
  protected LoginViewModel mVm;

  protected FragmentLoginEventsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnLogin, TextInputEditText etLogin,
      TextInputEditText etPassword, ProgressBar pbAuthorizing, TextInputLayout tilLogin,
      TextInputLayout tilPassword) {
    // _localFieldCount tells the base class how many observables the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
    this.pbAuthorizing = pbAuthorizing;
    this.tilLogin = tilLogin;
    this.tilPassword = tilPassword;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable LoginViewModel Vm);
}
