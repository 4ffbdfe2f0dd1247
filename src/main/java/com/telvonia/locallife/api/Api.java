/*
 * Normalizes server payloads: data swaps a null or empty list for a new empty ArrayList and
 * returns any other list as is, and dataBean returns an empty String cast to T when the bean is
 * null.
 */
package com.telvonia.locallife.api;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================
 * <p/>
 * API管理数据的工具类
 * <p/>
 * ================================
 */
public class Api {

    //处理接口数据
    public static <T> List<T> data(List<T> list) {
        if (list == null || list.size() == 0) {
            List<T> stickyListList = new ArrayList<>();
            return stickyListList;
        }
        return list;
    }

    //处理javabean数据
    public static <T> T dataBean(T t) {
        if (t == null) {
            return (T) "";
        }
        return t;
    }
}
