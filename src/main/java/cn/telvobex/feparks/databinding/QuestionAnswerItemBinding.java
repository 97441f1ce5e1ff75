/*
 * Binds one ExpertQuestionAnswerVO to an entry view. setQuestionAnswer stores the object and flags
 * it. executeBindings then copies the content, leave time and username into text views and loads
 * the img string into the avatar through BindingUtils.loadSealImage. Six view slots come from
 * mapBindings, and the answer container in slot 5 is found by id. One dirtyFlags word, guarded by
 * a lock on the binding, ties together the setter, invalidateAll, hasPendingBindings and the
 * binding pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ExpertQuestionAnswerVO;
import cn.telvobex.support.component.BindingUtils;

public class QuestionAnswerItemBinding extends QuestionAnswerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // answer_content is looked up by id into slot 5 and becomes answerLayout. No data is bound
        // to it, and its tag is left as it is.
        viewsWithIds.put(R.id.answer_content, 5);
    }

    /**
     * Starts with all bits set, then becomes 0x2 in the constructor. setQuestionAnswer adds 0x1.
     */
    private long dirtyFlags = -1L;

    public QuestionAnswerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, indexed 0 to 5. The casts in the private constructor follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private QuestionAnswerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the base: answer container 5, root 0, content 4, avatar 1, time 3,
        // name 2.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5],
                (LinearLayout) bindings[0],
                (TextView) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are written before any entry is set.
        invalidateAll();
    }

    @Override
    public void setQuestionAnswer(ExpertQuestionAnswerVO questionAnswer) {
        this.questionAnswer = questionAnswer;
        synchronized (this) {
            // Locks on the same monitor that executeBindings uses to read and clear the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change made during this pass leads to a
            // new pass and is not dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpertQuestionAnswerVO questionAnswer = this.questionAnswer;

        String questionAnswerLeaveTimeStr = null;
        String questionAnswerImg = null;
        String questionAnswerUsername = null;
        String questionAnswerContent = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null entry leaves all four strings null, and the views are written with those
            // nulls.
            if (questionAnswer != null) {

                // read questionAnswer.leaveTimeStr
                questionAnswerLeaveTimeStr = questionAnswer.getLeaveTimeStr();
                // read questionAnswer.img
                questionAnswerImg = questionAnswer.getImg();
                // read questionAnswer.username
                questionAnswerUsername = questionAnswer.getUsername();
                // read questionAnswer.content
                questionAnswerContent = questionAnswer.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, questionAnswerContent);
            // The avatar goes through BindingUtils.loadSealImage rather than the plain loaders
            // used by the expert bindings.
            BindingUtils.loadSealImage(this.avatarImage, questionAnswerImg);
            TextViewBindingAdapter.setText(this.timeText, questionAnswerLeaveTimeStr);
            TextViewBindingAdapter.setText(this.nameText, questionAnswerUsername);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which passes the 0x3 checks and rebinds every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, so the entry can only be set through setQuestionAnswer.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
