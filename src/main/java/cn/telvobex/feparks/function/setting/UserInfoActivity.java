/*
 * Shows the signed-in user's profile and lets them change sex, nickname, mail, head image and
 * enterprise binding. The UserVO comes from UserManager and is rebound by onTopicLoaded, which
 * also runs whenever a Dummy event arrives, so saving the user and posting Dummy is how each
 * change reaches the screen. Server calls go out through sendRequest or uploadFile. Their results
 * come back to onRequestSucceeded and onRequestFailed, which branch on the request type.
 * pendingNickname carries a requested nickname from updateNickname to the success handler, and on
 * create a PersonGetInfoRequest fetches the gender and the app info entries.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SettingUserInfoBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.setting.dialog.EditDialogFragment;
import cn.telvobex.feparks.function.setting.dialog.EnterpriseDialog;
import cn.telvobex.feparks.function.setting.dialog.SexDialogFragment;
import cn.telvobex.feparks.model.event.Dummy;
import cn.telvobex.feparks.model.protocol.BindEnterpriseRequest;
import cn.telvobex.feparks.model.protocol.PersonGetInfoRequest;
import cn.telvobex.feparks.model.protocol.PersonGetInfoResponse;
import cn.telvobex.feparks.model.protocol.PersonInfoRequest;
import cn.telvobex.feparks.model.protocol.RegisterResponse;
import cn.telvobex.feparks.model.protocol.RemoveBindEnterpriseRequest;
import cn.telvobex.feparks.model.protocol.UpdatePasswordRequest;
import cn.telvobex.feparks.model.protocol.ValidateEnterpriseInfoRequest;
import cn.telvobex.feparks.model.protocol.ValidateEnterpriseInfoResponse;
import cn.telvobex.feparks.model.vo.AppInfoChangeListVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.TakePhotoHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.AppInfoChangeView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInfoActivity extends BaseActivity implements TakePhotoHandler.ImagePickerCallback, AppInfoChangeView.AppInfoChangeListener {

	private UserVO user;
	private SettingUserInfoBinding binding;
	private TakePhotoHandler takePhotoHandler;
	private String headerUrl;
	private SexDialogFragment sexDialog;

	private EditDialogFragment editDialog;

	private EnterpriseDialog enterpriseDialog;
	/**
	 * Empty means the next PersonInfoRequest success must not change the nickname.
	 */
	private String pendingNickname = "";

	public static Intent newIntent(Context context) {
		return new Intent(context, UserInfoActivity.class);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.setting_user_info);
		bindToolbarDefault(binding);
		setTitleText(getString(R.string.gr_zlgg));
		// Binds the cached user at once, so the screen is filled before the info request returns.
		onTopicLoaded();
		takePhotoHandler = new TakePhotoHandler(this);
		takePhotoHandler.setCallback(this);
		takePhotoHandler.configure(true, true);
		// Registering lets onEventMainThread receive the Dummy events that this screen and others
		// post after saving the user.
		de.greenrobot.event.EventBus.getDefault().register(this);
		PersonGetInfoRequest request = new PersonGetInfoRequest();
		sendRequest(request, PersonGetInfoResponse.class);
	}


	/**
	 * dismissAllowingStateLoss avoids the exception that a plain dismiss throws once state has
	 * been saved, which may already have happened during teardown.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		if (sexDialog != null) {
			sexDialog.dismissAllowingStateLoss();
			this.sexDialog = null;
		}
		if (editDialog != null) {
			editDialog.dismissAllowingStateLoss();
			this.editDialog = null;
		}
		if (enterpriseDialog != null) {
			enterpriseDialog.dismissAllowingStateLoss();
			this.enterpriseDialog = null;
		}
	}

	/**
	 * Reloads the user from UserManager and replaces the user field, so edits saved elsewhere show
	 * up here.
	 */
	public void onEventMainThread(Dummy event) {
		onTopicLoaded();

	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results so TakePhotoHandler can finish a pick and call onImagesSelected.
		takePhotoHandler.onActivityResult(requestCode, resultCode, data, this);
	}

	public void takePhoto(View view) {
		// Head image changes are handled by MyHeadActivity.
		startActivity(MyHeadActivity.createRegisterIntent(this, true));
	}

	public void changeSex(View view) {
		sexDialog = new SexDialogFragment();
		sexDialog.setSex(user.getSex()).setOnSexSelectedListener(this::updateSex).show(getSupportFragmentManager(), "modifySex");

	}

	public void changeUserName(View view) {
		// Enterprise accounts (user type "1") keep their nickname fixed.
		if ("1".equals(UserManager.getInstance().getUser().getUserType())) {
			ToastUtils.show("企业帐号不能修改昵称");
			return;
		}
		editDialog = new EditDialogFragment();
		editDialog.setTitle("昵称修改").setHint("请输入昵称").setContent(user.getNickName()).setOnOkListener(this::updateNickname).show(getSupportFragmentManager(), "modifyNick");
	}

	public void changeMail(View view) {
		editDialog = new EditDialogFragment();
		editDialog.setTitle("个人邮箱").setHint("请输入邮箱").setContent(user.getMail()).setOnOkListener(this::updateMail).show(getSupportFragmentManager(), "modifyNick");
	}

	/**
	 * Clears pendingNickname so the PersonInfoRequest success does not apply an earlier nickname
	 * again. The label is mapped to a code, "男" to "1" and anything else to "0", and that code is
	 * saved locally before the request is sent.
	 */
	private void updateSex(String sex) {
		this.pendingNickname = "";
		String pendingSex = (TextUtils.equals("男", sex) ? "1" : "0");

		user.setSex(pendingSex);
		UserManager.getInstance().saveUser(user);
		binding.logoutView.setText(sex);

		PersonInfoRequest request = new PersonInfoRequest();
		request.setGender(pendingSex);
		sendRequest(request, Response.class);
	}

	/**
	 * Checks run in order: empty, then bad format or more than 31 characters, then unchanged. The
	 * mail is only stored locally and posted with Dummy; no request is sent, and the dialog closes
	 * only after a valid new address.
	 */
	private void updateMail(String mail) {
		if (StringUtils.isEmpty(mail)) {
			editDialog.showError("请输入邮箱");
			return;
		}
		if (!isValidEmail(mail) || mail.length() > 31) {
			editDialog.showError("请输入正确的邮箱");
			return;
		}
		if (TextUtils.equals(user.getMail(), mail)) {
			editDialog.showError("请输入新的邮箱");
			return;
		}
		user.setMail(mail);
		UserManager.getInstance().saveUser(user);
		de.greenrobot.event.EventBus.getDefault().post(new Dummy());
		editDialog.dismiss();
	}

	private boolean isValidEmail(String email) {
		if ((email != null) && (!"".equals(email))) {
			String reg = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
			Pattern pattern = Pattern.compile(reg);
			Matcher matcher = pattern.matcher(email);
			return matcher.matches();
		}
		return false;
	}

	/**
	 * Unlike sex and mail, the nickname is saved only once the server accepts it. pendingNickname
	 * holds it until then, and the edit dialog stays open so it can show an error.
	 */
	private void updateNickname(String nickname) {
		if (StringUtils.isEmpty(nickname)) {
			editDialog.showError("请输入昵称");
			return;
		}
		if (TextUtils.equals(user.getNickName(), nickname)) {
			editDialog.showError("请输入新的昵称");
			return;
		}
		showDefaultLoading();
		PersonInfoRequest request = new PersonInfoRequest();
		request.setNickname(nickname);
		sendRequest(request, Response.class);
		this.pendingNickname = nickname;
	}

	/**
	 * Every request type closes the loading dialog here before its own branch runs.
	 */
	@Override protected void onRequestSucceeded(Request request, Response response) {
		super.onRequestSucceeded(request, response);
		dismissLoadingDialog();

		if (request instanceof PersonInfoRequest) {

			// Sex updates clear pendingNickname, so only a nickname request changes the name here;
			// the user is saved and posted in either case.
			if (!pendingNickname.isEmpty()) {
				user.setNickName(pendingNickname);
			}
			UserManager.getInstance().saveUser(user);
			de.greenrobot.event.EventBus.getDefault().post(new Dummy());
			ToastUtils.show(R.string.update_succ);
			if (editDialog != null) {
				editDialog.dismissAllowingStateLoss();
				editDialog = null;
			}
		} else if (request instanceof UpdatePasswordRequest) {
			UpdatePasswordRequest passwordRequest = (UpdatePasswordRequest) request;
			// The new password is taken from the sent request, since the response is not read.
			this.user.setPassword(passwordRequest.getNewpassword());
			UserManager.getInstance().saveUser(user);
			ToastUtils.show(R.string.update_succ);
		} else if (request instanceof ValidateEnterpriseInfoRequest && enterpriseDialog != null) {
			ValidateEnterpriseInfoResponse enterpriseInfoResponse = (ValidateEnterpriseInfoResponse) response;
			enterpriseDialog.setEnterpriseName(enterpriseInfoResponse.getEnterp_name());
			enterpriseDialog.showBindStep();
		} else if (request instanceof BindEnterpriseRequest && enterpriseDialog != null) {
			// The saved names are read back from the dialog, not from the response.
			user.setEnterprise_name(enterpriseDialog.getEnterpriseName());
			user.setTrue_name(enterpriseDialog.getTrueName());
			UserManager.getInstance().saveUser(user);
			enterpriseDialog.dismissAllowingStateLoss();
			de.greenrobot.event.EventBus.getDefault().post(new Dummy());
			ToastUtils.show("认证成功");
		} else if (request instanceof RemoveBindEnterpriseRequest && enterpriseDialog != null) {
			// Empty names make bindEnterprise offer binding again next time.
			user.setEnterprise_name("");
			user.setTrue_name("");
			UserManager.getInstance().saveUser(user);
			enterpriseDialog.dismissAllowingStateLoss();
			de.greenrobot.event.EventBus.getDefault().post(new Dummy());
			ToastUtils.show("取消认证成功");
		} else if (request instanceof PersonGetInfoRequest) {
			// A null response leaves the cached sex as it is, but the sex and app info sections
			// are still shown.
			PersonGetInfoResponse personGetInfoResponse = (PersonGetInfoResponse) response;
			if (personGetInfoResponse != null)
				user.setSex(personGetInfoResponse.getGender() + "");
			binding.sexLayout.setVisibility(View.VISIBLE);
			binding.appInfoLayout.setVisibility(View.VISIBLE);
			binding.logoutView.setText(TextUtils.equals("1", user.getSex()) ? "男" : "女");
			if (personGetInfoResponse == null ||
					personGetInfoResponse.getApp_info_change_list() == null ||
					personGetInfoResponse.getApp_info_change_list().size() == 0) {
				return;
			}
			// With ParkHelper.isEnabled set, the entries are not added and the section is hidden,
			// as in onTopicLoaded.
			if (ParkHelper.isEnabled) {
				binding.appInfoLayout.setVisibility(View.GONE);
				return;
			}
			for (AppInfoChangeListVO vo : personGetInfoResponse.getApp_info_change_list()) {
				// User types "0" and "2" see every entry. Other types skip entries named 完善资料 or
				// 完善資料, while entries with no name are kept.
				if (user.getUserType().equals("0") || user.getUserType().equals("2") || vo.getName() == null || !(vo.getName().equals("完善资料") || vo.getName().equals("完善資料"))) {
					AppInfoChangeView view = new AppInfoChangeView(this);
					view.bind(vo, this);
					binding.appInfoContainer.addView(view);
				}
			}
		}
	}

	@Override protected void onRequestFailed(Request request, String logMessage, String clientMessage) {
		// A failed info fetch hides the sections that depend on it and skips the default error
		// handling.
		if (request instanceof PersonGetInfoRequest) {
			binding.sexLayout.setVisibility(View.GONE);
			binding.appInfoLayout.setVisibility(View.GONE);
			return;
		} else if (editDialog != null && request instanceof PersonInfoRequest) {
			PersonInfoRequest personInfoRequest = (PersonInfoRequest) request;
			String nickName = personInfoRequest.getNickname();
			// Only nickname failures are shown in the edit dialog. A sex request has no nickname
			// and falls through to the default handling, as does any failure when no edit dialog
			// exists.
			if (!TextUtils.isEmpty(nickName)) {
				dismissLoadingDialog();
				editDialog.showError(clientMessage);
				return;
			}
		} else if ((request instanceof ValidateEnterpriseInfoRequest
				|| request instanceof BindEnterpriseRequest
				|| request instanceof RemoveBindEnterpriseRequest) && enterpriseDialog != null) {
			// Enterprise failures are shown inside the dialog so the user can correct the code or
			// the name.
			dismissLoadingDialog();
			enterpriseDialog.showError(clientMessage);
			return;
		}
		super.onRequestFailed(request, logMessage, clientMessage);
	}

	@Override protected void onUploadSucceeded(FileRequest request, Response response) {
		super.onUploadSucceeded(request, response);
		dismissLoadingDialog();
		// headerUrl was set in onAttachmentUploaded for this upload, so the saved user points at
		// the new image.
		user.setHeaderIcon(headerUrl);
		UserManager.getInstance().saveUser(user);
		de.greenrobot.event.EventBus.getDefault().post(new Dummy());
		ToastUtils.show(R.string.update_succ);
	}

	@Override protected void onAttachmentUploaded(FileRequest request, AttachmentUpdateResponse attachment) {
		// The attachment id is written into the PersonInfoRequest wrapped by the FileRequest, and
		// the URL is kept for onUploadSucceeded.
		headerUrl = attachment.getUrl();
		PersonInfoRequest requestContent = (PersonInfoRequest) request.getRequestContent();
		requestContent.setHeaderIcon(attachment.getId());
	}

	@Override public void onImagesSelected(List<String> images) {

		PersonInfoRequest personInfoRequest = new PersonInfoRequest();
		// Only the first picked image is uploaded. It is wrapped with an empty PersonInfoRequest,
		// which receives the header icon id once the attachment is stored.
		uploadFile(FileRequest.getInstance(images.get(0), personInfoRequest), RegisterResponse.class);
		showDefaultLoading();
	}

	/**
	 * Rebinds every view that reads the user; it runs on create and on each Dummy event.
	 */
	private void onTopicLoaded() {
		user = UserManager.getInstance().getUser();
		ImageLoader.loadImage(binding.headerImage, user.getHeaderIcon(), R.drawable.head_loading);

		binding.setUser(user);
		// Enterprise accounts (type "1") show their user name as the account, while others show
		// their phone number.
		if (TextUtils.equals("1", user.getUserType())) {
			binding.accountLabel.setText("企业账号");
			binding.accountText.setText(user.getUserName());
		} else {
			binding.accountLabel.setText(getString(R.string.gr_sjhm));
			binding.accountText.setText(user.getPhone());
		}
		// With ParkHelper.isEnabled set, the enterprise, mail and app info sections are hidden;
		// nothing in this method shows them again.
		if (ParkHelper.isEnabled) {
			binding.enterpriseLayout.setVisibility(View.GONE);
			binding.mailLayout.setVisibility(View.GONE);
			binding.appInfoLayout.setVisibility(View.GONE);
		}
	}

	@Override public void openAppInfoChange(AppInfoChangeListVO appInfoChangeListVO) {
		// Opens the entry's URL through the widget launcher, with the entry name as the title.
		new WidgetEventMapper.WidgetEventBuilder(this).setItemCodeFromInt(0).setUrl(appInfoChangeListVO.getUrl())
				.setTitle(appInfoChangeListVO.getName()).launch();
	}

	public void bindEnterprise(View view) {
		// An empty enterprise name means there is no binding yet, so the bind flow opens;
		// otherwise the remove flow opens.
		if (StringUtils.isEmpty(user.getEnterprise_name())) {
			showBindEnterpriseDialog();
		} else {
			showRemoveEnterpriseDialog();
		}
	}

	/**
	 * Replaces any earlier enterpriseDialog, so the request handlers act on the dialog now shown.
	 * The listener runs two steps: a non-empty code is validated first, and after
	 * onRequestSucceeded shows the bind step, the code and a non-empty name are sent to bind.
	 */
	private void showBindEnterpriseDialog() {
		enterpriseDialog = new EnterpriseDialog();
		enterpriseDialog.setListener(new EnterpriseDialog.EnterpriseDialogListener() {
			@Override public void onValidateCode(String enterpriseCode) {
				if (StringUtils.isEmpty(enterpriseCode)) {
					enterpriseDialog.showError("企业认证码不能为空");
					return;
				}
				ValidateEnterpriseInfoRequest request = new ValidateEnterpriseInfoRequest();
				request.setAccess_code(enterpriseCode);
				sendRequest(request, ValidateEnterpriseInfoResponse.class);
				showDefaultLoading();
			}

			@Override public void onBindEnterprise(String enterpriseCode, String userName) {
				if (StringUtils.isEmpty(userName)) {
					enterpriseDialog.showError("姓名不能为空");
					return;
				}
				BindEnterpriseRequest request = new BindEnterpriseRequest();
				request.setAccess_code(enterpriseCode);
				request.setTrueName(userName);
				sendRequest(request, Response.class);
				showDefaultLoading();
			}
		});
		enterpriseDialog.show(getSupportFragmentManager(), "enterprise");
	}

	private void showRemoveEnterpriseDialog() {
		enterpriseDialog = new EnterpriseDialog();
		// In remove mode the dialog is filled with the current names and only asks for
		// confirmation; on success onRequestSucceeded clears them.
		enterpriseDialog.setRemoveMode(true).setEnterpriseName(user.getEnterprise_name()).setTrueName(user.getTrue_name()).setListener(new EnterpriseDialog.EnterpriseDialogListener() {
			@Override public void onRemoveBinding() {
				super.onRemoveBinding();
				RemoveBindEnterpriseRequest request = new RemoveBindEnterpriseRequest();
				sendRequest(request, Response.class);
				showDefaultLoading();
			}
		});
		enterpriseDialog.show(getSupportFragmentManager(), "removeEnterprise");
	}
}
