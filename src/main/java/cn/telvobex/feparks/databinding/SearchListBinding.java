/*
 * Holds eighteen view references for a search-list screen and binds no variables, so it only gives
 * typed access to its views. The views cover the search input and button, keyword and start/end
 * fields, history, result and footer layouts, the list, and the empty and loading views. A
 * subclass supplies every view through the protected constructor.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class SearchListBinding extends ViewDataBinding {

    public final Button searchButton;
    
    public final EditText searchEdit;
    
    public final LinearLayout searchLayout;
    
    public final View emptyView;
    
    public final View loadingView;
    
    public final View backView;
    
    public final View dividerView;
    
    public final ImageView clearIcon;
    
    public final ListView listView;
    
    public final TextView titleText;
    
    public final EditText keywordEdit;
    
    public final EditText startEdit;
    
    public final EditText endEdit;
    
    public final LinearLayout historyLayout;
    
    public final View spaceView;
    
    public final LinearLayout resultLayout;
    
    public final View lineView;
    
    public final LinearLayout footerLayout;
    
    /**
     * Passes the framework arguments to ViewDataBinding and stores each view in its same-named
     * field. Six parameters are plain View, four EditText and four LinearLayout, so argument order
     * must match exactly or views are silently swapped.
     */
    protected SearchListBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Button searchButton,
        EditText searchEdit,
        LinearLayout searchLayout,
        View emptyView,
        View loadingView,
        View backView,
        View dividerView,
        ImageView clearIcon,
        ListView listView,
        TextView titleText,
        EditText keywordEdit,
        EditText startEdit,
        EditText endEdit,
        LinearLayout historyLayout,
        View spaceView,
        LinearLayout resultLayout,
        View lineView,
        LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.backView = backView;
        this.dividerView = dividerView;
        this.clearIcon = clearIcon;
        this.listView = listView;
        this.titleText = titleText;
        this.keywordEdit = keywordEdit;
        this.startEdit = startEdit;
        this.endEdit = endEdit;
        this.historyLayout = historyLayout;
        this.spaceView = spaceView;
        this.resultLayout = resultLayout;
        this.lineView = lineView;
        this.footerLayout = footerLayout;
    }

    
}
