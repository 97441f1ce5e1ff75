/*
 * Talks to the door service over HTTP through one shared OkHttpClient. An interceptor on that
 * client stamps every request with the app's User-Agent, and each connect, read and write phase
 * gives up after 10 seconds. login posts a JSON body built by the caller and hands the returned
 * client id to a LoginCallback. fetchDevices takes a client id, such as the one login returns,
 * asks for that user's devices and flattens each device's readers into DeviceBean objects for a
 * DeviceListCallback. Both calls are asynchronous, so their callbacks run on OkHttp's worker
 * thread, not on the caller's thread.
 */
package cn.telvobex.feparks.function.door.api;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.telvobex.feparks.model.protocol.door.DevResponse;
import cn.telvobex.feparks.model.protocol.door.DevVO;
import cn.telvobex.feparks.model.protocol.door.LoginResponse;
import cn.telvobex.feparks.model.protocol.door.ReaderVO;
import cn.telvobex.feparks.model.vo.door.DeviceBean;
import cn.telvobex.support.http.UserAgent;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;


import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DoorApi {

  private Handler mainHandler;
  private OkHttpClient client;

  /**
   * Created lazily by getInstance. It is volatile so that a thread which sees it non-null also
   * sees a fully built client.
   */
  private static volatile DoorApi instance;

  /**
   * The interceptor is a static field, set when the class loads, so it is already non-null here. A
   * timeout in any phase reaches the callbacks through onFailure.
   */
  public DoorApi(Context context) {
    mainHandler = new Handler(context.getMainLooper());
    client =
        new OkHttpClient()
            .newBuilder()
            .addInterceptor(userAgentInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
  }

  /**
   * Results of login. Both methods are called on OkHttp's background thread, so the receiver must
   * post any UI work to the main thread.
   */
  public interface LoginCallback {
    void onLoginSuccess(String clientId);

    void onLoginFailed(String errorMsg);
  }

  /**
   * Results of fetchDevices, delivered on the same background thread as LoginCallback.
   */
  public interface DeviceListCallback {
    void onDevicesLoaded(ArrayList<DeviceBean> deviceList);

    void onDevicesFailed(String errorMsg);
  }

  /**
   * Only the first call's context is used; later calls return the existing instance and ignore
   * their argument. The application context is kept so the singleton does not hold on to an
   * Activity.
   */
  public static DoorApi getInstance(Context context) {
    // 只有在第一次创建实例时才进入同步块
    if (instance == null) {
      synchronized (DoorApi.class) {
        // 在同步块内再次检查实例是否已经创建
        if (instance == null) {
          instance =
              new DoorApi(context.getApplicationContext()); // 使用 getApplicationContext()
        }
      }
    }
    return instance;
  }

  /**
   * Rebuilds each outgoing request with a single User-Agent header. removeHeader drops any value
   * already set, so addHeader leaves exactly one header instead of two.
   */
  private static Interceptor userAgentInterceptor =
      new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
          Request originalRequest = chain.request();
          Request requestWithUserAgent =
              originalRequest
                  .newBuilder()
                  .removeHeader("User-Agent")
                  .addHeader("User-Agent", UserAgent.getUserAgent())
                  .build();
          return chain.proceed(requestWithUserAgent);
        }
      };

  /** The door service's address; the app's hidden debug setting (debug_url) points it at a test host. */
  private static String host() {
    String debug = PreferenceHelper.getInstance().getString("debug_url", "");
    return StringUtils.isNotEmpty(debug) ? debug : "https://www.doormaster.me:9099";
  }

  /**
   * Sends a GET for the user's devices, passing the given id as the client_id query parameter.
   */
  public void fetchDevices(String clientId, DeviceListCallback callback) {
    String url =
        host() + "/doormaster/users/userinfo/rid?client_id=" + clientId;
    Request request = new Request.Builder().url(url).build();
    client
        .newCall(request)
        .enqueue(
            new Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                if (callback != null) {
                  callback.onDevicesFailed(e.getMessage());
                }
              }

              @Override
              public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is turned into a failure. The response is closed first because
                // its body will not be read, then the same onFailure path reports the status.
                if (!response.isSuccessful()) {
                  response.close();
                  onFailure(call, new IOException("Unexpected code " + response));
                  return;
                }
                String resultStr = response.body().string();
                Log.d("dd", response.code() + "========");
                DevResponse result = JsonUtils.fromJson(resultStr, DevResponse.class);
                // When the parsed response carries no data, neither callback is called.
                if (result.getData() != null) {
                  ArrayList<DeviceBean> deviceList = new ArrayList<>();
                  // Makes one bean per reader and copies the parent device's show name onto each.
                  // For example, two devices with 3 readers and 1 reader give 4 beans, and a
                  // device with an empty reader list adds none.
                  for (DevVO dev : result.getData()) {
                    for (ReaderVO reader : dev.getReader()) {
                      DeviceBean bean = new DeviceBean();
                      bean.setDevSn(reader.getReader_sn());
                      // The MAC is stored in upper case, whatever case the service sends it in.
                      bean.setDevMac(reader.getReader_mac().toUpperCase());
                      bean.setDevType(reader.getDev_type());
                      bean.seteKey(reader.getEkey());
                      bean.setPrivilege(reader.getPrivilege());
                      bean.setOpenType(reader.getOpen_type());
                      bean.setVerified(reader.getVerified());
                      bean.setStartDate(reader.getStart_date());
                      bean.setEndDate(reader.getEnd_date());
                      bean.setUseCount(reader.getUse_count());
                      bean.setShowname(dev.getShow_name());
                      deviceList.add(bean);
                    }
                  }

                  if (callback != null) {
                    callback.onDevicesLoaded(deviceList);
                  }
                }
              }
            });
  }

  /**
   * Posts requestBodyJson unchanged as a UTF-8 JSON body; the caller is responsible for its
   * content.
   */
  public void login(String requestBodyJson, LoginCallback callback) throws IOException {
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    RequestBody requestBody = RequestBody.create(JSON, requestBodyJson);

    Request request =
        new Request.Builder()
            .url(host() + "/doormaster/connection")
            .post(requestBody)
            .build();

    client
        .newCall(request)
        .enqueue(
            new Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                if (callback != null) {
                  callback.onLoginFailed(e.getMessage());
                }
              }

              @Override
              public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                  response.close();
                  onFailure(call, new IOException("Unexpected code " + response));
                  return;
                }

                if (callback != null) {
                  String resultStr = response.body().string();
                  Log.d("dd", response.code() + "========");
                  LoginResponse result = JsonUtils.fromJson(resultStr, LoginResponse.class);
                  // A ret of 0 means success and yields data.client_id. Any other ret is reported
                  // as a wrong username or password, whatever its value.
                  if (result.getRet() == 0) {
                    callback.onLoginSuccess(result.getData().getClient_id());
                  } else {
                    callback.onLoginFailed("用户名或密码不正确。");
                  }
                }
              }
            });
  }
}
