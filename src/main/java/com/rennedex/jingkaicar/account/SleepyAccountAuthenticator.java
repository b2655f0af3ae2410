/*
 * Supplies the authenticator object that the Android account manager talks to for this account
 * type, with a stub body for each abstract callback. No callback uses the response object, reads
 * the options or starts an activity, so requests routed here complete no sign-in, credential
 * check, token issue or property edit. The class keeps no state, so calls can arrive in any order
 * and on any instance.
 */
package com.rennedex.jingkaicar.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * Authenticator behind SleepyAccountsService. The app only registers its account so the system
 * keeps it; it offers no sign-in, token or credential flow, so every operation answers null.
 */
public class SleepyAccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * The context is only handed to the superclass; nothing here keeps it.
     */
    public SleepyAccountAuthenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // No token types exist here, so no label can be given for any of them.
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }
}
