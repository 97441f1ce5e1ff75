/*
 * Builds the personal settings screen: a list of entries chosen from parallel name and icon
 * resource arrays by the current user's staff flag and type, plus a header bound to the user held
 * by UserManager. Tapping a row dispatches on its drawable id to open another screen, launch a web
 * entry through WidgetEventMapper, or confirm a switch to the personal account. Tapping the header
 * routes by login type and user type. EventBus events received after initFragment rebind the
 * header, and the StringPair event also redraws the rows through the adapter created there.
 */
package cn.telvobex.feparks.function.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.UserSettingBindingBase;
import cn.telvobex.feparks.function.find.LostAndFoundMainActivity;
import cn.telvobex.feparks.function.login.LoginForVisitorActivity;
import cn.telvobex.feparks.function.login.fragment.VisitorLoginDialogActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.notification.NotificationDetailListActivity;
import cn.telvobex.feparks.function.register.ParkListActivity;
import cn.telvobex.feparks.function.resource.MyOrderListActivity;
import cn.telvobex.feparks.function.setting.adapter.SettingAdapter;
import cn.telvobex.feparks.model.event.Dummy;
import cn.telvobex.feparks.model.event.FinishEvent;
import cn.telvobex.feparks.model.event.LoginEvent;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.feparks.model.vo.SettingVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.UserManager;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MySettingFragment extends BaseFragment<UserSettingBindingBase> implements
		View.OnClickListener {

	SettingAdapter adapter;

	public static MySettingFragment newInstance() {
		MySettingFragment fragment = new MySettingFragment();
		return fragment;
	}

	@Override
	public int getLayout() {
		return R.layout.setting_my;
	}

	@Override
	public void initFragment() {
		adapter = new SettingAdapter(getActivity(), buildSettingList());
		binding.settingList.setAdapter(adapter);
		binding.background.setOnClickListener(this);

		binding.settingList.setOnItemClickListener((parent, view, position, id) -> handleItemClick(parent, view, position, id));
		// The scroll view takes focus before its descendants, so a child such as the list does not
		// take it first.
		binding.scrollView.setFocusableInTouchMode(true);
		binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

		refreshUserInfo();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onClick(View view) {
		UserVO userVO = UserManager.getInstance().getUser();
		// visitor login
		if (6 == userVO.getLoginType()) {
			// Returning here keeps login type 6 from reaching the user-type branch below.
			startActivity(VisitorLoginDialogActivity.LaunchIntents.newIntent(getActivity()));
			return;
		}

		// User type "3" goes to the visitor login screen; every other type goes to the user info
		// screen.
		Intent intent = "3".equals(userVO.getUserType()) ? LoginForVisitorActivity.createIntent(getActivity()) : UserInfoActivity.newIntent(getActivity());
		startActivity(intent);
	}

	/**
	 * The switch compares the row id, narrowed to int, against drawable resource ids, so it
	 * depends on each row's id being the icon id stored by buildSettingList. Cases that build an
	 * Intent break to the shared startActivity. Cases that act themselves return early, and
	 * unknown ids return, so startActivity is never reached with a null Intent.
	 */
	private void handleItemClick(AdapterView parent, View view, int position, long id) {
		int resourceId = (int) id;
		Intent intent = null;
		WidgetEventMapper.WidgetEventBuilder eventBuilder;
		switch (resourceId) {
			case R.drawable.address:
				intent = AddressListActivity.newIntent(getActivity(),true);
				break;
			case R.drawable.my_order:
				intent = MyOrderListActivity.newIntent(getActivity());
				break;
			case R.drawable.yigou:
				// Web entries are launched by the event builder itself, so this case returns
				// instead of breaking.
				eventBuilder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
						.setItemCodeFromInt(0x32).setUrl("http://mall.example/wap/tmpl/member/order_list.html");
				eventBuilder.launch();
				return;
			case R.drawable.setting_my_order_icon:
				intent = MyActListActivity.newIntent(getActivity());
				break;
			case R.drawable.feedback_icon:
				intent = NotificationDetailListActivity.newIntent(getActivity());
				break;
			case R.drawable.contact:
				eventBuilder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
						.setItemCodeFromInt(0).setUrl(HttpApiManager.getContactUrl())
						.setTitle(getString(R.string.hd_lxwm));
				eventBuilder.launch();
				return;
			case R.drawable.dizhi:
				intent = ParkListActivity.newIntent(getActivity(), false);
				break;
			case R.drawable.lost_find:
				intent = LostAndFoundMainActivity.newIntent(getActivity(), "1", true);
				break;
			case R.drawable.set_up_icon:
				intent = SysSettingActivity.newIntent(getActivity());
				break;
			case R.drawable.switch_user:
				showSwitchAccountDialog();
				return;
			default:
				return;
		}
		startActivity(intent);
	}

	private void refreshUserInfo() {
		binding.setUser(UserManager.getInstance().getUser());
	}

	/**
	 * Reads the icon and icon-id arrays at the same index as the name array, so both need at least
	 * as many entries as names. Rows are styled and filtered per entry, then the dizhi row may be
	 * removed and the switch-account row inserted.
	 */
	private List<SettingVO> buildSettingList() {
		List<SettingVO> list = new ArrayList<>();
		String[] stringArray = getResources().getStringArray(R.array.setting_name);
		Drawable[] drawable = DrawableUtil.getDrawables(getActivity(), R.array.setting_icon);
		int[] drawableIcon = DrawableUtil.getResourceIds(getActivity(), R.array.setting_icon);
		SettingVO settingVO;
		UserVO userVO = UserManager.getInstance().getUser();
		for (int i = 0; i < stringArray.length; i++) {
			// Non-staff users never get the lost_find or mail rows.
			if (!UserManager.getInstance().isStaffUser()
					&& (drawableIcon[i] == R.drawable.lost_find || drawableIcon[i] == R.drawable.mail)) {
				continue;
			}
			settingVO = new SettingVO();
			settingVO.setName(stringArray[i]);
			settingVO.setIcon(drawable[i]);
			settingVO.setIconId(drawableIcon[i]);
			// These rows start a new section; contact does too, but only for user type "1".
			if (drawableIcon[i] == R.drawable.feedback_icon
					|| drawableIcon[i] == R.drawable.setting_my_order_icon
					|| drawableIcon[i] == R.drawable.dizhi) {
				settingVO.setSectionFirstItem(true);
			}
			if ("1".equals(userVO.getUserType()) && drawableIcon[i] == R.drawable.contact) {
				settingVO.setSectionFirstItem(true);
			}
			if (drawableIcon[i] == R.drawable.feedback_icon || drawableIcon[i] == R.drawable.lost_find
					|| drawableIcon[i] == R.drawable.address || drawableIcon[i] == R.drawable.set_up_icon) {
				settingVO.setDividerLineType(2);
			}
			list.add(settingVO);
		}

		// For user types "1" and "4" the first dizhi row is removed, and break ends the loop
		// before any shifted index is read.
		if ("1".equals(userVO.getUserType()) || "4".equals(userVO.getUserType())) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getIconId() == R.drawable.dizhi) {
					list.remove(i);
					break;
				}
			}
		}

		String userType = UserManager.getInstance().getUser().getUserType();
		// For types "2" and "4" the switch row goes two slots before the end: with 8 rows it lands
		// at index 6, and the former last two move to 7 and 8. The list needs at least two rows
		// here, or add throws IndexOutOfBoundsException.
		if ("2".equals(userType)
			||"4".equals(userType)) {
			SettingVO settingVO1 = new SettingVO();
			settingVO1.setName("切换到个人帐号");
			settingVO1.setIconId(R.drawable.switch_user);
			settingVO1.setSectionFirstItem(true);
			settingVO1.setIcon(getActivity().getResources().getDrawable(R.drawable.switch_user));
			list.add(list.size() - 2, settingVO1);
		}

		return list;
	}

	private void showSwitchAccountDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
		builder.setMessage("确定要切换到个人账号？");
		builder.setPositiveButton(getString(R.string.ok), (di, i) -> {
			onSwitchConfirmed(di, i);

		});
		builder.setNegativeButton(getString(R.string.cancel), (di, i) -> {
					dismissDialog(di, i);
				}

		);
		builder.create().show();
	}

	private void onSwitchConfirmed(DialogInterface di, int i) {
		di.dismiss();
		switchToPersonalAccount();
	}

	/**
	 * The type change to "2" is saved before the home page opens and before FinishEvent is posted
	 * to other subscribers.
	 */
	private void switchToPersonalAccount() {
		UserVO userVO = UserManager.getInstance().getUser();
		userVO.setUserType("2");
		UserManager.getInstance().saveUser(userVO);

		Intent intent = PersonalHomePageActivity.createIntent(getActivity());
		startActivity(intent);
		EventBus.getDefault().post(new FinishEvent());
	}

	private static void dismissDialog(DialogInterface di, int i) {
		di.dismiss();
	}

	/**
	 * StringPair redraws the rows and rebinds the header; Dummy and LoginEvent only rebind the
	 * header.
	 */
	public void onEventMainThread(StringPair stringPair) {
		adapter.notifyDataSetChanged();
		refreshUserInfo();
	}

	public void onEventMainThread(Dummy event) {
		refreshUserInfo();
	}

	public void onEventMainThread(LoginEvent loginEvent) {
		refreshUserInfo();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true consumes the settings item; other items go to the superclass.
		if (item.getItemId() == R.id.menu_setting) {
			startActivity(SysSettingActivity.newIntent(getActivity()));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
