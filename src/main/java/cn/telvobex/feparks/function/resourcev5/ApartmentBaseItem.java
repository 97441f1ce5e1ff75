package cn.telvobex.feparks.function.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;

/**
 * Base of the apartment list's flexible items: the room type headers and their rooms, each
 * showing one apartment entity.
 */
public abstract class ApartmentBaseItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    protected ApartmentVO entity;

    public ApartmentBaseItem(ApartmentVO entity) {
        this.entity = entity;
    }

    public ApartmentVO getEntity() {
        return entity;
    }

    @Override
    public String toString() {
        return "id=" + entity.getId() + ", name=" + entity.getName();
    }
}
