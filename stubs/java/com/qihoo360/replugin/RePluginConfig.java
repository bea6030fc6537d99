// Stand-in for RePlugin's RePluginConfig (com.qihoo360.replugin, not served): holds the host's
// callbacks that the RePlugin stand-in calls.
package com.qihoo360.replugin;

public class RePluginConfig {

    private RePluginCallbacks callbacks;
    private RePluginEventCallbacks eventCallbacks;

    public RePluginConfig setCallbacks(RePluginCallbacks callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public RePluginCallbacks getCallbacks() {
        return callbacks;
    }

    public RePluginConfig setEventCallbacks(RePluginEventCallbacks eventCallbacks) {
        this.eventCallbacks = eventCallbacks;
        return this;
    }

    public RePluginEventCallbacks getEventCallbacks() {
        return eventCallbacks;
    }
}
