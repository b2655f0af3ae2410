/*
 * Bound service that hands Android's account framework the binder of a SleepyAccountAuthenticator
 * when bound with the authenticator action; any other action gets null.
 */
package com.rennedex.jingkaicar.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SleepyAccountsService extends Service{

    /**
     * Created lazily by getSleepyAuthenticator and reused for every later bind on this service
     * instance.
     */
    private SleepyAccountAuthenticator _saa;

    @Override
    public IBinder onBind(Intent intent) {
        IBinder rVal = null;
        String intentAction = intent.getAction();
        // We're passed the android.accounts.AccountAuthenticator Intent action when
        // we require an authenticator to be supplied
        if( intentAction.equals( "android.accounts.AccountAuthenticator" ) ){
            SleepyAccountAuthenticator saa = getSleepyAuthenticator();
            rVal = saa.getIBinder();
        }
        return rVal;
    }

    /**
     * Passes this service as the constructor argument on first use.
     */
    private SleepyAccountAuthenticator getSleepyAuthenticator(){
        if( _saa == null ) {
            _saa = new SleepyAccountAuthenticator(this);
        }
        return _saa;
    }
}
