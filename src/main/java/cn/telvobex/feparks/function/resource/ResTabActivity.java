package cn.telvobex.feparks.function.resource;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import cn.telvobex.support.component.BaseTabFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The resources of one type (the event's type; all types when none) by day (code 30): a tab for
 * each of the next seven days, today first. The days need no request, so the tabs are laid out at once.
 */
public class ResTabActivity extends BaseTabFragment {

    @Override
    public void initFragment() {
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        onResponse(null, null);
    }

    @Override
    public Request createRequest() {
        return null;
    }

    @Override
    public Fragment createTabFragment(Object model, int index) {
        String type = event == null ? null : event.getBundleString("type");
        return ResourceListFragment.newInstance((String) model, type);
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return null;
    }

    @Override
    public List parseTabs(Response response) {
        List<String> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            days.add(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    @Override
    public String getTabTitle(Object model, int index) {
        return DateUtils.formatDate((String) model);
    }
}
