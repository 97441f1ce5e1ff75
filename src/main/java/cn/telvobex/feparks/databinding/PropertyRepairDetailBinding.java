/*
 * Fills a repair-detail screen from one PropertyRepairDetailResponse. setPropertyRepairDetail
 * stores the response and sets dirty bit 0x1, and executeBindings later derives every displayed
 * value from it in one pass and writes them to the views. Derived values include the status label
 * from PropertyRepairVO.getStatusStr, up to three pictures split out of the pics string, a "wait"
 * text for each missing time, and visibilities that depend on the status code and on which
 * pictures exist. The abstract base holds the public view fields and the model, and this class
 * adds private fields for the other bound views. mDirtyFlags is shared by all methods and changed
 * only under the binding's lock.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;

public class PropertyRepairDetailBinding extends PropertyRepairDetailBindingBase  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views found only by id to slots 15 to 26. Slots 0 to 14 are the views that
     * executeBindings writes to, so mapBindings is asked for 27 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(cn.telvobex.feparks.R.id.toolbar_layout, 15);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.main_content, 16);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.content_area, 17);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.status_area, 18);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.status_btn, 19);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.progress_area, 20);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.progress_1, 21);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.progress_2, 22);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.progress_3, 23);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.rating_result, 24);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.reply_content, 25);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.loading_mask_view, 26);
    }
    /**
     * Holds the bound views the base class does not expose: the root, the status text, the three
     * time texts and the address, contact and phone texts. They come from slots 0 to 4 and 10 to
     * 12.
     */
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView statusText;
    private final android.widget.TextView createTimeText;
    private final android.widget.TextView acceptTimeText;
    private final android.widget.TextView finishTimeText;
    private final android.widget.TextView addressText;
    private final android.widget.TextView contactsText;
    private final android.widget.TextView phoneText;

    public PropertyRepairDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Runs the layout lookup first, and the private constructor then hands the filled array to
        // the base by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PropertyRepairDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.telvobex.support.view.LoadingMaskView) bindings[26]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[15]
            );
        // Clears the binding tags only on views that get values, which are slots 0 to 14. The
        // id-only views such as the progress images and the loading mask are left as they are.
        this.contentText.setTag(null);
        this.picture1.setTag(null);
        this.picture2.setTag(null);
        this.picture3.setTag(null);
        this.picsArea.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[10];
        this.createTimeText.setTag(null);
        this.acceptTimeText = (android.widget.TextView) bindings[11];
        this.acceptTimeText.setTag(null);
        this.finishTimeText = (android.widget.TextView) bindings[12];
        this.finishTimeText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[2];
        this.addressText.setTag(null);
        this.contactsText = (android.widget.TextView) bindings[3];
        this.contactsText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[4];
        this.phoneText.setTag(null);
        this.completeArea.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Forces a first bind even before any response is set. Every value is then derived from a
        // null response.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the refresh bit 0x2.
                mDirtyFlags = 0x2L;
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
    public void setPropertyRepairDetail(cn.telvobex.feparks.model.protocol.PropertyRepairDetailResponse propertyRepairDetail) {
        this.propertyRepairDetail = propertyRepairDetail;
        synchronized(this) {
            // Bit 0x1 marks the response as changed. The next executeBindings pass recomputes
            // every view value, not only the ones that differ.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a response set during binding
            // raises a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Declares the locals at their defaults: null strings, false booleans and int 0. An int
        // visibility of 0 equals View.VISIBLE, but these values reach the views only when a bit in
        // 0x3 is set.
        cn.telvobex.feparks.model.protocol.PropertyRepairDetailResponse propertyRepairDetail = this.propertyRepairDetail;
        java.lang.String propertyRepairDetailFinishtime = null;
        java.lang.String propertyRepairDetailAddress = null;
        java.lang.String propertyRepairDetailContacts = null;
        java.lang.String propertyRepairDetailContent = null;
        java.lang.String propertyRepairDetailCreatetime = null;
        java.lang.String propertyRepairDetailPhone = null;
        java.lang.String propertyRepairDetailStatus = null;
        java.lang.String propertyRepairDetailPics = null;
        java.lang.String propertyRepairDetailAccepttime = null;
        java.lang.String propertyRepairVOgetStatusStringPropertyRepairDetailStatus = null;
        java.lang.String imagesStringUtilsGetSplitItemImages = null;
        java.lang.String imagesStringUtilsGetSplitItemImages1 = null;
        java.lang.String imagesStringUtilsGetSplitItemImages2 = null;
        java.lang.String createTimeTextAndroidStringWaitProgressTextViewGetResourcesGetStringCreatetime = null;
        java.lang.String accepttimeTextAndroidStringWaitProgressTextViewGetResourcesGetStringAccepttime = null;
        java.lang.String finishTimeTextAndroidStringWaitProgressTextViewGetResourcesGetStringFinishtime = null;
        boolean isFinishtimeEmpty = false;
        boolean isCreatetimeIsEmpty = false;
        boolean isStatusFinished4 = false;
        boolean isStatusFinished3 = false;
        boolean isAcceptTime = false;
        boolean isImagesEmpty = false;
        boolean isPicture1Empty = false;
        boolean isPicture2Empty = false;
        boolean isPicture3Empty = false;
        int getImageListCount = 0;
        int picsAreaVisibility = 0;
        int completeAreaVisibility = 0;
        int confirmButtonVisibility = 0;
        int picture1Visibility = 0;
        int picture2Visibility = 0;
        int picture3Visibility = 0;

        // Treats bits 0x1 and 0x2 alike and recomputes everything, because the response is this
        // binding's only variable.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null response every field stays null, and the StringUtils and
                // getStatusStr calls below still run and receive null.
                if (propertyRepairDetail != null) {
                    // read propertyRepairDetail.finishtime
                    propertyRepairDetailFinishtime = propertyRepairDetail.getFinishtime();
                    // read propertyRepairDetail.address
                    propertyRepairDetailAddress = propertyRepairDetail.getAddress();
                    // read propertyRepairDetail.contacts
                    propertyRepairDetailContacts = propertyRepairDetail.getContacts();
                    // read propertyRepairDetail.content
                    propertyRepairDetailContent = propertyRepairDetail.getContent();
                    // read propertyRepairDetail.createtime
                    propertyRepairDetailCreatetime = propertyRepairDetail.getCreatetime();
                    // read propertyRepairDetail.phone
                    propertyRepairDetailPhone = propertyRepairDetail.getPhone();
                    // read propertyRepairDetail.status
                    propertyRepairDetailStatus = propertyRepairDetail.getStatus();
                    // read propertyRepairDetail.pics
                    propertyRepairDetailPics = propertyRepairDetail.getPics();
                    // read propertyRepairDetail.accepttime
                    propertyRepairDetailAccepttime = propertyRepairDetail.getAccepttime();
                }
                // read StringUtils.isEmpty(propertyRepairDetail.finishtime)
                isFinishtimeEmpty = cn.telvobex.support.utils.StringUtils.isEmpty(propertyRepairDetailFinishtime);
                // read StringUtils.isEmpty(propertyRepairDetail.createtime)
                isCreatetimeIsEmpty = cn.telvobex.support.utils.StringUtils.isEmpty(propertyRepairDetailCreatetime);
                // read "4".equals(propertyRepairDetail.status)
                isStatusFinished4 = "4".equals(propertyRepairDetailStatus);
                // read PropertyRepairVO.getStatusStr(propertyRepairDetail.status)
                propertyRepairVOgetStatusStringPropertyRepairDetailStatus = cn.telvobex.feparks.model.vo.PropertyRepairVO.getStatusStr(propertyRepairDetailStatus);
                // read "3".equals(propertyRepairDetail.status)
                isStatusFinished3 = "3".equals(propertyRepairDetailStatus);
                // read StringUtils.countItems(propertyRepairDetail.pics)
                getImageListCount = cn.telvobex.support.utils.StringUtils.countItems(propertyRepairDetailPics);
                // read StringUtils.getSplitItem(propertyRepairDetail.pics, 1)
                imagesStringUtilsGetSplitItemImages = cn.telvobex.support.utils.StringUtils.getSplitItem(propertyRepairDetailPics, 1);
                // read StringUtils.getSplitItem(propertyRepairDetail.pics, 0)
                imagesStringUtilsGetSplitItemImages1 = cn.telvobex.support.utils.StringUtils.getSplitItem(propertyRepairDetailPics, 0);
                // read StringUtils.getSplitItem(propertyRepairDetail.pics, 2)
                imagesStringUtilsGetSplitItemImages2 = cn.telvobex.support.utils.StringUtils.getSplitItem(propertyRepairDetailPics, 2);
                // read StringUtils.isEmpty(propertyRepairDetail.accepttime)
                isAcceptTime = cn.telvobex.support.utils.StringUtils.isEmpty(propertyRepairDetailAccepttime);

                // Records the branch each derived boolean took as an extra bit in the local copy,
                // here 0x80000 for an empty finish time and 0x40000 otherwise. The view writes
                // further down test only 0x3, and the field mDirtyFlags is not changed by these
                // bits.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isFinishtimeEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Repeats the same pattern for the create time, using bits 0x200 and 0x100.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isCreatetimeIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Compares status codes as strings with the literal on the left, so a null status
                // gives false instead of throwing. Only "4" sets isStatusFinished4, and only "3"
                // sets isStatusFinished3.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isStatusFinished4) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isStatusFinished3) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Uses bits 0x2000 and 0x1000 to record whether the accept time was empty.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isAcceptTime) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read "4".equals(propertyRepairDetail.status) ? View.VISIBLE : View.GONE
                completeAreaVisibility = isStatusFinished4 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read "3".equals(propertyRepairDetail.status) ? View.VISIBLE : View.GONE
                confirmButtonVisibility = isStatusFinished3 ? android.view.View.VISIBLE : android.view.View.GONE;
                // A zero item count hides the whole picture area. For example, a pics string with
                // no items gives a count of 0, so picsArea becomes GONE whatever the three slots
                // decide.
                isImagesEmpty = getImageListCount == 0;
                // The slot names are offset by one: split item 1 decides picture2, item 0 decides
                // picture1 and item 2 decides picture3, matching the loadImage calls below.
                isPicture2Empty = cn.telvobex.support.utils.StringUtils.isEmpty(imagesStringUtilsGetSplitItemImages);
                isPicture1Empty = cn.telvobex.support.utils.StringUtils.isEmpty(imagesStringUtilsGetSplitItemImages1);
                isPicture3Empty = cn.telvobex.support.utils.StringUtils.isEmpty(imagesStringUtilsGetSplitItemImages2);

                // Uses bits 0x20 and 0x10 for the no-pictures case. The per-slot blocks that
                // follow use 0x20000/0x10000, 0x8000/0x4000 and 0x8/0x4.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isImagesEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isPicture2Empty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isPicture1Empty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isPicture3Empty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // the picture area is hidden when there are no pictures, a single empty slot stays invisible
                picsAreaVisibility = isImagesEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // INVISIBLE keeps the slot's layout space. With two items the first two slots show
                // images and the third leaves a gap instead of shifting the row.
                picture2Visibility = isPicture2Empty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                picture1Visibility = isPicture1Empty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                picture3Visibility = isPicture3Empty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // an empty time shows the "wait" text instead
            createTimeTextAndroidStringWaitProgressTextViewGetResourcesGetStringCreatetime = isCreatetimeIsEmpty ? this.createTimeText.getResources().getString(R.string.wait) : propertyRepairDetailCreatetime;
            // Applies the create-time rule to the accept and finish times as well. Each reads
            // R.string.wait through its own view's resources when its time is empty and otherwise
            // shows the raw string.
            accepttimeTextAndroidStringWaitProgressTextViewGetResourcesGetStringAccepttime = isAcceptTime ? this.acceptTimeText.getResources().getString(R.string.wait) : propertyRepairDetailAccepttime;
            finishTimeTextAndroidStringWaitProgressTextViewGetResourcesGetStringFinishtime = isFinishtimeEmpty ? this.finishTimeText.getResources().getString(R.string.wait) : propertyRepairDetailFinishtime;
        }
        // Writes all views together under one check, so each pass refreshes the whole screen from
        // the current response.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, propertyRepairDetailContent);
            // Loads each picture from its split item even when that item is empty. The visibility
            // set right after decides whether the slot is shown.
            cn.telvobex.support.component.BindingUtils.loadImage(this.picture1, imagesStringUtilsGetSplitItemImages1);
            this.picture1.setVisibility(picture1Visibility);
            cn.telvobex.support.component.BindingUtils.loadImage(this.picture2, imagesStringUtilsGetSplitItemImages);
            this.picture2.setVisibility(picture2Visibility);
            cn.telvobex.support.component.BindingUtils.loadImage(this.picture3, imagesStringUtilsGetSplitItemImages2);
            this.picture3.setVisibility(picture3Visibility);
            // Sets picsArea visibility after the single slots, and when the area is GONE it hides
            // them whatever their own visibility.
            this.picsArea.setVisibility(picsAreaVisibility);
            // Takes the label from PropertyRepairVO.getStatusStr, the same call the repair list
            // item uses, so a status code gets the same text on both screens.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, propertyRepairVOgetStatusStringPropertyRepairDetailStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, createTimeTextAndroidStringWaitProgressTextViewGetResourcesGetStringCreatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.acceptTimeText, accepttimeTextAndroidStringWaitProgressTextViewGetResourcesGetStringAccepttime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finishTimeText, finishTimeTextAndroidStringWaitProgressTextViewGetResourcesGetStringFinishtime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, propertyRepairDetailAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactsText, propertyRepairDetailContacts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, propertyRepairDetailPhone);
            // Shows at most one of the complete area and the confirm button, since one status
            // cannot equal both "4" and "3". Any other code, including null, hides both.
            this.completeArea.setVisibility(completeAreaVisibility);
            this.confirmButton.setVisibility(confirmButtonVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): propertyRepairDetail
        flag 1 (0x2L): null
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
