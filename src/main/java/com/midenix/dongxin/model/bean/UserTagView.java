package com.midenix.dongxin.model.bean;

import java.io.Serializable;

/**
 * A tag of a user; Serializable because UserView parcels its tag list with writeList. No caller
 * reads its fields yet.
 */
public class UserTagView implements Serializable {
}
