/*
 * Shows a bottom panel for picking a province, then a city, then a county, loading each list from
 * the server with AreaListRequest. With no preset province and city it loads the top level by an
 * empty parent id; otherwise one request returns the preset province's list, its cities and, where
 * they exist, its counties. The fields level, request and the three lists are shared by every
 * handler: only the response to the request currently held in request is applied, and each
 * response for a child list moves level up by one. A click at level 2, or a level-2 response with
 * no counties, reports the checked province, checked city and county to the listener and pops the
 * back stack.
 */
package cn.telvobex.support.view.address;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressPickerAreaListItemBinding;
import cn.telvobex.feparks.databinding.AddressPickerBinding;
import cn.telvobex.feparks.model.protocol.rushbuy.AreaListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.AreaListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.AreaVO;
import cn.telvobex.support.component.BaseRequestFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class AddressPickerFragment extends BaseRequestFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every view access below depends on it.
     */
    private AddressPickerBinding binding;
    /**
     * The only request whose response or failure is handled; replacing it or setting it to null
     * makes replies to older requests be dropped.
     */
    private AreaListRequest request;

    private List<AreaVO> provinces, cities, counties;
    private AreaAdapter adapter;
    /**
     * Index of the list shown: 0 provinces, 1 cities, 2 counties; -1 before anything loads, so the
     * first root response moves it to 0.
     */
    private int level = -1;

    private OnAreaSelectedListener listener;

    private boolean rootMode;
    private String provinceId, cityId, countyId;
    /**
     * Name of the item last tapped; handleResponse writes it into the tab of the level that item
     * belongs to.
     */
    private String selectedName;

    /**
     * Arguments are read back under the same keys in onCreateView; if either provinceId or cityId
     * is empty there, root mode is forced.
     */
    public static AddressPickerFragment newInstance(boolean rootMode, String provinceId, String cityId, String countyId) {
        AddressPickerFragment fragment = new AddressPickerFragment();
        Bundle args = new Bundle();
        args.putBoolean("PARAM_1", rootMode);
        args.putString("PARAM_2", provinceId);
        args.putString("PARAM_3", cityId);
        args.putString("PARAM_4", countyId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns -1 when no item has the id, including for a null id that matches nothing.
     */
    private int indexOfId(String id, List<AreaVO> list) {
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isEqual(id, list.get(i).getId())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Falls back to 0 when nothing is checked, so the list scrolls to the top.
     */
    private int indexOfChecked(List<AreaVO> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChecked()) {
                return i;
            }
        }

        return 0;
    }

    /**
     * With show false it only moves the tab highlight; with show true it also writes value into
     * the tab of the parent level, shows the tabs up to this level and hides the prompt.
     */
    private void showLevel(int level, boolean show, String value) {
        switch (level) {
            case 0:
                binding.provinceTab.setSelected(true);
                binding.cityTab.setSelected(false);
                binding.countyTab.setSelected(false);

                if (!show)
                    return;

                binding.cityLayout.setVisibility(View.GONE);
                binding.countyLayout.setVisibility(View.GONE);
                break;
            case 1:
                binding.provinceTab.setSelected(false);
                binding.cityTab.setSelected(true);
                binding.countyTab.setSelected(false);

                if (!show)
                    return;

                // At level 1 value is the chosen province's name.
                binding.provinceNameText.setText(value);
                binding.cityLayout.setVisibility(View.VISIBLE);
                binding.countyLayout.setVisibility(View.GONE);
                break;
            case 2:
                binding.provinceTab.setSelected(false);
                binding.cityTab.setSelected(false);
                binding.countyTab.setSelected(true);

                if (!show)
                    return;

                binding.cityNameText.setText(value);
                binding.cityLayout.setVisibility(View.VISIBLE);
                binding.countyLayout.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }

        binding.promptLayout.setVisibility(View.GONE);
    }

    /**
     * Handles the combined reply for a preset province and city: getAreaList holds the provinces,
     * and the province is checked and named from provinceId.
     */
    private void applyInitialData(AreaListResponse response) {
        provinces = response.getAreaList();
        cities = response.getCityList();
        counties = response.getCountyList();

        int index = -1;
        int level = 1;

        int i = indexOfId(provinceId, provinces);
        provinces.get(i).setChecked(true);

        binding.provinceNameText.setText(provinces.get(i).getArea_name());

        // When counties came back the picker opens at level 2 on the county list; otherwise it
        // opens at level 1 on the city list and counties is cleared.
        if (counties != null && counties.size() > 0) {
            level = 2;
            i = indexOfId(cityId, cities);
            cities.get(i).setChecked(true);
            binding.cityNameText.setText(cities.get(i).getArea_name());

            i = indexOfId(countyId, counties);
            if (i != -1)
                counties.get(i).setChecked(true);

            adapter.resetItems(counties);
            // A county id absent from the list leaves the county tab blank and nothing checked.
            binding.countyNameText.setText(i != -1 ? counties.get(i).getArea_name() : "");

            index = i;
        } else {
            i = indexOfId(cityId, cities);
            cities.get(i).setChecked(true);
            binding.cityNameText.setText(cities.get(i).getArea_name());

            counties = null;

            adapter.resetItems(cities);
            index = i;
        }

        this.level = level;
        binding.areaListView.setSelection(index);
        // show is false, so only the tab highlight changes here.
        showLevel(this.level, false, "");
    }

    /**
     * An empty id asks for the top level, as in root mode.
     */
    private void requestChildren(String id) {
        request = new AreaListRequest();
        request.setArea_parent_id(id);

        request(request, AreaListResponse.class);
    }

    private void requestByProvinceCity(String provinceId, String cityId) {
        request = new AreaListRequest();
        request.setProvince_id(provinceId);
        request.setCity_id(cityId);

        request(request, AreaListResponse.class);
    }

    private Animation createSlideInAnimation() {
        // Moves the panel up from one full own height below into place in 200 ms.
        TranslateAnimation tan = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f
        );
        tan.setDuration(200);
        return tan;
    }

    private Animation createSlideOutAnimation() {
        TranslateAnimation tan = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f
        );
        tan.setDuration(200);
        // Keeps the panel at its end position once the slide-out finishes.
        tan.setFillAfter(true);
        return tan;
    }

    private Animation createFadeInAnimation() {
        AlphaAnimation aan = new AlphaAnimation(0, 1);
        aan.setDuration(300);
        return aan;
    }

    private Animation createFadeOutAnimation() {
        AlphaAnimation aan = new AlphaAnimation(1, 0);
        aan.setDuration(300);
        aan.setFillAfter(true);
        return aan;
    }

    @Override
    protected void onRequestSuccess(Request request, Response response) {
        super.onRequestSuccess(request, response);

        // Replies to replaced or cancelled requests are ignored.
        if (request != this.request) {
            return;
        }

        binding.loadingMask.hide();

        AreaListResponse areaListResponse = (AreaListResponse) response;
        // A reply with both a non-empty area list and a non-empty city list is taken as preset
        // data; any other reply is the child list of the next level. For example, the root reply
        // holds provinces with no cities, so it goes to handleResponse and level goes from -1 to
        // 0.
        if (areaListResponse.getAreaList() != null && areaListResponse.getAreaList().size() > 0
                && areaListResponse.getCityList() != null && areaListResponse.getCityList().size() > 0) {
            applyInitialData(areaListResponse);
        } else {
            handleResponse(areaListResponse);
        }
    }

    @Override
    protected void onRequestFailure(Request request, String code, String message) {
        // This return comes before super, so the base class never sees failures of stale requests.
        if (request != this.request) {
            return;
        }

        super.onRequestFailure(request, code, message);

        // The error mask appears only when nothing has loaded yet; otherwise the list on screen
        // stays usable.
        if (provinces == null && cities == null && counties == null) {
            binding.loadingMask.showErrorDefault();
        }
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Any view not matched below, such as the prompt layout, selects the province level.
        int targetLevel = 0;
        switch (view.getId()) {
            case R.id.city_layout:
                targetLevel = 1;
                break;
            case R.id.county_layout:
                targetLevel = 2;
                break;
        }

        List<AreaVO> list = listForLevel(targetLevel);
        // A level whose list has not loaded yet does nothing.
        if (list != null) {
            // Clearing request drops any reply still in flight, so a late child list cannot
            // overwrite the level just chosen.
            request = null;
            level = targetLevel;
            adapter.resetItems(list);
            // Deeper lists are kept, so the user can go back down to a level already loaded.
            showLevel(targetLevel, false, null);
            binding.areaListView.setSelection(indexOfChecked(list));
        }
    }

    private List<AreaVO> listForLevel(int level) {
        switch (level) {
            case 0:
                return provinces;
            case 1:
                return cities;
            case 2:
                return counties;
        }

        return null;
    }

    /**
     * Returns null when no item in the list is checked.
     */
    private AreaVO findChecked(List<AreaVO> list) {
        for (AreaVO ar : list) {
            if (ar.getChecked()) {
                return ar;
            }
        }

        return null;
    }

    /**
     * An index of -1 means the chosen city has no counties; an AreaVO with empty id, name and
     * parent id is then reported as the county.
     */
    private void confirmSelection(int index) {
        AreaVO county;
        if (index == -1) {
            county = new AreaVO();
            county.setId("");
            county.setArea_name("");
            county.setArea_parent_id("");
        } else {
            county = counties.get(index);
        }
        if (listener != null) {
            listener.onAreaSelected(findChecked(provinces), findChecked(cities), county);
        }

        getFragmentManager().popBackStack();
    }

    /**
     * Advances to the next level and puts the returned child list there, clearing any deeper lists
     * that now belong to the old choice.
     */
    private void handleResponse(AreaListResponse response) {
        level++;

        showLevel(level, true, selectedName);

        switch (level) {
            case 0:
                provinces = response.getAreaList();
                cities = null;
                counties = null;
                break;
            case 1:
                cities = response.getAreaList();
                counties = null;
                break;
            case 2:
                // At level 2 an empty county list finishes the pick at once.
                if (response.getAreaList() == null || response.getAreaList().size() == 0) {
                    int index = -1;
                    confirmSelection(index);
                } else {
                    counties = response.getAreaList();
                }
                break;
        }

        adapter.resetItems(response.getAreaList());
        binding.areaListView.setSelection(0);
    }

    /**
     * Keeps exactly one checked item in the current list, which is what findChecked and the bold
     * text in the adapter read.
     */
    private void checkItem(int position) {
        List<AreaVO> list = listForLevel(level);
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            AreaVO item = list.get(i);
            if (i == position) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.address_picker, container, false);

        // Hides any open soft keyboard before the panel slides in.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        binding.contentLayout.startAnimation(createSlideInAnimation());
        binding.maskView.startAnimation(createFadeInAnimation());

        // Swallow clicks on the panel so they don't reach the mask behind it
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        binding.maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

        rootMode = getArguments().getBoolean("PARAM_1");
        provinceId = getArguments().getString("PARAM_2");
        cityId = getArguments().getString("PARAM_3");
        countyId = getArguments().getString("PARAM_4");

        // Without both a province and a city id the picker cannot preset anything, so it loads
        // from the top level.
        if (StringUtils.isEmpty(provinceId) || StringUtils.isEmpty(cityId)) {
            rootMode = true;
        }

        if (rootMode) {
            requestChildren("");
        } else {
            requestByProvinceCity(provinceId, cityId);
        }

        adapter = new AreaAdapter(getActivity());
        binding.areaListView.setAdapter(adapter);
        binding.areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // At level 2 a tap ends the pick; at a higher level it checks the item and loads
                // its children.
                if (level == 2) {
                    confirmSelection(position);
                } else {
                    selectedName = adapter.getItem(position).getArea_name();
                    checkItem(position);
                    requestChildren(adapter.getItem(position).getId());
                }
            }
        });
        binding.cityLayout.setOnClickListener(this);
        binding.countyLayout.setOnClickListener(this);
        binding.promptLayout.setOnClickListener(this);

        // Sends the stored request again after a failure.
        binding.loadingMask.setReloadListener(new LoadingMaskView.OnReloadListener() {
            @Override
            public void onReloadClick() {
                request(request, AreaListResponse.class);
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Started before super so the slide-out and fade-out run on the views being removed.
        binding.contentLayout.startAnimation(createSlideOutAnimation());
        binding.maskView.startAnimation(createFadeOutAnimation());
        super.onDestroyView();
    }

    /**
     * county holds the blank AreaVO when the chosen city has no counties.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(AreaVO province, AreaVO city, AreaVO country);
    }

    /**
     * Renders each AreaVO through data binding and shows the checked item in bold.
     */
    public static class AreaAdapter extends BaseListAdapter<AreaVO> {
        private Context context;

        public AreaAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no view to reuse; the holder is kept in the
            // row's tag and read back on reuse.
            if (contentView == null) {
                holder = new ViewHolder();
                holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.address_picker_area_list_item, parent, false);
                holder.binding.getRoot().setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }

            holder.binding.setArea(getItem(position));
            holder.binding.executePendingBindings();
            holder.binding.areaNameText.setTypeface(Typeface.defaultFromStyle(getItem(position).getChecked() ? Typeface.BOLD : Typeface.NORMAL));

            return holder.binding.getRoot();
        }

        public static class ViewHolder {
            public AddressPickerAreaListItemBinding binding;
        }
    }

}
