/*
 * Request body for a group greeting, holding the receiver map by reference, without copying.
 */
package com.midenix.dongxin.one.signinlogin.wayofmf;

import java.util.HashMap;

public class OneSayGroupHelloRequest {
    
    private HashMap<Long, Integer> receivers;
    
    public HashMap<Long, Integer> getReceivers() {
        return receivers;
    }
    
    public void setReceivers(HashMap<Long, Integer> receivers) {
        this.receivers = receivers;
    }
}
