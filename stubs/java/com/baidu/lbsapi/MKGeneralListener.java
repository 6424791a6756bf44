// Stand-in for Baidu's engine callback (com.baidu.lbsapi.MKGeneralListener).
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
