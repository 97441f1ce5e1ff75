/*
 * Fills an expert detail view from one ExpertVO. setExpert stores the object and flags it.
 * executeBindings then reads fifteen string properties, formats the age with brackets and a unit,
 * and writes every text and the avatar image in one pass. Eighteen view slots come from
 * mapBindings: slot 17 is found by id, and the tags on slots 0 to 16 are cleared. The dirtyFlags
 * word links the setter, invalidateAll, hasPendingBindings and the binding pass, and it is always
 * touched under a lock on the binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.CircleImageView;

public class ExpertDetailBinding extends ExpertBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The image wrapper is the only view looked up by id. It fills slot 17 and is passed to
        // the base class as its RelativeLayout.
        viewsWithIds.put(R.id.expert_img_wrap, 17);
    }

    /**
     * All bits are set at first, then replaced by 0x2 in the constructor. setExpert sets 0x1 and
     * invalidateAll sets 0x2. During a pass, 0x8 or 0x4 is set only on the local copy to record
     * whether the age is present.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout expertLayout;
    private final TextView workStationText;
    private final TextView personalProText;
    private final TextView personalHonorText;
    private final TextView successfulCaseText;
    private final TextView cpyPhoneText;
    private final TextView phoneText;
    private final TextView emailText;
    private final TextView ageText;
    private final TextView professionNameText;
    private final TextView professionTradeText;
    private final TextView professionYearsText;
    private final TextView maxDegreeText;
    private final TextView workUnitText;

    public ExpertDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, indexed 0 to 17. The casts in the private constructor depend on this
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private ExpertDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives stationText from slot 4, the wrapper from slot 17, nameText from
        // slot 2 and the avatar from slot 1. The remaining text views are kept here as private
        // fields.
        super(bindingComponent, root, 0, (TextView) bindings[4],
                (RelativeLayout) bindings[17],
                (TextView) bindings[2],
                (CircleImageView) bindings[1]);
        this.stationText.setTag(null);
        this.expertLayout = (LinearLayout) bindings[0];
        this.expertLayout.setTag(null);
        this.workStationText = (TextView) bindings[10];
        this.workStationText.setTag(null);
        this.personalProText = (TextView) bindings[11];
        this.personalProText.setTag(null);
        this.personalHonorText = (TextView) bindings[12];
        this.personalHonorText.setTag(null);
        this.successfulCaseText = (TextView) bindings[13];
        this.successfulCaseText.setTag(null);
        this.cpyPhoneText = (TextView) bindings[14];
        this.cpyPhoneText.setTag(null);
        this.phoneText = (TextView) bindings[15];
        this.phoneText.setTag(null);
        this.emailText = (TextView) bindings[16];
        this.emailText.setTag(null);
        this.ageText = (TextView) bindings[3];
        this.ageText.setTag(null);
        this.professionNameText = (TextView) bindings[5];
        this.professionNameText.setTag(null);
        this.professionTradeText = (TextView) bindings[6];
        this.professionTradeText.setTag(null);
        this.professionYearsText = (TextView) bindings[7];
        this.professionYearsText.setTag(null);
        this.maxDegreeText = (TextView) bindings[8];
        this.maxDegreeText.setTag(null);
        this.workUnitText = (TextView) bindings[9];
        this.workUnitText.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are written even before an expert is set.
        invalidateAll();
    }

    @Override
    public void setExpert(ExpertVO expert) {
        this.expert = expert;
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
            // Takes the snapshot and clears the word under the lock. A setExpert call made during
            // the pass then sets new bits and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpertVO expert = this.expert;

        String expertProfessionTrade = null;
        String expertPhone = null;
        String expertWorkUnit = null;
        String expertPersonalPro = null;
        boolean ageNotEmpty = false;
        String expertPersonalImg = null;
        String expertName = null;
        String expertAge = null;
        String expertSuccessfulCase = null;
        String expertEmail = null;
        String expertCpyPhone = null;
        String ageString = null;
        String expertProfessionYears = null;
        String expertPersonalHonor = null;
        String expertProfessionName = null;
        String expertWorkStation = null;
        String expertMaxDegree = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null expert leaves every property string null, and each text view is then written
            // with that null.
            if (expert != null) {

                // read expert.professionTrade
                expertProfessionTrade = expert.getProfessionTrade();
                // read expert.phone
                expertPhone = expert.getPhone();
                // read expert.workUnit
                expertWorkUnit = expert.getWorkUnit();
                // read expert.personalPro
                expertPersonalPro = expert.getPersonalPro();
                // read expert.name
                expertName = expert.getName();
                // read expert.age
                expertAge = expert.getAge();
                // read expert.successfulCase
                expertSuccessfulCase = expert.getSuccessfulCase();
                // read expert.email
                expertEmail = expert.getEmail();
                // read expert.cpyPhone
                expertCpyPhone = expert.getCpyPhone();
                // read expert.professionYears
                expertProfessionYears = expert.getProfessionYears();
                // read expert.personalHonor
                expertPersonalHonor = expert.getPersonalHonor();
                // read expert.professionName
                expertProfessionName = expert.getProfessionName();
                // read expert.workStation
                expertWorkStation = expert.getWorkStation();
                // read expert.maxDegree
                expertMaxDegree = expert.getMaxDegree();
                // read expert.personalImg
                expertPersonalImg = expert.getPersonalImg();
            }
            // The age check is kept twice. ageNotEmpty drives the choice made below, and bit 0x8
            // or 0x4 in the local flags gates building the formatted age text.
            ageNotEmpty = StringUtils.isNotEmpty(expertAge);
            if ((dirtyFlags & 0x3L) != 0) {
                if(ageNotEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        String ageWithUnit = null;
        String agePrefix = null;
        // The text is built only when the age is present. For example, age "45" becomes "[" + "45"
        // + "岁]", which is "[45岁]".
        if ((dirtyFlags & 0x8L) != 0) {
            // read ("[") + (expert.age)
            agePrefix = "[" + expertAge;
            // read ("[") + (expert.age) + ("岁]")
            ageWithUnit = agePrefix + "岁]";
        }
        // A missing age shows an empty string instead of brackets around nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            if(ageNotEmpty) {
                ageString = ageWithUnit;
            } else {
                ageString = "";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // workStation is shown twice: in the base class's stationText and in workStationText.
            TextViewBindingAdapter.setText(this.stationText, expertWorkStation);
            TextViewBindingAdapter.setText(this.workStationText, expertWorkStation);
            TextViewBindingAdapter.setText(this.personalProText, expertPersonalPro);
            TextViewBindingAdapter.setText(this.personalHonorText, expertPersonalHonor);
            TextViewBindingAdapter.setText(this.successfulCaseText, expertSuccessfulCase);
            TextViewBindingAdapter.setText(this.cpyPhoneText, expertCpyPhone);
            TextViewBindingAdapter.setText(this.phoneText, expertPhone);
            TextViewBindingAdapter.setText(this.emailText, expertEmail);
            TextViewBindingAdapter.setText(this.ageText, ageString);
            TextViewBindingAdapter.setText(this.professionNameText, expertProfessionName);
            TextViewBindingAdapter.setText(this.professionTradeText, expertProfessionTrade);
            TextViewBindingAdapter.setText(this.professionYearsText, expertProfessionYears);
            TextViewBindingAdapter.setText(this.maxDegreeText, expertMaxDegree);
            TextViewBindingAdapter.setText(this.workUnitText, expertWorkUnit);
            TextViewBindingAdapter.setText(this.nameText, expertName);

            // The avatar is loaded through BindingUtils.loadImage with the personalImg string,
            // after all the texts are set.
            BindingUtils.loadImage(this.avatarImage, expertPersonalImg);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone passes the 0x3 checks, so every view is rebound.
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
     * Always returns false, so the expert can only be set through setExpert.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
