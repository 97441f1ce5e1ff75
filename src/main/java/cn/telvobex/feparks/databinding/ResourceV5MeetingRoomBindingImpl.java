/*
 * Fills the header of a meeting-room detail screen from a ResourceV5MeetingRoomInfoResponse.
 * setMeetingRoomInfo stores the response, sets bit 0x1 and requests a rebind. executeBindings then
 * writes the name, score, review count, address, address tip and image count into six text views.
 * The views found by id, such as the lists, banner, refresh layout and toolbar parts, are only
 * handed to the superclass and receive no values here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.resourcev5.ObservableScrollView;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomInfoResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.StarView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

import java.util.List;

public class ResourceV5MeetingRoomBindingImpl extends MeetingRoomBinding  {

    /**
     * Bit 0x1 marks the info as changed and 0x2 a full rebind; starting at -1 reports pending work
     * until the constructor's invalidateAll stores 0x2.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 24 are found by id; slots 0 to 7 are views found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sundayIndicator, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.scroll_wrap, 10);
        sViewsWithIds.put(R.id.main_container, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.star, 13);
        sViewsWithIds.put(R.id.rooms_list, 14);
        sViewsWithIds.put(R.id.service_list, 15);
        sViewsWithIds.put(R.id.btn_wrap, 16);
        sViewsWithIds.put(R.id.site_select_list, 17);
        sViewsWithIds.put(R.id.book_btn, 18);
        sViewsWithIds.put(R.id.toolbar_layout_custom, 19);
        sViewsWithIds.put(R.id.clean_img, 20);
        sViewsWithIds.put(R.id.toolbar_title_tv, 21);
        sViewsWithIds.put(R.id.share_icon, 22);
        sViewsWithIds.put(R.id.ll_fixedView, 23);
        sViewsWithIds.put(R.id.loading_mask_view, 24);
    }

    private final FrameLayout rootLayout;
    private final TextView nameText;
    private final TextView scoreText;
    private final TextView remarkText;
    private final TextView addressText;
    private final TextView addressTipText;

    public ResourceV5MeetingRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-five slots cover indices 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ResourceV5MeetingRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes 19 views in its own parameter order, which jumps between slots:
        // slot 12 comes first and slot 1 eighth. A change to the layout or to that signature means
        // redoing these casts.
        super(bindingComponent, root, 0
                , (BannerView) bindings[12]
                , (TextView) bindings[18]
                , (LinearLayout) bindings[16]
                , (ImageView) bindings[20]
                , (LinearLayout) bindings[23]
                , (LoadingMaskView) bindings[24]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[1]
                , (VpSwipeRefreshLayout) bindings[9]
                , (NoScrollRecyclerView) bindings[14]
                , (ObservableScrollView) bindings[10]
                , (NoScrollRecyclerView) bindings[15]
                , (ImageView) bindings[22]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[17]
                , (StarView) bindings[13]
                , (View) bindings[8]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[21]
        );

        // The root and the five local text views are tagged views, so their tags are cleared after
        // being stored.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.scoreText = (TextView) bindings[3];
        this.scoreText.setTag(null);
        this.remarkText = (TextView) bindings[4];
        this.remarkText.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.addressTipText = (TextView) bindings[6];
        this.addressTipText.setTag(null);
        // countText and dateLayout are superclass views that were also found by tag, so their tags
        // are cleared too.
        this.countText.setTag(null);
        this.dateLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone matches mask 0x3, so a full rebind writes all six texts even before any
            // info is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMeetingRoomInfo(ResourceV5MeetingRoomInfoResponse MeetingRoomInfo) {
        // The value is stored before bit 0x1 is set, so the scheduled pass reads it; listeners are
        // told that property id 21 changed.
        this.meetingRoomInfo = MeetingRoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps an info object set during the pass from being
        // lost, because it sets a fresh bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resInfoRemark_num1001Points = null;
        java.lang.String meetingRoomInfoName = null;
        java.lang.String meetingRoomInfoTransformImagesSize1 = null;
        java.lang.String meetingRoomInfoAddressTip = null;
        java.lang.String meetingRoomInfoAddress = null;
        java.lang.String meetingRoomInfoScore = null;
        List meetingRoomInfoTransformImages = null;
        int meetingRoomInfoTransformImagesSize = 0;
        ResourceV5MeetingRoomInfoResponse meetingRoomInfo = this.meetingRoomInfo;

        // Derived strings are built here. A remark_num of "12" becomes "12条点评", while null stays
        // null. A transformImages list with 3 entries gives "3", and a null list gives "0".
        if ((dirtyFlags & 0x3L) != 0) {

                // A null info leaves every string null, and the image count still becomes "0".
                if (meetingRoomInfo != null) {
                    // read meetingRoomInfo.score
                    meetingRoomInfoScore = meetingRoomInfo.getScore();
                    // read meetingRoomInfo.addressTip
                    meetingRoomInfoAddressTip = meetingRoomInfo.getAddress_tip();
                    // read meetingRoomInfo.name
                    meetingRoomInfoName = meetingRoomInfo.getName();
                    // read meetingRoomInfo.address
                    meetingRoomInfoAddress = meetingRoomInfo.getAddress();
                    // read meetingRoomInfo.remark_num
                    resInfoRemark_num1001Points = meetingRoomInfo.getRemark_num();
                    // read meetingRoomInfo.transformImages
                    meetingRoomInfoTransformImages = meetingRoomInfo.getTransformImages();
                }

                // read meetingRoomInfo.transformImages.size()
                meetingRoomInfoTransformImagesSize = ((meetingRoomInfoTransformImages != null) ? meetingRoomInfoTransformImages.size() : 0);

                // read meetingRoomInfo.remark_num + "条点评"
                resInfoRemark_num1001Points = ((resInfoRemark_num1001Points != null) ? ((resInfoRemark_num1001Points) + ("条点评")) : null);

                // read ("") + (meetingRoomInfo.transformImages.size())
                meetingRoomInfoTransformImagesSize1 = ("") + (meetingRoomInfoTransformImagesSize);
        }
        // countText, a superclass view, receives the image count text next to the five local text
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, meetingRoomInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, meetingRoomInfoScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, resInfoRemark_num1001Points);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, meetingRoomInfoAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTipText, meetingRoomInfoAddressTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, meetingRoomInfoTransformImagesSize1);
        }
    }

    /**
     * Every variable id is rejected; the info can only be set through setMeetingRoomInfo.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
