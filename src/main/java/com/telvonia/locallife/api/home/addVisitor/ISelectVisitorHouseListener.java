/*
 * Callback receiving the house list returned by the visitor house query.
 */
package com.telvonia.locallife.api.home.addVisitor;

import com.example.networklibrary.network.api.bean.addvisitor.HouseBean;

import java.util.List;

public interface ISelectVisitorHouseListener {
    void showHouse(List<HouseBean> list);

}
