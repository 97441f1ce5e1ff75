/*
 * Shows one expert's profile as a list header above that expert's question-and-answer list. The
 * expert id is read from the host activity's Intent before the views are bound. It feeds both the
 * header request and the list request, and the header reply is handed to the adapter, which fills
 * its header view.
 */
package cn.telvobex.feparks.function.expertonline;

import cn.telvobex.feparks.function.expertonline.adapter.ExpertAnswerAdapter;
import cn.telvobex.feparks.model.protocol.ExpertDetailRequest;
import cn.telvobex.feparks.model.protocol.ExpertDetailResponse;
import cn.telvobex.feparks.model.protocol.ExpertQuestionAnswerListRequest;
import cn.telvobex.feparks.model.protocol.ExpertQuestionAnswerListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ExpertDetailFragmentNew extends BaseRecyclerFragment {

  private ExpertAnswerAdapter adapter;
  private ExpertDetailResponse headerResponse;
  private String expertId;

  @Override
  protected void beforeBindView() {
    super.beforeBindView();
    // Read here so that both request builders below see it; a missing extra leaves it null.
    expertId = getActivity().getIntent().getStringExtra("expertId");
  }

  @Override
  protected Request getHeaderRequestObj() {
    return new ExpertDetailRequest(expertId);
  }

  @Override
  protected Class<? extends Response> getHeaderResponseClz() {
    return ExpertDetailResponse.class;
  }

  @Override
  public LoadMoreAdapter getRecyclerAdapter() {
    // The adapter is kept in a field because onHeaderResponse passes the profile to it later.
    adapter = new ExpertAnswerAdapter(getActivity());
    return adapter;
  }

  @Override
  public Request getRequestObj() {
    return new ExpertQuestionAnswerListRequest(expertId);
  }

  @Override
  public Class<? extends Response> getResponseClz() {
    return ExpertQuestionAnswerListResponse.class;
  }

  @Override
  public List getResponseList(Response response) {
    return ((ExpertQuestionAnswerListResponse) response).getExpertQuestionAnswerList();
  }

  @Override
  protected void onHeaderResponse(Response response) {
    headerResponse = (ExpertDetailResponse) response;
    adapter.bindDetail(headerResponse);
  }
}
