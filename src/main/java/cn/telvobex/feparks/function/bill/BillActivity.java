/*
 * Shows one month's bill summary and refreshes it whenever the month changes. Every month change
 * goes through the same steps: update `selectedDate`, reset the prev/next buttons, put the month
 * text in `billRequest`, and send it with `request`. The change can come from the prev/next images
 * (`onClick`), from the year-month picker (`onDateSet`) or from the first load (`initFragment`).
 * `onResponse` binds client info and totals, rebuilds the pager with one `BillDetailFragment` per
 * detail, and builds the collapsible bank list once. The bank panel's expanded height is worked
 * out in `showBankList` and used by the height animators behind the toggle.
 */
package cn.telvobex.feparks.function.bill;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillActivityBinding;
import cn.telvobex.feparks.model.protocol.CheckBillRequest;
import cn.telvobex.feparks.model.protocol.CheckBillResponse;
import cn.telvobex.feparks.model.vo.BankVO;
import cn.telvobex.feparks.model.vo.BillDetailVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.UserManager;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillActivity extends BaseFragment<BillActivityBinding>
        implements View.OnClickListener, OnDateSetListener {
    /**
     * Built the first time it is opened and reused afterwards, so its min/max range stays as it
     * was at that moment.
     */
    TimePickerDialog datePicker;
    /**
     * The "yyyy-MM" text is shown in `dateText`, sent as the request date, and compared against
     * `defaultDate` and `blankDate`.
     */
    SimpleDateFormat monthFormat;
    String selectedDate;
    /**
     * Month that was current when `initFragment` ran.
     */
    String defaultDate;
    String blankDate;
    private CheckBillResponse billResponse;
    /**
     * Cursor for prev/next. `shiftMonth` creates it lazily, `onDateSet` moves it, and the options
     * menu passes it to the detail list.
     */
    private Calendar monthCalendar;
    private Calendar startCalendar;
    /**
     * Set only after a non-empty bank list has been built, so later responses do not add rows or
     * grow `contentHeight` again. An empty or null list leaves it false, and the next response
     * tries again.
     */
    private boolean bankListLoaded;
    /**
     * Starts at 0, grows by 35 per bank row, then is turned into the pixel target of the expand
     * animation.
     */
    private int contentHeight;
    private float density;
    private CheckBillRequest billRequest;

    /**
     * `startCalendar` starts at the current time; `initFragment` later pins it to the picker's
     * lower bound.
     */
    public BillActivity() {
        startCalendar = Calendar.getInstance();
        selectedDate = "";
        defaultDate = "";
        blankDate = "";
        bankListLoaded = false;

        monthFormat = new SimpleDateFormat("yyyy-MM");
    }

    /**
     * The animator only produces int values and hands each frame to `applyAnimatedHeight`. Callers
     * add any end listener and start it.
     */
    private ValueAnimator createHeightAnimator(final View view, int startHeight,
                                               int endHeight) {
        ValueAnimator heightAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        heightAnimator.addUpdateListener(animator -> applyAnimatedHeight(view, animator));
        return heightAnimator;
    }

    /**
     * Moves the shared calendar by `monthOffset` months and returns the result formatted. An
     * offset of 0 only returns the current month. For example, -1 from month 01 gives month 12 of
     * the previous year, because `Calendar.add` carries into the year.
     */
    private String shiftMonth(int monthOffset) {
        if (monthCalendar == null) {
            monthCalendar = Calendar.getInstance();
        }

        if (monthOffset != 0) {
            monthCalendar.add(Calendar.MONTH, monthOffset);
        }

        return monthFormat.format(monthCalendar.getTime());
    }

    // The "next" button is disabled while the current month is shown.
    private void updateMonthButtons() {
        // Disabled buttons are also dimmed to alpha 50 of 255 on their background, so the state
        // can be seen.
        if (blankDate.equals(selectedDate)) {
            binding.showUpImg.getBackground().setAlpha(50);
            binding.showUpImg.setEnabled(false);
        } else {
            binding.showUpImg.getBackground().setAlpha(255);
            binding.showUpImg.setEnabled(true);
        }
        if (defaultDate.equals(selectedDate)) {
            binding.showNextImg.getBackground().setAlpha(50);
            binding.showNextImg.setEnabled(false);
        } else {
            binding.showNextImg.getBackground().setAlpha(255);
            binding.showNextImg.setEnabled(true);
        }
    }

    /**
     * Makes a fresh adapter for each response, with tabs in list order titled by detail type. When
     * `details` is null it returns before `setAdapter`, so the pager keeps its previous pages.
     */
    private void setupPager(ViewPager viewPager, List<BillDetailVO> details) {
        BillActivity.BillPagerAdapter adapter = new BillActivity.BillPagerAdapter(getFragmentManager());
        if (details == null) {
            return;
        }
        for (BillDetailVO billDetailVO : details) {
            adapter.addPage(BillDetailFragment.newInstance(billDetailVO), billDetailVO.getType());
        }

        viewPager.setAdapter(adapter);
    }

    /**
     * Visibility is set first so `updateToggleText` sees VISIBLE and shows the close text and
     * icon. The height then grows from 0 to the `contentHeight` worked out in `showBankList`.
     */
    private void expandView(final View view) {
        view.setVisibility(View.VISIBLE);
        updateToggleText(binding.bankToggleText);
        ValueAnimator heightAnimator = createHeightAnimator(view, 0, contentHeight);
        heightAnimator.start();
    }

    /**
     * Only logs the panel height on each layout pass; it changes no state.
     */
    private void onBankLayoutChanged(View v, int left, int top, int right,
                                     int bottom, int oldLeft, int oldTop,
                                     int oldRight, int oldBottom) {
        Log.d("dd", binding.bankLayout.getHeight() + "" + (bottom - top));
    }

    /**
     * Writes the frame value into the layout params and sets them again. `setLayoutParams` asks
     * for a new layout, which editing the params in place does not do.
     */
    private static void applyAnimatedHeight(View view, ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Decides by GONE alone. A collapse still running keeps the view VISIBLE until it ends, so a
     * tap during it starts another collapse.
     */
    private void toggleBankList(View toggleView) {
        if (binding.bankLayout.getVisibility() == View.GONE) {
            expandView(binding.bankLayout);
        } else {
            collapseView(binding.bankLayout);
        }
    }

    /**
     * Picks text and icon from the panel's current visibility, so it must be called after that
     * visibility has changed.
     */
    private void updateToggleText(TextView toggleView) {
        Drawable drawable;
        int textResId;
        if (binding.bankLayout.getVisibility() == View.VISIBLE) {
            drawable = getResources().getDrawable(R.drawable.show_close);
            textResId = R.string.bill_bank_close;
        } else {
            drawable = getResources().getDrawable(R.drawable.show_open);
            textResId = R.string.bill_bank_open;
        }
        toggleView.setText(getString(textResId));
        // `setCompoundDrawables` draws with the drawable's existing bounds, so without these
        // bounds the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toggleView.setCompoundDrawables(null, null, drawable, null);
    }

    private void showBankList(List<BankVO> bankVOs) {
        if (bankVOs == null || bankVOs.size() == 0) {
            return;
        }
        // Clears rows from an earlier build before adding new ones.
        binding.bankListLayout.removeAllViews();
        Log.d("dd", binding.bankLayout.getHeight() + "---------高度没加之前----------");
        // Zero widths with weights 1 and 3 split each row 1:3 between title and content.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.weight = 1;
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.weight = 3;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = DisplayUtil.dpToPxInt(10);
        for (BankVO bankVO : bankVOs) {

            TextView titleText = new TextView(getContext());
            titleText.setText("");
            titleText.setTextColor(Color.parseColor(""));
            titleText.setGravity(Gravity.CENTER);

            TextView contentText = new TextView(getContext());
            contentText.setText(bankVO.getBankName() + "\n" + bankVO.getBankCode());
            contentText.setTextColor(Color.parseColor(""));
            contentText.setPadding(DisplayUtil.dpToPxInt(10), 0, DisplayUtil.dpToPxInt(15), 0);
            contentText.setGravity(Gravity.RIGHT);

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            linearLayout.addView(titleText, titleParams);
            linearLayout.addView(contentText, contentParams);

            binding.bankListLayout.addView(linearLayout, layoutParams);
            // Each row adds 35 units, which are multiplied by `density` below.
            contentHeight = contentHeight + 35;
        }

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.bankLayout.measure(widthSpec, heightSpec);
        binding.bankLayout.addOnLayoutChangeListener((v, left, top, right, bottom,
                                             oldLeft, oldTop, oldRight, oldBottom) ->
                onBankLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop,
                        oldRight, oldBottom));
        // Worked example: 3 banks give 105. With a current panel height of 200 and a density of
        // 2.0, the target becomes 2 × (105 + 200 + 10) = 630.
        density = getResources().getDisplayMetrics().density;
        Log.d("dd", binding.bankLayout.getHeight() + "");
        // Expanded height in pixels, used as the target of the expand animation
        contentHeight = (int) (density * (contentHeight + binding.bankLayout.getHeight() + 10));
        bankListLoaded = true;
        // The panel starts collapsed, matching the expand animation's start height of 0.
        binding.bankLayout.setVisibility(View.GONE);
    }

    /**
     * The lower bound comes from `startCalendar` and the upper bound is the time when the picker
     * is first built. Picks are delivered to `onDateSet` through `setCallBack(this)`.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH)
                    .setTitle("")
                    .setMinMillis(startCalendar.getTimeInMillis())
                    .setMaxMillis(System.currentTimeMillis())
                    .setCyclic(false)
                    .setThemeColor(getResources().getColor(R.color.primary))
                    .setCallBack(this)
                    .build();
        }
        datePicker.show(getActivity().getSupportFragmentManager(), "year_month");
    }

    /**
     * Shrinks from the current height to 0. Hiding and the text change wait for the animation to
     * end, so the toggle keeps its close text while the panel shrinks.
     */
    private void collapseView(final View view) {
        ValueAnimator heightAnimator = createHeightAnimator(view, view.getHeight(), 0);
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                updateToggleText(binding.bankToggleText);
            }
        });
        heightAnimator.start();
    }

    private void onDateButtonClick(View view) {
        showDatePicker();
    }

    @Override
    public void onDateSet(TimePickerDialog picker, long millis) {
        // Moves `monthCalendar` to the picked month, so later prev/next steps start from it and
        // the detail list gets it. It then does the same refresh as `onClick`.
        Date selectedDateValue = new Date(millis);
        if (monthCalendar != null) {
            monthCalendar.setTime(selectedDateValue);
        }
        selectedDate = monthFormat.format(selectedDateValue);
        updateMonthButtons();
        billRequest.setDate(selectedDate);
        binding.dateText.setText(selectedDate);
        request(billRequest, CheckBillResponse.class);
    }

    @Override
    public int getLayout() {
        return R.layout.bill_all_activity;
    }

    @Override
    public void initFragment() {
        // Order matters here: `shiftMonth(0)` creates `monthCalendar` before `defaultDate` copies
        // the month. The next button is disabled directly because the selected month equals the
        // default at this point.
        setTitle("");
        binding.nickNameText.setText(UserManager.getInstance().getUser().getNickName());
        binding.showUpImg.setOnClickListener(this);
        binding.showNextImg.setOnClickListener(this);
        // Pins `startCalendar` to the first day of the first month of a fixed year, which becomes
        // the picker's lower bound.
        startCalendar.set(Calendar.YEAR, 2016);
        startCalendar.set(Calendar.MONTH, 0);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedDate = shiftMonth(0);
        defaultDate = selectedDate;
        binding.showNextImg.getBackground().setAlpha(50);
        binding.showNextImg.setEnabled(false);
        binding.dateText.setText(selectedDate);
        // The single request object reused by `onClick` and `onDateSet`, which change only its
        // date.
        billRequest = new CheckBillRequest();
        billRequest.setDate(selectedDate);
        request(billRequest, CheckBillResponse.class);
        binding.dateText.setOnClickListener(this::onDateButtonClick);
        binding.bankToggle.setOnClickListener(this::toggleBankList);
    }

    @Override
    public void onClick(View viewRes) {
        switch (viewRes.getId()) {
            case R.id.show_up_img:
                selectedDate = shiftMonth(-1);
                break;
            case R.id.show_next_img:
                selectedDate = shiftMonth(1);
                break;
            default:
                break;
        }
        updateMonthButtons();
        billRequest.setDate(selectedDate);
        binding.dateText.setText(selectedDate);
        request(billRequest, CheckBillResponse.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_bill, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows the empty state and does not call super.
     */
    @Override
    protected void onFailure(Request request, String errorMessage, String errorCode) {
        binding.loadingMaskView.showEmpty();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(BillDetailListActivity.createIntent(getContext(), monthCalendar));
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        billResponse = (CheckBillResponse) response;
        binding.setClientInfo(billResponse.getBillInfo().getClientInfo());
        binding.setCount(billResponse.getBillInfo().getCount());
        binding.executePendingBindings();
        setupPager(binding.viewPager, billResponse.getBillInfo().getDetailList());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        if (!bankListLoaded) {
            showBankList(billResponse.getBillInfo().getClientInfo().getBankList());
        }
        if (billResponse.getBillInfo().getDetailList() == null
                || billResponse.getBillInfo().getDetailList().size() == 0) {
            binding.emptyText.setText(getString(R.string.empty_hint));
            binding.loadingMaskView.showEmpty();
        } else {
            binding.loadingMaskView.hide();
        }
    }

    /**
     * `fragments` and `titles` are parallel lists kept the same length by `addPage`, which is
     * their only writer.
     */
    static class BillPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        BillPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        public void addPage(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // `FragmentPagerAdapter` tags and reuses fragments by item id. The identity hash gives
            // each new fragment instance its own id, so an adapter rebuilt for a new month does
            // not reattach a page from the old one.
            return System.identityHashCode(this.fragments.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
