/*
 * Describes one rule module through a name, an icon string and integer type, config and IsV3Pos
 * values, with plain accessors and no logic.
 */
package com.normelia.saas.model;

public class RuleModuleBean {
    private String Name;
    private int ModuleType;
    private String Icon;
    /**
     * IsConfig is an int, but ParentIsConfig is a String, so the two cannot be compared directly
     * without a conversion.
     */
    private int IsConfig;
    private String ParentIsConfig;
    /**
     * Plain int, 0 until set; the setter accepts any value.
     */
    private int IsV3Pos;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public void setModuleType(int moduleType) {
        ModuleType = moduleType;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public int getIsConfig() {
        return IsConfig;
    }

    public void setIsConfig(int isConfig) {
        IsConfig = isConfig;
    }

    public String getParentIsConfig() {
        return ParentIsConfig;
    }

    public void setParentIsConfig(String parentIsConfig) {
        ParentIsConfig = parentIsConfig;
    }

    public int getIsV3Pos() {
        return IsV3Pos;
    }

    public void setIsV3Pos(int isV3Pos) {
        IsV3Pos = isV3Pos;
    }
}
