/*
 * Lists nearby Wi-Fi networks in a dialog and writes the chosen network name into an EditText
 * supplied by the caller. Scanning runs on onCreate, and whenever a scan returns nothing, an
 * animated waiting label is shown and the scan is retried every 1.5 seconds through the shared
 * handler and runnable until results arrive. dismiss stops that retry loop and the animation and
 * records a refresh flag in SpUtil. Button clicks are not handled here but passed straight to the
 * caller's listener.
 */
package com.telvonia.locallife.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.example.videolibra.video.camera.bean.WifiBean;
import com.example.videolibra.video.camera.util.SpUtil;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.lfmf.WifiAdapter;
import com.telvonia.locallife.utils.ToastUtil;
import com.telvonia.locallife.utils.WifiUtil;

import java.util.ArrayList;
import java.util.List;

import net.frakbot.jumpingbeans.JumpingBeans;

public class WifiQueryDialog extends Dialog implements View.OnClickListener{

    private WifiManager wifiManager;
    private ArrayList<ScanResult> list;
    private ListView wifiList;
    private List<WifiBean> wifiBeanList;
	/**
	 * mCurrentWifiName is the fallback that getWifiName returns while setWifiName has not been
	 * called.
	 */
	private String mWifiName, mCurrentWifiName = "外部传来的wifiName";
    private Context mContext;
    private TextView tvWifi;
    private WifiAdapter adapter;
    private CustomDialogListener cdListener;
    private JumpingBeans jumpingBeans;
    private EditText mEtWifiName;
    private Handler handler;
    private Runnable runnable;

    public WifiQueryDialog(Context context, EditText editText, int theme, CustomDialogListener listener) {
        super(context, theme);
        // The handler and runnable are kept in fields so dismiss can cancel the same pending retry
        // that refreshWifi and refreshListWifi post.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                getWifiInfo();
            }
        };
        cdListener = listener;
        mContext = context;
        mEtWifiName = editText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wifi_query);
        initViews();
    }

    private void initViews() {
		wifiList = (ListView) findViewById(R.id.wifi_list);
        Button wifiBt = (Button) findViewById(R.id.wifi_bt);
        ImageButton imageButton = (ImageButton) findViewById(R.id.item_img);
        tvWifi = (TextView) findViewById(R.id.tv_wifi);

		wifiBt.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        getWifiInfo();
    }

    @Override
    public void onClick(View v) {
        // Every click on the scan button and the image button is forwarded unchanged to the
        // caller.
        cdListener.onClick(v);
    }

    public void setWifiName(String wifiName) {
		this.mWifiName = wifiName;
	}

    public String getWifiName() {
        if (mWifiName != null)
            return mWifiName;

        return mCurrentWifiName;
    }

    @Override
    public void dismiss() {
        if (jumpingBeans != null){
            jumpingBeans.stopJumping();
            jumpingBeans.stopJumping();
        }
        // Removing the pending runnable stops the retry loop from scanning again after the dialog
        // is gone.
        handler.removeCallbacks(runnable);
        // Saves REFRESH_DIALOG as true in SpUtil on every dismissal, whichever way the dialog was
        // closed.
        SpUtil.getInstance(mContext).save("REFRESH_DIALOG", true);
        super.dismiss();
    }

    /*
     * 获取WiFi列表
     */
	@SuppressLint({"WifiManagerLeak", "NewApi"})
    private void getWifiInfo() {
        if (list != null && list.size() > 0) {
            list.clear();
        }
        if (wifiManager == null) {
            wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        }

        // startScan only requests a new scan; getScanResults returns whatever results the system
        // currently holds, which may be empty right after the dialog opens.
        wifiManager.startScan();

        list = (ArrayList<ScanResult>) wifiManager.getScanResults();

        // An empty result does not end scanning: refreshListWifi schedules another getWifiInfo
        // call 1500 ms later, and this repeats until results arrive or the dialog is dismissed.
        if (list.size() == 0){
            refreshListWifi();
            return;
        }

        if (wifiBeanList == null) {
            wifiBeanList = new ArrayList<>();
        }

        if (list == null) {
            ToastUtil.showShort(mContext, "当前周围无WiFi");
        } else {
            wifiBeanList.clear();
            for (int i = 0; i < list.size(); i++) {
                // Networks with an empty SSID are left out, so the list can hold fewer entries
                // than the scan returned.
                if (!TextUtils.isEmpty(list.get(i).SSID)) {
                    wifiBeanList.add(new WifiBean(list.get(i).SSID,
                            list.get(i).level, list.get(i).frequency));
                }
            }

            tvWifi.setVisibility(View.GONE);
            // The adapter is created and the click listener attached only on the first non-empty
            // scan; later scans reuse wifiBeanList in place and just notify the adapter.
            if (adapter == null){
                adapter = new WifiAdapter(mContext, wifiBeanList);
                wifiList.setAdapter(adapter);
                wifiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        boolean was24GHz = WifiUtil.is24GHz(wifiBeanList.get(position).getFrequency());
                        WifiUtil.is5GHz(wifiBeanList.get(position).getFrequency());
                        // Only a 2.4 GHz network whose name does not contain "5G" is accepted;
                        // tapping any other row leaves the dialog open and changes nothing.
                        if (was24GHz && !wifiBeanList.get(position).wifiName.contains("5G")){
                            mEtWifiName.setText(wifiBeanList.get(position).wifiName);
                            // Places the cursor after the inserted name.
                            mEtWifiName.setSelection(wifiBeanList.get(position).wifiName.length());
                            dismiss();
                        }
                    }
                });
            }else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Expects wifiBeanList and adapter to exist, which is only true after a scan has returned at
     * least one result. It clears the visible list, restarts the waiting animation and schedules a
     * rescan.
     */
    public void refreshWifi(){
        wifiBeanList.clear();
        adapter.notifyDataSetChanged();
        tvWifi.setVisibility(View.VISIBLE);
        if (jumpingBeans != null){
            jumpingBeans.stopJumping();
        }
        // Any previous animation is stopped first so only one runs on tvWifi; characters 0 to 14
        // of its text bounce in a wave that loops every 800 ms.
        jumpingBeans = JumpingBeans.with(tvWifi)
                .makeTextJump(0, 14)
                .setIsWave(true)
                .setLoopDuration(800)
                .build();
        
        handler.postDelayed(runnable, 1500);
    }

    /**
     * Same waiting animation and delayed rescan as refreshWifi but keeps the current list, so it
     * is safe to call before any adapter exists, as getWifiInfo does on an empty scan.
     */
    public void refreshListWifi(){
        tvWifi.setVisibility(View.VISIBLE);
        if (jumpingBeans != null){
            jumpingBeans.stopJumping();
        }
        jumpingBeans = JumpingBeans.with(tvWifi)
                .makeTextJump(0, 14)
                .setIsWave(true)
                .setLoopDuration(800)
                .build();

        handler.postDelayed(runnable, 1500);
    }
}
