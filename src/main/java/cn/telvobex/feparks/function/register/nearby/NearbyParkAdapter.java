/*
 * Backs a park-picker list in which row 0 is a header for nearby parks and each later row shows
 * one park, with a group letter above the first park of each group. When getView builds row 0 it
 * stores that row's views in fields (headerContainer, statusText, refreshIcon), and
 * setNearbyParks, showLocationError and updateNearbyView write into those stored views, so row 0
 * must be built before they are called. The isRefreshing flag gates the refresh icon and is
 * cleared by setNearbyParks when results arrive. Park taps from the main rows and the nearby
 * header all go to one ParkActionListener.
 */
package cn.telvobex.feparks.function.register.nearby;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.nearby.NoParkView;
import cn.telvobex.support.view.nearby.ParkListView;
import cn.telvobex.support.view.nearby.ParkRefreshView;

import java.util.ArrayList;

/**
 * 园区选择列表的适配器，首项显示附近园区
 */
public class NearbyParkAdapter extends BaseAdapter implements SectionIndexer {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ParkVO> parks = new ArrayList<>();
	private UserVO currentUser;
	private LinearLayout headerContainer;
	private TextView statusText;
	/**
	 * Starts true so the first build of row 0 spins the icon until nearby results arrive; while it
	 * is true, taps on the icon are ignored.
	 */
	private boolean isRefreshing = true;
	private ImageView refreshIcon;
	private RotateAnimation refreshAnimation;
	private ArrayList<ParkVO> nearbyParks = new ArrayList<>();
	private ParkActionListener listener;
	private ParkRefreshView refreshView;
	private NoParkView emptyView;

