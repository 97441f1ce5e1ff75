/*
 * Pass-through activity started with a data Uri. When the full Uri text contains both '#' and
 * "url=", the text after the last "url=" is passed to a WidgetEventMapper builder with item code
 * 50 and launched. The activity then finishes whether or not anything was launched.
 */
package cn.telvobex.support.component;

import android.net.Uri;
import android.os.Bundle;

import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

/**
 ** 从链接中取出url参数打开网页,然后关闭此页面
 */
public class HtmlToAppActivity extends BaseActivity {

    private LoginUserManager userManager;
    private String url;
    private String flag;
    private String page;

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);

    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.userManager = new LoginUserManager();
        Uri uri = getIntent().getData();
        String fullUrl = uri.toString();
        url = uri.getQueryParameter("url");
        flag = uri.getQueryParameter("flag");
        page = uri.getQueryParameter("page");

        if(StringUtils.isNotEmpty(fullUrl) && fullUrl.contains("#") && fullUrl.contains("url=")){
            // Takes the raw text after the last "url=", without decoding, so anything that follows
            // is kept too: text ending "#page?url=abc&k=v" gives "abc&k=v".
            String webUrlTemp = fullUrl.substring(fullUrl.lastIndexOf("url=") + 4);
            if(StringUtils.isNotEmpty(webUrlTemp)){
                new WidgetEventMapper.WidgetEventBuilder(this).setItemCodeFromInt(Integer.valueOf(50)).setUrl(webUrlTemp).launch();
            }
        }
        // Finishing in every path keeps this screen from staying visible after it hands off.
        finish();
    }
}
