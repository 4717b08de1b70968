/*
 * Serializable model that pairs a reset time string with a BizAuthorityBean grouping five
 * per-feature status records. Each record holds the same two strings, a status and a freeze expiry
 * time, and the nested types only store and return them. Callers reach a record through
 * getBizAuthority() and then the matching getter. Any level can be null, because nothing here
 * creates defaults.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

public class UserBizJournalModel implements Serializable {
    /**
     * Kept as raw text; nothing here parses or compares it as a time.
     */
    private String resetTime;
    private BizAuthorityBean bizAuthority;

    public String getResetTime() {
        return resetTime;
    }

    public void setResetTime(String resetTime) {
        this.resetTime = resetTime;
    }

    public BizAuthorityBean getBizAuthority() {
        return bizAuthority;
    }

    public void setBizAuthority(BizAuthorityBean bizAuthority) {
        this.bizAuthority = bizAuthority;
    }

    /**
     * Static nested, so it can be created and serialized without an outer UserBizJournalModel
     * instance. It implements Serializable itself, so a journal with a non-null bizAuthority can
     * be serialized.
     */
    public static class BizAuthorityBean implements Serializable {
        /**
         * These five fields begin with a capital letter, unlike the rest of the code. Any
         * reflection-based mapping that reads field names sees them in that form, so renaming them
         * changes that mapping.
         */
        private LuckyTurntableBean LuckyTurntable;
        private UserStatusBean UserStatus;
        private UploadImageOrVideoStatusBean UploadImageOrVideoStatus;
        private MasonryStatusBean MasonryStatus;
        private BalanceStatusBean BalanceStatus;

        public LuckyTurntableBean getLuckyTurntable() {
            return LuckyTurntable;
        }

        public void setLuckyTurntable(LuckyTurntableBean luckyTurntable) {
            // No this. is needed because the parameter name differs from the field only in case.
            // Giving the parameter the field's exact name would make this line assign the
            // parameter to itself and leave the field unchanged.
            LuckyTurntable = luckyTurntable;
        }

        public UserStatusBean getUserStatus() {
            return UserStatus;
        }

        public void setUserStatus(UserStatusBean userStatus) {
            // Same case-difference pattern as setLuckyTurntable: the lowercase parameter is
            // assigned to the capitalized field.
            UserStatus = userStatus;
        }

        public UploadImageOrVideoStatusBean getUploadImageOrVideoStatus() {
            return UploadImageOrVideoStatus;
        }

        public void setUploadImageOrVideoStatus(UploadImageOrVideoStatusBean uploadImageOrVideoStatus) {
            UploadImageOrVideoStatus = uploadImageOrVideoStatus;
        }

        public MasonryStatusBean getMasonryStatus() {
            return MasonryStatus;
        }

        public void setMasonryStatus(MasonryStatusBean masonryStatus) {
            MasonryStatus = masonryStatus;
        }

        public BalanceStatusBean getBalanceStatus() {
            return BalanceStatus;
        }

        public void setBalanceStatus(BalanceStatusBean balanceStatus) {
            BalanceStatus = balanceStatus;
        }

        /**
         * Like its sibling beans this one is Serializable, so a BizAuthorityBean with a non-null
         * LuckyTurntable can be serialized.
         */
        public static class LuckyTurntableBean implements Serializable {
            /**
             * status : Normal
             * freezeExpiryTime : ""
             */

            private String status;
            /**
             * Stored as a string exactly as received; the sample above shows an empty string. No
             * code here turns it into a time or checks it against status.
             */
            private String freezeExpiryTime;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFreezeExpiryTime() {
                return freezeExpiryTime;
            }

            public void setFreezeExpiryTime(String freezeExpiryTime) {
                this.freezeExpiryTime = freezeExpiryTime;
            }
        }

        /**
         * Same two-string shape as LuckyTurntableBean. The five status types are separate classes,
         * so a value of one cannot be assigned where another is expected, even though their fields
         * match.
         */
        public static class UserStatusBean implements Serializable {
            /**
             * status : Normal
             * freezeExpiryTime : ""
             */

            private String status;
            private String freezeExpiryTime;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFreezeExpiryTime() {
                return freezeExpiryTime;
            }

            public void setFreezeExpiryTime(String freezeExpiryTime) {
                this.freezeExpiryTime = freezeExpiryTime;
            }
        }

        /**
         * Another status and freezeExpiryTime record; its getters return null until a setter or
         * deserialization fills them.
         */
        public static class UploadImageOrVideoStatusBean implements Serializable {
            /**
             * status : Normal
             * freezeExpiryTime : ""
             */

            private String status;
            private String freezeExpiryTime;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFreezeExpiryTime() {
                return freezeExpiryTime;
            }

            public void setFreezeExpiryTime(String freezeExpiryTime) {
                this.freezeExpiryTime = freezeExpiryTime;
            }
        }

        /**
         * Same shape again, set and read only through BizAuthorityBean's MasonryStatus field.
         */
        public static class MasonryStatusBean implements Serializable {
            /**
             * status : Normal
             * freezeExpiryTime : ""
             */

            private String status;
            private String freezeExpiryTime;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFreezeExpiryTime() {
                return freezeExpiryTime;
            }

            public void setFreezeExpiryTime(String freezeExpiryTime) {
                this.freezeExpiryTime = freezeExpiryTime;
            }
        }

        /**
         * Last of the five records. Like the others it defines no equals or hashCode, so two
         * instances with equal strings are still unequal objects.
         */
        public static class BalanceStatusBean implements Serializable {
            /**
             * status : Normal
             * freezeExpiryTime : ""
             */

            private String status;
            private String freezeExpiryTime;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFreezeExpiryTime() {
                return freezeExpiryTime;
            }

            public void setFreezeExpiryTime(String freezeExpiryTime) {
                this.freezeExpiryTime = freezeExpiryTime;
            }
        }
    }
}
