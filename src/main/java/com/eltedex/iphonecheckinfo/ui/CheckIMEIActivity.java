/*
 * Runs the IMEI check screen: the user types or scans a value, and a text watcher enables the
 * search icon and the server button only for a 15-character string that ImeiUtil.isImeiValid
 * accepts. onCheck fetches a result page over HTTP with Volley, and parseData scrapes it with
 * Jsoup into the bound text views and the device image. The server popup and the serial rows
 * instead copy the value to the clipboard and open WebCheckActivity for a chosen TYPE_SERVER.
 * initView creates the ads, both popups and a one-time Firebase read that stores the scanner
 * license key. onResume and onBackPressed use the interstitial created there, so initView must run
 * before them.
 */
package com.eltedex.iphonecheckinfo.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eltedex.iphonecheckinfo.BaseApplication;
import com.eltedex.iphonecheckinfo.R;
import com.eltedex.iphonecheckinfo.util.AnimationUtil;
import com.eltedex.iphonecheckinfo.util.DataKeyModel;
import com.eltedex.iphonecheckinfo.util.ImeiUtil;
import com.eltedex.iphonecheckinfo.util.KeyboardUtil;
import com.eltedex.iphonecheckinfo.util.LogUtil;
import com.eltedex.iphonecheckinfo.util.MaterialRippleLayout;
import com.eltedex.iphonecheckinfo.util.MyClipboardManager;
import com.eltedex.iphonecheckinfo.util.Remember;
import com.eltedex.iphonecheckinfo.util.TYPE_SERVER;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.microblink.activity.SegmentScanActivity;
import com.microblink.ocr.ScanConfiguration;
import com.microblink.recognizers.blinkocr.parser.generic.RawParserSettings;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Supplies its layout and setup through the BaseActivity hooks setContentViewId, initView and
 * initData; the ViewBinder fills the view fields.
 */
public class CheckIMEIActivity extends BaseActivity {

    /**
     * Bound fields stay package-visible so the ViewBinder can assign them. They become null after
     * unbinding, which is why the network and image callbacks check imgSearch or progressBar
     * first.
     */
    @BindView(R.id.edtImei)       EditText edtImei;
    @BindView(R.id.imgDevice)     ImageView imgDevice;
    @BindView(R.id.imgDelete)    ImageView imgDelete;
    @BindView(R.id.tvModel)      TextView tvModel;
    @BindView(R.id.tvCapacity)   TextView tvCapacity;
    @BindView(R.id.tvColor)      TextView tvColor;
    @BindView(R.id.tvImei)      TextView tvImei;
    @BindView(R.id.tvSerialNumber)      TextView tvSerialNumber;
    @BindView(R.id.tvFindMyIphone)      TextView tvFindMyIphone;
    @BindView(R.id.tvTechnicalSupport)      TextView tvTechnicalSupport;
    @BindView(R.id.tvRepairService)      TextView tvRepairService;
    @BindView(R.id.tvEstimatedPurchase)      TextView tvEstimatedPurchase;
    @BindView(R.id.tvCountryPurchased)      TextView tvCountryPurchased;
    @BindView(R.id.tvContract)      TextView tvContract;
    @BindView(R.id.tvCarrier)      TextView tvCarrier;
    @BindView(R.id.tvBlacklisted)      TextView tvBlacklisted;
    @BindView(R.id.tvSIMLock)      TextView tvSIMLock;
    @BindView(R.id.smoothProgressBar)      SmoothProgressBar smoothProgressBar;
    @BindView(R.id.ad_view)      AdView ad_view;
    @BindView(R.id.appbar)      AppBarLayout appbar;
    @BindView(R.id.imgSearch)   ImageView imgSearch;
    @BindView(R.id.root)        View root;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.mrlServer)  MaterialRippleLayout mrlServer;
    @BindView(R.id.svContent)  ScrollView svContent;

    /**
     * Both popups are built once in initView and reshown on each tap, so their listeners read
     * edtImei and imgSearch at click time, not at creation.
     */
    private PopupWindow popupWindow, popupSetting;
    /**
     * The same object as this, kept so anonymous listeners can pass the activity as a Context.
     */
    private Activity activity;
    private String contentAbout = "";
