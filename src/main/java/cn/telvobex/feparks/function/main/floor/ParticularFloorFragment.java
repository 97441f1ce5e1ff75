package cn.telvobex.feparks.function.main.floor;

import android.support.v7.widget.LinearLayoutManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ParticularFloorBinding;
import cn.telvobex.feparks.function.main.adapter.HomeWidgetAdapter;
import cn.telvobex.feparks.function.main.adapter.WidgetEventListener;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.model.FloorModel;
import cn.telvobex.feparks.function.main.model.NotifyDataChange;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.support.component.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The floor page (code 1000): the widgets of the server-built page that the event's page id names,
 * as FloorModel gives them, in one list; a tapped widget's event is launched through
 * WidgetEventMapper. Each widget's own data, filled in by FloorModel, redraws its row. The home header marks a scan that still waits for the camera permission.
 */
public class ParticularFloorFragment extends BaseFragment<ParticularFloorBinding> implements WidgetEventListener, NotifyDataChange {

    private static boolean cameraPermissionPending;
    private HomeWidgetAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void setCameraPermissionPending(boolean pending) {
        cameraPermissionPending = pending;
    }

    @Override
    public int getLayout() {
        return R.layout.particular_floor_fragment;
    }

    @Override
    public void initFragment() {
        adapter = new HomeWidgetAdapter(this, this);
        binding.floorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.floorRecycler.setAdapter(adapter);
        binding.floorRecycler.setItemAnimator(null); // a redrawn row keeps its holder, whose tab pager holds its pages
        String pageId = event == null ? null : event.getPageId();
        adapter.setTrackingKey(pageId);
        FloorModel model = new FloorModel();
        model.setMNotivyDataChange(this);
        disposables.add(model.getData(pageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            adapter.setWidgets(data.getData() == null ? null : data.getData().getComponents());
                            disposables.add(model.getWidgetData(pageId, data).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(filled -> adapter.setWidgets(filled.getData() == null ? null
                                            : filled.getData().getComponents()), Throwable::printStackTrace));
                        },
                        Throwable::printStackTrace));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void notifyPos(int pos) {
        binding.floorRecycler.post(() -> adapter.notifyItemChanged(pos));
    }

    @Override
    public void onWidgetEvent(WidgetEvent widgetEvent) {
        new WidgetEventMapper.WidgetEventBuilder(getActivity()).setWidgetEvent(widgetEvent).launch();
    }
}
