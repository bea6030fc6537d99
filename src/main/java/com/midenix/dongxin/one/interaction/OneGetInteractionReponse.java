/*
 * Response wrapper whose interaction list holds the interactions returned by the server.
 */
package com.midenix.dongxin.one.interaction;

import com.dalmerel.model.response.BaseResponse;

import java.util.ArrayList;

public class OneGetInteractionReponse extends BaseResponse{
    public ArrayList<OneInteraction>interaction;
}
