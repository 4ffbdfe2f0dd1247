/*
 * Shows a non-cancellable dialog with a checkbox and two buttons. The checkbox listener keeps
 * mIsChecked in step with the box, and either button passes the clicked view and that flag to the
 * IDialogListener before closing. Callers tell the buttons apart by the view they receive.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvonia.locallife.R;

/**
 * @説明 : 选择小区弹窗
 */
public class CommunityDialog extends Dialog implements android.view.View.OnClickListener {

	private CheckBox bgCommunityCk;
	private TextView bgCommunityNo;
	private TextView bgCommunityYes;
	private IDialogListener dialogListener;

	/**
	 * Public so callers can read the box state; it starts false and follows each check change.
	 */
	public boolean mIsChecked = false; //复选框是否勾选

	public CommunityDialog(@NonNull Context context) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dialog_community);
		setCancelable(false);

		initView();
	}

	/**
	 * Returns this so the listener can be set in a chain right after construction.
	 */
	public CommunityDialog setDialogListener(IDialogListener dialogListener) {
		this.dialogListener = dialogListener;
		return this;
	}

	private void initView() {
		bgCommunityCk = (CheckBox) findViewById(R.id.dg_community_ck);
		bgCommunityNo = (TextView) findViewById(R.id.dg_community_no);
		bgCommunityYes = (TextView) findViewById(R.id.dg_community_yes);

		bgCommunityNo.setOnClickListener(this);
		bgCommunityYes.setOnClickListener(this);

		bgCommunityCk.setOnCheckedChangeListener((button,b)->{
			if (b){
				mIsChecked=true;
			}else {
				mIsChecked=false;
			}
		});
	}


	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		// Both buttons run the same steps; only the view passed as the first argument differs, and
		// dismiss runs even with no listener set.
		switch (v.getId()){
			case R.id.dg_community_no:
				if (null != dialogListener){
					dialogListener.dialogListener(v,mIsChecked);
				}
				dismiss();
			break;
			case R.id.dg_community_yes:
				if (null != dialogListener){
					dialogListener.dialogListener(v,mIsChecked);
				}
				dismiss();
			break;
		}
	}
}
