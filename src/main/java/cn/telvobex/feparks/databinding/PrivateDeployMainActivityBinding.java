/*
 * Holds four final views of a private deployment screen, one code field and three tappable texts;
 * the constructor stores them as given and passes the component, root and field count to
 * ViewDataBinding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the private-deployment screen (private_deploy_main_activity): park code, scan, choose a park, start.
 */
public abstract class PrivateDeployMainActivityBinding extends ViewDataBinding {
    public final EditText etCode;
    public final TextView btnScan;
    public final TextView btnChoosePark;
    public final TextView tvStart;

    /**
     * Views are stored without a check, so a null argument stays null.
     */
    protected PrivateDeployMainActivityBinding(Object bindingComponent, View root, int localFieldCount, EditText etCode, TextView btnScan, TextView btnChoosePark, TextView tvStart) {
        super(bindingComponent, root, localFieldCount);
        this.etCode = etCode;
        this.btnScan = btnScan;
        this.btnChoosePark = btnChoosePark;
        this.tvStart = tvStart;
    }
}
