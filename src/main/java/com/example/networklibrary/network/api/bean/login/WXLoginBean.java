/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.example.networklibrary.network.api.bean.login;

public class WXLoginBean  {
}
