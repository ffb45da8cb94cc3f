/*
 * Binds the check screen's view fields and click handlers for a CheckIMEIActivity. bind looks up
 * each view by id through the Finder, casts it into the matching target field and, for clickable
 * views, installs a debounced listener that calls the handler method. Views that carry a listener
 * are also kept in an InnerUnbinder, which bind returns. Calling its unbind once removes those
 * listeners and nulls every field bind set, and a second call throws. Because of this clearing,
 * the activity's asynchronous callbacks test fields for null.
 */
package com.eltedex.iphonecheckinfo.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eltedex.iphonecheckinfo.R;

/**
 * The bound T may be any subclass of CheckIMEIActivity, so the same bindings apply to subclasses.
 * Target fields must be visible to this package for the direct assignments to compile.
 */
public class CheckIMEIActivity$$ViewBinder<T extends CheckIMEIActivity> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches for ids. A missing id makes findRequiredView fail
   * with the description string passed alongside it, so every id below must exist in the layout in
   * use.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the handler because this one view serves both; the
    // string only feeds the error text.
    view = finder.findRequiredView(source, R.id.edtImei, "field 'edtImei' and method 'clickInputSearch'");
    target.edtImei = finder.castView(view, R.id.edtImei, "field 'edtImei'");
    // Kept in the unbinder only so unbind can later detach the listener. Views with no handler,
    // such as imgDevice, are not kept.
    unbinder.edtImei = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a fast double tap reaches clickInputSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickInputSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.imgDevice, "field 'imgDevice'");
    target.imgDevice = finder.castView(view, R.id.imgDevice, "field 'imgDevice'");
    view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'clickDelete'");
    target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
    unbinder.imgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.tvModel, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.tvModel, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.tvCapacity, "field 'tvCapacity'");
    target.tvCapacity = finder.castView(view, R.id.tvCapacity, "field 'tvCapacity'");
    view = finder.findRequiredView(source, R.id.tvColor, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tvColor, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tvImei, "field 'tvImei'");
    target.tvImei = finder.castView(view, R.id.tvImei, "field 'tvImei'");
    view = finder.findRequiredView(source, R.id.tvSerialNumber, "field 'tvSerialNumber'");
    target.tvSerialNumber = finder.castView(view, R.id.tvSerialNumber, "field 'tvSerialNumber'");
    view = finder.findRequiredView(source, R.id.tvFindMyIphone, "field 'tvFindMyIphone'");
    target.tvFindMyIphone = finder.castView(view, R.id.tvFindMyIphone, "field 'tvFindMyIphone'");
    view = finder.findRequiredView(source, R.id.tvTechnicalSupport, "field 'tvTechnicalSupport'");
    target.tvTechnicalSupport = finder.castView(view, R.id.tvTechnicalSupport, "field 'tvTechnicalSupport'");
    view = finder.findRequiredView(source, R.id.tvRepairService, "field 'tvRepairService'");
    target.tvRepairService = finder.castView(view, R.id.tvRepairService, "field 'tvRepairService'");
    view = finder.findRequiredView(source, R.id.tvEstimatedPurchase, "field 'tvEstimatedPurchase'");
    target.tvEstimatedPurchase = finder.castView(view, R.id.tvEstimatedPurchase, "field 'tvEstimatedPurchase'");
    view = finder.findRequiredView(source, R.id.tvCountryPurchased, "field 'tvCountryPurchased'");
    target.tvCountryPurchased = finder.castView(view, R.id.tvCountryPurchased, "field 'tvCountryPurchased'");
    view = finder.findRequiredView(source, R.id.tvContract, "field 'tvContract'");
    target.tvContract = finder.castView(view, R.id.tvContract, "field 'tvContract'");
    view = finder.findRequiredView(source, R.id.tvCarrier, "field 'tvCarrier'");
    target.tvCarrier = finder.castView(view, R.id.tvCarrier, "field 'tvCarrier'");
    view = finder.findRequiredView(source, R.id.tvBlacklisted, "field 'tvBlacklisted'");
    target.tvBlacklisted = finder.castView(view, R.id.tvBlacklisted, "field 'tvBlacklisted'");
    view = finder.findRequiredView(source, R.id.tvSIMLock, "field 'tvSIMLock'");
    target.tvSIMLock = finder.castView(view, R.id.tvSIMLock, "field 'tvSIMLock'");
    view = finder.findRequiredView(source, R.id.smoothProgressBar, "field 'smoothProgressBar'");
    target.smoothProgressBar = finder.castView(view, R.id.smoothProgressBar, "field 'smoothProgressBar'");
    view = finder.findRequiredView(source, R.id.ad_view, "field 'ad_view'");
    target.ad_view = finder.castView(view, R.id.ad_view, "field 'ad_view'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.imgSearch, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.imgSearch, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    // root is typed as a plain View, so it is assigned without castView.
    target.root = view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.mrlServer, "field 'mrlServer' and method 'clickServer'");
    target.mrlServer = finder.castView(view, R.id.mrlServer, "field 'mrlServer'");
    unbinder.mrlServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickServer();
      }
    });
    view = finder.findRequiredView(source, R.id.svContent, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.svContent, "field 'svContent'");
    // mrlSerial and the rows after it have handlers but no target field, so only the unbinder
    // holds them.
    view = finder.findRequiredView(source, R.id.mrlSerial, "method 'clickSerial'");
    unbinder.mrlSerial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSerial();
      }
    });
    view = finder.findRequiredView(source, R.id.mrlFindMyIphone, "method 'clickFindMyIphone'");
    unbinder.mrlFindMyIphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFindMyIphone();
      }
    });
    view = finder.findRequiredView(source, R.id.mrlSetting, "method 'clickSetting'");
    unbinder.mrlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.mrlSearch, "method 'onCheck'");
    unbinder.mrlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheck();
      }
    });
    view = finder.findRequiredView(source, R.id.mrlScan, "method 'clickScan'");
    unbinder.mrlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickScan();
      }
    });
    // The caller must keep this object in order to call unbind when the views go away. Until then,
    // the listeners keep references to target.
    return unbinder;
  }

  /**
   * Protected hook, so a binder for a subclass can return its own InnerUnbinder subclass with more
   * views to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CheckIMEIActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null then marks the bindings as cleared.
     */
    private T target;

    View edtImei;

    View imgDelete;

    View mrlServer;

    View mrlSerial;

    View mrlFindMyIphone;

    View mrlSetting;

    View mrlSearch;

    View mrlScan;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only guard always runs before the overridable unbind(T). target is nulled
     * only after that clearing has returned.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears in the same order as bind. Each kept view loses its listener next to its target
     * field, and fields bound without a listener are just nulled. The five listener-only rows at
     * the end have no field to clear.
     */
    protected void unbind(T target) {
      edtImei.setOnClickListener(null);
      target.edtImei = null;
      target.imgDevice = null;
      imgDelete.setOnClickListener(null);
      target.imgDelete = null;
      target.tvModel = null;
      target.tvCapacity = null;
      target.tvColor = null;
      target.tvImei = null;
      target.tvSerialNumber = null;
      target.tvFindMyIphone = null;
      target.tvTechnicalSupport = null;
      target.tvRepairService = null;
      target.tvEstimatedPurchase = null;
      target.tvCountryPurchased = null;
      target.tvContract = null;
      target.tvCarrier = null;
      target.tvBlacklisted = null;
      target.tvSIMLock = null;
      target.smoothProgressBar = null;
      target.ad_view = null;
      target.appbar = null;
      target.imgSearch = null;
      target.root = null;
      target.progressBar = null;
      mrlServer.setOnClickListener(null);
      target.mrlServer = null;
      target.svContent = null;
      mrlSerial.setOnClickListener(null);
      mrlFindMyIphone.setOnClickListener(null);
      mrlSetting.setOnClickListener(null);
      mrlSearch.setOnClickListener(null);
      mrlScan.setOnClickListener(null);
    }
  }
}
