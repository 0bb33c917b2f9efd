/*
 * Binds a report-details screen to a ReportDetailsViewModel. It shows the title, period, rating,
 * description and speaker list, puts the user rating on a rating bar, and sends button clicks to
 * vm.navigateQuestions(). Each watched observable, the vm and binding variables, and a
 * full-refresh marker each own one bit of mDirtyFlags. Setters and onFieldChange only set bits and
 * request a rebind. executeBindings later takes and clears the bits under the object lock,
 * re-reads only the values whose bits are set, re-registers listeners on them and pushes the
 * results into the views.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;
import ru.brirolor.meetup.generated.callback.OnClickListener;
import ru.brirolor.meetup.presentation.extensions.BindingsKt;
import ru.brirolor.meetup.presentation.report.ReportDetailsSpeakerViewModel;
import ru.brirolor.meetup.presentation.report.ReportDetailsViewModel;

/**
 * The bits of mDirtyFlags are 0x1 title, 0x2 description, 0x4 rating, 0x8 userRating, 0x10 period,
 * 0x20 speakers, 0x40 vm, 0x80 binding and 0x100 full refresh. Each value-driven update in
 * executeBindings is guarded by a mask that joins its own bit with 0x40 and 0x100.
 */
public class FragmentReportDetailsBindingImpl extends FragmentReportDetailsBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are found by id rather than by binding tag. They fill fixed slots 9 to 11 of the
     * twelve-slot array that the private constructor casts from.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tvReportUserRatingLabel, 10);
        sViewsWithIds.put(R.id.tvReportRatingLabel, 11);
    }
    // views
    private final CoordinatorLayout mboundView0;
    private final AppCompatButton mboundView8;
    // listeners
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentReportDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a twelve-element array from the inflated hierarchy. The size and the
        // slot indexes must stay in step with the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentReportDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding can watch. It must cover local
        // field ids 0 to 5, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 6
            , (AppCompatRatingBar) bindings[5]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.rbReportRating.setTag(null);
        this.rvReportSpeakers.setTag(null);
        this.tvReportDescription.setTag(null);
        this.tvReportPeriod.setTag(null);
        this.tvReportRating.setTag(null);
        this.tvReportSpeakersLabel.setTag(null);
        this.tvReportTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Starting with the full-refresh bit makes the first executeBindings pass fill every view
        // and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the field rather than ORing into it. 0x100 alone
                // matches every update mask in executeBindings, so any partial bits that were
                // pending are covered.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. executeBindings resets the field to zero.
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
            setVm((ReportDetailsViewModel) variable);
        }
        else if (BR.binding == variableId) {
            setBinding((ItemBinding) variable);
        }
        else {
            // Other ids are not variables of this layout. Returning false tells the caller that
            // nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ReportDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of every value mask, so a new view model makes the next pass re-read
            // and re-register all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setBinding(ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // 0x80 appears only in mask 0x1e0, so a new ItemBinding rebuilds only the speaker
            // adapter.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 title, 1 description, 2 rating,
        // 3 userRating, 4 period, 5 speakers. The return value says whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmRating((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmUserRating((ObservableFloat) object, fieldId);
            case 4 :
                return onChangeVmPeriod((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmSpeakers((ObservableArrayList<ReportDetailsSpeakerViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        // Only a whole-object notification marks the title dirty. Any other field id returns false
        // and schedules nothing. The five handlers below follow the same rule, each with its own
        // bit.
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
    private boolean onChangeVmRating(ObservableField<String> VmRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserRating(ObservableFloat VmUserRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPeriod(ObservableField<String> VmPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpeakers(ObservableArrayList<ReportDetailsSpeakerViewModel> VmSpeakers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes reported while this pass runs
        // set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmTitleGet = null;
        ReportDetailsViewModel vm = mVm;
        String vmDescriptionGet = null;
        String vmRatingGet = null;
        boolean vmSpeakersSizeGreaterThan0 = false;
        ObservableArrayList<ReportDetailsSpeakerViewModel> vmSpeakers = null;
        int vmSpeakersSize = 0;
        float vmUserRatingGet = 0.0f;
        ItemBinding<ReportDetailsSpeakerViewModel> binding = mBinding;
        boolean vmDescriptionNotEmpty = false;
        ObservableField<String> vmTitle = null;
        ObservableField<String> vmDescription = null;
        ObservableField<String> vmRating = null;
        ObservableFloat vmUserRating = null;
        ObservableField<String> vmPeriod = null;
        String vmPeriodGet = null;

        // 0x1ff is the union of all nine bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a title notification sets only 0x1. 0x1 & 0x141 is non-zero while 0x1 &
            // 0x142 is zero, so only the title is re-read and only tvReportTitle is updated below.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // This runs even when vmTitle is null, so that a listener on a previous view
                    // model's field is released. Slot 0 must match case 0 in onFieldChange.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // A null view model or a null description gives a length of 0. vmDescriptionNotEmpty
            // is then false and the description view is hidden below.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.description
                        vmDescription = vm.getDescription();
                    }
                    updateRegistration(1, vmDescription);


                    if (vmDescription != null) {
                        // read vm.description.get()
                        vmDescriptionGet = vmDescription.get();
                    }


                    // read (vm.description.get().length() > 0)
                    vmDescriptionNotEmpty = (((vmDescriptionGet != null) ? vmDescriptionGet.length() : 0) > 0);
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.rating
                        vmRating = vm.getRating();
                    }
                    updateRegistration(2, vmRating);


                    if (vmRating != null) {
                        // read vm.rating.get()
                        vmRatingGet = vmRating.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.userRating
                        vmUserRating = vm.getUserRating();
                    }
                    updateRegistration(3, vmUserRating);


                    // With no view model or no userRating, the rating bar is set to 0.0.
                    if (vmUserRating != null) {
                        // read vm.userRating.get()
                        vmUserRatingGet = vmUserRating.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.period
                        vmPeriod = vm.getPeriod();
                    }
                    updateRegistration(4, vmPeriod);


                    if (vmPeriod != null) {
                        // read vm.period.get()
                        vmPeriodGet = vmPeriod.get();
                    }
            }
            // The adapter needs both the list and its ItemBinding, so this mask adds the binding
            // bit. The nested size check uses 0x160 instead, because a new ItemBinding cannot
            // change the list size.
            if ((dirtyFlags & 0x1e0L) != 0) {

                    if (vm != null) {
                        // read vm.speakers
                        vmSpeakers = vm.getSpeakers();
                    }
                    updateRegistration(5, vmSpeakers);


            if ((dirtyFlags & 0x160L) != 0) {

                        if (vmSpeakers != null) {
                            // read vm.speakers.size()
                            vmSpeakersSize = vmSpeakers.size();
                        }


                        // read (vm.speakers.size()) > (0)
                        vmSpeakersSizeGreaterThan0 = (vmSpeakersSize) > (0);
                }
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {

            // The click listener depends on no variable, so it is attached only on a full refresh.
            this.mboundView8.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            RatingBarBindingAdapter.setRating(this.rbReportRating, vmUserRatingGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // The speaker list and its label share one flag. Both show only when the list has at
            // least one item, and a null list counts as empty.
            BindingsKt.setIsVisible(this.rvReportSpeakers, vmSpeakersSizeGreaterThan0);
            BindingsKt.setIsVisible(this.tvReportSpeakersLabel, vmSpeakersSizeGreaterThan0);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.rvReportSpeakers, binding, vmSpeakers, null, null, null);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            TextViewBindingAdapter.setText(this.tvReportDescription, vmDescriptionGet);
            BindingsKt.setIsVisible(this.tvReportDescription, vmDescriptionNotEmpty);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindingAdapter.setText(this.tvReportPeriod, vmPeriodGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewBindingAdapter.setText(this.tvReportRating, vmRatingGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.tvReportTitle, vmTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vm
        ReportDetailsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local, so the null check and the call act on the same reference.
        // sourceId is ignored because mCallback3 is the only click callback. Nothing happens while
        // no view model is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.navigateQuestions();
        }
    }
}