	/**
	 * Shared by every list row; the tapped view's tag holds the ParkVO that getView stored, and
	 * taps are dropped while no listener is set.
	 */
	private View.OnClickListener parkClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) {
			if (listener == null) {
				return;
			}
			ParkVO tag = (ParkVO) view.getTag();
			listener.onParkSelected(tag);
		}
	};

	private View.OnClickListener refreshClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) {
			Log.e("Test", "isRefresh=====" + isRefreshing);
			if (listener == null) {
				return;
			}
			// Allows one refresh at a time; the flag is set before startRefreshAnimation because
			// that method only spins the icon while the flag is true.
			if (!isRefreshing) {
				isRefreshing = true;
				startRefreshAnimation();
				listener.onRefresh();
			}
		}
	};

	public NearbyParkAdapter(Context parent) {
		this.context = parent;
		this.inflater = LayoutInflater.from(parent);
		this.currentUser = UserManager.getInstance().getUser();
	}

	public void setOnParkListener(ParkActionListener listener) {
		this.listener = listener;
	}

	/**
	 * While ParkHelper.isEnabled is set the result is ignored and the refresh flag is left as it
	 * was. Otherwise the refresh ends; null is treated as a location failure and keeps the
	 * previous nearbyParks, while an empty list leads to the empty view.
	 */
	public void setNearbyParks(ArrayList<ParkVO> parks){
		if(ParkHelper.isEnabled){
			return;
		}
		isRefreshing = false;
		cancelAnimate("setNearbyList");
		if(parks == null){
			showLocationError();
			return;
		}

		this.nearbyParks = parks;
		updateNearbyView();
	}

	/**
	 * Cancels any earlier spin first so only one animation runs. It turns the icon 1080 degrees
	 * (three full turns) every 2000 ms around its centre and repeats until cancelAnimate. It needs
	 * refreshIcon, which is set when row 0 is built.
	 */
	public void startRefreshAnimation(){
		cancelAnimate("startRefreshAnimate");
		if (isRefreshing){
			refreshAnimation = new RotateAnimation(0, 1080, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			refreshAnimation.setDuration(2000);
			refreshAnimation.setRepeatCount(Animation.INFINITE);
			refreshIcon.startAnimation(refreshAnimation);
		}
	}

	/**
	 * Stops both the icon spin and the header ParkRefreshView's own animation. The field is nulled
	 * so a later call skips the icon; the tag only feeds the log and stopAnimation.
	 */
	private void cancelAnimate(String tag){
		Log.e("Test", "cancelLastAnimate----------" + tag);
		if(refreshAnimation != null){
			refreshAnimation.cancel();
			refreshAnimation = null;
		}
		if(refreshView != null){
			refreshView.stopAnimation(tag);
		}
	}

	public void showLocationError(){
		cancelAnimate("locationError");
		statusText.setText("定位失败!");
	}

	/**
	 * Rebuilds the header from scratch on each call, because removeAllViews drops the old content.
	 * An empty list gets a NoParkView. A non-empty list gets a ParkRefreshView for the first
	 * nearby park, then a ParkListView of all of them. With 3 nearby parks, the refresh view shows
	 * nearbyParks.get(0) and the list view receives all 3.
	 */
	private void updateNearbyView(){
		if(nearbyParks.size() == 0){
			headerContainer.removeAllViews();
			emptyView = new NoParkView(context);
			headerContainer.addView(emptyView);
		}
		if(nearbyParks.size()>0) {
			headerContainer.removeAllViews();
			refreshView = new ParkRefreshView(context);
			headerContainer.addView(refreshView);
			refreshView.setData(nearbyParks.get(0));
			refreshView.setmOnRefreshListener(new ParkRefreshView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					if (listener != null) {
						listener.onRefresh();
					}
				}

				@Override
				public void onParkClick() {
					if (listener != null) {
						listener.onParkSelected(nearbyParks.get(0));
					}
				}
			});

			ParkListView parkList = new ParkListView(context);
			headerContainer.addView(parkList);
			parkList.setData(nearbyParks);
			parkList.setmOnParkSelectedListener(new ParkListView.OnParkSelectedListener() {
				@Override
				public void onParkSelected(ParkVO park) {
					if (listener != null) {
						listener.onParkSelected(park);
					}
				}
			});
		}

		// If the list is empty and a refresh is still running, the text says it is locating. If it
		// is empty after the refresh, it says no park is open nearby. Otherwise it shows the
		// nearby heading.
		if(nearbyParks.size() == 0 && isRefreshing){
			statusText.setText("正在定位附近园区...");
		}else if(nearbyParks.size() == 0){
			statusText.setText("附近没有开放的园区!");
		}else {
			statusText.setText("当前附近园区");
		}
	}

	/**
	 * Null is ignored and the current list is kept; the given list is held by reference.
	 * notifyDataSetInvalidated makes the list view rebuild every row, including the header row 0.
	 */
	public void setParkList(ArrayList<ParkVO> parks) {
		if(parks == null) return;
		this.parks = parks;
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return parks.size();
	}

	@Override
	public Object getItem(int position) {
		return parks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Scans from row 0 for the first park whose upper-cased group initial equals the section
	 * letter. With sections {"A","B"} and group 1, it returns the first row whose group starts
	 * with B, or -1 when none does.
	 */
	@Override
	public int getPositionForSection(int group) {
		String[] sections = (String[])getSections();
		for (int i = 0; i < getCount(); i++) {
			if (parks.get(i).getGroup().toUpperCase().charAt(0) == sections[group].charAt(0)){
				return i ;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	/**
	 * Each character of the index string becomes its own one-letter section.
	 */
	@Override
	public Object[] getSections() {
		String sectionIndexs = buildSectionIndex();
		String[] obj = new String[sectionIndexs.length()];
		for (int i = 0; i < sectionIndexs.length(); i++) {
			obj[i] = String.valueOf(sectionIndexs.charAt(i));
		}
		return obj;
	}

	/**
	 * Appends a park's group each time it differs from the previous park's group, so parks must be
	 * sorted by group for each letter to appear once. Groups A, A, B, C, C give "ABC". For the
	 * first park the group is compared with the initial "". With no parks, "#" plus A to Z is
	 * returned.
	 */
	private String buildSectionIndex() {
		if (this.parks.isEmpty()) {
			return "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		}
		StringBuilder sb = new StringBuilder();
		String lastInitial = "";
		for (int i = 0; i < parks.size(); i++) {
			String curInitial = parks.get(i).getGroup();
			if (i > 0) {
				lastInitial = parks.get(i - 1).getGroup();
			}
			if (!TextUtils.equals(lastInitial, curInitial)) {
				sb.append(curInitial);
			}
		}
		return sb.toString();
	}

	/**
	 * Inflates a new row on every call, so the header fields are reset each time row 0 is drawn
	 * again.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = this.inflater.inflate(R.layout.register_park_list_item, null);
		ParkViewHolder viewHolder = new ParkViewHolder();
		viewHolder.parkNameView = (TextView) convertView.findViewById(R.id.parkName);
		viewHolder.firstCharView = (TextView) convertView.findViewById(R.id.firstChar);
		viewHolder.locationLayout = (LinearLayout) convertView.findViewById(R.id.location_li);
		viewHolder.locationFruitLayout = (LinearLayout) convertView.findViewById(R.id.locationFruit_li);
		viewHolder.sectionLayout = (LinearLayout) convertView.findViewById(R.id.section);
		viewHolder.parkNameLayout = (LinearLayout) convertView.findViewById(R.id.parkName_Li);
		viewHolder.locationTitleView = (TextView)convertView.findViewById(R.id.locationTitle_Tv);
		viewHolder.refreshButton = (ImageView)convertView.findViewById(R.id.refresh);
		// Row 0 hides its own park name and section and acts as the header. Each rebuild wires the
		// icon, restarts the spin if isRefreshing is set, and refills the header from nearbyParks.
		if(position == 0){
			viewHolder.locationLayout.setVisibility(View.VISIBLE);
			viewHolder.refreshButton.setVisibility(View.VISIBLE);
			viewHolder.sectionLayout.setVisibility(View.GONE);
			viewHolder.parkNameLayout.setVisibility(View.GONE);
			headerContainer = viewHolder.locationFruitLayout;
			statusText = viewHolder.locationTitleView;
			refreshIcon = viewHolder.refreshButton;
			refreshIcon.setOnClickListener(refreshClickListener);
			Log.e("Test", "first item startRefreshAnimate...................");
			startRefreshAnimation();
			updateNearbyView();
		}else{
			viewHolder.locationLayout.setVisibility(View.GONE);
			viewHolder.refreshButton.setVisibility(View.GONE);
			viewHolder.sectionLayout.setVisibility(View.VISIBLE);
			viewHolder.parkNameLayout.setVisibility(View.VISIBLE);
			// The letter shows only when the first char differs from the previous row's; position
			// - 1 is at least 0 in this branch. With groups A, B, B, row 1 shows B and row 2 hides
			// its section.
			char parkChar = parks.get(position).getGroup().charAt(0);
			if(parkChar != parks.get(position - 1).getGroup().charAt(0)){
				viewHolder.firstCharView.setText(String.valueOf(parkChar));
			}else{
				viewHolder.sectionLayout.setVisibility(View.GONE);
			}
		}
		// Row 0 uses the blue colour and other rows use dark text, though row 0's name layout is
		// hidden above.
		viewHolder.parkNameView.setTextColor(Color.parseColor(position == 0 ? "#44baf1" : "#e6000000"));
		viewHolder.parkNameView.setText(parks.get(position).getParksname());
		// The tag carries the ParkVO that parkClickListener passes to onParkSelected.
		viewHolder.parkNameLayout.setTag(parks.get(position));
		viewHolder.parkNameLayout.setOnClickListener(this.parkClickListener);
		return convertView;
	}

	public class ParkViewHolder {

		private TextView parkNameView;
		// 拼音的第一个字母
		private TextView firstCharView;
		// 当前定位
		private LinearLayout locationLayout;
		// 附近园区
		private LinearLayout locationFruitLayout;
		// 拼音链框
		private LinearLayout sectionLayout;
		// 园区列表
		private LinearLayout parkNameLayout;

		private TextView locationTitleView;

		private ImageView refreshButton;
	}

	/**
	 * onParkSelected receives taps from main rows, the nearby refresh view and the nearby list.
	 * onRefresh comes from the icon, gated by isRefreshing, and from the refresh view, which is
	 * not gated.
	 */
	public interface ParkActionListener {

		void onParkSelected(ParkVO park);

		void onRefresh();
	}
}
