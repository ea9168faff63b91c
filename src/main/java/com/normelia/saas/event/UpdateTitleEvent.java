/*
 * Bus event with tag 102, marking a title update for subscribers.
 */
package com.normelia.saas.event;

import cn.droidlover.xdroidmvp.event.IBus;

public class UpdateTitleEvent extends IBus.AbsEvent {

    @Override
    public int getTag() {
        return 102;
    }
}
