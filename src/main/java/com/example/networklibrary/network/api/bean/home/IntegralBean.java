/*
 * Declares no fields or methods, so it carries no data.
 */
package com.example.networklibrary.network.api.bean.home;

public class IntegralBean {

}
