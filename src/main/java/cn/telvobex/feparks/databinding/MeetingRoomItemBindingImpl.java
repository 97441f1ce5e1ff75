/*
 * Fills a meeting-room card from a MeetingRoomVO. setMeetingRoom stores the room, sets bit 0x1 and
 * requests a rebind. executeBindings then copies the name, description and address into three text
 * views and hands the image URL to BindingUtils.loadBannerImage. The views reached by id (check
 * box, pay-type image, tag layout, square text and time list) are only stored here and receive no
 * values from the room.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.MeetingRoomVO;
import cn.telvobex.support.component.BindingUtils;

import com.zhy.view.flowlayout.TagFlowLayout;

public class MeetingRoomItemBindingImpl extends MeetingRoomItemBinding  {

    /**
     * Bit 0x1 marks the room as changed and 0x2 a full rebind; mask 0x3 in executeBindings accepts
     * either one.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 are found by id; slots 0 to 4 are views found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.paytype_img, 5);
        sViewsWithIds.put(R.id.tv_square, 6);
        sViewsWithIds.put(R.id.tag_layout, 7);
        sViewsWithIds.put(R.id.meeting_check_btn, 8);
        sViewsWithIds.put(R.id.time_list, 9);
    }

    private final CardView cardRoot;
    private final TextView nameText;
    private final TextView describeText;
    private final TextView addressText;

    public MeetingRoomItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MeetingRoomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: the check
        // box is slot 8 but comes first, and the image is slot 1 but comes fourth.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[8]
                , (ImageView) bindings[5]
                , (TagFlowLayout) bindings[7]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[6]
        );

        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.describeText = (TextView) bindings[3];
        this.describeText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        // image is a superclass view, but it was found by tag, so its tag is cleared like those of
        // the local text views.
        this.image.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone matches mask 0x3, so a full rebind rewrites every bound view even when no
            // room has been set.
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
    public void setMeetingRoom(MeetingRoomVO MeetingRoom) {
        this.meetingRoom = MeetingRoom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that property id 23 changed before the pass is scheduled.
        notifyPropertyChanged(23);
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
            // Taking and clearing the bits under the lock means a room set during the pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeetingRoomVO meetingRoom = this.meetingRoom;
        java.lang.String meetingRoomImage = null;
        java.lang.String meetingRoomAddress = null;
        java.lang.String meetingRoomName = null;
        java.lang.String meetingRoomDescribe = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null room leaves all four strings null, so the texts are set to null and
                // loadBannerImage receives a null URL.
                if (meetingRoom != null) {
                    // read meetingRoom.address
                    meetingRoomAddress = meetingRoom.getAddress();
                    // read meetingRoom.image
                    meetingRoomImage = meetingRoom.getImage();
                    // read meetingRoom.name
                    meetingRoomName = meetingRoom.getName();
                    // read meetingRoom.describe
                    meetingRoomDescribe = meetingRoom.getDescribe();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, meetingRoomName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, meetingRoomDescribe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, meetingRoomAddress);
            BindingUtils.loadBannerImage(this.image, meetingRoomImage);
        }
    }

    /**
     * All variable ids are rejected; the room can only be set through setMeetingRoom.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
