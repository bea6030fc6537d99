/*
 * A serializable id/name pair that also carries an index and a check flag. Equality and hash code
 * depend only on the id, so copies with different names or check states match in collections.
 */
package com.midenix.dongxin.model;

import java.io.Serializable;

public class IdNamePair implements Serializable {

    private static final long serialVersionUID = -6156775236214638336L;

    private String pairId;

    private String pairName;

    private int index;

    private boolean check = false;

    public String getId() {
        return pairId;
    }

    public void setId(String id) {
        this.pairId = id;
    }

    public String getName() {
        return pairName;
    }

    public void setName(String name) {
        this.pairName = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Name, index and check are ignored. If the other pair's id is null, the exception is caught,
     * its stack trace is printed, and the result is false, so two pairs with null ids are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof IdNamePair) {
            IdNamePair pair = (IdNamePair) o;
            try {
                if (pair.getId().equals(pairId)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * A null id hashes to 0, which stays consistent with equals, since null-id pairs never compare
     * equal.
     */
    @Override
    public int hashCode() {
        // 与equals一致，按id计算
        return pairId == null ? 0 : pairId.hashCode();
    }
}
