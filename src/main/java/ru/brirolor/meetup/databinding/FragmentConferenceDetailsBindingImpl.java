/*
 * Binds the conference details screen. Four text views show the title, period, address and
 * description, a progress bar follows the loading state, and a button calls vm.navigateSchedule().
 * Setting vm, or a change in any of its five observables, only raises a dirty bit and requests a
 * rebind. executeBindings then re-reads just the values whose bits are set, re-registers those
 * observables and updates the matching views. Every view-model read is null-guarded, so a missing
 * model leaves the texts null and passes true to setIsHidden.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;
import ru.brirolor.meetup.generated.callback.OnClickListener;
import ru.brirolor.meetup.presentation.conference.ConferenceDetailsViewModel;
import ru.brirolor.meetup.presentation.extensions.BindingsKt;

public class FragmentConferenceDetailsBindingImpl extends FragmentConferenceDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // Only the toolbar is found by id, at slot 7. Slots 0 to 6 come from the layout's binding
        // tags.
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ProgressBar mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final AppCompatButton mboundView6;
    /**
     * Bits: 0x1 title, 0x2 description, 0x4 address, 0x8 period, 0x10 isLoading, 0x20 vm, 0x40
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentConferenceDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConferenceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the updateRegistration ids 0 to 4 used for the five observables.
        super(bindingComponent, root, 5
            , (Toolbar) bindings[7]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask, so the first pass after construction sets all the
                // texts and the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ConferenceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises 0x20, which is part of every per-view mask except the button's, so swapping the model
     * refreshes all four texts and the progress bar.
     */
    public void setVm(@Nullable ConferenceDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers follow the registration ids in executeBindings. Any other id returns false
        // and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmAddress((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmPeriod((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        // Only BR._all counts as a change. A per-property id returns false, and the title is not
        // rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescription(ObservableField<String> VmDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(ObservableField<String> VmAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPeriod(ObservableField<String> VmPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Clearing under the lock lets a change that arrives mid-pass set bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        ObservableField<String> vmTitle = null;
        String vmDescriptionGet = null;
        String vmAddressGet = null;
        String vmPeriodGet = null;
        ObservableField<String> vmPeriod = null;
        ObservableField<String> vmDescription = null;
        ObservableField<String> vmAddress = null;
        ObservableBoolean vmIsLoading = null;
        String vmTitleGet = null;
        boolean vmIsLoadingGet = false;
        boolean notVmIsLoadingGet = false;
        ConferenceDetailsViewModel vm = mVm;

        // 0x7f covers all seven bits. With none of them set, no value is read and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 covers the title bit, the vm bit or a full refresh. Example: a title change
            // sets only 0x1, which matches no other mask, so only this block and the title view
            // run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Passing null when vm is absent stops observing the old title field.
                    updateRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            // Description (0x62), address (0x64) and period (0x68) follow the same pattern. Each
            // block re-reads one field when its own bit, the vm bit or the full-refresh bit is
            // set.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.description
                        vmDescription = vm.getDescription();
                    }
                    updateRegistration(1, vmDescription);


                if (vmDescription != null) {
                    // read vm.description.get()
                    vmDescriptionGet = vmDescription.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.address
                        vmAddress = vm.getAddress();
                    }
                    updateRegistration(2, vmAddress);


                if (vmAddress != null) {
                    // read vm.address.get()
                    vmAddressGet = vmAddress.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.period
                        vmPeriod = vm.getPeriod();
                    }
                    updateRegistration(3, vmPeriod);


                if (vmPeriod != null) {
                    // read vm.period.get()
                    vmPeriodGet = vmPeriod.get();
                }
            }
            // 0x70 covers isLoading, vm or a full refresh.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                    updateRegistration(4, vmIsLoading);


                // With no isLoading field, vmIsLoadingGet stays false, which counts as not
                // loading.
                if (vmIsLoading != null) {
                    // read vm.isLoading.get()
                    vmIsLoadingGet = vmIsLoading.get();
                }


                // read !(vm.isLoading.get())
                notVmIsLoadingGet = !(vmIsLoadingGet);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Slot 1 shows the title, slot 2 the period, slot 3 the address and slot 5 the
            // description. Each is updated only when its own mask matches.
            TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmPeriodGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmAddressGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The hidden flag is the negation of loading. isLoading true passes false; isLoading
            // false or a null model passes true.
            BindingsKt.setIsHidden(this.mboundView4, notVmIsLoadingGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, vmDescriptionGet);
        }
        // The listener does not depend on vm, so only a full refresh attaches it. setVm alone does
        // not reattach it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView6.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    private final OnClickListener mCallback18;

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // local notnull vars
        ConferenceDetailsViewModel vm = mVm;
        // null checks
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // Reached from the button. Nothing happens when no view model is set.
            vm.navigateSchedule();
        }
    }
}
