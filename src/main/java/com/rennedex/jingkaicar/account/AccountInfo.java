/*
 * Holds the user's session state in one process-wide instance and mirrors the login token into
 * Android's AccountManager, under an account type equal to the app package name. initAccount
 * restores the phone number, token and logged-in flag from the first account of that type;
 * addAccount and saveUserInfo write the in-memory token back to it. loginOut removes that account
 * and resets the in-memory fields. getUserStatus turns the numeric verification state into a
 * string resource id.
 */
package com.rennedex.jingkaicar.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.MyApp;

public class AccountInfo {
    /**
     * Set to true only by initAccount when a non-empty token is stored, and reset to false by
     * loginOut.
     */
    public boolean isLogined = false;
    public String phoneNO;

    public String userName;//用户名
    public String avatar;//用户头像

    public final static int STATE_UN_SUBMIT = 1;//未提交认证
    public final static int STATE_VERIFYING = 2;//待审核
    public final static int STATE_VERIFYED = 3;//已认证
    public final static int STATE_UNVERIFY = 4;//认证失败
    /**
     * Expected to hold one of the STATE_* codes; loginOut sets it to -1, which getUserStatus maps
     * to R.string.STATE_NEW.
     */
    public int state;
    public String contractName;
    public String contractPhone;
    public String emergencyContact;
    public String emergencyContactPhone;

    public boolean newSub;

    private static AccountInfo singleton;

    /**
     * Creates the instance lazily on first use; every later call returns the same object.
     */
    public static AccountInfo getInstance() {
        if (singleton == null) {
            synchronized (AccountInfo.class) {
                if (singleton == null) {
                    singleton = new AccountInfo();
                }
            }
        }
        return singleton;
    }

    /**
     * Read by the API layer as the request token, and used as the push alias when a session
     * expires.
     */
    public String token;

    /**
     * Uses the current value of token, so token must be assigned before this is called; the
     * account name is the mobile number and its type is the package name.
     */
    public void addAccount(String mobile) {
        Account account = new Account(mobile, MyApp.getInstance().getPackageName());
        Bundle userdata = new Bundle();
        userdata.putString("token", token);
        AccountManager manager = AccountManager.get(MyApp.getInstance().getApplicationContext());
        // Password is empty; the token lives only in user data. Returns false if the account
        // already exists, and then the token is written onto the existing account.
        boolean success = manager.addAccountExplicitly(account, "", userdata);
        if (success) {
            // On a new account, saveUserInfo writes the same token again to the first account of
            // this type.
            saveUserInfo();
        } else {
            manager.setUserData(account, "token", token);
        }
    }

    /**
     * Writes token only onto the first account of the app's type; does nothing if no such account
     * exists.
     */
    public void saveUserInfo() {
        AccountManager manager = AccountManager.get(MyApp.getInstance().getApplicationContext());
        Account[] accounts = manager.getAccountsByType(MyApp.getInstance().getPackageName());
        if (accounts.length > 0) {
            Account account = accounts[0];
            manager.setUserData(account, "token", token);
        }
    }

    /**
     * If the stored token is empty, isLogined keeps its current value, which is false on a fresh
     * instance.
     */
    public void initAccount() {
        AccountManager manager = AccountManager.get(MyApp.getInstance().getApplicationContext());
        Account[] accounts = manager.getAccountsByType(MyApp.getInstance().getPackageName());
        if (accounts.length > 0) {
            Account account = accounts[0];
            if (account != null) {
                phoneNO = account.name;
                token = manager.getUserData(account, "token");
                if (!TextUtils.isEmpty(token)) {
                    isLogined = true;
                }
            }
        }
    }

    /**
     * removeAccount is passed no callback or handler; the in-memory fields are reset whether or
     * not an account was found. Avatar, contact fields and newSub are left unchanged.
     */
    public void loginOut() {
        AccountManager manager = AccountManager.get(MyApp.getInstance().getApplicationContext());
        Account[] accounts = manager.getAccountsByType(MyApp.getInstance().getPackageName());
        if (accounts.length > 0) {
            Account account = accounts[0];
            if (account != null) {
                manager.removeAccount(account, null, null);
            }
        }
        this.isLogined = false;
        this.token = "";
        this.userName = "";
        this.phoneNO = "";
        this.state = -1;
    }

    /**
     * Reads the singleton's state, not this object's; for example 4 gives R.string.STATE_UNVERIFY,
     * while 0 or the -1 set by loginOut falls to R.string.STATE_NEW.
     */
    public int getUserStatus() {
        int resId = 0;
        switch (AccountInfo.getInstance().state) {
            case AccountInfo.STATE_UN_SUBMIT:
                resId = R.string.STATE_UN_SUBMIT;
                break;
            case AccountInfo.STATE_VERIFYING:
                resId = R.string.STATE_VERIFYING;
                break;
            case AccountInfo.STATE_VERIFYED:
                resId = R.string.STATE_VERIFYED;
                break;
            case AccountInfo.STATE_UNVERIFY:
                resId = R.string.STATE_UNVERIFY;
                break;
            default:
                resId = R.string.STATE_NEW;
                break;
        }
        return resId;
    }


}
