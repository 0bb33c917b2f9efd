/*
 * Binds the chat screen to its view model: a message text field, a send icon, a text view whose
 * gone state depends on loading and list size, the message list and the refresh spinner. Setters
 * and observable callbacks only raise bits in mDirtyFlags and ask for a rebind. executeBindings
 * then snapshots those bits, re-reads just the affected values, re-registers the observables it
 * reads and pushes the results to the views. Typed text flows back into vm.userMessage, and a tap
 * on the icon calls vm.sendMessage().
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;
import ru.brirolor.meetup.generated.callback.OnClickListener;
import ru.brirolor.meetup.presentation.chat.ChatListItemViewModel;
import ru.brirolor.meetup.presentation.chat.ChatViewModel;
import ru.brirolor.meetup.presentation.extensions.BindingsKt;

public class FragmentChatBindingImpl extends FragmentChatBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // Views with ids get fixed slots 6 and 7. Slots 0 to 5 hold the tagged views that the
        // constructor reads back by index.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final ImageView mboundView5;
    /**
     * Pushes edits from the text field into vm.userMessage. If the view model or its field is
     * null, the typed text is not stored anywhere.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userMessage.get()
            //         is vm.userMessage.set((java.lang.String) arg)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            ChatViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.userMessage
                ObservableField<String> vmUserMessage = vm.getUserMessage();

                // vm.userMessage != null
                boolean vmUserMessageJavaLangObjectNull = (vmUserMessage) != (null);
                if (vmUserMessageJavaLangObjectNull) {
                    vmUserMessage.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 userMessage, 0x2 messages, 0x4 isLoading, 0x8 vm, 0x10 binding, 0x20 full
     * refresh. Bits 0x40 and 0x80 are set only on the local copy in executeBindings. The
     * constructor replaces the initial -1 with 0x20 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables watched at once, one for each updateRegistration id from
        // 0 to 2.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (Toolbar) bindings[6]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvChatMessages.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask in executeBindings, so the next pass rebinds all
                // views and attaches the listeners.
                mDirtyFlags = 0x20L;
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
            setVm((ChatViewModel) variable);
        }
        else if (BR.binding == variableId) {
            setBinding((ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ChatViewModel Vm) {
        // The model is stored before the flag is raised, so the pass that follows reads the new
        // model. notifyPropertyChanged also informs observers of this binding's vm property.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setBinding(@Nullable ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is userMessage, 1 is messages and
        // 2 is isLoading. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserMessage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmMessages((DiffObservableList<ChatListItemViewModel>) object, fieldId);
            case 2 :
                return onChangeVmIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserMessage(ObservableField<String> VmUserMessage, int fieldId) {
        // Only a whole-object change (BR._all) is handled. A change reported for a single property
        // id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessages(DiffObservableList<ChatListItemViewModel> VmMessages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(ObservableBoolean VmIsLoading, int fieldId) {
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
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so bits raised while views are
            // being updated start a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmUserMessageGet = null;
        ItemBinding binding = mBinding;
        ObservableField<String> vmUserMessage = null;
        DiffObservableList<ChatListItemViewModel> vmMessages = null;
        ObservableBoolean vmIsLoading = null;
        boolean vmIsLoadingGet = false;
        boolean vmMessagesSizeInt0 = false;
        boolean vmIsLoadingVmMessagesSizeInt0 = false;
        ChatViewModel vm = mVm;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 covers userMessage, vm or a full refresh. For example, a new vm sets 0x8, 0x8 &
            // 0x29 is nonzero, and the text is re-read.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.userMessage
                        vmUserMessage = vm.getUserMessage();
                    }
                    // Called even with null, so the previous model's field stops being observed
                    // after vm is replaced or cleared.
                    updateRegistration(0, vmUserMessage);


                if (vmUserMessage != null) {
                    // read vm.userMessage.get()
                    vmUserMessageGet = vmUserMessage.get();
                }
            }
            // 0x3a covers messages, vm, binding or a full refresh. The list is re-read here
            // because the adapter below needs both the list and the item binding.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (vm != null) {
                        // read vm.messages
                        vmMessages = vm.getMessages();
                    }
                    updateRegistration(1, vmMessages);
            }
            // 0x2e also includes the messages bit, because the text view's gone state depends on
            // both the loading state and the list size.
            if ((dirtyFlags & 0x2eL) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                    updateRegistration(2, vmIsLoading);


                if (vmIsLoading != null) {
                    // read vm.isLoading.get()
                    vmIsLoadingGet = vmIsLoading.get();
                }
                // vm.messages.size() only needs to be read while not loading
                if (vmIsLoadingGet) {
                    // While loading, the list size is not needed, so only 0x80 is set and the 0x40
                    // block below is skipped.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // When not loading, the list and its size are re-read. Example: isLoading false with an
        // empty list gives vmMessagesSizeInt0 = false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (vm != null) {
                    // read vm.messages
                    vmMessages = vm.getMessages();
                }
                updateRegistration(1, vmMessages);

                // read vm.messages.size() > 0
                vmMessagesSizeInt0 = (vmMessages != null ? vmMessages.size() : 0) > 0;
        }

        if ((dirtyFlags & 0x2eL) != 0) {

                // read vm.isLoading.get() ? true : vm.messages.size() > 0
                vmIsLoadingVmMessagesSizeInt0 = vmIsLoadingGet ? true : vmMessagesSizeInt0;
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Also reached after the inverse listener updates userMessage, because that change
            // raises bit 0x1.
            TextViewBindingAdapter.setText(this.mboundView4, vmUserMessageGet);
        }
        // The click listener and the text watcher depend on no variable, so they are attached only
        // in a pass that carries the full-refresh bit 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView5.setOnClickListener(mCallback26);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            BindingsKt.setIsGone(this.mboundView3, vmIsLoadingVmMessagesSizeInt0);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // vmMessages was read either in the 0x3a block or in the 0x40 block. When vm is null,
            // it stays null.
            BindingRecyclerViewAdapters.setAdapter(this.rvChatMessages, binding, vmMessages, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The refresh spinner follows isLoading directly. 0x2c leaves out the messages and
            // binding bits, so list changes do not touch it.
            BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoadingGet);
        }
    }
    // callback impls
    private final OnClickListener mCallback26;

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // local notnull vars
        ChatViewModel vm = mVm;
        // null checks
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.sendMessage();
        }
    }
}
