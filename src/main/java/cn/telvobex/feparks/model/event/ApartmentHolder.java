/*
 * Wraps one ApartmentVO given at construction and returns it unchanged; the field has
 * package-private access.
 */
package cn.telvobex.feparks.model.event;

import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;

public class ApartmentHolder {

    ApartmentVO apartment;

    public ApartmentHolder(ApartmentVO apartment) {
        this.apartment = apartment;
    }

    public ApartmentVO getApartment() {
        return apartment;
    }
}
