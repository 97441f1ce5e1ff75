/*
 * Shows the service hall: it requests all applications, sorts the returned items into two banner
 * lists and renders them as titled four-column grids inside contentLayout. Items whose isUse is
 * "1" go to userBanners and the rest go to allBanners; floors of type "114" and "101" are skipped.
 * Users of type "1" or "2" see one enterprise section holding both lists. Other users see a
 * service section of userBanners followed by an enterprise section of allBanners. A topic-follow
 * reply posts a DelayedEvent and hides the loading dialog.
 */
package cn.telvobex.feparks.function.perhomev4;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PerServiceNewBinding;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.perhomev4.adapter.ServiceItemAdapter;
import cn.telvobex.feparks.function.personalhome.PersonalBannerAdapter;
import cn.telvobex.feparks.function.topicv4.TopicAddActivity;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationRequest;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.banner.BannerVO;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceHallFragment extends BaseFragment<PerServiceNewBinding> {

    private AllApplicationRequest applicationRequest = new AllApplicationRequest();

    private boolean headerAdded = true;

    private ServiceItemAdapter serviceAdapter;
    private ServiceItemAdapter enterpriseAdapter;
    private RecyclerView serviceRecycler;
    private RecyclerView enterpriseRecycler;
    /**
     * allBanners holds items not in use and userBanners those marked in use; collectFloors empties
     * both on each all-applications reply before they are refilled.
     */
    private ArrayList<BannerVO> allBanners = new ArrayList<>();
    private ArrayList<BannerVO> userBanners = new ArrayList<>();

    private AllApplicationResponse allApplicationResponse;

    private Map<Integer, List<TopicVO>> topicCache = new HashMap<>();
    public static String PRAM_TYPE_KEY = "PRAM_TYPE";
    public static String PRAM_TYPE_VO_KEY = "PRAM_TYPE_VO";

    @Override
    public int getLayout() {
        return R.layout.per_service_new;
    }

    @Override
    public void initFragment() {
        // The layout is built only when this request's reply reaches onResponse; until then
        // contentLayout shows nothing from this class.
        request(applicationRequest, AllApplicationResponse.class);
        setTitle("客服中心");

        binding.addTopicButton.setOnClickListener(this::onAddTopicClicked);
        binding.addTopicButton.setBackgroundTintList(DrawableUtil.createColorStateList(Color.parseColor("#1b4f60"), DrawableUtil.getThemeColor()));
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        String json = new Gson().toJson(response);

        if (request instanceof AllApplicationRequest) {
            allApplicationResponse = (AllApplicationResponse) response;
            // collectFloors must run first because it clears both lists; collectServiceHalls only
            // appends to them.
            topicCache.clear();
            collectFloors(allApplicationResponse.getOverlyList());
            collectServiceHalls(allApplicationResponse.getOhList());
            refreshViews();
        } else if (request instanceof TopicFollowRequest) {
            DelayedEvent event = new DelayedEvent(5);
            EventBus.getDefault().post(event);
            hiddenLoadingDialog();

            TopicFollowRequest topicFollowRequest = (TopicFollowRequest) request;
        }
    }

    private void refreshViews() {
        // Clearing first means a repeated reply replaces the sections instead of stacking new ones
        // below the old.
        binding.contentLayout.removeAllViews();
        String userType = UserManager.getInstance().getUser().getUserType();
        if ("1".equals(userType) || "2".equals(userType)) {
            // For user types "1" and "2" the not-in-use items are appended after the in-use ones,
            // so the single enterprise grid lists in-use items first. Example: 3 in use and 5 not
            // gives one grid of 8.
            userBanners.addAll(allBanners);
            addEnterpriseSection(getActivity(), userBanners, binding.contentLayout, false);
        } else {
            // addServiceSection clears the layout again and hides it when userBanners is empty;
            // addEnterpriseSection then makes it visible again if allBanners has items, so the
            // container stays hidden only when both lists are empty.
            addServiceSection(getActivity(), userBanners, binding.contentLayout, false);
            addEnterpriseSection(getActivity(), allBanners, binding.contentLayout, false);
        }
    }

    private void onAddTopicClicked(View view) {
        startActivity(TopicAddActivity.newIntent(getActivity()));
    }

    /**
     * Each hall child is copied into a new BannerVO with only its image path, name and item code;
     * isUse and other fields are not copied, and each of those three values must be non-null for
     * toString() to succeed.
     */
    private void collectServiceHalls(ArrayList<ServiceHallVO> ohList) {
        for (int i = 0; i < ohList.size(); i++) {
            ServiceHallVO floorVO = ohList.get(i);
            for (int j = 0; j < floorVO.getChildList().size(); j++) {
                BannerVO childFloor = new BannerVO();
                childFloor.setImgPath(floorVO.getChildList().get(j).getImgPath().toString());
                childFloor.setItemname(floorVO.getChildList().get(j).getItemname().toString());
                childFloor.setItemcode(floorVO.getChildList().get(j).getItemcode().toString());

                // Only an isUse of exactly "1" counts as in use; null or any other value sends the
                // item to allBanners.
                if (floorVO.getChildList().size() > 0 && "1".equals(floorVO.getChildList().get(j).getIsUse())) {
                    userBanners.add(childFloor);
                } else {
                    allBanners.add(childFloor);
                }
            }
        }
    }

    private void collectFloors(List<FloorVO> floorList) {
        allBanners.clear();
        userBanners.clear();
        for (int i = 0; i < floorList.size(); i++) {
            FloorVO floorVO = floorList.get(i);
            // Floors of type "114" and "101" add no items; for every other floor the od list items
            // go into the lists as the same objects, not copies.
            if ("114".equals(floorVO.getType()) || "101".equals(floorVO.getType())) {
                continue;
            }
            for (int j = 0; j < floorVO.getOdList().size(); j++) {
                BannerVO childFloor = floorVO.getOdList().get(j);
                if (floorVO.getOdList().size() > 0 && "1".equals(floorVO.getOdList().get(j).getIsUse())) {
                    userBanners.add(childFloor);
                } else {
                    allBanners.add(childFloor);
                }
            }
        }
    }

    /**
     * Clears the layout before adding its grid, so it must run before addEnterpriseSection
     * whenever both are used; if it ran later it would remove the enterprise grid.
     */
    private void addServiceSection(Context mContext, ArrayList<BannerVO> allApps, LinearLayout layout, boolean isAddTopMargins) {
        layout.removeAllViews();
        // An empty list hides the whole container, not only this section.
        if (allApps.size() == 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        PersonalBannerAdapter.OnItemClickListener listener = new PersonalBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BannerVO banner) {
                ModuleNavigator.openBanner(mContext, banner);
            }
        };
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // When true the section gets a 10 dp bottom margin; every call in this class passes false,
        // so sections sit flush.
        if (isAddTopMargins) {
            layoutParams.setMargins(0, 0, 0, DisplayUtil.dpToPxInt(10));
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // The loop runs exactly once; an inflation or lookup failure inside it is printed and the
        // section is simply left out.
        for (int i = 0; i < 1; i++) {
            try {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View convertView = inflater.inflate(R.layout.new_service_list_header, null);
                TextView title = (TextView) convertView.findViewById(R.id.title);

                title.setText(getString(R.string.sy_gzfw));
                serviceAdapter = new ServiceItemAdapter(getActivity(), allApps);
                serviceRecycler = (RecyclerView) convertView.findViewById(R.id.recycler_view);
                // Items are laid out four per row, so for example 9 items fill three rows with one
                // item in the last.
                serviceRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
                serviceRecycler.setAdapter(serviceAdapter);
                // A fixed size and disabled nested scrolling make the grid show all its rows and
                // leave scrolling to its parent.
                serviceRecycler.setHasFixedSize(true);
                serviceRecycler.setNestedScrollingEnabled(false);
                layout.addView(convertView, layoutParams);
                headerAdded = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void addEnterpriseSection(Context mContext, ArrayList<BannerVO> allApps, LinearLayout layout, boolean isAddTopMargins) {
        // Unlike addServiceSection, an empty list returns without clearing or hiding the
        // container, so anything already added stays visible.
        if (allApps.size() == 0) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
        PersonalBannerAdapter.OnItemClickListener listener = new PersonalBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BannerVO banner) {
                ModuleNavigator.openBanner(mContext, banner);
            }
        };
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isAddTopMargins) {
            layoutParams.setMargins(0, 0, 0, DisplayUtil.dpToPxInt(10));
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        for (int i = 0; i < 1; i++) {
            try {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View convertView = inflater.inflate(R.layout.new_service_list_header, null);
                TextView title = (TextView) convertView.findViewById(R.id.title);

                title.setText(getString(R.string.sy_qyzs));
                // The adapter holds the passed list itself, so for user types "1" and "2" this
                // grid is backed by userBanners.
                enterpriseAdapter = new ServiceItemAdapter(getActivity(), allApps);
                enterpriseRecycler = (RecyclerView) convertView.findViewById(R.id.recycler_view);
                enterpriseRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
                enterpriseRecycler.setAdapter(enterpriseAdapter);
                enterpriseRecycler.setHasFixedSize(true);
                enterpriseRecycler.setNestedScrollingEnabled(false);
                layout.addView(convertView, layoutParams);
                headerAdded = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
