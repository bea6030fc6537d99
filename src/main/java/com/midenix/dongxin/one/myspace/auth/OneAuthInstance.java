/*
 * Process-wide holder of the server's saved auth data (info, ansStatus, authQa) and of the user's
 * pending edits (type, typeSub, interests, isOpen and the question ids). The views write the
 * edits, the presenter sends them, and the two getAuth methods compare edits with saved data to
 * tell whether anything changed.
 */
package com.midenix.dongxin.one.myspace.auth;

import java.util.ArrayList;
import java.util.List;

public class OneAuthInstance {
    private static OneAuthInstance instance;
    /**
     * A zero-length array used only as the monitor for creation.
     */
    private static byte[] lock = new byte[0];

    public int isOpen = -1;
    public int qaType;
    public int qIdOne;
    public int qIdTwo;
    public OneAuthAnsStatus ansStatus;

    public OneAuthInfo info;
    public int type;
    public int typeSub;
    public String voice;
    public List<Integer> interests = new ArrayList<>();


    public OneAuthQaResponse authQa;

    private OneAuthInstance() {

    }

    public static OneAuthInstance getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OneAuthInstance();
                }
            }
        }
        return instance;
    }

    /**
     * The next getInstance builds a fresh object, with isOpen back at -1 and an empty interest
     * list.
     */
    public static void destroyInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Returns true when isOpen, qIdOne or qIdTwo differs from ansStatus, which must be non-null.
     * When both isOpen values are -1, nothing is compared and the result is false. Example: isOpen
     * 1 on both sides, with qIdOne 3 against 4, gives true.
     */
    public boolean getAuthAnswer() {
        boolean flag = false;
        if (isOpen != ansStatus.isOpen || isOpen != -1) {
            if (isOpen != ansStatus.isOpen) {
                return true;
            }
            if (qIdOne != ansStatus.qIdOne) {
                return true;
            }
            if (qIdTwo != ansStatus.qIdTwo) {
                return true;
            }
        }
        return flag;
    }

    /**
     * Interests are compared by size and then membership, so order is ignored; edits [2,5] against
     * saved [5,2] give false. An empty edit list matches a null saved list. When both type values
     * are -1, the result is false.
     */
    public boolean getAuthInfo() {
        boolean flag = false;
        if (type != info.type || type != -1) {
            if (type != info.type)
                return true;
            if (typeSub != info.typeSub)
                return true;

            if (info.interests == null) {
                if (interests.size() != 0)
                    return true;
            } else if (interests.size() != info.interests.size())
                return true;
            else {
                for (int i = 0; i < interests.size(); i++) {
                    if (!info.interests.contains(interests.get(i))) {
                        flag = true;
                        return true;
                    }
                }
            }
        }
        return flag;
    }
}
