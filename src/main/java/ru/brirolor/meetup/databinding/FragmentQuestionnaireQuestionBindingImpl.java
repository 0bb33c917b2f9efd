/*
 * Binds a questionnaire question screen to a QuestionnaireQuestionViewModel in both directions.
 * The view model's title, option list, ownOption text and hasOwnOption value flow into a TextView,
 * a RecyclerView and an EditText, and text typed into the EditText flows back into vm.ownOption
 * through an inverse listener. Setters and observable callbacks only OR bits into mDirtyFlags;
 * executeBindings takes and clears them under the lock, re-reads just the affected view-model
 * fields, registers their observables in slots 0 to 3 and updates the matching views.
 * onFieldChange maps those slots back to bits 0x1 to 0x8.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

public class FragmentQuestionnaireQuestionBindingImpl extends FragmentQuestionnaireQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the toolbar is looked up by view id, at index 4 of the mapped view array.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView3;
    // listeners
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // The listener is attached only under bit 0x40. When the view model or its ownOption is
        // null, the typed text is dropped, so the field can fall behind the EditText.
        @Override
        public void onChange() {
            // writes the edited text back to vm.ownOption
            ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getOwnOption() != null
            boolean vmOwnOptionJavaLangObjectNull = false;
            // vm.getOwnOption()
            android.databinding.ObservableField<java.lang.String> vmOwnOption = null;
            // textViewtext
            java.lang.String textViewtext = null;

            textViewtext = android.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentQuestionnaireQuestionBindingImpl.this.mboundView3);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmOwnOption = vm.getOwnOption();

                vmOwnOptionJavaLangObjectNull = (vmOwnOption) != (null);
                if (vmOwnOptionJavaLangObjectNull) {
                    // If the value differs, ObservableField notifies its callbacks, so
                    // onChangeVmOwnOption sets bit 0x8 and the next bind writes this text back to
                    // the EditText under mask 0x58.
                    vmOwnOption.set(textViewtext);
                }
            }
        }
    };

    public FragmentQuestionnaireQuestionBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionnaireQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 hasOwnOption, 1 title, 2 items, 3 ownOption. Index 1 is the
        // title TextView, 2 the RecyclerView, 3 the EditText and 4 the toolbar.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x40, which every mask below contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that attaches the text watcher and the divider, so a bind
                // must run with it before the EditText can push edits back.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Returns false for any id other than vm or binding; a value of the wrong type fails at
        // the cast.
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel) variable);
        }
        else if (BR.binding == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in all four read masks, so a new view model re-reads every field and
            // re-registers slots 0 to 3.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x74 (and the outer 0x7f), so a new item binding
            // rebuilds just the adapter.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasOwnOption((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmItems((android.databinding.ObservableArrayList<ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionOptionViewModel>) object, fieldId);
            case 3 :
                return onChangeVmOwnOption((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasOwnOption(android.databinding.ObservableBoolean VmHasOwnOption, int fieldId) {
        // Only a whole-object notification marks the field dirty; any other field id returns
        // false.
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(android.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItems(android.databinding.ObservableArrayList<ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionOptionViewModel> VmItems, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOwnOption(android.databinding.ObservableField<java.lang.String> VmOwnOption, int fieldId) {
        // Text typed by the user and programmatic sets of ownOption both arrive here.
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps changes made during this bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        java.lang.String vmOwnOptionGet = null;
        boolean vmHasOwnOptionGet = false;
        ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel vm = mVm;
        me.tatarka.bindingcollectionadapter2.ItemBinding binding = mBinding;
        android.databinding.ObservableField<java.lang.String> vmTitle = null;
        android.databinding.ObservableField<java.lang.String> vmOwnOption = null;
        android.databinding.ObservableBoolean vmHasOwnOption = null;
        android.databinding.ObservableArrayList<ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionOptionViewModel> vmItems = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // Each mask is the field's own bit plus 0x10 and 0x40; for example a title change
            // (0x2) matches only 0x52, so the options, the EditText and its visibility are left
            // alone.
            if((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.hasOwnOption
                        vmHasOwnOption = vm.getHasOwnOption();
                    }
                    // Registering a null observable drops whatever slot 0 held for a previous view
                    // model.
                    updateRegistration(0, vmHasOwnOption);

                    if (vmHasOwnOption != null) {
                        // read vm.hasOwnOption.get()
                        vmHasOwnOptionGet = vmHasOwnOption.get();
                    }
            }
            if((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    updateRegistration(1, vmTitle);

                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if((dirtyFlags & 0x74L) != 0) {

                    if (vm != null) {
                        // read vm.items
                        vmItems = vm.getItems();
                    }
                    // The list is registered whole and passed to the adapter without a get, so its
                    // changes set bit 0x4.
                    updateRegistration(2, vmItems);
            }
            if((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.ownOption
                        vmOwnOption = vm.getOwnOption();
                    }
                    updateRegistration(3, vmOwnOption);

                    if (vmOwnOption != null) {
                        // read vm.ownOption.get()
                        vmOwnOptionGet = vmOwnOption.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x58L) != 0) {

            // Shows the ownOption value the inverse listener writes, so typed text goes round
            // through the view model back into this EditText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmOwnOptionGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The EditText gets false when the view model or hasOwnOption is null.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView3, vmHasOwnOptionGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The inverse listener is the only text callback given; the three null arguments
            // supply no before, on or after handlers.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setItemDivider(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // Mask 0x74 includes the binding bit 0x20, so the adapter is rebuilt with the current
            // list when either the list or the item binding changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, binding, vmItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The title is null when the view model or its title field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vmTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hasOwnOption
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.items
        flag 3 (0x8L): vm.ownOption
        flag 4 (0x10L): vm
        flag 5 (0x20L): binding
        flag 6 (0x40L): null
    flag mapping end*/
}
