/*
 * Binds a NewsListViewModel and an ItemBinding to the news screen: the news list feeds the
 * RecyclerView, the loading flag drives the swipe-refresh spinner, and a TextView is hidden while
 * loading or when the list has items. Setters and observable callbacks only set dirty bits under
 * the instance lock and request a rebind; executeBindings takes and clears them and updates just
 * the affected views. The list size is read only when not loading, because the TextView condition
 * short-circuits on the loading flag.
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.presentation.news.NewsListViewModel;

public class FragmentNewsListBindingImpl extends FragmentNewsListBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the toolbar, slot 4, is found by id.
        sViewsWithIds.put(ru.brirolor.meetup.R.id.toolbar, 4);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.TextView mboundView3;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public FragmentNewsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: isLoading (0) and news (1).
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot order from mapBindings: 0 root, 1 refresh layout, 2 RecyclerView, 3 this TextView,
        // 4 toolbar.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvNews.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone stands for everything; every mask in executeBindings includes it.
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
            setVm((NewsListViewModel) variable);
        }
        else if (BR.binding == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(NewsListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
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
        // Slot 0 is the loading flag and slot 1 the news list, which must match the ids given to
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmNews((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.news.NewsListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNews(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.news.NewsListItemViewModel> Vm, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsLoadingGet1 = false;
        int vmNewsSize2 = 0;
        ru.brirolor.meetup.presentation.news.NewsListViewModel vm = mVm;
        android.databinding.ObservableBoolean vmIsLoading = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding binding = mBinding;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.news.NewsListItemViewModel> vmNews = null;
        boolean vmIsLoadingGetVmNewsSizeVmIsLoadingGet = false;

        // Bits: 0x1 isLoading, 0x2 news, 0x4 vm, 0x8 binding, 0x10 all; local-only 0x40 means
        // loading, 0x20 not loading.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x17 includes news, so a list change also re-runs the loading branch that
            // decides whether the size is read.
            if ((dirtyFlags & 0x17L) != 0) {
                        if (vm != null) {
                            // read vm.isLoading
                            vmIsLoading = vm.isLoading();
                        }
                        updateRegistration(0, vmIsLoading);


                        if (vmIsLoading != null) {
                            // read vm.isLoading.get()
                            vmIsLoadingGet1 = vmIsLoading.get();
                        }
                    if((dirtyFlags & 0x17L) != 0) {
                        // Loading sets 0x40 and skips the size; not loading sets 0x20 so the block
                        // at 758 reads it.
                        if(vmIsLoadingGet1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }

            if ((dirtyFlags & 0x1eL) != 0) {
                        if (vm != null) {
                            // read vm.news
                            vmNews = vm.getNews();
                        }
                        updateRegistration(1, vmNews);
            }
        }

        // A null list counts as 0 items: not loading with 0 items gives false, with 5 items true.
        if ((dirtyFlags & 0x20L) != 0) {
                if (vm != null) {
                    // read vm.news
                    vmNews = vm.getNews();
                }
                updateRegistration(1, vmNews);


                // read vm.news.size()
                vmNewsSize2 = (vmNews != null) ? vmNews.size() : 0;
                vmIsLoadingGetVmNewsSizeVmIsLoadingGet = vmNewsSize2 > 0;
        }

        boolean vmIsLoadingGetVmNewsSizeVmIsLoadingGetVmIsLoadingGet = false;

        // The TextView is gone when this is true, so it shows only when not loading and the list
        // is empty or null.
        if ((dirtyFlags & 0x17L) != 0) {

                // read vm.isLoading.get() || vm.news.size() > 0
                vmIsLoadingGetVmNewsSizeVmIsLoadingGetVmIsLoadingGet = (vmIsLoadingGet1) || (vmIsLoadingGetVmNewsSizeVmIsLoadingGet);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView3, vmIsLoadingGetVmNewsSizeVmIsLoadingGetVmIsLoadingGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The divider is added only on full invalidation.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setItemDivider(this.rvNews, true);
        }
        // Mask 0x1e: binding, vm, news or all; no explicit adapter, item ids or holder factory are
        // given.
        if ((dirtyFlags & 0x1eL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvNews, binding, vmNews, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Mask 0x15 leaves out news; the spinner follows only the loading flag.
        if ((dirtyFlags & 0x15L) != 0) {

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoadingGet1);
        }
    }
}
