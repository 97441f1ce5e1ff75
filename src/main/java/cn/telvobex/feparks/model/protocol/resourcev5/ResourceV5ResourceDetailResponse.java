/*
 * Carries a resource's details, with images as one comma-separated string. transformImages has no
 * getter here, so after setTransformImages runs, callers read the public field directly; it is
 * null before that call.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourceV5ResourceDetailResponse extends Response {
    private String address_tip;
    private String desc;
    private String images;
    public List<String> transformImages;
    private List<KeyValueVO> introduce_list;
    private String name;
    private List<KeyValueVO> service_list;
    private String tel;

    public String getAddress_tip() {
        return address_tip;
    }

    public String getDesc() {
        return desc;
    }

    public String getImages() {
        return images;
    }

    public List<KeyValueVO> getIntroduce_list() {
        return introduce_list;
    }

    public String getName() {
        return name;
    }

    public List<KeyValueVO> getService_list() {
        return service_list;
    }

    public String getTel() {
        return tel;
    }

    /** Splits the comma-separated images into transformImages, the list the bindings show. */
    public void setTransformImages() {
        // Null or empty images gives a new empty list; otherwise "p1,p2" gives a fixed-size
        // two-entry list that rejects add and remove.
        transformImages = TextUtils.isEmpty(images) ? new ArrayList<String>() : Arrays.asList(images.split(","));
    }
}