/**
 * Created once in initView; onResume reloads it and onBackPressed shows it when loaded.
 */
private InterstitialAd mInterstitialAd;
    /**
     * Preference key under which the Firebase read stores the scanner license key and from which
     * clickScan reads it back.
     */
    private static final String KEY_DATA = "key_data";
    @Override
    public int setContentViewId() {
        return R.layout.check_imei_fragment;
    }


    @Override
    public void initView() {
        activity = this;

        // >>>>>> Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getContext(), "ca-app-pub-0000000000000000~0000000000");

        // >>>>>> Load a Google AdMob banner ad.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        // The banner request marks the emulator as a test device, so emulator runs get test ads.
        ad_view.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first child of the content frame is the inflated layout root. It is passed as the
        // parent when inflating the popup layouts so their layout params resolve, without
        // attaching them.
        final ViewGroup viewGroup = (ViewGroup)((ViewGroup)this.findViewById(android.R.id.content)).getChildAt(0);
        popupWindow = createServerPopup(viewGroup);
        popupSetting = createSettingPopup(viewGroup);
        // >>>>>> Set about dialog content.
        contentAbout = getString(R.string.app_name) + " (v1.0.2)" + getString(R.string.about_content) +"\n\n";

        database = FirebaseDatabase.getInstance();
        // A single-value listener reads the IDeviceCheck node once and then detaches. Until the
        // key is stored, clickScan finds an empty value and does nothing.
        database.getReference().child("IDeviceCheck").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                DataKeyModel dataKeyModel = dataSnapshot.getValue(DataKeyModel.class);
                LogUtil.e("dataKeyModel "+dataKeyModel.key);
                Remember.putString(KEY_DATA, dataKeyModel.key);
            }

            // On a failed read nothing is stored. Any key already saved under KEY_DATA stays in
            // use, and with none the scan button stays inert.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private FirebaseDatabase database;

    /**
     * Each return to the screen requests a fresh interstitial and rewrites the clipboard with only
     * its digits, so a copied "12-345 678" pastes as "12345678".
     */
    @Override
    public void onResume(){
        super.onResume();
        requestNewInterstitial();
        String s = MyClipboardManager.readFromClipboard(getContext());
        MyClipboardManager.copyToClipboard(getContext(), s.replaceAll("\\D+",""));
    }

    /**
     * Builds the full-width server chooser. Tapping its root dismisses it. Each of the three
     * server rows also dismisses it and then, only if the watcher has enabled imgSearch, copies
     * the entered text and opens WebCheckActivity with that row's TYPE_SERVER.
     */
    private PopupWindow createServerPopup(final ViewGroup viewGroup) {


        LayoutInflater layoutInflater
                = (LayoutInflater)getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_type_view, viewGroup, false);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupView.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.mrlServer1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                String s = edtImei.getText().toString();
                // imgSearch's enabled state is the watcher's record that the current text passed
                // validation, so invalid text just closes the popup.
                if(imgSearch.isEnabled()){
                    copyClipboard(s);
                    WebCheckActivity.newInstance(activity,s, TYPE_SERVER.SERVER1);

                }
            }
        });

        popupView.findViewById(R.id.mrlServer2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                String s = edtImei.getText().toString();
                if(imgSearch.isEnabled()) {
                    copyClipboard(s);
                    WebCheckActivity.newInstance(activity, s, TYPE_SERVER.SERVER2);
                }
            }
        });

        popupView.findViewById(R.id.mrlServer3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                String s = edtImei.getText().toString();
                if(imgSearch.isEnabled()) {
                    copyClipboard(s);
                    WebCheckActivity.newInstance(activity, s, TYPE_SERVER.SERVER3);
                }
            }
        });
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the popup, or the Back key, dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * True only when an active network exists and reports connected. With no active network the
     * info is null and the result is false. It does not test whether the lookup host can be
     * reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Builds the settings menu with the same dismiss-on-root behaviour. About shows contentAbout
     * in a dialog, Exit finishes this activity, and More Apps opens the publisher's store listing.
     */
    private PopupWindow createSettingPopup(final ViewGroup viewGroup) {


        LayoutInflater layoutInflater
                = (LayoutInflater)getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_setting, viewGroup, false);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupView.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.mrlAbout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                new MaterialDialog.Builder(activity)
                        .title(R.string.about)
                        .content(contentAbout)
                        .positiveText(R.string.ok)
                        .show();
            }
        });

        popupView.findViewById(R.id.mrlExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                finish();
            }
        });
        popupView.findViewById(R.id.mrlMoreApps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                String publisherName = "SamplePublisher";
                // The market scheme is handled by a store app. When no app can take it,
                // startActivity throws ActivityNotFoundException and the catch opens the web
                // listing in a browser.
                Uri uri = Uri.parse("market://search?q=pub:" + publisherName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // No-history keeps the store out of this app's back stack, and the document and
                // multiple-task flags open it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Play Store app missing, fall back to the web page
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=" + publisherName)));
                }
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        return popupWindow;
    }



    /**
     * The only data setup is the IMEI watcher.
     */
    @Override
    public void initData() {
        setupImeiWatcher();
    }



    /**
     * Sets the start state (search disabled, grey icon, progress bar hidden), then keeps that
     * state in step with every edit of edtImei.
     */
    private void setupImeiWatcher() {
        Picasso.with(getContext()).load(R.drawable.ic_magnify_grey600_24dp).into(imgSearch);
        imgSearch.setEnabled(false);
        smoothProgressBar.setVisibility(View.INVISIBLE);
        edtImei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The delete icon is hidden only for empty text; any character shows it.
                if (TextUtils.isEmpty(s)) {
                    AnimationUtil.fadeOut(imgDelete);
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                    imgDelete.setAlpha(1.0f);
                }


                // Length is checked before validity. Any text that is not exactly 15 characters,
                // such as a 14-digit entry, disables search, greys the icon and hides the server
                // button without calling ImeiUtil.isImeiValid.
                if(s.length() != 15) {
                    imgSearch.setEnabled(false);
                    Picasso.with(getContext()).load(R.drawable.ic_magnify_grey600_24dp).into(imgSearch);
                    mrlServer.setVisibility(View.INVISIBLE);
                }else {
                    if (!ImeiUtil.isImeiValid(s.toString())) {
                        imgSearch.setEnabled(false);
                        Picasso.with(getContext()).load(R.drawable.ic_magnify_grey600_24dp)
                                .into(imgSearch);
                        mrlServer.setVisibility(View.INVISIBLE);

                    } else {
                        // Only a 15-character string accepted by ImeiUtil.isImeiValid enables
                        // search, whitens the icon and fades in the server button. Each branch
                        // sets all three, so the state follows edits both ways.
                        imgSearch.setEnabled(true);
                        Picasso.with(getContext()).load(R.drawable.ic_magnify_white_24dp)
                                .into(imgSearch);
                        AnimationUtil.fadeIn(mrlServer);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Setting null empties the field; the watcher then hides the delete icon and disables search.
     */
    @OnClick(R.id.imgDelete) void clickDelete(){
        edtImei.setText(null);
    }

    /**
     * Reads the serial shown by the last successful parse. Before any lookup the text is empty and
     * the tap does nothing.
     */
    @OnClick(R.id.mrlSerial) void clickSerial(){
        String s = tvSerialNumber.getText().toString();
        if(!TextUtils.isEmpty(s)) {
            copyClipboard(s);
            WebCheckActivity.newInstance(activity,s, TYPE_SERVER.SERVER4);
        }
    }
    /**
     * Uses the same serial as clickSerial but opens the ICLOUD check.
     */
    @OnClick(R.id.mrlFindMyIphone) void clickFindMyIphone(){
        String s = tvSerialNumber.getText().toString();
        if(!TextUtils.isEmpty(s)) {
            copyClipboard(s);
            WebCheckActivity.newInstance(activity,s, TYPE_SERVER.ICLOUD);
        }
    }
    /**
     * Turning focusable off drops focus from edtImei so the keyboard stays closed. Re-enabling
     * focus in touch mode lets a later tap focus it again. The popup then opens under the app bar.
     */
    @OnClick(R.id.mrlServer) void clickServer(){
        KeyboardUtil.dismissKeyboard(edtImei);
        edtImei.setFocusable(false);
        edtImei.setFocusableInTouchMode(true);
        popupWindow.showAsDropDown(appbar);
    }
    @OnClick(R.id.mrlSetting) void clickSetting(){
        KeyboardUtil.dismissKeyboard(edtImei);
        edtImei.setFocusable(false);
        edtImei.setFocusableInTouchMode(true);
        popupSetting.showAsDropDown(appbar);

    }
    /**
     * Sends whatever text edtImei holds. It reads the field directly, not imgSearch's enabled
     * state.
     */
    @OnClick(R.id.mrlSearch) void onCheck() {
        String s = edtImei.getText().toString();
        KeyboardUtil.dismissKeyboard(edtImei);
        edtImei.setFocusable(false);
        edtImei.setFocusableInTouchMode(true);

        // When offline, shows a notice whose negative button opens system settings. The lookup is
        // not queued and needs another tap.
        if (!isNetworkAvailable()) {
            new MaterialDialog.Builder(activity)
                    .title(R.string.notice)
                    .content(R.string.internet_notice)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.setting)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    })
                    .show();
        } else {
            check(s);
        }
    }

    /**
     * Shows a toast with the value, then replaces the primary clip with it as plain text under an
     * empty label.
     */
    private void copyClipboard(String s) {
        Toast.makeText(activity, s + " copied into clipboard", Toast.LENGTH_SHORT).show();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", s);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Undoes the focus change made by clickServer, clickSetting and onCheck, then asks for the
     * keyboard.
     */
    @OnClick(R.id.edtImei) void clickInputSearch(){
        edtImei.setFocusable(true);
        edtImei.setFocusableInTouchMode(true);
        KeyboardUtil.requestKeyboard(edtImei);

    }


    /**
     * Starts the scanner only when a license key is stored under KEY_DATA; with an empty key the
     * tap has no visible effect.
     */
    @OnClick(R.id.mrlScan) void clickScan(){
        Intent intent = new Intent(activity, SegmentScanActivity.class);

        // add license key
        String key = Remember.getString(KEY_DATA, "");

        if(!TextUtils.isEmpty(key)) {
            intent.putExtra("EXTRAS_LICENSE_KEY", key);

            ScanConfiguration[] confArray = new ScanConfiguration[1];
            // One configuration named IMEI with a raw parser; onActivityResult reads the scanned
            // text back under that same name.
            confArray[0] = new ScanConfiguration("IMEI SCAN", "IMEI", "IMEI", new RawParserSettings());

            // Request code 111 below is the value onActivityResult matches to recognise this scan.
            intent.putExtra("EXTRAS_SCAN_CONFIGURATION", confArray);
            // start activity
            startActivityForResult(intent, 111);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request 111 that carries data; a cancelled scan
        // leaves the field unchanged.
        if(requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {

            Bundle retScanResultBundle = data.getExtras().getBundle("EXTRAS_SCAN_RESULTS");
            String raw = null;
            if (retScanResultBundle != null) {
                raw = retScanResultBundle.getString("IMEI");
            }
            LogUtil.d("raw IMEI " + raw);
            if(!TextUtils.isEmpty(raw)) {
                // Non-digits are removed before setText. setText fires the watcher, so a clean
                // 15-digit scan that passes validation enables search at once.
                edtImei.setText(raw.replaceAll("\\D+",""));
            }
        }
    }


    /**
     * Shows the progress bar and queues a GET for the URL-encoded IMEI; both callbacks hide the
     * bar again. A null imgSearch means the views were unbound while the request was in flight, so
     * the callback then touches nothing.
     */
    private void check(String imei ){
        smoothProgressBar.setVisibility(View.VISIBLE);
        String ROOT_URL = "http://iphoneimei.info/?imei=";
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                ROOT_URL+Uri.encode(imei),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (imgSearch != null) {
                            if (response != null) {
                                // A null body skips parsing and only hides the progress bar.
                                parseData(response);
                            }
                            smoothProgressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                ,new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (imgSearch != null) {
                    smoothProgressBar.setVisibility(View.INVISIBLE);
                    // A failed request also hides any earlier result and shows a toast.
                    svContent.setVisibility(View.INVISIBLE);
                    Toast.makeText(activity, R.string.check_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });


        //adding our stringrequest to queue
        BaseApplication.getInstance().addRequest(stringRequest, ROOT_URL);
    }

    /**
     * Scrapes the result page by fixed class names. A page without a model heading hides the
     * results and shows a notice. If the capacity-and-color or image element is missing, first()
     * returns null and the parse throws. Only the capacity/color split is guarded.
     */
    private void parseData(String html) {
        Document doc = Jsoup.parse(html);
        // All field blocks are collected up front and read after the header parts.
        Elements content = doc.getElementsByClass("field");
        Elements elements = doc.select("h2[class=model]");
        if (elements.isEmpty()) {
            svContent.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, R.string.no_result, Toast.LENGTH_SHORT).show();
            return;
        }
        String model = elements.first().text();

        tvModel.setText(model);

        elements = doc.select("h3[class=capacity color]");
        String capacityColor = elements.first().text();
        LogUtil.e("capacity "+capacityColor);
        try{
            // Splits on single spaces: "64GB Gold" gives capacity 64GB and color Gold. For
            // one-word text, capacity is set, then result[1] throws and is caught, leaving the
            // color from any earlier lookup.
            String[] result = capacityColor.split(" ");

            tvCapacity.setText(result[0]);
            tvColor.setText(result[1]);
        }catch (Exception  ex){
            ex.printStackTrace();
        }

        elements = doc.select("img[class=iphone-img]");
        String urlImage = elements.first().attr("src");

        for (Element  e :
                content) {
            LogUtil.d(e.toString());
            // Each field's label is matched case-insensitively against fixed labels that include
            // the colon. Unmatched labels are skipped, and a label missing from the page leaves
            // its view holding the previous lookup's text.
            String nameField = e.select("span[class=name]").first().text();
            String valueField = e.select("span[class=value]").first().text();
            if(nameField.equalsIgnoreCase("IMEI:"))
            tvImei.setText(valueField);
            if(nameField.equalsIgnoreCase("Serial Number:"))
                tvSerialNumber.setText(valueField);
            if(nameField.equalsIgnoreCase("Find My iPhone:"))
                tvFindMyIphone.setText(valueField);
            if(nameField.equalsIgnoreCase("Telephone Technical Support:"))
                tvTechnicalSupport.setText(valueField);
            if(nameField.equalsIgnoreCase("Repairs & Service Coverage:"))
                tvRepairService.setText(valueField);
            if(nameField.equalsIgnoreCase("Estimated Purchase Date:"))
                tvEstimatedPurchase.setText(valueField);
            if(nameField.equalsIgnoreCase("Contract:"))
                tvContract.setText(valueField);
            if(nameField.equalsIgnoreCase("Country Purchased:"))
                tvCountryPurchased.setText(valueField);
            if(nameField.equalsIgnoreCase("Carrier:"))
                tvCarrier.setText(valueField);
            if(nameField.equalsIgnoreCase("Blacklisted:"))
                tvBlacklisted.setText(valueField);
            if(nameField.equalsIgnoreCase("SIM Lock:"))
                tvSIMLock.setText(valueField);
        }


        // Results appear before the image loads. progressBar covers the image until Picasso
        // reports success or error.
        AnimationUtil.fadeIn(svContent);
        progressBar.setVisibility(View.VISIBLE);
        Picasso.with(getContext()).load(urlImage).into(imgDevice, new Callback() {
            @Override
            public void onSuccess() {
                // The null check covers views that were unbound before the load ended.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Back shows a loaded interstitial instead of leaving; the normal back action runs only when
     * none is loaded.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else{
           super.onBackPressed();
        }
    }
    /**
     * Called from each onResume, so a new ad is requested every time the screen returns. Closing
     * the ad moves the task to the background without finishing the activity, so the back press
     * that showed the ad still leaves the screen.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
         mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                moveTaskToBack(true);
            }


        });


    }

}
