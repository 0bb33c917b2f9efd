/*
 * Connects a login screen layout to a LoginViewModel in both directions: typing in the two text
 * fields writes into the view model's login and password fields, while changes to those fields and
 * to the loading flag are read back into the views. Setters and observed-field callbacks only set
 * bits in a shared dirty-flag word under the instance lock and request a rebind. executeBindings
 * later takes and clears those bits and refreshes just the views whose inputs changed. The login
 * button is enabled only when both texts are non-empty, and it gets the opposite visibility value
 * from the progress bar; clicks call vm.login().
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

/**
 * Implements the callback listener interface so that the wrapped click listener can route button
 * clicks back into _internalCallbackOnClick.
 */
public class FragmentLoginEventsBindingImpl extends FragmentLoginEventsBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two TextInputLayouts are found by resource id and put into slots 5 and 6 of the bindings
     * array; mapBindings fills the other slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tilLogin, 5);
        sViewsWithIds.put(R.id.tilPassword, 6);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * The only click listener here, created with source id 1 and attached to the login button on
     * full invalidation.
     */
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etLoginandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Installed as etLogin's text watcher callback in executeBindings, so every edit copies
        // the current text into vm.login; a null vm or field skips the write. Setting the field
        // notifies the registration in slot 0, which marks bit 0x1 for the next rebind.
        @Override
        public void onChange() {
            // Inverse of vm.login.get()
            //         is vm.login.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLogin);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.login
            android.databinding.ObservableField<java.lang.String> vmLogin = null;
            // vm
            ru.brirolor.meetup.presentation.login.LoginViewModel vm = mVm;
            // vm.login != null
            boolean vmLoginJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmLogin = vm.getLogin();

                vmLoginJavaLangObjectNull = (vmLogin) != (null);
                if (vmLoginJavaLangObjectNull) {




                    vmLogin.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same as the login listener, but for etPassword and vm.password, whose change marks bit
        // 0x4.
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ru.brirolor.meetup.presentation.login.LoginViewModel vm = mVm;
            // vm.password
            android.databinding.ObservableField<java.lang.String> vmPassword = null;
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmPassword = vm.getPassword();

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    vmPassword.set(callbackArg_0);
                }
            }
        }
    };
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings collects 7 views of root into an array indexed by slot, which the private
     * constructor then assigns to fields.
     */
    public FragmentLoginEventsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginEventsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers: login (0), isLoading (1) and
        // password (2), matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            );
        // Tags are cleared on the mapped views; the two TextInputLayouts, found by id, are left
        // alone.
        this.btnLogin.setTag(null);
        this.etLogin.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbAuthorizing.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings installs the listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone stands for everything: every mask
                // tested in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ru.brirolor.meetup.presentation.login.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of every mask that reads from vm, so a new view model re-reads and
            // re-registers all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 login, 1 isLoading, 2 password;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLogin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLogin(android.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean Vm, int fieldId) {
        // Same rule, using bit 0x2 for the loading flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(android.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        // Same rule, using bit 0x4 for the password field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive while views update
        // pile up for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsLoadingGet = false;
        java.lang.String vmPasswordGet = null;
        ru.brirolor.meetup.presentation.login.LoginViewModel vm = mVm;
        boolean vmPasswordGetEmpty = false;
        android.databinding.ObservableField<java.lang.String> vmPassword = null;
        boolean vmLoginGetEmpty1 = false;
        android.databinding.ObservableBoolean vmIsLoading = null;
        android.databinding.ObservableField<java.lang.String> vmLogin = null;
        java.lang.String vmLoginGet = null;
        boolean vmLoginAndPasswordNotEmpty = false;
        boolean vmIsLoadingGet1 = false;

        // Bits: 0x1 login, 0x2 isLoading, 0x4 password, 0x8 vm, 0x10 all; 0x20 and 0x40 exist only
        // in the local copy and record a non-empty or empty login.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1d holds the inputs of the button's enabled state; re-registering slot 0
            // moves the listener to a new login field, or drops it when vm or the field is null.
            if ((dirtyFlags & 0x1dL) != 0) {
                        if (vm != null) {
                            // read vm.login
                            vmLogin = vm.getLogin();
                        }
                        updateRegistration(0, vmLogin);
                        if (vmLogin != null) {
                            // read vm.login.get()
                            vmLoginGet = vmLogin.get();
                        }


                        // read vm.login.get().empty
                        vmLoginGetEmpty1 = ((vmLoginGet != null) ? vmLoginGet.length() : 0) == 0;
                    if((dirtyFlags & 0x1dL) != 0) {
                        // Chooses the branch of the || below: an empty login sets 0x40 and skips
                        // the password check, a non-empty one sets 0x20 so the block at 278 reads
                        // it.
                        if(vmLoginGetEmpty1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }

            // Mask 0x1a: isLoading, vm or all; a null vm or field leaves loading false.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.isLoading
                            vmIsLoading = vm.isLoading();
                        }
                        updateRegistration(1, vmIsLoading);


                        if (vmIsLoading != null) {
                            // read vm.isLoading.get()
                            vmIsLoadingGet = vmIsLoading.get();
                        }


                        // read !vm.isLoading.get()
                        vmIsLoadingGet1 = !vmIsLoadingGet;
            }

            // Mask 0x1c: password, vm or all; the value becomes etPassword's text.
            if ((dirtyFlags & 0x1cL) != 0) {
                        if (vm != null) {
                            // read vm.password
                            vmPassword = vm.getPassword();
                        }
                        updateRegistration(2, vmPassword);
                        if (vmPassword != null) {
                            // read vm.password.get()
                            vmPasswordGet = vmPassword.get();
                        }
            }
        }

        // Runs only for a non-empty login; a null password counts as empty, e.g. login "ann" with
        // password null gives length 0, so vmPasswordGetEmpty is true.
        if ((dirtyFlags & 0x20L) != 0) {
                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
                updateRegistration(2, vmPassword);
                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }


                // read vm.password.get().empty
                vmPasswordGetEmpty = ((vmPasswordGet != null) ? vmPasswordGet.length() : 0) == 0;
        }

        // Example: login "ann" and password "x" give !(false || false) = true; an empty login
        // gives false without checking the password.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read !(vm.login.get().empty || vm.password.get().empty)
                vmLoginAndPasswordNotEmpty = !((vmLoginGetEmpty1) || (vmPasswordGetEmpty));
        }
        // Runs only on full invalidation, so the click listener and text watchers are installed
        // once, not on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnLogin.setOnClickListener(mCallback14);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLogin, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Receives true only when both texts are non-empty.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsEnabled(this.btnLogin, vmLoginAndPasswordNotEmpty);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Button and progress bar receive opposite values of the loading flag.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.btnLogin, vmIsLoadingGet1);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.pbAuthorizing, vmIsLoadingGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Mask 0x19: login, vm or all; a password-only change does not rewrite etLogin.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLogin, vmLoginGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        ru.brirolor.meetup.presentation.login.LoginViewModel vm = mVm;



        // sourceId is not checked since only one callback exists; without a view model the click
        // does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.login();
        }
    }
}
