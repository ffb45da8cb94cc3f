package com.eltedex.iphonecheckinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the content view, binds its views with ButterKnife, then calls
 * initView and initData. The views are unbound when the screen is destroyed.
 */
public abstract class BaseActivity extends Activity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before binding, because ButterKnife looks the views up in
        // it.
        setContentView(setContentViewId());
        unbinder = ButterKnife.bind(this);
        // initView and initData run only after binding, so both can use the bound fields.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy clears the bound fields, so nothing still points at the
        // destroyed views.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * @return the layout of the screen
     */
    public abstract int setContentViewId();

    /**
     * Sets up the views after they are bound.
     */
    public abstract void initView();

    /**
     * Fills the views with their first data.
     */
    public abstract void initData();

    /**
     * @return this screen as a Context
     */
    public Context getContext() {
        return this;
    }
}
