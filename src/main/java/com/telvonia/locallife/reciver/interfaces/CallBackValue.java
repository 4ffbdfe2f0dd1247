/*
 * Callback that hands a single string value to its implementer.
 */
package com.telvonia.locallife.reciver.interfaces;

public interface CallBackValue {
	//接口传递值
	public abstract void SendMessageValue(String strValue);
}
