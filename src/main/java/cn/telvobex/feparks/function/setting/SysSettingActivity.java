/*
 * Builds and handles the system settings list. buildItems turns the sys_setting_name and
 * sys_setting_icon arrays into SettingVO rows, and onItemClick maps a tapped position back to an
 * action, so the two must agree on row order. ParkHelper.isBeforeCutoff picks a reduced three-row
 * layout in both of them. The shared items list is also patched by refreshCacheSize, which writes
 * the cache size as the hint of row 4. It runs after creation and again after clearCache has
 * deleted the cache on a worker thread.
 */
package cn.telvobex.feparks.function.setting;

import callback.FaceVerifyResult;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SettingSysBinding;
import cn.telvobex.feparks.function.faceverify.FaceVerifySwitchActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pay.dialog.PayPasswordDialog;
import cn.telvobex.feparks.function.setting.adapter.SettingAdapter;
import cn.telvobex.feparks.function.setting.dialog.EditDialogFragment;
import cn.telvobex.feparks.function.setting.lock.LockSettingActivity;
import cn.telvobex.feparks.model.event.LabelHolder;
import cn.telvobex.feparks.model.protocol.LogoutRequest;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.model.vo.SettingVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.LoadingHint;
import cn.telvobex.support.download.view.DownloadManageMainActivity;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.FileUtils2;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SysSettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private SettingAdapter adapter;
	private List<SettingVO> items = new ArrayList<>();
	private UserVO user;
	private EditDialogFragment editDialog;

	public static Intent newIntent(Context context) {
		Intent intent = new Intent(context, SysSettingActivity.class);
		return intent;
	}

	/**
	 * A failed logout is dropped here, so the base class shows no error for it; every other
	 * failure goes to the default handling.
	 */
	@Override protected void onRequestFailed(Request request, String logMessage, String clientMessage) {
		if (request instanceof LogoutRequest) {
			return;
		}
		super.onRequestFailed(request, logMessage, clientMessage);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SettingSysBinding binding = DataBindingUtil.setContentView(this, R.layout.setting_sys);
		bindToolbar(binding, true);
		setTitleText(getString(R.string.setting));
		// The cached user is read before buildItems, which needs its password flag to choose the
		// first row.
		user = UserManager.getInstance().getUser();
		adapter = new SettingAdapter(this, buildItems());
		binding.settingList.setAdapter(adapter);
		binding.settingList.setOnItemClickListener(this);
		// Runs after the adapter is set, because refreshCacheSize writes a hint into the list and
		// notifies the adapter.
		refreshCacheSize();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (editDialog != null) {
			this.editDialog = null;
		}
	}

	/**
	 * Clears and refills the shared items list and returns that same instance, which the adapter
	 * and refreshCacheSize both use. Icons are matched to names by index, so the icon array must
	 * hold at least as many entries as the name array.
	 */
	private List<SettingVO> buildItems() {
		items.clear();
		String[] name = getResources().getStringArray(R.array.sys_setting_name);
		Drawable[] drawables = DrawableUtil.getDrawables(this, R.array.sys_setting_icon);
		// In the reduced layout only the about, cancel-account and logout rows are kept, each
		// marked as a last item. onItemClick expects them at positions 0, 1 and 2, so the array
		// must list them in that order.
		if (ParkHelper.isBeforeCutoff()) {
			for (int i = 0; i < name.length; i++) {
				SettingVO item = new SettingVO();
				String item_name = name[i];
				item.setName(item_name);
				item.setIcon(drawables[i]);

				if (StringUtils.isEqualNonEmpty(getResources().getString(R.string.about), item_name) ||
						StringUtils.isEqualNonEmpty(getResources().getString(R.string.cancel_account), item_name) ||
						StringUtils.isEqualNonEmpty("退出登录", item_name)) {
					item.setLastItem(true);
					items.add(item);
				}
			}
			return items;
		} else {
			// Outside the reduced layout a password row is put first and reuses the first icon. If
			// the password was already updated ("1"), the row offers a password change; otherwise
			// it offers setting a login password. This shifts every named row down by one, so
			// name[3] lands at position 4, the cache row.
			if (TextUtils.equals(user.getPasswordIsUpdated(), "1")) {
				SettingVO item = new SettingVO();
				item.setName(getResources().getString(R.string.sy_xgmm));
				item.setIcon(drawables[0]);
				item.setFirstItem(true);
				items.add(item);
			} else {
				SettingVO item = new SettingVO();
				item.setName(getResources().getString(R.string.sy_dlmm));
				item.setIcon(drawables[0]);
				item.setFirstItem(true);
				items.add(item);
			}
			for (int i = 0; i < name.length; i++) {
				SettingVO item = new SettingVO();
				String item_name = name[i];
				item.setName(item_name);
				item.setIcon(drawables[i]);
				// The about row closes a group and the change-identity row opens one, which the
				// adapter can use for grouping.
				if (StringUtils.isEqualNonEmpty(getResources().getString(R.string.about), item_name)) {
					item.setLastItem(true);
				}
				if (StringUtils.isEqualNonEmpty(getResources().getString(R.string.change_id), item_name)) {
					item.setFirstItem(true);
				}
				items.add(item);
			}
		}
		return items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions here follow the three rows that buildItems keeps in the reduced layout.
		if (ParkHelper.isBeforeCutoff()) {
			switch (position) {
				case 0:
					startActivity(AboutActivity.createIntent(this));
					break;
				case 1:
					new WidgetEventMapper.WidgetEventBuilder(this).setItemCodeFromInt(1001).setUrl(HttpApiManager.getBaseUrl() + "/mobiles/cancellation.html")
							.setTitle("注销账号").setShare2(false).putExtra("isFullWebview", true).launch();
					break;
				case 2:
					logout();
					// Cleared after logout starts; UserInfoActivity reads this flag to hide its
					// enterprise, mail and app info sections.
					ParkHelper.isEnabled = false;
					break;
			}
		} else {
			// Cases that set intent fall through to the single startActivity below. Cases that act
			// on their own return early, and so does any unmatched position.
			Intent intent = null;
			switch (position) {
				case 0:
					// Mirrors the password row from buildItems: with no updated password the
					// verify-code flow sets one, otherwise the old password is checked first.
					if (!TextUtils.equals(user.getPasswordIsUpdated(), "1")) {
						intent = VerifyCodeActivity.createIntentWithTitle(this, VerifiCodeRequest.TYPE_FORGET_PASSWORD, getString(R.string.sz_szdlmm));
					} else {
						intent = new Intent(this, VerifyOldPswActivity.class);
					}
					break;
				case 1:
					LockSettingActivity.start(this);
					return;
				case 2:
					// Face verification needs a pay password first. When none is stored, the pay
					// password dialog is shown and its listener opens the face verify switch
					// afterwards; the listener returns Unit because it is a Kotlin function type.
					if (StringUtils.isEmpty(PayUtils.getPayPassword())) {
						PayPasswordDialog payPasswordDialog = new PayPasswordDialog().setFinishOnClose(false);
						payPasswordDialog.setListener(() -> { openFaceVerify(); return kotlin.Unit.INSTANCE; });
						payPasswordDialog.show(getSupportFragmentManager(), "dialog");
						return;
					}
					intent = FaceVerifySwitchActivity.createIntent(this);
					break;
				case 3:
					intent = new Intent(this, DownloadManageMainActivity.class);
					break;
				case 4:
					clearCache();
					return;
				case 5:
					intent = AboutActivity.createIntent(this);
					break;
				case 7:
					intent = MyChangeIdentityListActivity.createIntent(this);
					break;
				case 8:
					onTopicLoaded();
					return;
				case 9:
					new WidgetEventMapper.WidgetEventBuilder(this).setItemCodeFromInt(1001).setUrl(HttpApiManager.getBaseUrl() + "/mobiles/cancellation.html")
							.setTitle("注销账号").setShare2(false).putExtra("isFullWebview", true).launch();
					return;
				case 10:
					logout();
					ParkHelper.isEnabled = false;
					return;
				default:
					return;
			}
			startActivity(intent);
		}
	}

	/**
	 * Shows a language picker. The chosen code is applied locally, sent as request headers on
	 * later calls and posted as a LabelHolder event, and then this screen is closed.
	 */
	public void onTopicLoaded() {

		String[] languageCodes = {
				"zh_CN", "zh_HK", "1111", "zh_TW"
		};
		String[] languages = {getString(R.string.lan_chinese),
				getString(R.string.lan_zh_rHK),
				getString(R.string.Follow_the_system),
		};
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.mipmap.icon_home__titlebar_setting);
		dialog.setTitle(R.string.select_language);  //设置对话框标题
		dialog.setItems(languages, new DialogInterface.OnClickListener() {   //设置列表的内容及其点击事件
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String languageCode;
				// The third entry follows the system, so its code comes from LanguageHelper
				// instead of the languageCodes array.
				if (which == 2) {
					languageCode = LanguageHelper.getSystemLanguage();
				} else {
					languageCode = languageCodes[which];
				}
				LanguageUtils.setLanguage(SysSettingActivity.this, languageCode);
				// Only zh_HK maps to zh-Hant; zh_CN, zh_TW and any other code from the system
				// setting all send zh-Hans.
				String langHeader = languageCode.equals("zh_HK") ? "zh-Hant" : "zh-Hans";
				HttpApiManager.getAsyncClient().addHeader("Fe-Lang", langHeader);
				HttpApiManager.getAsyncClient().addHeader("fe-sys-version", "6.0.0");
				de.greenrobot.event.EventBus.getDefault().post(new LabelHolder(languageCode));
				finish();
			}
		});
		dialog.show(); //显示对话框
	}

	/**
	 * Runs on the UI thread, both from onCreate and after clearing. If measuring the folder fails,
	 * size stays 0 and the hint reads 0.0 MB.
	 */
	private void refreshCacheSize() {
		long size = 0L;
		try {
			size = FileUtils2.getFolderSize(getApplication().getCacheDir());
		} catch (Exception e) {
		}

		// The cache row is at index 4 only in the full layout. The reduced layout has at most
		// three rows, so no hint is written there.
		if (items.size() > 4) {
			items.get(4).setHint(formatSize(size));
			adapter.setDataSet(items);
			adapter.notifyDataSetChanged();
		}

		// Closes the hint that clearCache showed, once the new size is displayed.
		if (LoadingHint.isShowing()) {
			LoadingHint.dismiss();
		}
	}

	/**
	 * Converts bytes to MiB with one decimal and drops the decimal above 100: 5242880 bytes gives
	 * 5.0 MB, and 157286400 gives 150 MB.
	 */
	private String formatSize(long size) {
		float sizeFloat = size / 1048576.0f;
		String temp = sizeFloat > 100 ? "%.0f" : "%.1f";
		return String.format(temp + " MB", sizeFloat);
	}

	private void clearCache() {
		LoadingHint.show(this);
		File cacheDir = getApplication().getCacheDir();
		// Deletion runs off the UI thread so a large cache does not block the screen; the
		// directory is looked up first, on the calling thread.
		new Thread(() -> clearCacheAndRefresh(cacheDir)).start();
	}

	private void clearCacheAndRefresh(File cacheDir) {
		FileUtils2.deleteFolder(cacheDir.getAbsolutePath(), false);
		try {
			// Keeps the loading hint up for at least 1.5 seconds before the size is refreshed; an
			// interrupt only cuts the wait short.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Adapter and view updates must run on the UI thread, so the refresh is posted back there.
		runOnUiThread(this::refreshCacheSize);
	}

	/**
	 * Returns null because the pay password listener ignores this result.
	 */
	private FaceVerifyResult openFaceVerify() {
		Intent intent = FaceVerifySwitchActivity.createIntent(this);
		startActivity(intent);
		return null;
	}

}
