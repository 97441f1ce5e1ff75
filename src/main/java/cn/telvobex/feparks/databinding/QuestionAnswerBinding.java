/*
 * Abstract data-binding base for a question-and-answer entry. It keeps an answer container, the
 * root LinearLayout, the content, time and name TextViews and an avatar ImageView from a subclass
 * constructor. It also holds the ExpertQuestionAnswerVO that the subclass's setQuestionAnswer
 * stores before a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ExpertQuestionAnswerVO;

public abstract class QuestionAnswerBinding extends ViewDataBinding {

    public final LinearLayout answerLayout;
    public final LinearLayout rootLayout;
    public final TextView contentText;
    public final ImageView avatarImage;
    public final TextView timeText;
    public final TextView nameText;
    /**
     * Read by the subclass when it binds the views.
     */
    protected ExpertQuestionAnswerVO questionAnswer;

    protected QuestionAnswerBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout answerLayout, LinearLayout rootLayout, TextView contentText, ImageView avatarImage, TextView timeText, TextView nameText) {
        super(bindingComponent, view, localFieldCount);
        this.answerLayout = answerLayout;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.nameText = nameText;

    }

    public abstract void setQuestionAnswer(ExpertQuestionAnswerVO questionAnswer);
}
