/*
 * Bus event with tag 101, signalling that the user's info has changed.
 */
package com.normelia.saas.event;

import cn.droidlover.xdroidmvp.event.IBus;

// 更新用户信息
public class UserInfoEvent extends IBus.AbsEvent {

    public UserInfoEvent() {

    }

    @Override
    public int getTag() {
        return 101;
    }
}
