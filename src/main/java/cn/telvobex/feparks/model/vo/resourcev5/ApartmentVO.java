/*
 * Describes an apartment or room as read-only strings plus a list of child ApartmentVO entries, so
 * one object can head a tree of rooms of any depth.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class ApartmentVO implements Serializable {
    private String id;
    private String images;
    private String name;
    private String parentid;
    private String price;
    /**
     * Has the same type as the owner, so each element may carry its own subRooms in turn.
     */
    private List<ApartmentVO> subRooms;
    private String describe;

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getParentid() {
        return parentid;
    }

    public String getPrice() {
        return price;
    }

    public List<ApartmentVO> getSubRooms() {
        return subRooms;
    }

    public String getDescribe() {
        return describe;
    }
}
