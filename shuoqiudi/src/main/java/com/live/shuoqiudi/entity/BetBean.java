/*
 * Holds a nested data tree as plain mutable objects: a top-level msg and code string plus one
 * DataBean payload. DataBean groups four sections (sf, dx, jq, rq) with the same field layout,
 * each with totals, a bettype, a list of per-entry values and a loosely typed pankou list. It also
 * holds a list of DashenBetBean records, each with its own NowBetListBean list. No method computes
 * or checks anything: getters return the stored field, setters replace it, unset ints read 0 and
 * unset references read null. toString walks the whole tree by string concatenation and prints
 * null for missing parts.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * Top level of the tree; msg and code are kept as strings, so any test of code must compare text,
 * and data stays null until setData is called.
 */
public class BetBean {

    private String msg;
    private String code;
    /**
     * Single payload object; readers of nested sections must check it for null first, since
     * nothing here creates a default DataBean.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints data through DataBean.toString, which prints every nested section and list in turn,
     * so the output grows with the size of all lists below it.
     */
    @Override
    public String toString() {
        return "BetBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Payload of the top level: four sections with matching field layout, the nowtime string, the
     * userBalance number and the list of DashenBetBean records.
     */
    public static class DataBean {

        /**
         * sf, dx, jq and rq use separate classes even though their fields match, so a section
         * object or its BetListBean list cannot be passed to another section's setter without
         * copying field by field.
         */
        private SfBean sf;
        private DxBean dx;
        private JqBean jq;
        /**
         * Kept as a raw string; no parsing or format check happens here.
         */
        private String nowtime;
        /**
         * Primitive int, so a missing value reads 0 rather than null, and only whole numbers fit.
         */
        private int userBalance;
        private RqBean rq;
        /**
         * Declared last but printed first by toString; the getter hands back the stored list
         * itself, so changes made through it show up in this bean.
         */
        private List<DashenBetBean> dashenBet;

        public List<DashenBetBean> getDashenBet() {
            return dashenBet;
        }

        /**
         * Stores the given list reference as is; passing null makes getDashenBet return null.
         */
        public void setDashenBet(List<DashenBetBean> dashenBet) {
            this.dashenBet = dashenBet;
        }

        public SfBean getSf() {
            return sf;
        }

        public void setSf(SfBean sf) {
            this.sf = sf;
        }

        public DxBean getDx() {
            return dx;
        }

        public void setDx(DxBean dx) {
            this.dx = dx;
        }

        public JqBean getJq() {
            return jq;
        }

        public void setJq(JqBean jq) {
            this.jq = jq;
        }

        public String getNowtime() {
            return nowtime;
        }

        public void setNowtime(String nowtime) {
            this.nowtime = nowtime;
        }

        public int getUserBalance() {
            return userBalance;
        }

        /**
         * Overwrites the balance; negative values are accepted, since no check is made.
         */
        public void setUserBalance(int userBalance) {
            this.userBalance = userBalance;
        }

        public RqBean getRq() {
            return rq;
        }

        public void setRq(RqBean rq) {
            this.rq = rq;
        }

        /**
         * Field order in this output (dashenBet, sf, dx, jq, nowtime, userBalance, rq) differs
         * from declaration order; only nowtime is wrapped in single quotes, as the sole string.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "dashenBet=" + dashenBet +
                    ", sf=" + sf +
                    ", dx=" + dx +
                    ", jq=" + jq +
                    ", nowtime='" + nowtime + '\'' +
                    ", userBalance=" + userBalance +
                    ", rq=" + rq +
                    '}';
        }

        /**
         * Section whose layout matches DxBean, JqBean and RqBean except that sumNumPeople is a
         * boxed Integer here.
         */
        public static class SfBean {

            /**
             * Integer instead of int, so it can be null; assigning getSumNumPeople() to an int
             * while it is null throws NullPointerException through auto-unboxing.
             */
            private Integer sumNumPeople;
            /**
             * sumAmount and bettype are primitives that read 0 when never set.
             */
            private int sumAmount;
            private int bettype;
            /**
             * Entries of this section's own nested BetListBean type, distinct from the same-named
             * classes in the other sections.
             */
            private List<BetListBean> betList;
            /**
             * Element type is Object, so callers must check and cast each element; nothing here
             * constrains what it holds.
             */
            private List<Object> pankou;

            public Integer getSumNumPeople() {
                return sumNumPeople;
            }

            /**
             * Accepts null, unlike the int setters of the other sections.
             */
            public void setSumNumPeople(Integer sumNumPeople) {
                this.sumNumPeople = sumNumPeople;
            }

            public List<Object> getPankou() {
                return pankou;
            }

            public void setPankou(List<Object> pankou) {
                this.pankou = pankou;
            }

            /**
             * Returns the stored list without copying, so edits to it change this bean.
             */
            public List<BetListBean> getBetList() {
                return betList;
            }

            public void setBetList(List<BetListBean> betList) {
                this.betList = betList;
            }

            /**
             * Returns the stored int unchanged; no lookup maps it to a name in this class.
             */
            public int getBettype() {
                return bettype;
            }

            public void setBettype(int bettype) {
                this.bettype = bettype;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            /**
             * Prints fields in the order sumNumPeople, pankou, betList, bettype, sumAmount; a null
             * sumNumPeople prints as null.
             */
            @Override
            public String toString() {
                return "SfBean{" +
                        "sumNumPeople=" + sumNumPeople +
                        ", pankou=" + pankou +
                        ", betList=" + betList +
                        ", bettype=" + bettype +
                        ", sumAmount=" + sumAmount +
                        '}';
            }

            /**
             * One entry of the sf section: four int values that all read 0 when unset; totalAmount
             * and userBetAmount sit side by side with no rule here linking them.
             */
            public static class BetListBean {

                private int totalAmount;
                private int betvalue;
                private int userBetAmount;
                private int numPeople;

                public int getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(int totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getBetvalue() {
                    return betvalue;
                }

                public void setBetvalue(int betvalue) {
                    this.betvalue = betvalue;
                }

                public int getUserBetAmount() {
                    return userBetAmount;
                }

                public void setUserBetAmount(int userBetAmount) {
                    this.userBetAmount = userBetAmount;
                }

                public int getNumPeople() {
                    return numPeople;
                }

                public void setNumPeople(int numPeople) {
                    this.numPeople = numPeople;
                }

                /**
                 * Prints userBetAmount before betvalue, not in declaration order; all four values
                 * are ints so none are quoted.
                 */
                @Override
                public String toString() {
                    return "BetListBean{" +
                            "totalAmount=" + totalAmount +
                            ", userBetAmount=" + userBetAmount +
                            ", betvalue=" + betvalue +
                            ", numPeople=" + numPeople +
                            '}';
                }
            }
        }

        /**
         * Same layout as SfBean but every count is a primitive int, so an unset sumNumPeople reads
         * 0 instead of null.
         */
        public static class DxBean {

            private int sumNumPeople;
            private int sumAmount;
            private int bettype;
            /**
             * Holds DxBean.BetListBean items; code written against SfBean.BetListBean will not
             * compile against this list.
             */
            private List<BetListBean> betList;
            private List<Object> pankou;

            public int getSumNumPeople() {
                return sumNumPeople;
            }

            public void setSumNumPeople(int sumNumPeople) {
                this.sumNumPeople = sumNumPeople;
            }

            /**
             * Untyped list, so each element needs a check and cast before use.
             */
            public List<Object> getPankou() {
                return pankou;
            }

            public void setPankou(List<Object> pankou) {
                this.pankou = pankou;
            }

            public List<BetListBean> getBetList() {
                return betList;
            }

            public void setBetList(List<BetListBean> betList) {
                this.betList = betList;
            }

            public int getBettype() {
                return bettype;
            }

            public void setBettype(int bettype) {
                this.bettype = bettype;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            /**
             * Same field order as SfBean.toString, so output from the four sections differs only
             * in the class name prefix.
             */
            @Override
            public String toString() {
                return "DxBean{" +
                        "sumNumPeople=" + sumNumPeople +
                        ", pankou=" + pankou +
                        ", betList=" + betList +
                        ", bettype=" + bettype +
                        ", sumAmount=" + sumAmount +
                        '}';
            }

            /**
             * Field-for-field copy of SfBean.BetListBean under a separate type, so a field added
             * to one of these four entry classes is not seen in the others.
             */
            public static class BetListBean {

                private int totalAmount;
                private int betvalue;
                private int userBetAmount;
                private int numPeople;

                public int getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(int totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getBetvalue() {
                    return betvalue;
                }

                public void setBetvalue(int betvalue) {
                    this.betvalue = betvalue;
                }

                public int getUserBetAmount() {
                    return userBetAmount;
                }

                public void setUserBetAmount(int userBetAmount) {
                    this.userBetAmount = userBetAmount;
                }

                public int getNumPeople() {
                    return numPeople;
                }

                public void setNumPeople(int numPeople) {
                    this.numPeople = numPeople;
                }

                @Override
                public String toString() {
                    return "BetListBean{" +
                            "totalAmount=" + totalAmount +
                            ", userBetAmount=" + userBetAmount +
                            ", betvalue=" + betvalue +
                            ", numPeople=" + numPeople +
                            '}';
                }
            }
        }

        /**
         * Third section with the DxBean layout; all its counts are ints and its lists start null.
         */
        public static class JqBean {

            private int sumNumPeople;
            private int sumAmount;
            private int bettype;
            /**
             * Typed to JqBean.BetListBean, so lists are not shared with other sections.
             */
            private List<BetListBean> betList;
            private List<Object> pankou;

            public int getSumNumPeople() {
                return sumNumPeople;
            }

            public void setSumNumPeople(int sumNumPeople) {
                this.sumNumPeople = sumNumPeople;
            }

            public List<Object> getPankou() {
                return pankou;
            }

            public void setPankou(List<Object> pankou) {
                this.pankou = pankou;
            }

            public List<BetListBean> getBetList() {
                return betList;
            }

            public void setBetList(List<BetListBean> betList) {
                this.betList = betList;
            }

            public int getBettype() {
                return bettype;
            }

            public void setBettype(int bettype) {
                this.bettype = bettype;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            @Override
            public String toString() {
                return "JqBean{" +
                        "sumNumPeople=" + sumNumPeople +
                        ", pankou=" + pankou +
                        ", betList=" + betList +
                        ", bettype=" + bettype +
                        ", sumAmount=" + sumAmount +
                        '}';
            }

            /**
             * Entry type for the jq section only, with the same four int fields as the other entry
             * classes.
             */
            public static class BetListBean {

                private int totalAmount;
                private int betvalue;
                private int userBetAmount;
                private int numPeople;

                public int getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(int totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getBetvalue() {
                    return betvalue;
                }

                public void setBetvalue(int betvalue) {
                    this.betvalue = betvalue;
                }

                public int getUserBetAmount() {
                    return userBetAmount;
                }

                public void setUserBetAmount(int userBetAmount) {
                    this.userBetAmount = userBetAmount;
                }

                public int getNumPeople() {
                    return numPeople;
                }

                public void setNumPeople(int numPeople) {
                    this.numPeople = numPeople;
                }

                @Override
                public String toString() {
                    return "BetListBean{" +
                            "totalAmount=" + totalAmount +
                            ", userBetAmount=" + userBetAmount +
                            ", betvalue=" + betvalue +
                            ", numPeople=" + numPeople +
                            '}';
                }
            }
        }

        /**
         * Fourth section with the DxBean layout, filled through DataBean.setRq.
         */
        public static class RqBean {

            private int sumNumPeople;
            private int sumAmount;
            private int bettype;
            private List<BetListBean> betList;
            private List<Object> pankou;

            public int getSumNumPeople() {
                return sumNumPeople;
            }

            public void setSumNumPeople(int sumNumPeople) {
                this.sumNumPeople = sumNumPeople;
            }

            public List<Object> getPankou() {
                return pankou;
            }

            public void setPankou(List<Object> pankou) {
                this.pankou = pankou;
            }

            public List<BetListBean> getBetList() {
                return betList;
            }

            public void setBetList(List<BetListBean> betList) {
                this.betList = betList;
            }

            public int getBettype() {
                return bettype;
            }

            public void setBettype(int bettype) {
                this.bettype = bettype;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            @Override
            public String toString() {
                return "RqBean{" +
                        "sumNumPeople=" + sumNumPeople +
                        ", pankou=" + pankou +
                        ", betList=" + betList +
                        ", bettype=" + bettype +
                        ", sumAmount=" + sumAmount +
                        '}';
            }

            /**
             * Entry type for the rq section only; toString prints the same BetListBean prefix as
             * the other three, so logs alone don't show which section an entry came from.
             */
            public static class BetListBean {

                private int totalAmount;
                private int betvalue;
                private int userBetAmount;
                private int numPeople;

                public int getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(int totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getBetvalue() {
                    return betvalue;
                }

                public void setBetvalue(int betvalue) {
                    this.betvalue = betvalue;
                }

                public int getUserBetAmount() {
                    return userBetAmount;
                }

                public void setUserBetAmount(int userBetAmount) {
                    this.userBetAmount = userBetAmount;
                }

                public int getNumPeople() {
                    return numPeople;
                }

                public void setNumPeople(int numPeople) {
                    this.numPeople = numPeople;
                }

                @Override
                public String toString() {
                    return "BetListBean{" +
                            "totalAmount=" + totalAmount +
                            ", userBetAmount=" + userBetAmount +
                            ", betvalue=" + betvalue +
                            ", numPeople=" + numPeople +
                            '}';
                }
            }
        }

        /**
         * One record of the dashenBet list: identity and level fields, text-valued winRate and
         * winResult, a bettime string, the sumAmount total, its own NowBetListBean list and a
         * tenMatch list of strings.
         */
        public static class DashenBetBean {

            private int sumAmount;
            private String nickname;
            private int level;
            private String levelName;
            /**
             * winRate and winResult are strings, so any numeric use needs parsing by the caller.
             */
            private String winRate;
            /**
             * Plain int copied in and out; nothing here keeps it in step with the record's
             * position in dashenBet.
             */
            private int index;
            private String winResult;
            private int uid;
            private String bettime;
            /**
             * Separate from the section betList fields; its items use NowBetListBean, which
             * carries its own bettype and betvalue.
             */
            private List<NowBetListBean> nowBetList;
            /**
             * List of strings taken as given; length and content are not checked here.
             */
            private List<String> tenMatch;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getWinResult() {
                return winResult;
            }

            public void setWinResult(String winResult) {
                this.winResult = winResult;
            }


            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public List<String> getTenMatch() {
                return tenMatch;
            }

            public void setTenMatch(List<String> tenMatch) {
                this.tenMatch = tenMatch;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }


            public String getBettime() {
                return bettime;
            }

            public void setBettime(String bettime) {
                this.bettime = bettime;
            }

            public List<NowBetListBean> getNowBetList() {
                return nowBetList;
            }

            /**
             * The parameter is named betList but it sets nowBetList, storing the reference as is.
             */
            public void setNowBetList(List<NowBetListBean> betList) {
                this.nowBetList = betList;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            /**
             * Starts with uid and winResult rather than declaration order; string fields are
             * single-quoted, lists print through their elements' toString.
             */
            @Override
            public String toString() {
                return "DashenBetBean{" +
                        "uid=" + uid +
                        ", winResult='" + winResult + '\'' +
                        ", level=" + level +
                        ", tenMatch=" + tenMatch +
                        ", nickname='" + nickname + '\'' +
                        ", index=" + index +
                        ", levelName='" + levelName + '\'' +
                        ", winRate='" + winRate + '\'' +
                        ", bettime='" + bettime + '\'' +
                        ", nowBetList=" + nowBetList +
                        ", sumAmount=" + sumAmount +

                        '}';
            }

            /**
             * One item of a DashenBetBean's nowBetList: a createtime string, int betvalue and
             * bettype, and the text result_pankou.
             */
            public static class NowBetListBean {

                private String createtime;
                private int betvalue;
                /**
                 * Underscore name kept as is, with accessors named getResult_pankou and
                 * setResult_pankou.
                 */
                private String result_pankou;
                private int bettype;

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public int getBetvalue() {
                    return betvalue;
                }

                public void setBetvalue(int betvalue) {
                    this.betvalue = betvalue;
                }

                public String getResult_pankou() {
                    return result_pankou;
                }

                public void setResult_pankou(String result_pankou) {
                    this.result_pankou = result_pankou;
                }

                public int getBettype() {
                    return bettype;
                }

                public void setBettype(int bettype) {
                    this.bettype = bettype;
                }

                /**
                 * Prints fields in declaration order, quoting createtime and result_pankou.
                 */
                @Override
                public String toString() {
                    return "NowBetListBean{" +
                            "createtime='" + createtime + '\'' +
                            ", betvalue=" + betvalue +
                            ", result_pankou='" + result_pankou + '\'' +
                            ", bettype=" + bettype +
                            '}';
                }
            }
        }
    }
}
