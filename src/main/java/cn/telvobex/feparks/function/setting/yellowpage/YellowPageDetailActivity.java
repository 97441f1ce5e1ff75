/*
 * Shows one yellow-page entry. createIntent puts the entry under a private key, and onCreate reads
 * it back and binds it to the yellow_page_header layout.
 */
package cn.telvobex.feparks.function.setting.yellowpage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.YellowPageHeaderBaseBinding;
import cn.telvobex.feparks.model.vo.YellowPageVO;
import cn.telvobex.support.component.BaseActivity;

/**
 * One yellow-page entry (a tapped row of the yellow pages): its header with name, logo and phone.
 */
public class YellowPageDetailActivity extends BaseActivity {

    private static final String EXTRA_YELLOW_PAGE = "yellowPage";

    public static Intent createIntent(Context context, YellowPageVO yellowPage) {
        Intent intent = new Intent(context, YellowPageDetailActivity.class);
        intent.putExtra(EXTRA_YELLOW_PAGE, yellowPage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YellowPageHeaderBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.yellow_page_header);
        // If the activity is started without the extra, the binding receives null.
        binding.setYellowPage((YellowPageVO) getIntent().getSerializableExtra(EXTRA_YELLOW_PAGE));
        // Fills the views now rather than at the next frame.
        binding.executePendingBindings();
    }
}
