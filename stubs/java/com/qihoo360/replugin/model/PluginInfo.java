// Stand-in for RePlugin's PluginInfo (com.qihoo360.replugin.model, not served): an installed
// plugin as the RePlugin stand-in returns it.
package com.qihoo360.replugin.model;

public class PluginInfo {

    private final String name;

    public PluginInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
