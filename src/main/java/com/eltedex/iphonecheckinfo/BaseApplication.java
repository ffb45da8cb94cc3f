package com.eltedex.iphonecheckinfo;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.eltedex.iphonecheckinfo.util.Remember;

/**
 * The application: sets up Remember and holds the one Volley request queue.
 */
public class BaseApplication extends Application {

    /**
     * Set only in onCreate, so getInstance returns null if it is called before the application is
     * created.
     */
    private static BaseApplication sInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Remember's methods all use the preferences opened here, so this must run before any
        // screen reads or writes a value.
        Remember.init(this);
    }

    /**
     * @return the running application
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * Tags the request and adds it to the queue, which is made on first use.
     *
     * @param request the request to send
     * @param tag     the tag that the request can be cancelled by
     */
    public <T> void addRequest(Request<T> request, String tag) {
        // The queue is made on the first request, so an app that sends none never starts it.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        // Volley's cancelAll on the queue matches requests by this tag.
        request.setTag(tag);
        mRequestQueue.add(request);
    }
}
