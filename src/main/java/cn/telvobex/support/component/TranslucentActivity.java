package cn.telvobex.support.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.main.PersonalHomePageActivity;

/**
 * Invisible step after a login that the server let through with a notice: it opens the home page
 * afresh for the saved user and closes itself.
 */
public class TranslucentActivity extends Activity {

    public static Intent newIntent(Context context) {
        return new Intent(context, TranslucentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent home = new Intent(this, PersonalHomePageActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
        finish();
    }
}
