/*
 * Models a promotion configuration in three levels: the outer bean holds a default rate, an update
 * flag and two lists of RulesBean groups; each group has a mode name and a list of RuleBean
 * entries; and each entry carries gear, type, day, mode, reward and date values as ints and
 * strings. A group's mode comes from its first entry. Entries start out selected, and
 * canTypeSelect reports whether an entry has a gear name. Both nested classes can be
 * shallow-cloned.
 */
package com.normelia.saas.model;

import android.text.TextUtils;

import java.util.List;

public class PromotionV3ConfigBean {
    private String DefaultRate;
    private int IsUpdate;
    /**
     * Both lists stay null until set; the setters store the caller's list reference without
     * copying.
     */
    private List<RulesBean> UserRule;
    private List<RulesBean> SubRule;

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public String getDefaultRate() {
        return DefaultRate;
    }

    public void setDefaultRate(String defaultRate) {
        DefaultRate = defaultRate;
    }

    public List<RulesBean> getUserRule() {
        return UserRule;
    }

    public void setUserRule(List<RulesBean> userRule) {
        UserRule = userRule;
    }

    public List<RulesBean> getSubRule() {
        return SubRule;
    }

    public void setSubRule(List<RulesBean> subRule) {
        SubRule = subRule;
    }

    public static class RulesBean implements Cloneable {

        private int Mode;
        private String ModeName;
        /**
         * Entry order matters, because getMode looks only at index 0.
         */
        private List<RuleBean> Rules;

        // The mode is taken from the first rule, not from the Mode field.
        public int getMode() {
            // Null or empty Rules gives 0; for entries with modes 2 and then 5 the result is 2,
            // and later entries are never checked, so differing modes within one group go
            // unnoticed.
            if (Rules != null && !Rules.isEmpty()) {
                return Rules.get(0).getMode();
            }
            return 0;
        }


        public String getModeName() {
            return ModeName;
        }

        public void setModeName(String modeName) {
            ModeName = modeName;
        }

        public List<RuleBean> getRules() {
            return Rules;
        }

        public void setRules(List<RuleBean> rules) {
            Rules = rules;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone and the original hold the same Rules list object, so adding,
            // removing or editing entries through one shows through the other.
            return super.clone();
        }

        public static class RuleBean implements Cloneable {

            private int Gear;
            private String GearName;
            private int Type;
            private String TypeName;
            private String Day;
            private int Mode;
            private String RewardValue;
            private String RewardRate;
            private String AddValue;
            private String RuleEndDate;
            private String StartTimeEndDate;

            /**
             * Starts true, so a newly built entry counts as selected until setSelected(false) is
             * called.
             */
            private boolean IsSelected = true;

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String typeName) {
                TypeName = typeName;
            }

            public String getDay() {
                return Day;
            }

            public void setDay(String day) {
                Day = day;
            }

            public int getGear() {
                return Gear;
            }

            public void setGear(int gear) {
                Gear = gear;
            }

            public String getGearName() {
                return GearName;
            }

            public void setGearName(String gearName) {
                GearName = gearName;
            }

            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
            }

            public int getMode() {
                return Mode;
            }

            public void setMode(int mode) {
                Mode = mode;
            }

            public String getRewardValue() {
                return RewardValue;
            }

            public void setRewardValue(String rewardValue) {
                RewardValue = rewardValue;
            }

            public String getRewardRate() {
                return RewardRate;
            }

            public void setRewardRate(String rewardRate) {
                RewardRate = rewardRate;
            }

            public String getAddValue() {
                return AddValue;
            }

            public void setAddValue(String addValue) {
                AddValue = addValue;
            }

            public String getRuleEndDate() {
                return RuleEndDate;
            }

            public void setRuleEndDate(String ruleEndDate) {
                RuleEndDate = ruleEndDate;
            }

            public String getStartTimeEndDate() {
                return StartTimeEndDate;
            }

            public void setStartTimeEndDate(String startTimeEndDate) {
                StartTimeEndDate = startTimeEndDate;
            }

            public boolean isSelected() {
                return IsSelected;
            }

            public void setSelected(boolean selected) {
                IsSelected = selected;
            }

            public boolean canTypeSelect() {
                // TextUtils.isEmpty treats null and "" alike, so a GearName of null or "" gives
                // false and any other text, even " ", gives true; the int Gear value plays no
                // part.
                if (TextUtils.isEmpty(GearName)) {
                    return false;
                }
                return true;
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                // All fields are primitives or Strings, so the clone is independent of the
                // original and keeps the current IsSelected value.
                return super.clone();
            }
        }
    }
}
