/*
 * Single-method callback that hands one message string to its implementer through ok.
 */
package com.welvevan.aohang193.entity;

public interface IDialogCallBack {

    void ok(String msg);
}
