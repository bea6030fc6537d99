/*
 * Holds a province and a city as paired id and name fields, with plain getters and setters and no
 * checks. It is Serializable, so a whole value can be passed or stored as one object.
 */
package com.midenix.dongxin.model.bean;

import java.io.Serializable;

/**
 * A province and city pair: where a user lives, or the native place.
 */
public class AreaView implements Serializable {

    /**
     * No serialVersionUID is declared, so adding or renaming a field changes the computed one, and
     * copies serialized before the change stop reading back.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
