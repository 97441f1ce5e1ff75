/*
 * Shows the system settings list and a logout button. Rows carry no icon ids, so clicks dispatch
 * on position. The first two rows ask for the account password in an EditDialogFragment and open
 * the password or lock screen only when it matches. The third opens downloads, the fourth clears
 * the cache and the fifth opens About. The cache row's hint holds the current cache size, computed
 * at start and again after a clear finishes on a worker thread.
 */
package cn.telvobex.feparks.function.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SettingSysBinding;
import cn.telvobex.feparks.function.setting.adapter.SettingAdapter;
import cn.telvobex.feparks.function.setting.dialog.EditDialogFragment;
import cn.telvobex.feparks.function.setting.lock.LockSettingActivity;
import cn.telvobex.feparks.model.protocol.LogoutRequest;
import cn.telvobex.feparks.model.vo.SettingVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.LoadingHint;
import cn.telvobex.support.download.view.DownloadManageMainActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.FileUtils2;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SysSettingFragment extends BaseFragment<SettingSysBinding> implements
		AdapterView.OnItemClickListener {

	private SettingAdapter settingAdapter;
	private EditDialogFragment passwordDialog;
	/**
	 * Holds the rows handed to the adapter; updateCacheSize writes the size hint into index 3 of
	 * this same list.
	 */
	private List<SettingVO> settingItems = new ArrayList<>();


	@Override
	public int getLayout() {
		return R.layout.setting_sys;
	}

	@Override
	public void initFragment() {
		setTitle(getString(R.string.setting));
		settingAdapter = new SettingAdapter(getActivity(), buildSettingItems());
		binding.settingList.setAdapter(settingAdapter);
		binding.settingList.setOnItemClickListener(this);
		binding.logoutBtn.setVisibility(View.VISIBLE);
		binding.logoutBtn.setOnClickListener(this::logout);

		updateCacheSize();
	}

	private List<SettingVO> buildSettingItems() {
		String[] stringArray = getResources().getStringArray(R.array.sys_setting_fragment_name);
		Drawable[] drawable = DrawableUtil.getDrawables(getActivity(), R.array.sys_setting_icon);
		for (int i = 0; i < stringArray.length; i++) {
			SettingVO settingVO = new SettingVO();
			settingVO.setName(stringArray[i]);
			settingVO.setIcon(drawable[i]);
			settingItems.add(settingVO);
		}
		return settingItems;
	}

	private String formatCacheSize(long size) {
		// Bytes become MB by dividing by 1048576, and above 100 MB no decimals are shown. Example:
		// 157286400 bytes gives 150.0, shown as "150 MB"; 5242880 bytes gives "5.0 MB".
		float sizeInMB = (float) size / (1024f * 1024f);
		String format = sizeInMB > 100 ? "%.0f MB" : "%.1f MB";
		return String.format(format, sizeInMB);
	}

	public void logout(View view) {
		logout();
	}

	@Override
	protected void onFailure(Request request, String errorCode, String message) {
		// Logout failures are swallowed here instead of going to the base failure handling.
		if (request instanceof LogoutRequest) {
			return;
		}
		super.onFailure(request, errorCode, message);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (passwordDialog != null) {
			passwordDialog = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		switch (position) {
			case 0:
				showPasswordDialog("请输入原始密码", 0);
				break;
			case 1:
				showPasswordDialog("请输入您的账号密码", 1);
				break;
			case 2:
				intent = new Intent(getActivity(), DownloadManageMainActivity.class);
				break;
			case 3:
				startClearCache();
				return;
			case 4:
				intent = AboutActivity.createIntent(getActivity());
				break;
			default:
				break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	private void startClearCache() {
		// The hint shown here is dismissed by updateCacheSize once the size has been recomputed.
		LoadingHint.show(getActivity());

		File file = getActivity().getApplication().getCacheDir();
		// Deletion runs off the main thread, and the refreshed size comes back through
		// runOnUiThread.
		new Thread(() -> clearCacheDir(file)).start();
	}

	private void clearCacheDir(File file) {
		FileUtils2.deleteFolderFile(file.getAbsolutePath(),false);
		try {
			// The fixed 1.5 second pause keeps the loading hint up for at least that long after
			// deletion.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Activity activity = getActivity();
		// The fragment may have detached during the pause; getActivity then returns null and the
		// update is skipped.
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(() -> updateCacheSize());
	}

	private void updateCacheSize() {
		long cacheSize = 0;
		try {
			// Any failure while measuring the folder leaves the size at 0, shown as "0.0 MB".
			cacheSize = FileUtils2.getFolderSize(getActivity().getApplication().getCacheDir());
		} catch (Exception ignore) {
		}

		// Skips the hint when the name array yields fewer than four rows.
		if (settingItems.size() > 3) {
			settingItems.get(3).setHint(formatCacheSize(cacheSize));
			settingAdapter.setDataSet(settingItems);
			settingAdapter.notifyDataSetChanged();
		}

		if (LoadingHint.isShowing()) {
			LoadingHint.dismiss();
		}
	}

	private void showPasswordDialog(String err, int itemPosition) {
		passwordDialog = new EditDialogFragment().setTitle("密码验证").setHint(err).setPasswordMode(true).setOnConfirmListener((pwd) -> {
            verifyPassword(itemPosition,pwd);
        });
		passwordDialog.show(getActivity().getSupportFragmentManager(), "SysSetting");
	}

	private void verifyPassword(int itemPosition,String pwd) {
		String password = UserManager.getInstance().getUser().getPassword();
		// Hashes the user name followed by the typed password with SHA-1 and compares the result
		// with the stored password ignoring case, so upper and lower hex forms match.
		if (TextUtils.equals(Sha1Utils.sha1(UserManager.getInstance().getUser().getUserName() + pwd).toUpperCase(), password.toUpperCase())) {
			if (itemPosition == 0) {
				ModifyPasswordActivity.start(getActivity());
			} else if (itemPosition == 1) {
				LockSettingActivity.start(getActivity());
			}
			// Only a match closes the dialog; a mismatch keeps it open and shows an error.
			passwordDialog.dismissAllowingStateLoss();
		} else {
			passwordDialog.showError("密码错误");
		}
	}

}
