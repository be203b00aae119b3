/*
 * Startup code for the app. It stores the running instance in a static field, opens the greenDAO
 * database "plan-db" and builds one shared session, then initialises ThreeTen time data, Umeng
 * analytics and an ad configuration built from string resources. Other code reaches the session
 * and the database through getInstances.
 */
package com.drasato.planapp.base.application;

import android.database.sqlite.SQLiteDatabase;

import com.aso114.adl.AdlApplication;
import com.aso114.adl.config.AdlConfig;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.drasato.planapp.R;
import com.drasato.planapp.greendao.DaoMaster;
import com.drasato.planapp.greendao.DaoSession;
import com.umeng.commonsdk.UMConfigure;

public class PlanAppApplication extends AdlApplication {
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public static PlanAppApplication getInstances() {
        return instances;
    }

    public static PlanAppApplication instances;

    private DaoMaster.DevOpenHelper mHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getInstances returns this object for the rest of the
        // process; it is null until onCreate runs.
        instances = this;
        setDataBase();
        AndroidThreeTen.init(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        new AdlConfig.Builder()
                .setAppName(getString(R.string.app_name))
                .setGdtAppid(getString(R.string.ad_appid))
                .setGdtPosid(getString(R.string.ad_posid))
                .setSjKey(getString(R.string.sj_appkey))
                .setSjSecret(getString(R.string.sj_secret))
                .setTtAppid(getString(R.string.tt_appid))
                .setTtSlotid(getString(R.string.tt_slotid))
                .isDebug(false);
    }

    /**
     * 设置greenDao
     */
    private void setDataBase() {
        // 通过DaoMaster
        mHelper = new DaoMaster.DevOpenHelper(this, "plan-db", null);
        // greenDAO's DevOpenHelper handles a schema version change by dropping and recreating
        // every table.
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        // A single session serves the whole app, so all callers of getmDaoSession share its entity
        // cache.
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb(){
        return db;
    }
}
