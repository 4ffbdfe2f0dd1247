/*
 * Callback receiving the bean returned by a successful add-visitor request.
 */
package com.telvonia.locallife.api.home.addVisitor;

import com.example.networklibrary.network.api.bean.addvisitor.AddVistorBean;

public interface IAddVisitorListener {
    void showResult(AddVistorBean bean);
}
