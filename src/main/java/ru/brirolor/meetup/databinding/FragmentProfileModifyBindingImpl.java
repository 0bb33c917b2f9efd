/*
 * Keeps a profile edit screen in two-way sync with a ProfileModifyViewModel. The two text fields
 * mirror the model's name and surname strings, and a progress bar and the save button follow its
 * loading flag. The save button is enabled only when both strings are non-empty. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and pushes only the affected values to views. Typed text flows back
 * through the two inverse listeners, and a click on the button calls saveChanges on the current
 * model.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.BR;

public class FragmentProfileModifyBindingImpl extends FragmentProfileModifyBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no binding expression, so it is mapped by id to slot 5 of the
        // bindings array, after the five bound views in slots 0 to 4.
        sViewsWithIds.put(ru.brirolor.meetup.R.id.toolbar, 5);
    }

    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.support.design.widget.TextInputEditText mboundView1;
    private final android.support.design.widget.TextInputEditText mboundView2;
    private final android.widget.ProgressBar mboundView3;
    private final android.support.v7.widget.AppCompatButton mboundView4;
    // listeners
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs whenever the name field's text changes: it reads the current text and writes it
        // into vm.name, and does nothing when either the model or its name field is null. That
        // write makes vm.name notify, which sets dirty bit 0x1, so the next pass pushes the same
        // text back to the field.
        @Override
        public void onChange() {
            // Inverse of vm.name.get()
            //         is vm.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm.name
            android.databinding.ObservableField<java.lang.String> vmName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ru.brirolor.meetup.presentation.profile.ProfileModifyViewModel vm = mVm;
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmName = vm.getName();

                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {




                    vmName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like the name listener but for the surname field and vm.surname, whose change sets
     * dirty bit 0x4.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.surname.get()
            //         is vm.surname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm.surname != null
            boolean vmSurnameJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ru.brirolor.meetup.presentation.profile.ProfileModifyViewModel vm = mVm;
            // vm.surname
            android.databinding.ObservableField<java.lang.String> vmSurname = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSurname = vm.getSurname();

                vmSurnameJavaLangObjectNull = (vmSurname) != (null);
                if (vmSurnameJavaLangObjectNull) {




                    vmSurname.set(callbackArg_0);
                }
            }
        }
    };
    private final android.view.View.OnClickListener mCallback27;

    public FragmentProfileModifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a six-slot array: the tagged bound views
        // go in slots 0 to 4 and the toolbar in slot 5 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentProfileModifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observed model fields (name, isLoading, surname), matching local
        // field ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.support.v7.widget.Toolbar) bindings[5]
        );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.design.widget.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer for mDirtyFlags, so it overwrites the all-ones
        // start value with just 0x10 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the full-refresh bit: it is part of every mask tested in
            // executeBindings, so every value is re-read, and it alone also installs the text
            // watchers and the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vm is accepted; any other variable id leaves state unchanged and returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.profile.ProfileModifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets dirty bit 0x8 so every model-derived value is recomputed, and
     * requests a rebind; views change only on the later executeBindings pass.
     */
    public void setVm(ru.brirolor.meetup.presentation.profile.ProfileModifyViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the ids passed to updateRegistration: 0 for vm.name, 1 for
        // vm.isLoading(), 2 for vm.surname. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVmSurname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmName(android.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        // Only whole-object notifications (BR._all) mark the name dirty with 0x1; returning true
        // tells the base class a rebind is needed, and false leaves it alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        // Same rule as onChangeVmName, with bit 0x2 for the loading flag.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSurname(android.databinding.ObservableField<java.lang.String> VmSurname, int fieldId) {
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
        // Bits: 0x1 name, 0x2 loading, 0x4 surname, 0x8 model, 0x10 full refresh. Bits 0x20 and
        // 0x40 are added locally below to record whether the name is non-empty or empty.
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change raised while views are
            // being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.name.get()
        java.lang.String vmNameGet = null;
        // vm.name.get() is null or empty
        boolean vmNameJavaLangStringIsEmpty = false;
        // !(vm.isLoading().get())
        boolean vmIsLoadingGet = false;
        // vm.surname.get()
        java.lang.String vmSurnameGet = null;
        // !(vm.name.get() is empty || vm.surname.get() is empty)
        boolean vmNameAndSurnameNotEmpty = false;
        // vm.surname.get() is null or empty
        boolean vmSurnameJavaLangStringIsEmpty = false;
        // vm
        ru.brirolor.meetup.presentation.profile.ProfileModifyViewModel vm = mVm;
        // vm.name
        android.databinding.ObservableField<java.lang.String> vmName = null;
        // vm.isLoading().get()
        boolean vmIsLoadingGet1 = false;
        // vm.isLoading()
        android.databinding.ObservableBoolean vmIsLoading = null;
        // vm.surname
        android.databinding.ObservableField<java.lang.String> vmSurname = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1dL) != 0) {

                    if ((vm) != (null)) {
                        // read vm.name
                        vmName = vm.getName();
                    }

                    // Links local field id 0 to whichever name field is current, so onFieldChange
                    // case 0 receives its later changes.
                    updateRegistration(0, vmName);

                if ((vmName) != (null)) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                }

                    // read vm.name.get() is null or empty
                    vmNameJavaLangStringIsEmpty = (((vmNameGet) != null) ? (vmNameGet.length()) : (0)) == 0;

                // A null name counts as empty because null yields length 0. The outcome is
                // recorded as a local bit so the surname emptiness block below runs only for a
                // non-empty name; for name "Ann" bit 0x20 is set.
                if (vmNameJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Mask 0x1a is loading, model and full refresh. When vm or vm.isLoading() is null the
            // flag reads as false.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if ((vm) != (null)) {
                        // read vm.isLoading()
                        vmIsLoading = vm.isLoading();
                    }

                    updateRegistration(1, vmIsLoading);

                if ((vmIsLoading) != (null)) {
                    // read vm.isLoading().get()
                    vmIsLoadingGet1 = vmIsLoading.get();
                }

                // read !(vm.isLoading().get())
                vmIsLoadingGet = !(vmIsLoadingGet1);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if ((vm) != (null)) {
                        // read vm.surname
                        vmSurname = vm.getSurname();
                    }

                    updateRegistration(2, vmSurname);

                if ((vmSurname) != (null)) {
                    // read vm.surname.get()
                    vmSurnameGet = vmSurname.get();
                }
            }
        }

        // the surname is only checked when the name is not empty
        if ((dirtyFlags & 0x20L) != 0) {

                // Runs only when bit 0x20 was set above. If the name is empty, the surname
                // emptiness stays false, which leaves the enabled result false anyway.
                if ((vm) != (null)) {
                    // read vm.surname
                    vmSurname = vm.getSurname();
                }

                updateRegistration(2, vmSurname);

                if ((vmSurname) != (null)) {
                    // read vm.surname.get()
                    vmSurnameGet = vmSurname.get();
                }

                // read vm.surname.get() is null or empty
                vmSurnameJavaLangStringIsEmpty = (((vmSurnameGet) != null) ? (vmSurnameGet.length()) : (0)) == 0;

        }
        // Example: name "Ann" with surname "" gives nameEmpty false and surnameEmpty true, so the
        // button is disabled; "Ann" with "Lee" enables it.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read !(vm.name.get() is empty || vm.surname.get() is empty)
                vmNameAndSurnameNotEmpty = !((vmNameJavaLangStringIsEmpty) || (vmSurnameJavaLangStringIsEmpty));

        }
        // Mask 0x19 pushes the name text on name, model or full-refresh changes; a surname change
        // alone leaves it untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmNameGet);
        }
        // Listeners are attached only when bit 0x10 is set, which only invalidateAll does, so
        // setVm and field changes never reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsEnabled(this.mboundView4, vmNameAndSurnameNotEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSurnameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The progress bar gets the loading value and the save button gets its negation, so
            // the two always receive opposite values.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView3, vmIsLoadingGet1);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView4, vmIsLoadingGet);
        }
    }

    /**
     * Source id 1 is the only callback, so sourceId is not checked. With a null model the click
     * does nothing; otherwise it calls saveChanges.
     */
    @Override
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        ru.brirolor.meetup.presentation.profile.ProfileModifyViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.saveChanges();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
