package cn.telvobex.feparks.function.register.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * The park list of ParkListActivity: shows the parks and, bound to the letter bar, jumps to the first
 * park of the touched letter.
 */
public class ParkIndexListView extends ListView {

    public ParkIndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <A extends BaseAdapter & SectionIndexer> void bindSideBar(LetterSideBar sideBar, A adapter) {
        setAdapter(adapter);
        sideBar.setSections(adapter.getSections(), section -> {
            int position = adapter.getPositionForSection(section);
            if (position >= 0) {
                setSelection(position);
            }
        });
    }
}
