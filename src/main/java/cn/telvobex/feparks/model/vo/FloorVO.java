package cn.telvobex.feparks.model.vo;

import cn.telvobex.support.view.banner.BannerVO;
import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class FloorVO implements Serializable {
    private String acList;
    private String columns;
    private String height;
    private String message;
    private String method;
    private FloorVO.ModelMapBean modelMap;
    private String ocList;
    private List<BannerVO> odList;
    private String overlying_background;
    private String rows;
    private String showTip;
    private String title;
    private String title_desc;
    private String title_desc_link;
    private String title_is_show;
    private String type;
    private String width;

    public String getAcList() {
        return acList;
    }

    public String getColumns() {
        return columns;
    }

    public String getHeight() {
        return height;
    }

    public String getMessage() {
        return message;
    }

    public String getMethod() {
        return method;
    }

    public FloorVO.ModelMapBean getModelMap() {
        return modelMap;
    }

    public String getOcList() {
        return ocList;
    }

    public List<BannerVO> getOdList() {
        return odList;
    }

    public String getOverlying_background() {
        return overlying_background;
    }

    public String getRows() {
        return rows;
    }

    public String getShowTip() {
        return showTip;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_desc() {
        return title_desc;
    }

    public String getTitle_desc_link() {
        return title_desc_link;
    }

    public String getTitle_is_show() {
        return title_is_show;
    }

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }

    public static class ModelMapBean implements Serializable {
        private String balance;
        private String card_no;
        private String enter_percent;
        private String free_percent;
        private String integral;
        private String isOpenAlipay;
        private String isOpenPay;
        private String isOpenWeixin;
        private String isOpenYwt;
        private String isUse;
        private String max_pay;
        private String meeting_room_num;
        private String meeting_room_status;
        private List<ModuleVO> moduleFunctionList;
        private String month_car;
        private String msg;
        private String newsCount;
        private String noticeCount;
        private List<NoticeVO> noticeList;
        private String place;
        private String place_percent;
        private String place_status;
        private String sourceId;
        private String sourceType;
        private String status;
        private String turntable_url;

        public String getBalance() {
            return balance;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getEnter_percent() {
            return enter_percent;
        }

        public String getFree_percent() {
            return free_percent;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIsOpenAlipay() {
            return isOpenAlipay;
        }

        public String getIsOpenPay() {
            return isOpenPay;
        }

        public String getIsOpenWeixin() {
            return isOpenWeixin;
        }

        public String getIsOpenYwt() {
            return isOpenYwt;
        }

        public String getIsUse() {
            return isUse;
        }

        public String getMax_pay() {
            return max_pay;
        }

        public String getMeeting_room_num() {
            return meeting_room_num;
        }

        public String getMeeting_room_status() {
            return meeting_room_status;
        }

        public List<ModuleVO> getModuleFunctionList() {
            return moduleFunctionList;
        }

        public String getMonth_car() {
            return month_car;
        }

        public String getMsg() {
            return msg;
        }

        public String getNewsCount() {
            return newsCount;
        }

        public String getNoticeCount() {
            return noticeCount;
        }

        public List<NoticeVO> getNoticeList() {
            return noticeList;
        }

        public String getPlace() {
            return place;
        }

        public String getPlace_percent() {
            return place_percent;
        }

        public String getPlace_status() {
            return place_status;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getStatus() {
            return status;
        }

        public String getTurntable_url() {
            return turntable_url;
        }
    }
}
