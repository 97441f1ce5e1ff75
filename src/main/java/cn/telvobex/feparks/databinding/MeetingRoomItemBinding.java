/*
 * Declares the binding type for a meeting-room list row. The constructor stores six views that
 * callers can reach directly. The room arrives through the abstract setMeetingRoom and is kept in
 * meetingRoom for the implementation's binding pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.resourcev5.MeetingRoomVO;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class MeetingRoomItemBinding extends ViewDataBinding {
    protected MeetingRoomItemBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBox
            , ImageView payTypeImage
            , TagFlowLayout tagLayout
            , ImageView image
            , RecyclerView timeList
            , TextView squareText
    ) {
        // localFieldCount goes to ViewDataBinding unchanged, and the views are stored in the same
        // order as the parameters.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.payTypeImage = payTypeImage;
        this.tagLayout = tagLayout;
        this.image = image;
        this.timeList = timeList;
        this.squareText = squareText;
    }

    public final CheckBox checkBox;

    public final ImageView payTypeImage;

    public final TagFlowLayout tagLayout;

    public final ImageView image;

    public final RecyclerView timeList;

    public final TextView squareText;

    /**
     * Holds the room last passed to setMeetingRoom; MeetingRoomItemBindingImpl reads it at the
     * start of each binding pass.
     */
    protected MeetingRoomVO meetingRoom;

    public abstract void setMeetingRoom(MeetingRoomVO meetingRoom);
}
