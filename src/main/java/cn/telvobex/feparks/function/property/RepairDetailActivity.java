package cn.telvobex.feparks.function.property;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PropertyRepairDetailBindingBase;
import cn.telvobex.feparks.model.protocol.PropertyRepairDetailRequest;
import cn.telvobex.feparks.model.protocol.PropertyRepairDetailResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

/** One repair order (opened from a push message): requests it by id and binds the reply. */
public class RepairDetailActivity extends BaseActivity {
    private static final String EXTRA_ID = "id";
    private PropertyRepairDetailBindingBase binding;

    public static Intent createIntent(Context context, String id) {
        return new Intent(context, RepairDetailActivity.class).putExtra(EXTRA_ID, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.property_repair_detail);
        PropertyRepairDetailRequest request = new PropertyRepairDetailRequest();
        request.setId(getIntent().getStringExtra(EXTRA_ID));
        sendRequest(request, PropertyRepairDetailResponse.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        binding.setPropertyRepairDetail((PropertyRepairDetailResponse) response);
        binding.executePendingBindings();
    }
}
