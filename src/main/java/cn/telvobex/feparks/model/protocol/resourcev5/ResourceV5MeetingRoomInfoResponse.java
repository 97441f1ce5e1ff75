/*
 * Carries a meeting room's details, with images as one comma-separated string; calling
 * setTransformImages after images is filled builds the transformImages list, which stays null
 * until then.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Arrays;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourceV5MeetingRoomInfoResponse extends Response {
    public String images;
    public String score;
    private String address;
    private String address_tip;
    private String name;
    private String remark_num;
    private List<KeyValueVO> service_list;
    private String tel;
    public List<String> transformImages;

    public String getAddress() {
        return address;
    }

    public String getAddress_tip() {
        return address_tip;
    }

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getRemark_num() {
        return remark_num;
    }

    public String getScore() {
        return score;
    }

    public List<KeyValueVO> getService_list() {
        return service_list;
    }

    public String getTel() {
        return tel;
    }

    public List<String> getTransformImages() {
        return transformImages;
    }

    /** Splits the comma-separated images into transformImages, the list the bindings show. */
    public void setTransformImages() {
        // An empty or null string yields a new growable empty list; any other yields a fixed-size
        // list over the split array, so "x.png,y.png" becomes two entries and "x.png, y.png" keeps
        // the leading space on the second.
        transformImages = TextUtils.isEmpty(images) ? new ArrayList<String>() : Arrays.asList(images.split(","));
    }
}
