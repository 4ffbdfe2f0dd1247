/*
 * Non-cancellable yes/no prompt: the no button only closes it, while the yes button passes the
 * clicked view to the IDialogListener, if one is set, and then closes it.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvonia.locallife.R;

/**
 * @説明 : 删除楼栋提示
 */
public class MeDelBuildingDialog extends Dialog implements android.view.View.OnClickListener {

	private TextView dgMeDelBuildingNo,dgMeDelBuildingYes;
	private IDialogListener dialogListener;

	public MeDelBuildingDialog(@NonNull Context context) {
		super(context,R.style.MyDialog);
		setContentView(R.layout.dialog_me_del_building);
		setCancelable(false);

		initView();
	}

	private void initView() {
		dgMeDelBuildingNo = (TextView) findViewById(R.id.dg_me_del_building_no);
		dgMeDelBuildingYes = (TextView) findViewById(R.id.dg_me_del_building_yes);

		dgMeDelBuildingNo.setOnClickListener(this);
		dgMeDelBuildingYes.setOnClickListener(this);
	}

	/**
	 * Returns this so the listener can be set in a chain right after construction.
	 */
	public MeDelBuildingDialog setDialogListener(IDialogListener dialogListener) {
		this.dialogListener = dialogListener;
		return this;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.dg_me_del_building_no: //取消删除
				dismiss();
			break;
			case R.id.dg_me_del_building_yes: //确定删除
				if (null != dialogListener){
					// Only the view is passed, unlike the checkbox dialog, which also passes the
					// box state.
					dialogListener.dialogListener(v);
				}
				dismiss();
			break;
		}
	}
}
