/*
 * Shows a toast on every model failure after the parent handler's own failure handling runs. The
 * toast shows the server's error message when it is non-empty and otherwise the generic net_error
 * string resource.
 */
package cn.telvobex.feparks.api;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.ModelResponseHandler;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

public class BaseModelHandler<T extends Response> extends ModelResponseHandler<T> {

    @Override
    public void onModelFailure(String errorCode, String errorMessage) {
        // Runs the base class handling first, so the toast comes after it.
        super.onModelFailure(errorCode, errorMessage);
        if (StringUtils.isNotEmpty(errorMessage)) {
            ToastUtils.showToast(errorMessage);
        } else {
            ToastUtils.showToast(R.string.net_error);
        }
    }
}
