/*
 * A bottom-sheet style picker that slides in over a fading mask, asks the server for topic tags
 * and lists each tag as a row. initFragment hides the keyboard, starts the entry animations, wires
 * the buttons, sends the tab request and then builds the list over the shared selectedItems.
 * onResponse later refills that same list in place and refreshes the adapter. Tapping a row stamps
 * it with the "type" argument, passes it to the select listener if one is set and pops the back
 * stack; the confirm button instead reports selectedType to the type listener. Arguments are read
 * without null checks, so instances must come from the factory methods.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicAddSelectBinding;
import cn.telvobex.feparks.function.topicv4.adapter.TopicAddSelectAdapter;
import cn.telvobex.feparks.function.topicv4.model.TopicAddSelectVo;
import cn.telvobex.feparks.model.protocol.TopicMainListTabResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicMainListTabRequest;
import cn.telvobex.feparks.model.vo.TopicMainListTabVO;
import cn.telvobex.feparks.model.vo.TopicMainTabVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicAddSelectFragment
        extends BaseFragment<TopicAddSelectBinding>
        implements View.OnClickListener {
    /**
     * Set by onResponse and read by collectTabColumns, so it is null until the first response
     * arrives.
     */
    TopicMainListTabResponse tabResponse;
    /**
     * Starts at 3 and becomes 4 only through onClick; onConfirmClick reports whatever value it
     * holds at that moment.
     */
    private int selectedType = 3;
    /**
     * Holds every row shown, not only chosen ones. The adapter receives this same list object, and
     * bindTabs clears and refills it rather than replacing it.
     */
    private ArrayList<TopicAddSelectVo> selectedItems = new ArrayList<>();
    private TopicSelectListener selectListener;
    /**
     * onConfirmClick calls this only when it is non-null.
     */
    private TypeConfirmListener typeListener;
    private ListView listView;
    private TopicAddSelectAdapter adapter;

    /**
     * Reads the default display's metrics and returns the height in pixels.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Stores the "type" and "title" arguments that initFragment, setupList and the row click
     * handler read later.
     */
    public static TopicAddSelectFragment newInstance(String name, int type) {
        TopicAddSelectFragment fragment = new TopicAddSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TopicAddSelectFragment newInstanceWithExtra(String name, int type, String topicId) {
        TopicAddSelectFragment fragment = new TopicAddSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", name);
        // Stored under the same empty-string key that initFragment reads when setting the request
        // type, so the two keys must stay identical.
        bundle.putString("", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupList() {
        listView = binding.topicList;
        // getArguments() must be non-null here; the factory methods guarantee this.
        int type = getArguments().getInt("type");
        adapter = new TopicAddSelectAdapter(getActivity(), selectedItems, type);
        // Uses a color resource as the divider drawable, drawn 1dp high.
        listView.setDivider(getResources().getDrawable(R.color.gray_backgroundcolor));
        listView.setDividerHeight(DisplayUtil.dpToPxInt(1));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object item = listView.getItemAtPosition(position);
                if (item != null && item instanceof TopicAddSelectVo) {
                    if (selectListener != null) {
                        TopicAddSelectVo vo = (TopicAddSelectVo) item;
                        // Re-reads "type" at click time, defaulting to 0 if it is absent.
                        vo.setType(TopicAddSelectFragment.this.getArguments().getInt("type", 0));
                        selectListener.getDate(vo);
                    }
                    // Dismisses for any TopicAddSelectVo row, even when no listener is registered.
                    TopicAddSelectFragment.this.dismissFragment();
                }
            }
        });
        // With more than 8 rows the list is capped at 70% of screen height; for example, a 1920 px
        // screen gives (int)(1920 * 0.7) = 1344 px. The check runs only when setupList runs, and
        // bindTabs does not repeat it.
        if (selectedItems != null && selectedItems.size() > 8) {
            int height = (int) ((double) getScreenHeight(getActivity()) * 0.7);
            binding.topicList.getLayoutParams().height = height;
        }
    }

    public void setSelectListener(TopicSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.topic_add_select_view;
    }

    @Override
    public void initFragment() {
        // Hides the soft keyboard only when the input method is active and some view holds focus,
        // because hiding needs that view's window token.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            View currentFocus = this.getActivity().getCurrentFocus();
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }

        binding.contentLayout.startAnimation(createSlideInAnimation());
        binding.maskView.startAnimation(createFadeInAnimation());
        // Even an empty listener makes the content clickable, so taps inside the sheet are
        // consumed instead of falling through to views beneath it.
        binding.contentLayout.setOnClickListener(v -> TopicAddSelectFragment.onNoOpClick(v));
        binding.maskView.setOnClickListener(v -> TopicAddSelectFragment.this.onBackgroundClick(v));
        binding.closeButton.setOnClickListener(v -> TopicAddSelectFragment.this.onCloseClick(v));
        // Keeps the layout's default title when the argument is null or empty.
        if (!TextUtils.isEmpty(getArguments().getString("title"))) {
            binding.titleText.setText(getArguments().getString("title"));
        }
        binding.confirmButton.setOnClickListener(v -> TopicAddSelectFragment.this.onConfirmClick(v));

        // The request's response arrives later in onResponse. setupList runs right after so the
        // adapter exists before bindTabs uses it.
        TopicMainListTabRequest request = new TopicMainListTabRequest(1);
        request.setType(getArguments().getString(""));
        this.request(request, TopicMainListTabResponse.class);
        setupList();
    }

    @Override
    public void onClick(View view) {
        // Only the view with this id changes the type; clicks on any other view leave selectedType
        // untouched.
        if (view.getId() == cn.telvobex.feparks.R.id.ywt_pay_layout) {
            selectedType = 4;
        }
    }

    @Override
    public void onDestroyView() {
        Log.e("", "onDestroyView=========");
        // The exit animations use fill-after so the views hold their final off-screen, transparent
        // state while the view is torn down.
        binding.contentLayout.startAnimation(createSlideOutAnimation());
        binding.maskView.startAnimation(createFadeOutAnimation());
        super.onDestroyView();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The cast is unconditional, so every response delivered here is treated as a tab-list
        // response.
        tabResponse = (TopicMainListTabResponse) response;
        bindTabs(this.collectTabColumns());
    }

    private void bindTabs(List<TopicMainListTabVO> list) {
        // Clearing before refilling means a null or empty list leaves the adapter showing no rows.
        selectedItems.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); ++i) {
                TopicAddSelectVo vo = new TopicAddSelectVo();
                vo.setCon(list.get(i).getContent());
                vo.setId((list.get(i)).getId());
                // Titles get a leading "#", so a tag named "Parks" becomes "#Parks".
                vo.setTitle("#" + list.get(i).getName());
                vo.setImgUrl(list.get(i).getImgUrl());
                vo.setStar_number(list.get(i).getStar_number());
                vo.setRelease_number(list.get(i).getRelease_number());
                selectedItems.add(vo);
            }
        }

        adapter.setItems(selectedItems);
        adapter.notifyDataSetChanged();
    }

    private List<TopicMainListTabVO> collectTabColumns() {
        List<TopicMainListTabVO> list = new ArrayList<>();
        // Unwraps each tag entry's columns; getTopicTagList() must be non-null or the loop throws.
        for (int i = 0; i < tabResponse.getTopicTagList().size(); ++i) {
            list.add(((TopicMainTabVO) tabResponse.getTopicTagList().get(i)).getColumns());
        }

        return list;
    }

    private Animation createSlideInAnimation() {
        // Type 1 is Animation.RELATIVE_TO_SELF. Y moves from 1.0 (one full view height down) to 0,
        // so the sheet rises into place over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
        animation.setDuration(200L);
        return animation;
    }

    private Animation createSlideOutAnimation() {
        // The reverse of the slide-in: it drops by one full height, and fill-after keeps it there.
        TranslateAnimation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
        animation.setDuration(200L);
        animation.setFillAfter(true);
        return animation;
    }

    private Animation createFadeInAnimation() {
        // The mask fades over 300 ms, which outlasts the 200 ms slide.
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(300L);
        return animation;
    }

    private Animation createFadeOutAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(300L);
        animation.setFillAfter(true);
        return animation;
    }

    private static void onNoOpClick(View view) {
    }

    /**
     * Reports selectedType (3 unless onClick changed it to 4) before dismissing, so the listener
     * runs while the fragment is still attached.
     */
    private void onConfirmClick(View view) {
        if (typeListener != null) {
            typeListener.onTypeConfirmed(selectedType);
        }

        dismissFragment();
    }

    private void onCloseClick(View view) {
        dismissFragment();
    }

    private void onBackgroundClick(View view) {
        dismissFragment();
    }

    /**
     * Pops the back stack of the manager this fragment belongs to. getFragmentManager() returns
     * null once the fragment is detached, and the resulting exception is caught and printed rather
     * than crashing.
     */
    private void dismissFragment() {
        try {
            this.getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface TypeConfirmListener {
        void onTypeConfirmed(int type);
    }

    public interface TopicSelectListener {
        void getDate(TopicAddSelectVo item);
    }
}
