/*
 * Collects the remaining registration data for a phone number passed in the intent: a password, an
 * optional avatar and a park. On create it starts AMap high-accuracy location. A fix posted
 * through locationHandler sends a nearby-parks request and stops locating, and the nearest park in
 * the response becomes the default, which a choice made in ParkListActivity can replace. doNext
 * wraps a RegisterRequest, with a hash of phone plus password, in a FileRequest and attaches the
 * avatar when one was picked. onAttachmentUploaded writes the uploaded image id into that request,
 * and onUploadSucceeded posts a LoginResult and opens the park list.
 */
package cn.telvobex.feparks.function.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.UserInfoBinding;
import cn.telvobex.feparks.model.event.LoginResult;
import cn.telvobex.feparks.model.protocol.ParksListRequest;
import cn.telvobex.feparks.model.protocol.ParksListResponse;
import cn.telvobex.feparks.model.protocol.RegisterRequest;
import cn.telvobex.feparks.model.protocol.RegisterResponse;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.location.LocationFormatter;
import cn.telvobex.support.gallery.TakePhotoHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestContent;
import cn.telvobex.support.utils.BitmapUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.Sha1Utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册- 填写用户信息
 */
public class UserInfoActivity extends BaseActivity implements TakePhotoHandler.ImagePickerCallback,
		AMapLocationListener {

	/**
	 * Intent extra key, read once in onCreate into phoneNo.
	 */
	public static String EXTRA_PHONE_NO = "PHONE_NO_PARAM";

	private UserInfoBinding binding;

	private TakePhotoHandler galleryHelper;
	/**
	 * Set only when the picked image decodes to a bitmap; doNext attaches a file only when this is
	 * non-null.
	 */
	private String imagePath;

	/**
	 * Holds either the nearest park from ParksListResponse or the park picked in ParkListActivity,
	 * whichever arrived last; null leaves parkscode empty.
	 */
	private ParkVO selectedPark;

	public static Intent createIntent(Context context, String phone) {
		Intent intent = new Intent(context, UserInfoActivity.class);
		intent.putExtra(EXTRA_PHONE_NO, phone);
		return intent;
	}

	/**
	 * Used as username, as phone and as the prefix of the hashed password; null if the intent had
	 * no extra.
	 */
	private String phoneNo;

	private AMapLocationClient locationClient = null;

	private AMapLocationClientOption locationOption = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		phoneNo = getIntent().getStringExtra(EXTRA_PHONE_NO);
		binding = DataBindingUtil.setContentView(this, R.layout.register_user_info);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		// Returns true, consuming the event, only for an Enter key event; other editor actions
		// return false and keep their default handling.
		binding.imeActionEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				return (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
			}
		});

		galleryHelper = new TakePhotoHandler(this);
		galleryHelper.setCallback(this);
		galleryHelper.setOptions(true, true);

		// 高德初始化
		initLocation();
		// initLocation must run first, because startLocating uses both the client and the option
		// it creates.
		startLocating();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears queued messages so a late fix cannot send a parks request after destroy, then
		// releases the AMap client.
		locationHandler.removeCallbacksAndMessages(null);
		if (null != locationClient) {
			locationClient.onDestroy();
			locationClient = null;
			locationOption = null;
		}
	}

	private void initLocation() {
		locationClient = new AMapLocationClient(getApplicationContext());
		locationOption = new AMapLocationClientOption();
		// 设置定位模式为高精度模式
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// 设置定位监听
		locationClient.setLocationListener(this);
	}

	private void startLocating() {
		configLocationOption();
		// The option is configured before it is handed to the client: addresses on, GPS not
		// preferred, 1000 ms interval.
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();
		// Posts what 0 to mark the start; the handler takes no action for it.
		locationHandler.sendEmptyMessage(0);
	}

	private void configLocationOption() {
		locationOption.setNeedAddress(true);
		locationOption.setGpsFirst(false);
		locationOption.setInterval(1000);
	}

	/**
	 * Overrides dispatchMessage, so all routing happens here rather than in handleMessage. The
	 * what 1 message carries the AMapLocation in obj, and what 2 is only logged.
	 */
	Handler locationHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			// 开始定位
			case 0:
				break;
			// 定位完成
			case 1:
				AMapLocation location = (AMapLocation) msg.obj;
				String result = LocationFormatter.format(location);
				Log.e("dd", "c=====" + location + "      result=============" + result);
				// On a non-null fix the parks request uses its longitude and latitude with request
				// type "1", then onTopicLoaded stops further updates.
				if (null != location) {
					ParksListRequest request = new ParksListRequest();
					request.setLng(location.getLongitude());
					request.setLat(location.getLatitude());
					request.setRequestType("1");
					sendRequest(request, ParksListResponse.class);
					onTopicLoaded();
				}

				break;
			// 停止定位
			case 2:
				Log.d("dd", "t=====");
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Stops the client and posts what 2, which only logs.
	 */
	public void onTopicLoaded() {
		locationClient.stopLocation();
		locationHandler.sendEmptyMessage(2);
	}

	@Override
	protected void onRequestSucceeded(Request request, Response response) {
		super.onRequestSucceeded(request, response);
		if (request instanceof ParksListRequest) {
			ParksListResponse temp = (ParksListResponse) response;
			// 缺省默认值，最近的园区
			if (null != temp.getNearbyParksList() && temp.getNearbyParksList().size() > 0) {
				selectedPark = (ParkVO) temp.getNearbyParksList().get(0);
			}
		}
	}

	@Override
	protected void onUploadSucceeded(FileRequest request, Response response) {
		super.onUploadSucceeded(request, response);
		dismissLoadingDialog();
		// The cast relies on doNext uploading with RegisterResponse.class. The LoginResult is
		// posted on the default EventBus before the park list opens with false, unlike the true
		// passed by toParkList.
		RegisterResponse temp = (RegisterResponse) response;
		RegisterRequest requestContent = (RegisterRequest) request.getRequestContent();
		EventBus.getDefault().post(new LoginResult(temp));

		startActivity(ParkListActivity.newIntent(this, false));
		ToastUtils.showToast("注册成功，请选择关注的园区");
		finish();
	}

	@Override
	protected void onAttachmentUploaded(FileRequest request, AttachmentUpdateResponse response) {
		// Stores the returned attachment id as the header icon of the same RegisterRequest held in
		// the FileRequest.
		RegisterRequest requestContent = (RegisterRequest) request.getRequestContent();
		String id = response.getId();
		requestContent.setHeaderIcon(id);
	}

	@Override
	public void onImagesSelected(List<String> images) {
		try {
			// Only the first path is used. If the bitmap is null, or an exception is printed and
			// swallowed, the previous avatar and imagePath stay as they were.
			Bitmap bm = BitmapUtils.loadBitmap(images.get(0));
			if (bm != null) {
				binding.avatarImg.setImageBitmap(bm);
				imagePath = images.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void close(View view) {
		finish();
	}

	/**
	 * Only the password pair is checked here; on error the message is toasted and nothing is sent.
	 */
	public void doNext(View view) {
		String error = StringUtils.validatePassword(binding.passwordEdit.getText().toString(), binding.confirmPasswordEdit
				.getText().toString());
		if (error != null) {
			ToastUtils.showToast(error);
			return;
		}

		// The FileRequest is always created; without an avatar it has no file content and carries
		// only the register request.
		FileRequest fileRequest = new FileRequest();
		if (imagePath != null) {
			FileRequestContent content = new FileRequestContent();
			List<String> imagePaths = new ArrayList<>();
			imagePaths.add(imagePath);
			content.setFiles(imagePaths);

			fileRequest.setFileContent(content);
		}

		RegisterRequest request = new RegisterRequest();

		request.setUsername(phoneNo);

		// SHA-1 of phone followed by password, the same form the reset screen sends.
		request.setPassword(Sha1Utils.sha1(phoneNo + binding.passwordEdit.getText().toString()));

		request.setPhone(phoneNo);
		// 移除昵称该项
		request.setNickname("");

		// An empty parkscode is sent when no park is selected or the selected park has an empty
		// code.
		String parksCode = "";
		if (null != selectedPark && StringUtils.isNotEmpty(selectedPark.getParkscode())) {
			parksCode = selectedPark.getParkscode();
		}
		request.setParkscode(parksCode);

		fileRequest.setRequestContent(request);
		uploadFile(fileRequest, RegisterResponse.class);
		showDefaultLoading();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// ParkListActivity results replace selectedPark and show its name, and a cancelled pick
		// keeps the current park; every other request code goes to galleryHelper.
		if (requestCode == ParkListActivity.REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				selectedPark = (ParkVO) data.getSerializableExtra(ParkListActivity.EXTRA_CHOOSE_PARK);
				binding.parkNameTxt.setText(selectedPark.getParksname());
				binding.parkNameTxt.setTextColor(getResources().getColor(R.color.primary_text));
			}
		} else {
			galleryHelper.onActivityResult(requestCode, resultCode, data, this);
		}
	}

	public void takePhoto(View view) {
		galleryHelper.takePhoto();
	}

	public void toParkList(View view) {
		// Opened with true; the chosen park comes back through onActivityResult.
		startActivityForResult(ParkListActivity.newIntent(this, true), ParkListActivity.REQUEST_CODE);
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// AMap delivers fixes here; a non-null one is forwarded as what 1 so locationHandler does
		// the work.
		if (amapLocation != null) {
			Message locMsg = locationHandler.obtainMessage();
			locMsg.obj = amapLocation;
			locMsg.what = 1;
			locationHandler.sendMessage(locMsg);
		} else {
			Log.e("AmapError", "location Error, location is null");
		}
	}
}
