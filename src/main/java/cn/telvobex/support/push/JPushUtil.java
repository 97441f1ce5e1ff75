/*
 * Keeps this device's JPush alias and tags in step with the signed-in user and park, sending each
 * request from a short-lived thread after a delay. The public methods build a tag set (online,
 * do-not-disturb, logout) or start an alias request. setJpushTags and setJPushAlias then resume
 * push if it is stopped and start a TagsThread or AliasThread. The SDK answers through
 * PushMessageReceiver, which calls checkJPushTag or checkJPushAlias, and an empty result there
 * schedules a retry 10 seconds later. All state lives in one lazily created singleton, shared by
 * the callers and the worker threads.
 */
package cn.telvobex.support.push;

import android.text.TextUtils;
import android.util.Log;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.Md5Utils;
import cn.telvobex.support.utils.UserManager;
import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

public class JPushUtil {
    private static JPushUtil jpushutil;
    private String token = "" ;
    private Set<String> tagsset = new HashSet<>();
    /**
     * Alias requests left. Each setJPushAlias call takes one and nothing here restores it, so at
     * most six alias requests are ever sent: the first plus up to five retries.
     */
    private int count = 6 ;
    private int countTag = 6;
    private static String ONLINE="ONLINE";
    private static String DISTURB_OFF="DISTURB_OFF";

    private JPushUtil (){
    }
    public static JPushUtil getJPushUtil(){
        if(jpushutil == null){
            jpushutil = new JPushUtil();
        }
        return jpushutil ;
    }
    /**
     * 设置用户退出登录标签
     */
    public void logoutPush(){
        Set<String> set = new HashSet<>();
        // The logout set holds only "0", with neither the online tag nor the park tag.
        set.add("0");
        setJpushTags(set, 200);
    }
    /**
     *勿扰模式标签
     */
    public void setDisturbTag() {
        Set<String> set = new HashSet<>();
        set.add(ONLINE);
        set.add(DISTURB_OFF);
        set.add(getTagCode());
        setJpushTags(set, 200);
    }
    //设置用户别名
    public void setJPushAlias() {
        setJPushAlias(200);
    }
    //设置在线标签
    public void setOnLineTag() {
        Set<String> set = new HashSet<>();
        set.add(ONLINE);
        set.add(getTagCode());
        setJpushTags(set, 200);
    }

    /**
     * 园区标签：MD5("PARKS_" + 园区编码 [+ "_" + 用户推送标签])
     * @return
     */
    private String getTagCode() {
        // Example: park code A1 and user tag vip give md5("PARKS_A1_vip"). With no user, or an
        // empty tag, it is md5("PARKS_A1").
        String code = "PARKS" + "_" + UserManager.getInstance().getParkCode2();
        UserVO userVO = UserManager.getInstance().getUser();
        if (userVO != null && !TextUtils.isEmpty(userVO.getJpushTag())) {
            return Md5Utils.md5(code + "_" + userVO.getJpushTag(), "UTF-8");
        } else {
            return Md5Utils.md5(code, "UTF-8");
        }
    }
    //校验别名设置结果，失败则重试
    void checkJPushAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            // An empty alias means the set call did not take, so it is retried after 10 s,
            // spending one more unit of the count budget.
            JPushUtil.getJPushUtil().setJPushAlias(10000);
        } else {
            Log.i("JIGUANG-JPush", "push-注册成功-getalias():" + alias);
        }
    }
    //校验标签设置结果，失败则重试
    void checkJPushTag(Set<String> set) {
        // An empty tag result resends the online and park tags after 10 s. These retries draw on
        // no counter.
        if (set.isEmpty()) {
            Set<String> set_tag = new HashSet<>();
            set_tag.add(ONLINE);
            set_tag.add(getTagCode());
            setJpushTags(set_tag, 10000);
        } else {
            int size = set.size();
            Log.i("JIGUANG-JPush", "push-注册成功-getTag():" + JsonUtils.toJsonString(set));
        }
    }
    /**
     * 延时操作
     * @param sleeptime
     */
    private void setJPushAlias(int sleeptime) {
        if (count <= 0) {//保证最多只获取6次
            return;
        }
        // The token is kept in the field and read by AliasThread only when its delay ends, so a
        // later call made before then changes what an earlier thread sends.
        token = AppInfo.getDeviceToken();
        if (JPushInterface.isPushStopped(AppInfo.getContext())) { //极光推送是否停止
            JPushInterface.resumePush(AppInfo.getContext());// 恢复推送
        }
        new AliasThread(sleeptime).start();
        count--;
    }

    class AliasThread extends Thread {
        private int sleeptime;
        private AliasThread(int sleeptime) {
            this.sleeptime = sleeptime;
        }
        @Override
        public void run() {
            try {
                Thread.sleep(sleeptime);
                // 101 is the sequence number the SDK echoes back in its alias result callback.
                JPushInterface.setAlias(AppInfo.getContext(), 101, token);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 极光推送--设置标签-传人标签用户
     * @param set
     * @param sleeptime
     */
    private void setJpushTags(Set<String> set, int sleeptime) {
        if (set == null) {
            return;
        }
        // The set is stored in the shared field rather than passed to the thread, so each thread
        // sends whichever set was stored last when its delay ends.
        tagsset = set;
        if (JPushInterface.isPushStopped(AppInfo.getContext())) {
            JPushInterface.resumePush(AppInfo.getContext());
        }
        new TagsThread(sleeptime).start();
    }
    class TagsThread extends Thread {
        private int sleeptime;

        private TagsThread(int sleeptime) {
            this.sleeptime = sleeptime;
        }
        @Override
        public void run() {
            try {
                Thread.sleep(sleeptime);
                JPushInterface.setTags(AppInfo.getContext(), 100, tagsset);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
