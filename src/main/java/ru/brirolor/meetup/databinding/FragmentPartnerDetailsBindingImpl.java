/*
 * Binds a PartnerDetailsViewModel to a details screen. An image view shows the logo URL, and five
 * text views show the title, phone, email, website and description; three of those text views send
 * clicks to the view model's navigate methods. Each observable field and the view model own one
 * bit of mDirtyFlags. Setters and field-change callbacks set bits under the object lock and
 * request a rebind. executeBindings takes and clears the bits, rereads only the fields whose own
 * bit or the vm bit is set, and pushes the values to the matching views; bit 0x80, set only by
 * invalidateAll, forces a full pass that also attaches the click listeners.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

/**
 * Implements OnClickListener.Listener so that the three click listeners made in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class FragmentPartnerDetailsBindingImpl extends FragmentPartnerDetailsBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar is the only view registered by id here; it is put at slot 7 of the bindings
        // array, and the private constructor casts that slot to Toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    public FragmentPartnerDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 8 slots (0–7) from the root: slots 0–6 fill the mboundView fields
        // and slot 7 holds the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPartnerDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding watches, matching local ids 0–5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.support.v7.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 3);
        // Each listener carries a source id (1 phone, 2 email, 3 website) that
        // _internalCallbackOnClick switches on; executeBindings attaches them to views only when
        // bit 0x80 is set.
        mCallback6 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 2);
        mCallback5 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones start value of mDirtyFlags with 0x80, so the first pass rebinds
        // every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because every mask tested in executeBindings
                // includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a field change, setVm or invalidateAll is still waiting for
            // executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.vm belongs to this layout; any other id returns false and stores nothing.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.partner.PartnerDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ru.brirolor.meetup.presentation.partner.PartnerDetailsViewModel Vm) {
        // The view model is stored before bit 0x40 is set, so the next pass reads the new one.
        // Every field mask includes 0x40, so a swap rereads all six fields and moves each
        // registration to the new observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 website, 1
        // title, 2 description, 3 phone, 4 logoUrl, 5 email; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWebsite((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmLogoUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWebsite(android.databinding.ObservableField<java.lang.String> VmWebsite, int fieldId) {
        // Only a BR._all notice marks the bit, and returning true reports that a rebind is needed;
        // any other field id leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(android.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Title bit 0x2 feeds mask 0xc2, which updates mboundView2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescription(android.databinding.ObservableField<java.lang.String> VmDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Description bit 0x4 feeds mask 0xc4, which updates mboundView6.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(android.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Phone bit 0x8 feeds mask 0xc8, which updates mboundView3.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLogoUrl(android.databinding.ObservableField<java.lang.String> VmLogoUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Logo bit 0x10 feeds mask 0xd0, which updates the image view.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(android.databinding.ObservableField<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Email bit 0x20 feeds mask 0xe0, which updates mboundView4.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving while views update sets a
        // fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Lengths start at 0, so a null view model, null field or null string all count as empty
        // text.
        int vmWebsiteLengthJavaLangStringNull = 0;
        ru.brirolor.meetup.presentation.partner.PartnerDetailsViewModel vm = mVm;
        android.databinding.ObservableField<java.lang.String> vmWebsite = null;
        int vmTitleLengthJavaLangStringNull = 0;
        int vmDescriptionLengthJavaLangStringNull = 0;
        java.lang.String vmWebsiteGet = null;
        android.databinding.ObservableField<java.lang.String> vmTitle = null;
        int vmPhoneLengthJavaLangStringNull = 0;
        android.databinding.ObservableField<java.lang.String> vmDescription = null;
        int vmEmailLengthJavaLangStringNull = 0;
        android.databinding.ObservableField<java.lang.String> vmEmail = null;
        android.databinding.ObservableField<java.lang.String> vmLogoUrl = null;
        android.databinding.ObservableField<java.lang.String> vmPhone = null;
        java.lang.String vmEmailGet = null;
        java.lang.String vmDescriptionGet = null;
        java.lang.String vmPhoneGet = null;
        java.lang.String vmLogoUrlGet = null;
        java.lang.String vmTitleGet = null;

        // 0xff covers the six field bits, the vm bit 0x40 and the full-update bit 0x80; with none
        // set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {
                        // 0xc1 = 0x80 | 0x40 | 0x1, so website is reread on a full update, a new
                        // view model or a website change; the blocks below follow the same pattern
                        // with their own field bit.
                        if ((dirtyFlags & 0xc1L) != 0) {
                                        // read vm.website
                        vmWebsite = (vm != null) ? vm.getWebsite() : null;
                        // Registers the observable under local id 0 so its changes come back to
                        // onFieldChange as case 0; a null vmWebsite, as with a null vm, leaves
                        // nothing watched under that id.
                        updateRegistration(0, vmWebsite);


                        // read vm.website.get()
                        vmWebsiteGet = (vmWebsite != null) ? vmWebsite.get() : null;


                        // read vm.website.get().length()
                        vmWebsiteLengthJavaLangStringNull = ((vmWebsiteGet) != null) ? (vmWebsiteGet).length() : 0;
                    }
                        if ((dirtyFlags & 0xc2L) != 0) {
                                        // read vm.title
                        vmTitle = (vm != null) ? vm.getTitle() : null;
                        updateRegistration(1, vmTitle);


                        // read vm.title.get()
                        vmTitleGet = (vmTitle != null) ? vmTitle.get() : null;


                        // read vm.title.get().length()
                        vmTitleLengthJavaLangStringNull = ((vmTitleGet) != null) ? (vmTitleGet).length() : 0;
                    }
                        if ((dirtyFlags & 0xc4L) != 0) {
                                        // read vm.description
                        vmDescription = (vm != null) ? vm.getDescription() : null;
                        updateRegistration(2, vmDescription);


                        // read vm.description.get()
                        vmDescriptionGet = (vmDescription != null) ? vmDescription.get() : null;


                        // read vm.description.get().length()
                        vmDescriptionLengthJavaLangStringNull = ((vmDescriptionGet) != null) ? (vmDescriptionGet).length() : 0;
                    }
                        if ((dirtyFlags & 0xc8L) != 0) {
                                        // read vm.phone
                        vmPhone = (vm != null) ? vm.getPhone() : null;
                        updateRegistration(3, vmPhone);


                        // read vm.phone.get()
                        vmPhoneGet = (vmPhone != null) ? vmPhone.get() : null;


                        // read vm.phone.get().length()
                        vmPhoneLengthJavaLangStringNull = ((vmPhoneGet) != null) ? (vmPhoneGet).length() : 0;
                    }
                        // No length is taken for the logo because the image view has no visibility
                        // rule.
                        if ((dirtyFlags & 0xd0L) != 0) {
                                        // read vm.logoUrl
                        vmLogoUrl = (vm != null) ? vm.getLogoUrl() : null;
                        updateRegistration(4, vmLogoUrl);


                        // read vm.logoUrl.get()
                        vmLogoUrlGet = (vmLogoUrl != null) ? vmLogoUrl.get() : null;
                    }
                        if ((dirtyFlags & 0xe0L) != 0) {
                                        // read vm.email
                        vmEmail = (vm != null) ? vm.getEmail() : null;
                        updateRegistration(5, vmEmail);


                        // read vm.email.get()
                        vmEmailGet = (vmEmail != null) ? vmEmail.get() : null;


                        // read vm.email.get().length()
                        vmEmailLengthJavaLangStringNull = ((vmEmailGet) != null) ? (vmEmailGet).length() : 0;
                    }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The URL goes to setImageUrl with null for both remaining arguments.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setImageUrl(this.mboundView1, vmLogoUrlGet, (java.lang.String) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
            // Passes true when the title is null or empty: "" gives length 0 and so true, while
            // "abc" gives 3 and so false.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView2, vmTitleLengthJavaLangStringNull == 0);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full pass because they are fixed objects that do
            // not depend on the view model; mboundView3 gets id 1, mboundView4 id 2 and
            // mboundView5 id 3.
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Phone text goes to mboundView3, the same view whose click calls navigatePhone; email
            // and mboundView4, and website and mboundView5, pair the same way.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmPhoneGet);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView3, vmPhoneLengthJavaLangStringNull == 0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmEmailGet);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView4, vmEmailLengthJavaLangStringNull == 0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmWebsiteGet);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView5, vmWebsiteLengthJavaLangStringNull == 0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDescriptionGet);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView6, vmDescriptionLengthJavaLangStringNull == 0);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor.
        switch(sourceId) {
            case 1: {
                // mVm is read at click time, so a view model set after the listeners were attached
                // still receives clicks; with no view model the click does nothing.
                ru.brirolor.meetup.presentation.partner.PartnerDetailsViewModel vm = mVm;
                if (vm != null) {
                        vm.navigatePhone();
                }
                break;
            }
            case 2: {
                ru.brirolor.meetup.presentation.partner.PartnerDetailsViewModel vm = mVm;
                if (vm != null) {
                        vm.navigateEmail();
                }
                break;
            }
            case 3: {
                ru.brirolor.meetup.presentation.partner.PartnerDetailsViewModel vm = mVm;
                if (vm != null) {
                        vm.navigateWebsite();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
