/*
 * Keeps a questionnaire list screen in step with a QuestionnaireListViewModel and an ItemBinding.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and pushes just the affected values into the
 * views. The view model's isLoading value drives the refresh layout and, together with whether
 * items is non-empty, the flag handed to the message TextView, while items and binding feed the
 * RecyclerView adapter. Observables are registered in slots 0 and 1 during executeBindings, and
 * onFieldChange maps those slot numbers back to dirty bits, so slot numbers and bits must stay
 * matched.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

public class FragmentQuestionnaireListBindingImpl extends FragmentQuestionnaireListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the toolbar is looked up by view id, at index 4 of the mapped view array; the other
        // indices have no entry here.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentQuestionnaireListBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionnaireListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for vm.isLoading and 1 for vm.items. Index 2 is the
        // RecyclerView, 1 the SwipeRefreshLayout and 4 the toolbar.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Tags are cleared on the views mapped here; the toolbar's tag is left as it is.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvQuestionnaire.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones mDirtyFlags value is replaced by the
        // single 0x10 bit before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every mask in
                // executeBindings contains it, and it is the only bit that reapplies the constant
                // item divider.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than vm or binding, so the caller can tell the variable
        // was not applied; a value of the wrong type fails at the cast.
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel) variable);
        }
        else if (BR.binding == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls in masks 0x17, 0x1e and 0x15, so a new view model refreshes the
            // message flag, the adapter and the refreshing state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // Bit 0x8 falls only in 0x1e, so a new item binding resets the adapter but leaves the
            // message flag and refreshing state untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isLoading, 1 for items; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        // Only a whole-object change notification marks the value dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListItemViewModel> VmItems, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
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
        synchronized(this) {
            // Taking and clearing under the lock means changes arriving during this bind set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsLoadingGet = false;
        boolean vmItemsSizeGt0 = false;
        ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel vm = mVm;
        me.tatarka.bindingcollectionadapter2.ItemBinding binding = mBinding;
        android.databinding.ObservableBoolean vmIsLoading = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListItemViewModel> vmItems = null;
        boolean isGoneFlag = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x17 includes the items bit because the message flag depends on the items size,
            // so a change to items alone re-reads isLoading too.
            if ((dirtyFlags & 0x17L) != 0) {

                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading();
                }
                // Registering a null observable here drops whatever slot 0 held for a previous
                // view model.
                updateRegistration(0, vmIsLoading);

                if (vmIsLoading != null) {
                    // read vm.isLoading.get()
                    vmIsLoadingGet = vmIsLoading.get();
                }
                // Local bits 0x40 and 0x20 record which branch of the ternary below applies; only
                // the false branch needs the items size.
                if(vmIsLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                if (vm != null) {
                    // read vm.items
                    vmItems = vm.getItems();
                }
                updateRegistration(1, vmItems);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {

                // Items are read again because the earlier read happens only under 0x1e; when only
                // isLoading changed (bit 0x1) and is now false, this is the sole read.
                if (vm != null) {
                    // read vm.items
                    vmItems = vm.getItems();
                }
                updateRegistration(1, vmItems);

                // read vm.items.size() > 0
                vmItemsSizeGt0 = ((vmItems != null) ? (vmItems.size()) : (0)) > 0;
        }

        // For example, not loading with 0 items gives false, not loading with 3 items gives true,
        // and loading gives true without touching items; a null view model counts as not loading
        // and empty, giving false.
        if ((dirtyFlags & 0x17L) != 0) {

                // read vm.isLoading.get() ? true : vm.items.size() > 0
                isGoneFlag = vmIsLoadingGet ? true : vmItemsSizeGt0;
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView3, isGoneFlag);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The divider argument is a constant, so it is applied only under the
            // full-invalidation bit.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setItemDivider(this.rvQuestionnaire, true);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // vmItems was read above under the same 0x1e mask, so the adapter gets the current
            // list; a null list or binding is passed through as is.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvQuestionnaire, binding, vmItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Mask 0x15 leaves out the items bit, so a list change alone does not touch the
            // refresh indicator.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.items
        flag 2 (0x4L): vm
        flag 3 (0x8L): binding
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.isLoading.get() is false
        flag 6 (0x40L): vm.isLoading.get() is true
    flag mapping end*/
}
