/*
 * Callback contract for payment results (codes 0 success, 1 fail, 2 cancel, with a message),
 * repair data, and the user's answer to an exit prompt.
 */
package com.calretro.listener;

/**
 * 功能描述 ： 平台回调
 */
public interface CallBackListener {
	//支付成功
	public static final int PAY_SUCCESS = 0;
	//支付失败
	public static final int PAY_FAIL = 1;
	//支付取消
	public static final int PAY_CANCEL = 2;
	public void onRestult(int resultCode, String msg);
	public void onRepairSuccess(String data);
	public void onConfirmExit();//退出确认
	public void onCancelExit();//取消退出
}
