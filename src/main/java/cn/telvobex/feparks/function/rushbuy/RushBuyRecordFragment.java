/*
 * Hosts a button that opens the purchase-record dialog for the goods id passed in through
 * newInstance. The fragment registers itself as that dialog's listener. When the dialog closes, it
 * waits briefly and then posts a Slot event on the default EventBus so that subscribers elsewhere
 * can react.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanGoodsRecordMainFragmentBinding;
import cn.telvobex.feparks.function.rushbuy.dialog.RushBuyRecordDialog;
import cn.telvobex.feparks.model.event.Slot;
import cn.telvobex.support.component.BaseFragment;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RushBuyRecordFragment extends BaseFragment<OneYuanGoodsRecordMainFragmentBinding>
        implements RushBuyRecordDialog.DialogListener {

    /**
     * Bundle key for the goods id; showRecordDialog reads the same key back from the arguments.
     */
    public static String paramKey = "PARAM";

    public static RushBuyRecordFragment newInstance(String goodsID) {
        RushBuyRecordFragment fragment = new RushBuyRecordFragment();
        Bundle args = new Bundle();
        args.putString(paramKey, goodsID);
        fragment.setArguments(args);
        return fragment;
    }

    private void onButtonClick(View Sender){
        showRecordDialog();
    }

    public void showRecordDialog(){
        // Passes the stored goods id on to the dialog, so getArguments must still hold it; the
        // fragment is not created any other way here.
        RushBuyRecordDialog dialog = RushBuyRecordDialog.newInstance(getArguments().getString(paramKey));
        dialog.setDialogListener(this);
        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onDialogClosed() {
        // Post the event shortly after the dialog has closed
        Observable.timer(250, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                EventBus.getDefault().post(new Slot());
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.rushbuy_one_yuan_goods_record_main_fragment;
    }

    @Override
    public void initFragment() {
        // Wires the layout's action button to open the record dialog.
        binding.actionButton.setOnClickListener(v -> onButtonClick(v));
    }
}
