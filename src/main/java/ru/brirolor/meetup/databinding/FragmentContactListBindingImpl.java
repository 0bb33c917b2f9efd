/*
 * Keeps the contact list screen in step with its view model in the same way as the consultation
 * list binding, but with no click handling. Setters and observable changes set dirty bits and
 * schedule a pass. executeBindings then takes the bits, re-registers the loading flag and contact
 * list, and updates the empty text and refresh indicator on every pass. It re-installs the adapter
 * whenever anything other than the loading flag changed.
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;
import ru.brirolor.meetup.presentation.contact.ContactListViewModel;

/**
 * Slots: 0 root, 1 srlRefresh, 2 rvContacts, 3 empty-list text, 4 toolbar (by id). Flag bits: 0x1
 * vm.isLoading, 0x2 vm.contacts, 0x4 vm, 0x8 binding, 0x10 full rebind.
 */
public class FragmentContactListBindingImpl extends FragmentContactListBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar has no binding tag and is found by id into slot 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    private final android.view.View mboundView0;
    private final android.widget.TextView mboundView3;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public FragmentContactListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentContactListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvContacts.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ContactListViewModel) variable);
        }
        else if (BR.binding == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ContactListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        // Setting vm and binding back to back before the pass runs still gives a single pass.
        super.requestRebind();
    }
    public void setBinding(me.tatarka.bindingcollectionadapter2.ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes reported with field id 0 from local id 0 (isLoading, bit 0x1) or local id 1
        // (contacts, bit 0x2) mark the binding dirty; the rest return false.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a change that arrives mid-pass set new bits and get its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactListViewModel vm = mVm;
        android.databinding.ObservableBoolean vmIsLoading = vm != null ? vm.isLoading() : null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.contact.ContactListItemViewModel> vmContacts = vm != null ? vm.getContacts() : null;
        // Registering again on each pass follows whatever objects the current vm returns; with a
        // null vm both slots are unregistered.
        updateRegistration(0, vmIsLoading);
        updateRegistration(1, vmContacts);
        boolean vmIsLoadingGet = vmIsLoading != null && vmIsLoading.get();

        // The empty-list text shows when nothing is loading and the list is empty.
        ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView3, vmIsLoadingGet || (vmContacts != null && vmContacts.size() > 0));
        ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoadingGet);
        // The divider depends on no variable, so it is set only on a full rebind, such as the
        // first pass after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setItemDivider(this.rvContacts, true);
        }
        // Example: dirty 0x1 (loading only) gives 0x1 & 0x1e = 0, so the adapter stays; dirty 0x2
        // after the contact list changes re-runs setAdapter.
        if ((dirtyFlags & 0x1eL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvContacts, mBinding, vmContacts, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
