/*
 * Plain data holder with public fields and no methods or logic.
 */
package com.midenix.dongxin.one.city;

public class OneCityData {

    public String imgUrl;
    public String address;
    public String nick;
    public String title;
    public int age;
    public boolean sex;
    public int state;
}
