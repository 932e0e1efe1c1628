/*
 * Holds the parsed top section of the shop tab: the current user, banners, product classes,
 * product labels and two product lists. The nested banner and label types are read-only string
 * holders. Product classes and products reuse the shared ProductClassifyListBean and ProductBean
 * types.
 */
package com.quaratra.pointshops.ui.home.entity;

import java.util.List;
import com.quaratra.pointshops.entity.UserBean;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;

/**
 * The shop tab's top: user, banners, classes, labels and two product modules.
 */
public class HomeShopTopEntity {

    private UserBean users;
    private List<BannerListBean> bannerList;
    private List<ProductClassifyListBean> productClassifyList;
    private List<ProductLabelListBean> productLabelList;
    /**
     * Both lists have the same type, so the suffix 0 or 1 is the only thing that tells the two
     * modules apart.
     */
    private List<ProductBean> productModuleTypeList0;
    private List<ProductBean> productModuleTypeList1;

    public UserBean getUsers() {
        return users;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<ProductClassifyListBean> getProductClassifyList() {
        return productClassifyList;
    }

    public List<ProductLabelListBean> getProductLabelList() {
        return productLabelList;
    }

    public List<ProductBean> getProductModuleTypeList0() {
        return productModuleTypeList0;
    }

    public List<ProductBean> getProductModuleTypeList1() {
        return productModuleTypeList1;
    }

    /**
     * A banner's image and its tap target, given both as a URL and as a type code with an id. This
     * class does not decide which of them a tap uses.
     */
    public static class BannerListBean {

        private String bannerImg;
        private String bannerUrl;
        private String toType;
        private String toId;

        public String getBannerImg() {
            return bannerImg;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getToType() {
            return toType;
        }

        public String getToId() {
            return toId;
        }
    }

    /**
     * A product label with its id, name and description text.
     */
    public static class ProductLabelListBean {

        private String id;
        private String labelName;
        private String labelDesc;

        public String getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getLabelDesc() {
            return labelDesc;
        }
    }
}
