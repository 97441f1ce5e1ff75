/*
 * Dialog that lists years and reports the one tapped. newInstance stores the starting year in the
 * arguments, and onCreateDialog reads it and asks DateUtils.getYearList for the years. It shows
 * them in a ListView through YearAdapter. On a tap it passes the string to the listener set with
 * setOnYearSelectedListener and dismisses the dialog.
 */
package cn.telvobex.feparks.function.service;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class YearPickerDialog extends DialogFragment {
    private int year;
    private OnYearSelectedListener listener;
    private LinearLayout container;
    private ListView yearList;
    private List<String> years;
    /**
     * Keeps the AlertDialog built and returned by onCreateDialog.
     */
    Dialog dialog;

    public static YearPickerDialog newInstance(int year) {
        YearPickerDialog dialog = new YearPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM", year);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Set by the caller after newInstance; if it stays null, a tap only closes the dialog.
     */
    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        year = getArguments().getInt("PARAM");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.select_year_dialog, null);
        container = (LinearLayout) dialogView.findViewById(R.id.container);
        yearList = (ListView) dialogView.findViewById(R.id.year_list);

        // The handler reads years, which is assigned a few lines below; taps can only come once
        // the dialog is showing, and by then it is set.
        yearList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null)
                    listener.onYearSelected(years.get(position));
                dismiss();
            }
        });

        // The list depends only on the year argument; its string entries are handed unchanged to
        // the listener.
        years = DateUtils.getYearList(year);
        YearAdapter adapter = new YearAdapter(getActivity());
        yearList.setAdapter(adapter);
        adapter.setDataSet(years);

        builder.setView(dialogView);
        dialog = builder.create();
        return dialog;
    }

    public interface OnYearSelectedListener {
        /**
         * Receives the tapped entry exactly as it appears in the list.
         */
        public void onYearSelected(String year);
    }

    public static class YearAdapter extends BaseListAdapter<String> {
        private Context context;
        public YearAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given, casting it to a TextView; this adapter only
            // ever creates TextViews.
            TextView view = null;
            if (convertView != null)
                view = (TextView) convertView;
            else {
                view = new TextView(context);
                // New rows get 18sp text and 15dp padding on every side, converted to pixels.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                view.setPadding(DisplayUtil.dpToPx(15), DisplayUtil.dpToPx(15), DisplayUtil.dpToPx(15), DisplayUtil.dpToPx(15));
            }

            view.setText(getItem(position));
            return view;
        }
    }
}
