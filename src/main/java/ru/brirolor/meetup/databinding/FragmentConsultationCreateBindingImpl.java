/*
 * Binds the consultation-creation screen to a ConsultationCreateViewModel in both directions:
 * vm.text fills an EditText, and typing writes back into vm.text, while vm.isSending toggles a
 * ProgressBar and the send button. The button's enabled state follows whether the text is
 * non-empty, and its clicks call vm.sendConsultation. Setters and observable callbacks set bits in
 * mDirtyFlags (0x1 isSending, 0x2 text, 0x4 vm, 0x8 full invalidation) and executeBindings
 * reapplies only the affected bindings. Both listeners read mVm when they fire, so they are
 * attached once and keep working after the view model is replaced.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

public class FragmentConsultationCreateBindingImpl extends FragmentConsultationCreateBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        // Slots 4 and 5 of the bindings array receive the toolbar and the LinearLayout, located by
        // their ids.
        sViewsWithIds.put(R.id.linearLayout3, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Inverse half of the two-way text binding: on each text change it copies the EditText's
     * string into vm.text; if vm or vm.text is null the typed text is not stored anywhere.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.text.get()
            //         is vm.text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // vm
            ru.brirolor.meetup.presentation.consultation.ConsultationCreateViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.text
            android.databinding.ObservableField<java.lang.String> vmText = null;
            // vm.text != null
            boolean vmTextJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmText = vm.getText();

                vmTextJavaLangObjectNull = (vmText) != (null);
                if (vmTextJavaLangObjectNull) {




                    // When this changes the value, onChangeVmText marks bit 0x2 and schedules a
                    // pass that sets the string on the EditText and recomputes the button's
                    // enabled state.
                    vmText.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentConsultationCreateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, indices 0 to 3 with the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentConsultationCreateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are watched: vm.isSending in slot 0 and vm.text in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback10 is assigned, so the first pass, which bit 0x8 sends through the
        // listener-attaching branch, has the callback ready to set on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone reattaches the text watcher and click listener, and it is also in
                // masks 0xd and 0xe, so every binding reruns.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.consultation.ConsultationCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ru.brirolor.meetup.presentation.consultation.ConsultationCreateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd and 0xe but is not 0x8, so a new view model refreshes text,
            // enabled and visibility states without reattaching listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSending((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSending(android.databinding.ObservableBoolean VmIsSending, int fieldId) {
        // Only whole-object notifications (BR._all) mark vm.isSending dirty, here and for vm.text
        // below; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText(android.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes landing during the pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.brirolor.meetup.presentation.consultation.ConsultationCreateViewModel vm = mVm;
        java.lang.String vmTextGet = null;
        boolean vmTextGetLengthGt0 = false;
        boolean vmIsSendingGet = false;
        android.databinding.ObservableBoolean vmIsSending = null;
        android.databinding.ObservableField<java.lang.String> vmText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is isSending, vm or full invalidation; it feeds only the progress bar and
            // button visibility.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.isSending
                        vmIsSending = vm.isSending();
                    }
                    // Slot 0 now watches whichever isSending object the current vm returns, or
                    // null when vm is null.
                    updateRegistration(0, vmIsSending);


                    if (vmIsSending != null) {
                        // read vm.isSending.get()
                        vmIsSendingGet = vmIsSending.get();
                    }
            }
            // Mask 0xe is text, vm or full invalidation; both the EditText content and the
            // button's enabled state derive from it.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.text
                        vmText = vm.getText();
                    }
                    updateRegistration(1, vmText);


                    // A null vm, vm.text or string leaves the length at 0, so the button gets
                    // false; "Hi" gives 2 > 0, true.
                    if (vmText != null) {
                        // read vm.text.get()
                        vmTextGet = vmText.get();
                    }


                    // read vm.text.get().length() > 0
                    vmTextGetLengthGt0 = ((vmTextGet != null) ? (vmTextGet.length()) : (0)) > 0;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTextGet);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsEnabled(this.mboundView3, vmTextGetLengthGt0);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is attached only on full invalidation; it reports each edit to
            // mboundView1androidTextAttrChanged and passes null for the before, on and after text
            // callbacks.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // While sending, true goes to setIsVisible for the progress bar and to setIsHidden for
            // the button; both get false when not sending or when vm or isSending is null.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView2, vmIsSendingGet);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsHidden(this.mboundView3, vmIsSendingGet);
        }
    }
    /**
     * Receives clicks from mCallback10, built with source id 1; sourceId and the view are unused,
     * and with no view model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        ru.brirolor.meetup.presentation.consultation.ConsultationCreateViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.sendConsultation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
