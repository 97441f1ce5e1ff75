/*
 * Fills a person's home-page header from one PersonInfoVO. It sets the header icon, a title built
 * from the nickname, two follow counts and a top-list count, plus a follow button whose text and
 * background depend on the isFollow value. setPersonInfo stores the object, sets dirty bit 0x1,
 * notifies property id 37 and requests a rebind. executeBindings then snapshots and clears the
 * flags, reads each field once, derives the title and button state, and writes every bound view in
 * one pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.PersonInfoVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class PersonInfoBinding extends HomePageBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.user_info_layout, 7);
        VIEWS_WITH_IDS.put(R.id.topic_action, 8);
        VIEWS_WITH_IDS.put(R.id.topic_title, 9);
        VIEWS_WITH_IDS.put(R.id.follow_action, 10);
        VIEWS_WITH_IDS.put(R.id.follow_title, 11);
        VIEWS_WITH_IDS.put(R.id.fans_action, 12);
        VIEWS_WITH_IDS.put(R.id.fans_title, 13);
        VIEWS_WITH_IDS.put(R.id.home_list, 14);
    }

    private final LinearLayout rootLayout;

    /**
     * Slot 2 of the mapped array; it receives the nickname title, e.g. a nickname of Ann becomes
     * Ann的个人首页.
     */
    private final TextView titleText;

    private long dirtyFlags = -1;

    public PersonInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 15 slots. Ids 7 to 14 come from VIEWS_WITH_IDS, and the seven views
        // whose tags the private constructor clears take the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private PersonInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[13],
                (LinearLayout) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[11],
                (ImageView) bindings[1],
                (FrameLayout) bindings[14],
                (LinearLayout) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (LinearLayout) bindings[7]
        );
        this.nameText.setTag(null);
        this.followCountText.setTag(null);
        this.followButton.setTag(null);
        this.headerImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.topListCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPersonInfo(PersonInfoVO personInfo) {
        this.personInfo = personInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String personInfoNickname = null;
        String personInfoTopTitleStringConcatPersonInfoNickname = null;
        String personInfoToplistCount = null;
        String personInfoHeaderIcon = null;
        String personInfoBefollowCount = null;
        Drawable followButtonAndroidDrawableBtnFollow = null;
        boolean personInfoIsFollowEquals0 = false;
        String followButtonAndroidStringFollow = null;
        String personInfoFollowCount = null;
        String personInfoIsFollow = null;
        PersonInfoVO personInfo = this.personInfo;

        // Either bit 0x1 from setPersonInfo or 0x2 from invalidateAll triggers a full recompute.
        // There is no per-field tracking, so every bound view is rewritten on each pass.
        if ((dirtyFlags & 0x3L) != 0) {

            if (personInfo != null) {
                personInfoHeaderIcon = personInfo.getHeaderIcon();
                personInfoNickname = personInfo.getNickname();
                personInfoFollowCount = personInfo.getFollowCount();
                personInfoIsFollow = personInfo.getIsFollow();
                personInfoToplistCount = personInfo.getToplistCount();
                personInfoBefollowCount = personInfo.getBefollowCount();
            }


            // A null nickname, including one from a null personInfo, leaves only the suffix.
            personInfoTopTitleStringConcatPersonInfoNickname = (personInfoNickname != null ? personInfoNickname : "") + "的个人首页";


            // Picks the button state. When StringUtils.isEqualNonEmpty reports isFollow matching
            // "0", the button reads 关注 on btn_follow; any other result gives 取消关注 on
            // btn_follow_on.
            personInfoIsFollowEquals0 = StringUtils.isEqualNonEmpty(personInfoIsFollow, "0");
            if((dirtyFlags & 0x3L) != 0) {
                if(personInfoIsFollowEquals0) {
                    // Bits 0x4 to 0x20 are set only in the local copy, and the later step tests
                    // nothing but 0x3.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            followButtonAndroidStringFollow = personInfoIsFollowEquals0 ? "关注" : "取消关注";
            // getDrawableFromResource resolves the drawable through followButton, so the
            // background comes from that view's resources.
            followButtonAndroidDrawableBtnFollow = personInfoIsFollowEquals0 ? getDrawableFromResource(this.followButton, R.drawable.btn_follow) : getDrawableFromResource(this.followButton, R.drawable.btn_follow_on);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // nameText receives the befollow count rather than the nickname; the nickname appears
            // only inside the title text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, personInfoBefollowCount);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.followCountText, personInfoFollowCount);

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followButtonAndroidDrawableBtnFollow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followButtonAndroidStringFollow);
            // The header icon goes through BindingUtils.loadSealImage, not loadImage, and gets a
            // null icon when personInfo is null.
            BindingUtils.loadSealImage(this.headerImage, personInfoHeaderIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, personInfoTopTitleStringConcatPersonInfoNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.topListCountText, personInfoToplistCount);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
     * Rejects every id, so personInfo changes only through setPersonInfo.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
