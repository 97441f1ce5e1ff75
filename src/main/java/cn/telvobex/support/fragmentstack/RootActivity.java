/*
 * Base activity that applies a stored language choice to its context and can route navigation
 * through a fragment stack. A subclass returns a FragmentConfig from createFragmentConfig to get a
 * StackHelper, and initData runs after that helper is set up. Back presses go to the helper and
 * other keys to an optional KeyEventHandler.
 */
package cn.telvobex.support.fragmentstack;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.telvobex.feparks.function.setting.LanguageHelper;
import cn.telvobex.feparks.function.setting.LanguageUtils;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class RootActivity extends RxAppCompatActivity {

    public StackHelper stackHelper;

    public KeyEventHandler keyHandler;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only the flags zh_CN, zh_HK and zh_TW pass through. Any other flag, or none, wraps the
        // context with an empty language string.
        String languageFlag = LanguageUtils.getLanguage(newBase);
        String lang = "";
        if (!TextUtils.isEmpty(languageFlag)) {
            if (languageFlag.equals("zh_CN")) {
                lang = "zh_CN";
            } else if (languageFlag.equals("zh_HK")) {
                lang = "zh_HK";
            } else if (languageFlag.equals("zh_TW")) {
                lang = "zh_TW";
            }
        }

        super.attachBaseContext(LanguageHelper.wrapContext(newBase, lang));
    }

    public void initData(Bundle bundle) {
    }

    //在这个方法中返回FragmentConfig
    public FragmentConfig createFragmentConfig() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is built before initData, so subclasses can already use stackHelper there. A
        // null config leaves it null.
        FragmentConfig fragmentHelper = createFragmentConfig();
        if (fragmentHelper != null) {
            stackHelper = new StackHelper(this);
            stackHelper.init(fragmentHelper);
        }
        initData(savedInstanceState);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when a stack exists; without one it falls through to the default
        // handling. Other keys go to keyHandler when it is set, and its result is returned as is.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (null != stackHelper) {
                    stackHelper.onBackPressed();
                    return true;
                }
                break;

            default:
                return keyHandler != null ? keyHandler.onKeyDown(keyCode, event) : super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

}
