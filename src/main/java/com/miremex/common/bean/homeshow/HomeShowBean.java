/*
 * One home-page module row: a model name, a title and lists of promotions, menu icons or brand
 * entries. Setting the model name also sets the inherited viewType by matching the name against
 * the ModelType enum, so a row's layout follows from the string it was given.
 */
package com.miremex.common.bean.homeshow;

import com.miremex.library.model.PromotionModel;

import java.util.List;

/**
 * 首页模块，modelType 是 ModelType 的名字，也决定了这一行的 viewType
 */
public class HomeShowBean extends BaseHomeBean {
    /**
     * Each constant's name is a valid modelType string and carries the viewType that name selects.
     */
    public enum ModelType {
        PromotionData(1), MainMenuData(2), OrdersCommodityData(4), SpecialData(5), BrandExclusiveData(6);

        private final int viewType;

        ModelType(int viewType) {
            this.viewType = viewType;
        }
    }

    private String modelType;
    private String title;
    private List<PromotionModel> promotionList;
    private List<MainMenuModel> mainMenuList;
    private List<BrandExclusiveBean> brandExclusiveBeanlist;

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
        // The match is exact and case-sensitive: "SpecialData" gives viewType 5, while
        // "specialdata", null or an unknown name leaves viewType at its previous value, which is 0
        // for a new bean.
        for (ModelType type : ModelType.values()) {
            if (type.name().equals(modelType)) {
                setViewType(type.viewType);
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PromotionModel> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<PromotionModel> promotionList) {
        this.promotionList = promotionList;
    }

    public List<MainMenuModel> getMainMenuList() {
        return mainMenuList;
    }

    public void setMainMenuList(List<MainMenuModel> mainMenuList) {
        this.mainMenuList = mainMenuList;
    }

    public List<BrandExclusiveBean> getBrandExclusiveBeanlist() {
        return brandExclusiveBeanlist;
    }

    public void setBrandExclusiveBeanlist(List<BrandExclusiveBean> brandExclusiveBeanlist) {
        this.brandExclusiveBeanlist = brandExclusiveBeanlist;
    }
}
