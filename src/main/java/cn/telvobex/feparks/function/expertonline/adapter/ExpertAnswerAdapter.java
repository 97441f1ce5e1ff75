/*
 * Feeds a RecyclerView that shows an expert's profile as a header, followed by one row per
 * question with its answers listed under it. createHeaderView creates the header binding, and
 * bindDetail fills it later when the profile reply arrives. Rows are built from
 * ExpertQuestionAnswerVO items. Because the number of answers varies, their views are added in
 * code on each bind rather than declared in the layout.
 */
package cn.telvobex.feparks.function.expertonline.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ExpertBinding;
import cn.telvobex.feparks.databinding.QuestionAnswerBinding;
import cn.telvobex.feparks.model.protocol.ExpertDetailResponse;
import cn.telvobex.feparks.model.vo.ExpertQuestionAnswerVO;
import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ExpertAnswerAdapter extends LoadMoreAdapter<ExpertQuestionAnswerVO> {

    /**
     * Holds the row's data binding, which onCreateItemViewHolder sets right after construction.
     */
    public static class ExpertQuestionHolder extends RecyclerView.ViewHolder {

        private QuestionAnswerBinding binding;

        public ExpertQuestionHolder(View itemView) {
            super(itemView);
        }
    }

    public ExpertAnswerAdapter(Context context) {
        super(context);
        mContext = context;
    }

    private Context mContext;
    private ExpertDetailResponse detailResponse;
    private ExpertBinding detailBinding;

    /**
     * Keeps the header binding so that bindDetail can fill it. A call to bindDetail before this
     * runs would find it null.
     */
    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        detailBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.expert_detail, parent, false);
        return detailBinding.getRoot();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        QuestionAnswerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.expert_ask_item, parent, false);
        ExpertQuestionHolder holder = new ExpertQuestionHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExpertQuestionHolder questionHolder = (ExpertQuestionHolder) viewHolder;

        // The item is stored as the row's tag. The row also gets a listener that does nothing,
        // which makes it clickable without any action.
        questionHolder.binding.rootLayout.setTag(getItem(position));
        questionHolder.binding.rootLayout.setOnClickListener(emptyClickListener);
        questionHolder.binding.setQuestionAnswer(getItems().get(position));
        // Rows are recycled, so answer views left from the item previously bound to this holder
        // are cleared first. Without this, answers would pile up across binds.
        questionHolder.binding.answerLayout.removeAllViews();
        // Each answer adds two children, a 14 sp text view and a 1 dp divider, so 3 answers add 6
        // views.
        if (getItems().get(position).getAnswerList().size() != 0) {
            for (int i = 0; i < getItems().get(position).getAnswerList().size(); i++) {


                TextView tv = new TextView(mContext);
                tv.setTextSize(14);
              SpannableString ss =
                  new SpannableString(
                          ""
                              + getItems().get(position)
                              .getAnswerList()
                              .get(i)
                              .getReplayContent());
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(ss);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Answer text is indented 60 dp with 15 dp above it. The divider sits 65 dp in
                // with 10 dp above it.
                params.setMargins(DisplayUtil.dp2px(60), DisplayUtil.dp2px(15), 0, 0);


                View line = new View(mContext);

                line.setBackgroundColor(Color.parseColor(""));
                LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(1));
                lineParam.setMargins(DisplayUtil.dp2px(65), DisplayUtil.dp2px(10), 0, 0);

                questionHolder.binding.answerLayout.addView(tv, params);
                questionHolder.binding.answerLayout.addView(line, lineParam);
            }
        }

        // Applies the question binding right away so the row has its final content before it is
        // laid out.
        questionHolder.binding.executePendingBindings();
    }

    /**
     * Copies the profile into an ExpertVO through a JSON round trip, so only fields whose JSON
     * names match ExpertVO's are carried over. The raw response is kept as well.
     */
    public void bindDetail(ExpertDetailResponse headerResponse) {
        detailResponse = headerResponse;
        String json = JsonUtils.toJson(headerResponse);
        detailBinding.setExpert(JsonUtils.fromJson(json, ExpertVO.class));
    }

    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
