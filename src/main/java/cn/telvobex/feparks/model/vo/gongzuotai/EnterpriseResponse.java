/*
 * Wraps a list of enterprise entries plus an errorMessage and namespace on top of BaseResponse.
 * Only getters are exposed at the top level. Inside each entry, only selected and userId can be
 * changed through setters.
 */
package cn.telvobex.feparks.model.vo.gongzuotai;

import cn.telvobex.support.callback.BaseResponse;

import java.util.List;

public final class EnterpriseResponse extends BaseResponse {

    /**
     * The getter returns this field itself, not a copy. It is null until something assigns it.
     */
    private List<EnterpriseListBean> enterpriseList;
    private String                   errorMessage;
    private String                   namespace;

    public final List<EnterpriseListBean> getEnterpriseList() {
        return enterpriseList;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final String getNamespace() {
        return namespace;
    }

    public static final class EnterpriseListBean {

        private String enterprisetypename;
        private String id;
        private String logo;
        private String name;
        /**
         * A primitive boolean, so it defaults to false. Unlike the entry's other display fields,
         * it can be changed through setSelected.
         */
        private boolean selected;
        private String userId;

        public final String getEnterprisetypename() {
            return enterprisetypename;
        }

        public final String getId() {
            return id;
        }

        public final String getLogo() {
            return logo;
        }

        public final String getName() {
            return name;
        }

        public final boolean getSelected() {
            return selected;
        }

        public final String getUserId() {
            return userId;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
