/*
 * Keeps a promotion-request form and a PromotionRequestViewModel in step in both directions.
 * Twelve observables of the view model each own one bit of mDirtyFlags: a sending flag, a title,
 * five text fields and their five error texts. A change sets that bit, and executeBindings then
 * reads only the marked observables and pushes their values into the views. Replacing the view
 * model sets bit 0x1000 and a full invalidation sets bit 0x2000, and every block also tests both,
 * so either one rereads everything. In the other direction, text watchers copy typed text back
 * into the view model, and the button click calls sendRequest.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.brirolor.meetup.BR;

/**
 * Implements the generated click Listener interface so the OnClickListener built in the
 * constructor can hand each button press, with its source id, back to _internalCallbackOnClick.
 */
public class FragmentPromotionRequestBindingImpl extends FragmentPromotionRequestBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views found
     * only by id. mapBindings therefore finds all 14 views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Click listener for the submit button. It is built once in the constructor and attached to
     * mboundView12 in executeBindings, only on a pass that has bit 0x2000 set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each mboundViewN holds bindings[N] from the constructor. 0 is the root, 3/5/7/9/11 are the
     * name, surname, phone, organization and INN inputs, 6/8/10 are the phone, organization and
     * INN error layouts, 12 is the submit button and 13 is the progress bar.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView10;
    @NonNull
    private final android.support.design.widget.TextInputEditText mboundView11;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView12;
    @NonNull
    private final android.widget.ProgressBar mboundView13;
    @NonNull
    private final android.support.design.widget.TextInputEditText mboundView3;
    @NonNull
    private final android.support.design.widget.TextInputEditText mboundView5;
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView6;
    @NonNull
    private final android.support.design.widget.TextInputEditText mboundView7;
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView8;
    @NonNull
    private final android.support.design.widget.TextInputEditText mboundView9;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the INN input's text changes and stores that text in vm.userInn. If vm or
        // userInn is null, the typed text is dropped and the view model is left untouched.
        @Override
        public void onChange() {
            // Inverse of vm.userInn.get()
            //         is vm.userInn.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // vm
            ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userInn
            android.databinding.ObservableField<java.lang.String> vmUserInn = null;
            // vm.userInn != null
            boolean vmUserInnJavaLangObjectNull = false;



            // The null checks use the local copy of mVm taken above, so a setVm running at the
            // same moment cannot replace it between the check and the write.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserInn = vm.getUserInn();

                vmUserInnJavaLangObjectNull = (vmUserInn) != (null);
                if (vmUserInnJavaLangObjectNull) {




                    // Setting the field notifies its listeners, and once executeBindings has
                    // registered it under id 10 that includes this binding. Bit 0x400 is then set,
                    // and the next pass writes the same text back into mboundView11.
                    vmUserInn.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern as the INN listener, for the name input mboundView3 and vm.userName. That
        // field is registered under id 6, so a successful write sets bit 0x40.
        @Override
        public void onChange() {
            // Inverse of vm.userName.get()
            //         is vm.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel vm = mVm;
            // vm.userName
            android.databinding.ObservableField<java.lang.String> vmUserName = null;
            // vm.userName != null
            boolean vmUserNameJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            // A null vm or a null userName ends the callback with no effect.
            if (vmJavaLangObjectNull) {


                vmUserName = vm.getUserName();

                vmUserNameJavaLangObjectNull = (vmUserName) != (null);
                if (vmUserNameJavaLangObjectNull) {




                    vmUserName.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern, for the surname input mboundView5 and vm.userSurname. That field is
        // registered under id 8, so a successful write sets bit 0x100.
        @Override
        public void onChange() {
            // Inverse of vm.userSurname.get()
            //         is vm.userSurname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm
            ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userSurname
            android.databinding.ObservableField<java.lang.String> vmUserSurname = null;
            // vm.userSurname != null
            boolean vmUserSurnameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            // A null vm or a null userSurname ends the callback with no effect.
            if (vmJavaLangObjectNull) {


                vmUserSurname = vm.getUserSurname();

                vmUserSurnameJavaLangObjectNull = (vmUserSurname) != (null);
                if (vmUserSurnameJavaLangObjectNull) {




                    vmUserSurname.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern, for the phone input mboundView7 and vm.userPhone. That field is registered
        // under id 4, so a successful write sets bit 0x10.
        @Override
        public void onChange() {
            // Inverse of vm.userPhone.get()
            //         is vm.userPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // vm
            ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userPhone != null
            boolean vmUserPhoneJavaLangObjectNull = false;
            // vm.userPhone
            android.databinding.ObservableField<java.lang.String> vmUserPhone = null;



            vmJavaLangObjectNull = (vm) != (null);
            // A null vm or a null userPhone ends the callback with no effect.
            if (vmJavaLangObjectNull) {


                vmUserPhone = vm.getUserPhone();

                vmUserPhoneJavaLangObjectNull = (vmUserPhone) != (null);
                if (vmUserPhoneJavaLangObjectNull) {




                    vmUserPhone.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern, for the organization input mboundView9 and vm.userOrganization. That field
        // is registered under id 7, so a successful write sets bit 0x80.
        @Override
        public void onChange() {
            // Inverse of vm.userOrganization.get()
            //         is vm.userOrganization.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // vm
            ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userOrganization
            android.databinding.ObservableField<java.lang.String> vmUserOrganization = null;
            // vm.userOrganization != null
            boolean vmUserOrganizationJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            // A null vm or a null userOrganization ends the callback with no effect.
            if (vmJavaLangObjectNull) {


                vmUserOrganization = vm.getUserOrganization();

                vmUserOrganizationJavaLangObjectNull = (vmUserOrganization) != (null);
                if (vmUserOrganizationJavaLangObjectNull) {




                    vmUserOrganization.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Pending-work bit set. Bit 1 << id stands for local observable id 0–11 (0x1 to 0x800), 0x1000
     * for a new vm and 0x2000 for a full invalidation. It starts as all ones, but the
     * constructor's invalidateAll replaces that with 0x2000 before the first pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills an array of 14 views indexed by their
     * positions in the layout; the private constructor then picks views out of that array by
     * index.
     */
    public FragmentPromotionRequestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionRequestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local observable ids (0–11) that updateRegistration and
        // onFieldChange use. bindings[2], [4] and [1] become the superclass's name layout, surname
        // layout and toolbar.
        super(bindingComponent, root, 12
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // The tags mapBindings relied on are cleared from every bound view once the views are held
        // in fields, and setRootTag then ties this binding to the root view.
        this.PromotionUserNameLayout.setTag(null);
        this.PromotionUserSurnameLayout.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.support.design.widget.TextInputLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.support.design.widget.TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.support.v7.widget.AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.support.design.widget.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.design.widget.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.design.widget.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.design.widget.TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.support.design.widget.TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        // This must run after every view field and mCallback4 is assigned, because it schedules
        // the first executeBindings, which uses all of them. The 1 given to the click listener is
        // the sourceId it reports.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x2000 alone matches every block mask in
                // executeBindings, so any bits set earlier are covered anyway.
                mDirtyFlags = 0x2000L;
        }
        // Schedules a pass instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including right after construction, until
            // executeBindings copies the flags and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout declares. Any other id leaves the binding unchanged
        // and returns false, which tells the caller the variable was not applied.
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1000 is part of every 0x30xx block mask, so the next pass rereads all twelve
            // observables from the new vm and re-registers each one. With a null vm every view
            // value becomes null or false.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding's own vm property that it changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the observable registered under localFieldId reports a change. The case
        // numbers must match the ids passed to updateRegistration in executeBindings. Each handler
        // sets bit 1 << id, so for example id 4 (userPhone) sets 0x10. True means a rebind is
        // needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRequestSending((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmUserPhoneError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmUserSurnameError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmUserPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmUserOrganizationError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmUserOrganization((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmUserSurname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmUserNameError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmUserInn((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmUserInnError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change marks the bit here. That is BR._all, which set() on an
     * ObservableBoolean or ObservableField reports. Any other fieldId is ignored and returns
     * false. Id 0 maps to bit 0x1.
     */
    private boolean onChangeVmIsRequestSending(android.databinding.ObservableBoolean VmIsRequestSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1, the phone error, maps to bit 0x2.
     */
    private boolean onChangeVmUserPhoneError(android.databinding.ObservableField<java.lang.String> VmUserPhoneError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2, the title, maps to bit 0x4.
     */
    private boolean onChangeVmTitle(android.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3, the surname error, maps to bit 0x8.
     */
    private boolean onChangeVmUserSurnameError(android.databinding.ObservableField<java.lang.String> VmUserSurnameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4, the phone text, maps to bit 0x10.
     */
    private boolean onChangeVmUserPhone(android.databinding.ObservableField<java.lang.String> VmUserPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5, the organization error, maps to bit 0x20.
     */
    private boolean onChangeVmUserOrganizationError(android.databinding.ObservableField<java.lang.String> VmUserOrganizationError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6, the name text, maps to bit 0x40.
     */
    private boolean onChangeVmUserName(android.databinding.ObservableField<java.lang.String> VmUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7, the organization text, maps to bit 0x80.
     */
    private boolean onChangeVmUserOrganization(android.databinding.ObservableField<java.lang.String> VmUserOrganization, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8, the surname text, maps to bit 0x100.
     */
    private boolean onChangeVmUserSurname(android.databinding.ObservableField<java.lang.String> VmUserSurname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9, the name error, maps to bit 0x200.
     */
    private boolean onChangeVmUserNameError(android.databinding.ObservableField<java.lang.String> VmUserNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10, the INN text, maps to bit 0x400.
     */
    private boolean onChangeVmUserInn(android.databinding.ObservableField<java.lang.String> VmUserInn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11, the INN error, maps to bit 0x800.
     */
    private boolean onChangeVmUserInnError(android.databinding.ObservableField<java.lang.String> VmUserInnError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits and is handled on a later pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.userInnError
        android.databinding.ObservableField<java.lang.String> vmUserInnError = null;
        // vm
        ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel vm = mVm;
        // vm.userInn
        android.databinding.ObservableField<java.lang.String> vmUserInn = null;
        // vm.userName.get()
        java.lang.String vmUserNameGet = null;
        // vm.isRequestSending
        android.databinding.ObservableBoolean vmIsRequestSending = null;
        // vm.userPhoneError
        android.databinding.ObservableField<java.lang.String> vmUserPhoneError = null;
        // vm.userPhone.get()
        java.lang.String vmUserPhoneGet = null;
        // vm.userPhone != null
        boolean vmUserPhoneJavaLangObjectNull = false;
        // vm.title.get()
        java.lang.String vmTitleGet = null;
        // vm.title != null
        boolean vmTitleJavaLangObjectNull = false;
        // vm.userPhone
        android.databinding.ObservableField<java.lang.String> vmUserPhone = null;
        // vm.userName != null
        boolean vmUserNameJavaLangObjectNull = false;
        // vm.userPhoneError.get()
        java.lang.String vmUserPhoneErrorGet = null;
        // vm.title
        android.databinding.ObservableField<java.lang.String> vmTitle = null;
        // vm.userInn != null
        boolean vmUserInnJavaLangObjectNull = false;
        // vm.isRequestSending.get()
        boolean vmIsRequestSendingGet = false;
        // vm.userInnError != null
        boolean vmUserInnErrorJavaLangObjectNull = false;
        // vm.userOrganizationError.get()
        java.lang.String vmUserOrganizationErrorGet = null;
        // vm.userOrganizationError != null
        boolean vmUserOrganizationErrorJavaLangObjectNull = false;
        // vm.userSurnameError
        android.databinding.ObservableField<java.lang.String> vmUserSurnameError = null;
        // vm.userNameError != null
        boolean vmUserNameErrorJavaLangObjectNull = false;
        // vm.userPhoneError != null
        boolean vmUserPhoneErrorJavaLangObjectNull = false;
        // vm.userOrganization != null
        boolean vmUserOrganizationJavaLangObjectNull = false;
        // vm.userInnError.get()
        java.lang.String vmUserInnErrorGet = null;
        // vm.userOrganizationError
        android.databinding.ObservableField<java.lang.String> vmUserOrganizationError = null;
        // vm.userSurname.get()
        java.lang.String vmUserSurnameGet = null;
        // vm.userNameError.get()
        java.lang.String vmUserNameErrorGet = null;
        // vm.userInn.get()
        java.lang.String vmUserInnGet = null;
        // vm.userSurnameError != null
        boolean vmUserSurnameErrorJavaLangObjectNull = false;
        // vm.userNameError
        android.databinding.ObservableField<java.lang.String> vmUserNameError = null;
        // vm.userSurname
        android.databinding.ObservableField<java.lang.String> vmUserSurname = null;
        // vm.userSurname != null
        boolean vmUserSurnameJavaLangObjectNull = false;
        // vm.userOrganization.get()
        java.lang.String vmUserOrganizationGet = null;
        // vm.userSurnameError.get()
        java.lang.String vmUserSurnameErrorGet = null;
        // vm.userOrganization
        android.databinding.ObservableField<java.lang.String> vmUserOrganization = null;
        // vm.userName
        android.databinding.ObservableField<java.lang.String> vmUserName = null;

        // 0x3fff covers all fourteen bits. Each inner block tests its own observable bit plus
        // 0x3000, so it runs when that observable changed, when vm was replaced, or on a full
        // invalidation. Example: only userPhone changed, so dirtyFlags is 0x10. 0x10 & 0x3010 is
        // nonzero and the phone block runs, while 0x10 & 0x3002 and every other mask give zero and
        // are skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x3001L) != 0) {
                    // With a null vm the observable stays null, get() is skipped, and the flag
                    // keeps its false default.
                    if (vm != null) {
                        // read vm.isRequestSending
                        vmIsRequestSending = vm.isRequestSending();
                    }
                    // Registers whatever vm returns now under id 0, so its later set() calls reach
                    // onFieldChange(0, …). Doing this on every matching pass moves the
                    // registration when a new vm supplies a different observable.
                    updateRegistration(0, vmIsRequestSending);


                    if (vmIsRequestSending != null) {
                        // read vm.isRequestSending.get()
                        vmIsRequestSendingGet = vmIsRequestSending.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {


                    if (vm != null) {
                        // read vm.userPhoneError
                        vmUserPhoneError = vm.getUserPhoneError();
                    }
                    // Id 1 here must agree with case 1 in onFieldChange and with bit 0x2 in this
                    // block's mask.
                    updateRegistration(1, vmUserPhoneError);


                    vmUserPhoneErrorJavaLangObjectNull = (vmUserPhoneError) != (null);
                    if (vmUserPhoneErrorJavaLangObjectNull) {


                        vmUserPhoneErrorGet = vmUserPhoneError.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {


                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Id 2 and bit 0x4 belong to the title, which the toolbar shows.
                    updateRegistration(2, vmTitle);


                    vmTitleJavaLangObjectNull = (vmTitle) != (null);
                    if (vmTitleJavaLangObjectNull) {


                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {


                    if (vm != null) {
                        // read vm.userSurnameError
                        vmUserSurnameError = vm.getUserSurnameError();
                    }
                    // Id 3 and bit 0x8 belong to the surname error.
                    updateRegistration(3, vmUserSurnameError);


                    vmUserSurnameErrorJavaLangObjectNull = (vmUserSurnameError) != (null);
                    if (vmUserSurnameErrorJavaLangObjectNull) {


                        vmUserSurnameErrorGet = vmUserSurnameError.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {


                    if (vm != null) {
                        // read vm.userPhone
                        vmUserPhone = vm.getUserPhone();
                    }
                    // Id 4 and bit 0x10 belong to the phone text.
                    updateRegistration(4, vmUserPhone);


                    vmUserPhoneJavaLangObjectNull = (vmUserPhone) != (null);
                    if (vmUserPhoneJavaLangObjectNull) {


                        vmUserPhoneGet = vmUserPhone.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {


                    if (vm != null) {
                        // read vm.userOrganizationError
                        vmUserOrganizationError = vm.getUserOrganizationError();
                    }
                    // Id 5 and bit 0x20 belong to the organization error.
                    updateRegistration(5, vmUserOrganizationError);


                    vmUserOrganizationErrorJavaLangObjectNull = (vmUserOrganizationError) != (null);
                    if (vmUserOrganizationErrorJavaLangObjectNull) {


                        vmUserOrganizationErrorGet = vmUserOrganizationError.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {


                    if (vm != null) {
                        // read vm.userName
                        vmUserName = vm.getUserName();
                    }
                    // Id 6 and bit 0x40 belong to the name text.
                    updateRegistration(6, vmUserName);


                    vmUserNameJavaLangObjectNull = (vmUserName) != (null);
                    if (vmUserNameJavaLangObjectNull) {


                        vmUserNameGet = vmUserName.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {


                    if (vm != null) {
                        // read vm.userOrganization
                        vmUserOrganization = vm.getUserOrganization();
                    }
                    // Id 7 and bit 0x80 belong to the organization text.
                    updateRegistration(7, vmUserOrganization);


                    vmUserOrganizationJavaLangObjectNull = (vmUserOrganization) != (null);
                    if (vmUserOrganizationJavaLangObjectNull) {


                        vmUserOrganizationGet = vmUserOrganization.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {


                    if (vm != null) {
                        // read vm.userSurname
                        vmUserSurname = vm.getUserSurname();
                    }
                    // Id 8 and bit 0x100 belong to the surname text.
                    updateRegistration(8, vmUserSurname);


                    vmUserSurnameJavaLangObjectNull = (vmUserSurname) != (null);
                    if (vmUserSurnameJavaLangObjectNull) {


                        vmUserSurnameGet = vmUserSurname.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {


                    if (vm != null) {
                        // read vm.userNameError
                        vmUserNameError = vm.getUserNameError();
                    }
                    // Id 9 and bit 0x200 belong to the name error.
                    updateRegistration(9, vmUserNameError);


                    vmUserNameErrorJavaLangObjectNull = (vmUserNameError) != (null);
                    if (vmUserNameErrorJavaLangObjectNull) {


                        vmUserNameErrorGet = vmUserNameError.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {


                    if (vm != null) {
                        // read vm.userInn
                        vmUserInn = vm.getUserInn();
                    }
                    // Id 10 and bit 0x400 belong to the INN text.
                    updateRegistration(10, vmUserInn);


                    vmUserInnJavaLangObjectNull = (vmUserInn) != (null);
                    if (vmUserInnJavaLangObjectNull) {


                        vmUserInnGet = vmUserInn.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {


                    if (vm != null) {
                        // read vm.userInnError
                        vmUserInnError = vm.getUserInnError();
                    }
                    // Id 11 and bit 0x800 belong to the INN error.
                    updateRegistration(11, vmUserInnError);


                    vmUserInnErrorJavaLangObjectNull = (vmUserInnError) != (null);
                    if (vmUserInnErrorJavaLangObjectNull) {


                        vmUserInnErrorGet = vmUserInnError.get();
                    }
            }
        }
        // All views are written after all reads are done. Each write uses the same mask as the
        // block that read its value, so a value still at its null default is only pushed when its
        // block ran and found vm or the observable null.
        if ((dirtyFlags & 0x3200L) != 0) {

            // PromotionUserNameLayout is bindings[2] and shows the name error. A null error string
            // is handed to setErrorText unchanged.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setErrorText(this.PromotionUserNameLayout, vmUserNameErrorGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // PromotionUserSurnameLayout is bindings[4] and shows the surname error.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setErrorText(this.PromotionUserSurnameLayout, vmUserSurnameErrorGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // mboundView10 is the layout around the INN input and shows the INN error.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setErrorText(this.mboundView10, vmUserInnErrorGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // Writes the INN text, which also fires the INN text watcher and so flows back into
            // vm.userInn.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmUserInnGet);
        }
        // Listeners are attached only when bit 0x2000 is set, which happens through invalidateAll,
        // including the constructor's call. setVm alone (0x1000) leaves them in place, since they
        // read mVm each time they fire.
        if ((dirtyFlags & 0x2000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            // A click on the submit button reaches _internalCallbackOnClick with source id 1.
            this.mboundView12.setOnClickListener(mCallback4);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Both views get the same sending flag, one through setIsGone and the other through
            // setIsVisible. When vm or isRequestSending is null the flag is false.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView12, vmIsRequestSendingGet);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView13, vmIsRequestSendingGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Name text into mboundView3; a null vm or null field gives null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUserNameGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Surname text into mboundView5.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmUserSurnameGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // mboundView6 shows the phone error.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setErrorText(this.mboundView6, vmUserPhoneErrorGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Phone text into mboundView7.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmUserPhoneGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // mboundView8 shows the organization error.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setErrorText(this.mboundView8, vmUserOrganizationErrorGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Organization text into mboundView9.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmUserOrganizationGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // toolbar is bindings[1]. Its title is set to null when vm or the title field is null.
            this.toolbar.setTitle(vmTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked because mCallback4 (id 1) is the only click listener this
        // binding creates. A click while no vm is set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // Only asks the view model to send. Any change the view model then makes to
            // isRequestSending comes back through bit 0x1 and switches the button and the progress
            // bar.
            vm.sendRequest();
        }
    }
}
