/*
 * Shows one month's business bill list for the signed-in user, with the month held both as a
 * Calendar and as a "yyyy-MM" string. The previous and next arrows shift the Calendar by one month
 * through canCheck, and the year-month picker sets it directly. Each change updates the date
 * label, calls the list fragment's updateDate to reload, and has onTopicLoaded dim or enable the
 * arrows. The list fragment reports back through showAmount and onBillUrlReceived. The e-bill menu
 * item opens the last received URL in a web widget.
 */
package cn.telvobex.feparks.function.bill;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillAllDetailActivityBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BillDetailListActivity extends BaseActivity implements View.OnClickListener,
        BillDetailListFragment.BillUrlListener, OnDateSetListener {

    private BillAllDetailActivityBinding binding;
    private BillDetailListFragment detailListFragment;
    TimePickerDialog datePickerDialog;

    /**
     * Lower bound for the year-month picker; onCreate moves it to the first day of the earliest
     * selectable month.
     */
    private Calendar startCalendar = Calendar.getInstance();
    /**
     * Cursor month that the arrow buttons step. canCheck changes it in place, and onDateSet
     * overwrites it, so arrow steps continue from a picked month.
     */
    private Calendar calendar;

    /**
     * Month strings share the "yyyy-MM" pattern, so onTopicLoaded can compare them with plain
     * string equality.
     */
    String selectedMonth = "";
    String currentMonth = "";
    String emptyMonth = "";

    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * The calendar extra is required, because onCreate formats it right away and a missing extra
     * would throw there.
     */
    public static Intent createIntent(Context context, Calendar calendar) {
        Intent intent = new Intent(context, BillDetailListActivity.class);
        intent.putExtra("calendar", calendar);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bill_all_detail_activity);
        bindToolbarDefault(binding);
        setTitleText(getString(R.string.bill_business_detail));
        binding.nickName.setText(UserManager.getInstance().getUser().getNickName());

        // Calendar months are zero-based, so the JANUARY constant is used rather than the number
        // 1.
        startCalendar.set(2016, Calendar.JANUARY, 1);

        calendar = (Calendar) getIntent().getSerializableExtra("calendar");
        selectedMonth = monthFormat.format(calendar.getTime());
        currentMonth = monthFormat.format(Calendar.getInstance().getTime());
        // If the screen opens on the current month, the next arrow is dimmed to alpha 50 of 255
        // and disabled, so the user can't step past the current month.
        if (selectedMonth.equals(currentMonth)) {
            binding.showNextImg.getBackground().setAlpha(50);
            binding.showNextImg.setEnabled(false);
        }
        binding.dateText.setText(selectedMonth);
        binding.showUpImg.setOnClickListener(this);
        binding.showNextImg.setOnClickListener(this);

        // The listener is set before the transaction is committed, so the first response's bill
        // URL already reaches onBillUrlReceived.
        detailListFragment = BillDetailListFragment.newInstance(selectedMonth);
        detailListFragment.setListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.detail_list,
                detailListFragment).commit();
    }

    /**
     * Stays null until the list fragment's first response arrives; the menu handler checks that it
     * is not empty before using it.
     */
    String billUrl;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the e-bill item is handled here. Every other item falls through to the base class.
        if (item.getItemId() == R.id.e_bill) {
            if (StringUtils.isNotEmpty(billUrl)) {
                new WidgetEventMapper.WidgetEventBuilder(BillDetailListActivity.this)
                        .setItemCodeFromInt(0)
                        .setUrl(billUrl)
                        .setTitle("企业电子账单")
                        .launch();
            } else {
                ToastUtils.show("");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBillUrlReceived(String billUrl) {
        this.billUrl = billUrl;
    }

    /**
     * Called by the list fragment after each response. An empty string or a numeric zero shows the
     * empty hint: "0.00" parses to 0.0 and shows the hint, while "12.50" is shown as it is. A
     * non-numeric string makes parseDouble throw.
     */
    public void showAmount(String amount) {
        if (StringUtils.isEmpty(amount) || Double.parseDouble(amount) == 0) {
            binding.amount.setText(getString(R.string.empty_hint));
        } else {
            binding.amount.setText(amount);
        }
    }

    /**
     * Builds the picker once and reuses it. Its maximum is fixed to the time of the first build,
     * and its earliest month comes from startCalendar.
     */
    public void showDate(View view) {
        if (datePickerDialog == null) {
            datePickerDialog = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH)
                    .setTitle("")
                    .setMinMillis(startCalendar.getTimeInMillis())
                    .setMaxMillis(System.currentTimeMillis())
                    .setCyclic(false)
                    .setThemeColor(getResources().getColor(R.color.primary))
                    .setCallBack(this)
                    .build();
        }
        datePickerDialog.show(getSupportFragmentManager(), "year_month");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date date = new Date(millseconds);
        if (calendar != null) {
            calendar.setTime(date);
        }

        selectedMonth = monthFormat.format(date);
        onTopicLoaded();
        binding.dateText.setText(selectedMonth);
        detailListFragment.updateDate(selectedMonth);
    }

    @Override
    public void onClick(View view) {
        // A step of -1 moves to the previous month and +1 to the next. Each step updates the label
        // and reloads the list.
        switch (view.getId()) {
            case R.id.show_up_img:
                selectedMonth = canCheck(-1);
                binding.dateText.setText(selectedMonth);
                detailListFragment.updateDate(selectedMonth);
                break;
            case R.id.show_next_img:
                selectedMonth = canCheck(1);
                binding.dateText.setText(selectedMonth);
                detailListFragment.updateDate(selectedMonth);
                break;
        }
        // Re-evaluates both arrows after every click. For example, stepping forward from the month
        // just before the current one makes selectedMonth equal currentMonth, which disables the
        // next arrow.
        onTopicLoaded();
    }

    /**
     * Sets each arrow separately: alpha 50 plus disabled at a boundary month, and full alpha 255
     * plus enabled otherwise.
     */
    private void onTopicLoaded() {
        if (emptyMonth.equals(selectedMonth)) {
            binding.showUpImg.getBackground().setAlpha(50);
            binding.showUpImg.setEnabled(false);
        } else {
            binding.showUpImg.getBackground().setAlpha(255);
            binding.showUpImg.setEnabled(true);
        }
        if (currentMonth.equals(selectedMonth)) {
            binding.showNextImg.getBackground().setAlpha(50);
            binding.showNextImg.setEnabled(false);
        } else {
            binding.showNextImg.getBackground().setAlpha(255);
            binding.showNextImg.setEnabled(true);
        }
    }

    /**
     * Creates calendar if it is null and skips the add for a zero step. Calendar.add rolls the
     * year, so a December month plus 1 formats as January of the following year.
     */
    private String canCheck(int field) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        if (0 != field) {
            calendar.add(Calendar.MONTH, field);
        }
        return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
    }
}
