/*
 * Shows one or two home-page notices in a flipper; tapping a notice's text opens its detail page.
 * setFloorVO first cancels any running flip timer, then reads the notice list from the floor's
 * model map and hides the view if the list is missing or empty. With one notice, only the first
 * text is filled. With two or more, the first two are bound and an RxJava interval flips between
 * them every seven seconds on the main thread. flipTimer is shared with onDetachedFromWindow, so
 * flipping stops on rebind or detach.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HotInfoBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 热点信息模块
 */

public class HotInfoFloorView extends LinearLayout {

    private Context context;
    private HotInfoBinding binding;
    /**
     * Handle of the current interval subscription; it is assigned in onSubscribe and disposed
     * before each rebind and on detach.
     */
    private Disposable flipTimer;

    public HotInfoFloorView(Context context) {
        this(context, null);
    }

    public HotInfoFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * Builds and launches the detail event for one notice, converted to a NewsVO, with item code
     * 6001, the notice_detail title and type3 "1".
     */
    private void openNotice(Context context, NoticeVO noticeVO){
        new WidgetEventBuilder(context)
                .setItemCodeFromInt(6001)
                .setTitle(context.getString(R.string.notice_detail))
                .setNewsVo(noticeVO.transform2NewsVO())
                .setType3("1")
                .launch();
    }

    /**
     * Only wired when the list has exactly one notice, so index 0 is the only entry.
     */
    private void onSingleNoticeClick(final List<NoticeVO> data,View view){
        openNotice(context,data.get(0));
    }

    private void onFirstNoticeClick(final List<NoticeVO> data,View view){
        openNotice(context,data.get(0));
    }

    /**
     * Only wired when the list has at least two notices, so index 1 exists.
     */
    private void onSecondNoticeClick(final List<NoticeVO> data,View view){
        openNotice(context,data.get(1));
    }


    /**
     * A null model map causes a NullPointerException that is caught and returned as null, which
     * setFloorVO treats like an empty list.
     */
    public List<NoticeVO> getNoticeList2(FloorVO floorVO) {
        try {
            return floorVO.getModelMap().getNoticeList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_hot_info_view, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(binding.getRoot(), layoutParams);
    }

    public void setFloorVO(FloorVO floorVO) {
        // Disposing first means a rebind with one notice stops the old flipping, and a rebind with
        // several never runs two timers at once.
        if (flipTimer != null) {
            flipTimer.dispose();
        }
        final List<NoticeVO> data = getNoticeList2(floorVO);
        if (data == null || data.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        final Drawable drawable = DrawableUtil.createRoundDrawable(Color.parseColor(""), DisplayUtil.dpToPxInt(5));
        binding.noticeFlipper.setBackgroundDrawable(drawable);

        // Only the first two notices are ever shown; for example, five notices show items 0 and 1
        // and ignore the rest.
        if(data.size() == 1){
            binding.noticeText1.setText(data.get(0).getTitle());
            binding.noticeText1.setOnClickListener(v -> onSingleNoticeClick(data,v));

        }else if(data.size() > 1){
            binding.noticeText1.setText(data.get(0).getTitle());
            binding.noticeText2.setText(data.get(1).getTitle());
            binding.noticeText1.setOnClickListener(v -> onFirstNoticeClick(data,v));
            binding.noticeText2.setOnClickListener(v -> onSecondNoticeClick(data,v));

            binding.noticeFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
            binding.noticeFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));

            //定时切换
            Observable.interval(7,7, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                // Stores the subscription handle so setFloorVO and onDetachedFromWindow can cancel
                // this timer.
                @Override
                public void onSubscribe(Disposable d) {
                    flipTimer = d;
                }

                // Each tick, the first one seven seconds after subscribing, advances the flipper;
                // observeOn moves the call to the main thread, where view changes must happen.
                @Override
                public void onNext(Long aLong) {
                    binding.noticeFlipper.showNext();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Stops flipping once the view leaves the window; a later setFloorVO call starts a new timer
     * if there are two or more notices.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (flipTimer != null) {
            flipTimer.dispose();
        }
    }

}
