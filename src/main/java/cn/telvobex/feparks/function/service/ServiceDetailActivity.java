/*
 * Shows one progress record, passed in by createIntent as a parcelable OfficeHallServiceItemsVO
 * under extraKey. onCreate reads it once and fills the title, up to three timestamped steps keyed
 * "1" to "3" in its history map, the status flag and the comment block. Nothing is loaded from the
 * network; the screen reflects only what the intent carried.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ServiceDetailBinding;
import cn.telvobex.feparks.model.vo.OfficeHallServiceItemsVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.StringUtils;

public class ServiceDetailActivity extends BaseActivity {


    public ServiceDetailBinding binding;
    public static String extraKey = "vo";
    private OfficeHallServiceItemsVO serviceItem;

    public static Intent createIntent(Context context, OfficeHallServiceItemsVO blogVO) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(extraKey, blogVO);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.service_detail);
        bindToolbar(binding, true);

        setTitleText("进度详情");

        // The intent must carry the item, since its getters are used below with no null check.
        serviceItem = getIntent().getParcelableExtra(extraKey);
        // An empty title is replaced by a fixed placeholder text instead of leaving the view
        // blank.
        if (StringUtils.isNotEmpty(serviceItem.getTitle()))
            binding.titleText.setText(serviceItem.getTitle());
        else binding.titleText.setText("暂无内容!");

        binding.firstTime.setText(serviceItem.getHistoryTime().get("1"));
        // When step 2 or 3 has an empty time, its progress image is swapped for progress_middle or
        // progress_bottom. For example, history {"1": t1, "2": "", "3": ""} swaps both images and
        // leaves the second and third times blank.
        if (StringUtils.isEmpty(serviceItem.getHistoryTime().get("2")))
            binding.middleProgress.setImageResource(R.drawable.progress_middle);
        if (StringUtils.isEmpty(serviceItem.getHistoryTime().get("3")))
            binding.bottomProgress.setImageResource(R.drawable.progress_bottom);
        binding.secondTime.setText(serviceItem.getHistoryTime().get("2"));
        binding.thirdTime.setText(serviceItem.getHistoryTime().get("3"));

        binding.spflagText.setText(serviceItem.getSpflag());
        // Person and time are filled only when a comment exists; otherwise those views keep their
        // layout text.
        if (StringUtils.isEmpty(serviceItem.getCmtContent()))
            binding.commentContent.setText("暂未评论!");
        else {
            binding.commentContent.setText(serviceItem.getCmtContent());
            binding.commentPerson.setText("评论人: " + serviceItem.getCmtPerson());
            binding.commentTime.setText("评论时间: " + serviceItem.getCmttime());


        }
    }
}
