/*
 * Binds a single-field login form to a LoginViewModel. The login text is two-way: vm.login feeds
 * the text field, and each edit flows back into vm.login through etLoginTextChanged. Loading state
 * swaps the button for a progress bar, and loginError is shown on the input layout. A button click
 * goes through mCallback2 to _internalCallbackOnClick, which calls vm.login(). As in the other
 * bindings, setters and change callbacks set bits in mDirtyFlags under this object's lock, and
 * executeBindings applies only the dirty parts.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

public class FragmentLoginConferenceBindingImpl extends FragmentLoginConferenceBinding  implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar has no binding expression, so it is mapped by id into slot 5.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etLoginTextChanged = new android.databinding.InverseBindingListener() {
        // Reads the field's current text and writes it into vm.login; if the view model or its
        // login field is null, the edit is dropped. mVm is read when the edit happens, so this
        // follows later setVm calls.
        @Override
        public void onChange() {
            // Inverse of Vm.login.get()
            //         is Vm.login.set(((java.lang.String) (callbackArg_0)))
            // Vm.login != null
            boolean VmLoginJavaLangObjectNull = false;
            // etLogin.getText()
            java.lang.String etLoginGetText = null;
            // Vm.login
            android.databinding.ObservableField<java.lang.String> VmLogin = null;
            // Vm
            ru.brirolor.meetup.presentation.login.LoginViewModel Vm = mVm;
            // Vm != null
            boolean VmJavaLangObjectNull = false;



            etLoginGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLogin);

            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmLogin = Vm.getLogin();

                VmLoginJavaLangObjectNull = (VmLogin) != (null);
                if (VmLoginJavaLangObjectNull) {




                    VmLogin.set(etLoginGetText);
                }
            }
        }
    };

    public FragmentLoginConferenceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected, indexed 0 to 5, and unpacked by position in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginConferenceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 covers login (id 0), loginError (id 1) and isLoading (id 2), matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[5]
            );
        this.btnLogin.setTag(null);
        this.etLogin.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbAuthorizing.setTag(null);
        this.tilLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback2 exists, because the first pass attaches that listener to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c,
                // 0x10), so it forces a full pass, including attaching the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is used by this layout; any other id returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of the masks 0x19, 0x1a and 0x1c, so a new view model re-reads and
     * re-registers all three observables.
     */
    public void setVm(@Nullable ru.brirolor.meetup.presentation.login.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 is login, 1 is loginError, 2 is isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLogin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLoginError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks login dirty and reports that a rebind is needed; other property ids
     * return false.
     */
    private boolean onChangeVmLogin(android.databinding.ObservableField<java.lang.String> VmLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoginError(android.databinding.ObservableField<java.lang.String> VmLoginError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notVmIsLoadingGet = false;
        boolean vmLoginNotEmpty = false;
        ru.brirolor.meetup.presentation.login.LoginViewModel vm = mVm;
        android.databinding.ObservableField<java.lang.String> vmLogin = null;
        android.databinding.ObservableBoolean vmIsLoading = null;
        boolean vmIsLoadingGet = false;
        java.lang.String vmLoginGet = null;
        java.lang.String vmLoginErrorGet = null;
        android.databinding.ObservableField<java.lang.String> vmLoginError = null;
        java.lang.String vmLoginGetJavaLangObjectNull = null;
        int vmLoginGetLength = 0;

        // 0x1f covers every flag; the branches below narrow it to the inputs each value depends
        // on.
        if ((dirtyFlags & 0x1fL) != 0) {


            // A null text counts as length 0, so vmLoginNotEmpty is false; the text "a" gives
            // length 1 and true.
            if ((dirtyFlags & 0x19L) != 0) {

                        // read Vm.login
                        vmLogin = vm != null ? vm.getLogin() : null;
                        updateRegistration(0, vmLogin);


                        // read Vm.login.get()
                        vmLoginGet = vmLogin != null ? vmLogin.get() : null;


                        // read Vm.login.get().length()
                        vmLoginGetLength = ((vmLoginGetJavaLangObjectNull = vmLoginGet)==null?0:vmLoginGetJavaLangObjectNull.length());
                        // read (Vm.login.get().length()) > (0)
                        vmLoginNotEmpty = (vmLoginGetLength) > (0);
            }
            // A null view model or a null field leaves the error as null.
            if ((dirtyFlags & 0x1aL) != 0) {

                        // read Vm.loginError
                        vmLoginError = vm != null ? vm.getLoginError() : null;
                        updateRegistration(1, vmLoginError);


                        // read Vm.loginError.get()
                        vmLoginErrorGet = vmLoginError != null ? vmLoginError.get() : null;
            }
            // Both isLoading and its negation come from one read, so the button and the progress
            // bar always get opposite values.
            if ((dirtyFlags & 0x1cL) != 0) {

                        // read Vm.isLoading
                        vmIsLoading = vm != null ? vm.isLoading() : null;
                        updateRegistration(2, vmIsLoading);


                        // read Vm.isLoading.get()
                        vmIsLoadingGet = vmIsLoading != null ? vmIsLoading.get() : false;
                        // read !Vm.isLoading.get()
                        notVmIsLoadingGet = !vmIsLoadingGet;
            }
        }
        // Runs only on a full invalidate, so the click listener and the text watcher are attached
        // once rather than on every view-model change.
        if ((dirtyFlags & 0x10L) != 0) {

                this.btnLogin.setOnClickListener(mCallback2);
                android.databinding.adapters.TextViewBindingAdapter.OnTextChanged etLoginandroidOnTextChangedAttrChanged = null;
                android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged etLoginandroidBeforeTextChangedAttrChanged = null;
                android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged etLoginandroidAfterTextChangedAttrChanged = null;
                android.databinding.InverseBindingListener etLoginandroidTextAttrChanged = etLoginTextChanged;
                // Only the after-change inverse listener is set; the three text-change callbacks
                // are null.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLogin, etLoginandroidBeforeTextChangedAttrChanged, etLoginandroidOnTextChangedAttrChanged, etLoginandroidAfterTextChangedAttrChanged, etLoginandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The login button is enabled only while the login text is non-empty.
                ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsEnabled(this.btnLogin, vmLoginNotEmpty);
                // Pushes the view model's login text into the field.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.etLogin, vmLoginGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // The button is hidden while loading and the progress bar is shown, and the
                // reverse when loading ends.
                ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.btnLogin, notVmIsLoadingGet);
                ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.pbAuthorizing, vmIsLoadingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // A null error value is passed straight to setErrorText.
                ru.brirolor.meetup.presentation.extensions.BindingsKt.setErrorText(this.tilLogin, vmLoginErrorGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        ru.brirolor.meetup.presentation.login.LoginViewModel Vm = mVm;



        // sourceId is not checked; a click with no view model set does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {



            // Starts the view model's login action.
            Vm.login();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.login
        flag 1 (0x2L): vm.loginError
        flag 2 (0x4L): vm.isLoading
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
