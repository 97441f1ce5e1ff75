/*
 * Keeps one private-deployment park record as JSON under the preference key PRIVATE_PARK and
 * reconciles it with a server park list. saveParkCode and savePrivatePark write the record, and
 * loadPrivatePark reads it back. updatePrivatePark uses findPark to pick a park, then either
 * copies that park's code, name and logo into the record or clears the key when nothing is found.
 */
package cn.telvobex.feparks.function.login.util;

import android.text.TextUtils;

import cn.telvobex.feparks.function.login.base.PrivateDeployParksInfo;
import cn.telvobex.feparks.model.protocol.ParksListResponse;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PrivateParkStore {
    public static final void saveParkCode(String code) {
        // An empty code is ignored; otherwise the stored record, or a new one when none exists,
        // gets the code and is written back.
        if (!TextUtils.isEmpty(code)) {
            PrivateDeployParksInfo info = loadPrivatePark();
            if (info == null) {
                info = new PrivateDeployParksInfo(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
            }

            info.setCode(code);
            PreferenceHelper.getInstance().putString("PRIVATE_PARK", JsonUtils.toJson(info));
        }

    }

    public static final PrivateDeployParksInfo loadPrivatePark() {
        String infoJson = PreferenceHelper.getInstance().getString("PRIVATE_PARK", "");
        // An empty stored value, including after updatePrivatePark clears the key, reads as no
        // record.
        if (TextUtils.isEmpty(infoJson)) {
            return null;
        } else {
            return JsonUtils.fromJson(infoJson != null ? infoJson : "", PrivateDeployParksInfo.class);
        }
    }

    public static final ParkVO findPark(String code, ParksListResponse response) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }

        ArrayList<ParkVO> parkList = response.getParksList();
        // An empty code or an empty list gives null. With a list, the first code match wins; with
        // no match, the list's first park is returned, so [B, C] with code A gives B. Only a null
        // list reaches the nearby list.
        if (parkList != null && parkList.isEmpty()) {
            return null;
        }

        List<ParkVO> matchedList = null;
        if (parkList != null) {
            matchedList = new ArrayList<>();
            for (ParkVO park : parkList) {
                if (TextUtils.equals(park.getParkscode(), code)) {
                    matchedList.add(park);
                }
            }
        }

        if (matchedList != null && matchedList.isEmpty()) {
            return parkList.get(0);
        }

        List<ParkVO> nearByList = response.getNearbyParksList();
        if (matchedList == null && !CollectionUtils.isEmpty((Collection) nearByList) && nearByList.get(0) != null) {
            return nearByList.get(0);
        }

        // Returns null when the list is null and there is no usable nearby park.
        return matchedList != null ? matchedList.get(0) : null;
    }

    public static final boolean isValid(String code) {
        return true;
    }

    public static final void savePrivatePark(PrivateDeployParksInfo info) {
        if (info == null) {
            return;
        }

        PreferenceHelper.getInstance().putString("PRIVATE_PARK", JsonUtils.toJson(info));
    }

    public static final void updatePrivatePark(PrivateDeployParksInfo info, ParksListResponse response) {
        // A null info passes a null code, so findPark returns null and the stored record is
        // cleared; the else branch therefore always has a non-null info.
        ParkVO park = findPark(info != null ? info.getParkcode() : null, response);
        if (park == null) {
            ToastUtils.show("");
            PreferenceHelper.getInstance().putString("PRIVATE_PARK", "");
        } else {
            if (info != null) {
                info.setParkcode(park.getParkscode());
            }

            if (info != null) {
                info.setName(park.getParksname());
            }

            if (info != null) {
                info.setLogo(park.getLogo());
            }

            savePrivatePark(info);
        }

    }
}
