/*
 * Mutable holder pairing an Android View and Intent with a request code and enabled and checked
 * flags. Both flags start false and the request code starts at 0.
 */
package cn.telvobex.feparks.model.event;

import android.content.Intent;
import android.view.View;

public class ViewState {

    private int requestCode;
    private boolean enabled = false;
    private boolean checked = false;
    private View view;
    private Intent intent;

    public ViewState() {

    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * The intent can be stored, but this class has no getter for it.
     */
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public View getView() {
        return view;
    }
}
