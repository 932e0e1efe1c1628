/*
 * One user account entry with its owner, account value, holder name, an int bank type and an int
 * hide flag.
 */
package com.quaratra.pointshops.entity;

public class UserAccount {
    public String id;
    public String userId;
    public String userAccount;
    public String userName;
    public int bankType;
    public String insertTime;
    public int hide;
}
