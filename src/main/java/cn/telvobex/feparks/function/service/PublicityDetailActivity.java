/*
 * Shows one park publicity item, passed in as a ParkPropagandaVO extra, together with a list of
 * its downloadable attachments. Attachment URLs, names and sizes arrive as three parallel
 * delimited strings. After a 200 ms timer, they are split and paired by index into DocVO rows for
 * a DocAdapter. The AttachmentDownloadListener holds that adapter. It is set as DownloadManager2's
 * public listener in onResume, and the public listeners are removed in onStop. Download callbacks
 * therefore reach the list only between those two calls.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ParkPropagandaDetailBinding;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.function.service.listener.AttachmentDownloadListener;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.feparks.model.vo.ParkPropagandaVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.download.DownloadManager2;
import cn.telvobex.support.utils.Md5Utils;
import cn.telvobex.support.utils.OssUrlUtils;
import cn.telvobex.support.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PublicityDetailActivity extends BaseActivity {

    public static String EXTRA_PARAM = "PARAM";

    public static Intent createIntent(Context context, ParkPropagandaVO propagandaVO) {
        Intent intent = new Intent(context, PublicityDetailActivity.class);
        intent.putExtra(EXTRA_PARAM, propagandaVO);
        return intent;
    }

    private ParkPropagandaDetailBinding detailBinding;
    private DocAdapter attachmentAdapter;
    private AttachmentDownloadListener downloadListener;// 下载

    private ParkPropagandaVO propaganda;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        detailBinding = DataBindingUtil.setContentView(this, R.layout.service_publicity_detail);
        bindToolbar(detailBinding, true);
        setTitleText("");
        // Created before the attachment check, so onResume always has a listener to register, even
        // when there are no attachments and no adapter.
        downloadListener = new AttachmentDownloadListener();

        propaganda = getIntent().getParcelableExtra(EXTRA_PARAM);
        detailBinding.setPropaganda(propaganda);
        // With no attachment URLs, the placeholder view is shown and attachmentAdapter stays null.
        if (StringUtils.isEmpty(propaganda.getAtt())) {
            detailBinding.noAttachmentView.setVisibility(View.VISIBLE);
        } else {
            attachmentAdapter = new DocAdapter(this);
            attachmentAdapter.setType(2);
            // the list shows all its attachments at once: no footer that loads more
            attachmentAdapter.setFootState(2);
            // The listener is given the same adapter instance that the list displays.
            downloadListener.setAdapter(attachmentAdapter);
            detailBinding.attachmentList.setAdapter(attachmentAdapter);

            // Fill the attachment list after a short delay on the main thread
            Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // Runs once on the main thread after the timer. The error consumer below
                    // ignores any failure.
                    List<DocVO> docs = new ArrayList<>();
                    String[] attNames = StringUtils.splitNonEmpty(propaganda.getAttFileName());
                    String[] attSizes = StringUtils.splitNonEmpty(propaganda.getAttFileSize());
                    String[] attUrls = StringUtils.splitNonEmpty(propaganda.getAtt());
                    // The URL count decides the row count, and names and sizes are matched by
                    // index. For example, three URLs with two names give three rows. The third
                    // row's name lookup throws, and the exception is caught and printed. That row
                    // gets no name or size but is still added. If only the sizes are short, the
                    // name is set before the size lookup throws.
                    for (int i = 0; i < attUrls.length; i++) {
                        DocVO vo = new DocVO();
                        vo.setUrl(attUrls[i]);
                        // The row id is an MD5 hash, in UTF-8, of the URL after
                        // OssUrlUtils.stripOssQuery.
                        vo.setId(Md5Utils.md5(OssUrlUtils.stripOssQuery(attUrls[i]), "UTF-8"));
                        try {
                            vo.setName(attNames[i]);
                            vo.setAttsize(attSizes[i]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        docs.add(vo);
                    }
                    // Replaces the adapter's items and redraws the whole list.
                    attachmentAdapter.setItems(docs);
                    attachmentAdapter.notifyDataSetChanged();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume. Coming back from another screen re-registers the listener
        // that onStop removed.
        DownloadManager2.getInstance().setPublicListener(downloadListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DownloadManager2.getInstance().removePublicListeners();
    }
}
