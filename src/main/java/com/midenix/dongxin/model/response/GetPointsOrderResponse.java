/*
 * Carries an int status and a list of PointsOrderView rows on top of BaseResponse. getStatus and
 * setStatus override the BaseResponse versions, so even a caller holding a BaseResponse reference
 * reads and writes this class's own status field. Each row keeps its pay type, money, extra
 * string, time and pay status as plain strings, with no parsing or checks.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetPointsOrderResponse extends BaseResponse {
    private int status;
    private List<PointsOrderView> viewList;

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public List<PointsOrderView> getViewList() {
        return viewList;
    }

    public void setViewList(List<PointsOrderView> viewList) {
        this.viewList = viewList;
    }

    /**
     * This is an inner class, not a static one, so creating a PointsOrderView needs an enclosing
     * GetPointsOrderResponse instance.
     */
    public class PointsOrderView {
        private String payType;
        private String money;
        private String extendStr;
        private String cTime;
        private String payStatus;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getExtendStr() {
            return extendStr;
        }

        public void setExtendStr(String extendStr) {
            this.extendStr = extendStr;
        }

        public String getcTime() {
            return cTime;
        }

        public void setcTime(String cTime) {
            this.cTime = cTime;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }
    }
}
