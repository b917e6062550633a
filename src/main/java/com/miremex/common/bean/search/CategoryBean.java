/*
 * A category with its URL, name and image, plus its parent's URL and name.
 * GetChildCatagoryListNetData builds lists of it with fastjson; the five-argument constructor sets
 * every field at once.
 */
package com.miremex.common.bean.search;

public class CategoryBean {
    private String catUrl;
    private String catName;
    private String parentUrl;
    private String parentName;
    private String catImage;

    /**
     * JSON parsing needs this: it creates the bean empty and fills the fields afterwards.
     */
    public CategoryBean() {
    }

    public CategoryBean(String catUrl, String catName, String parentUrl, String parentName, String catImage) {
        this.catUrl = catUrl;
        this.catName = catName;
        this.parentUrl = parentUrl;
        this.parentName = parentName;
        this.catImage = catImage;
    }

    public String getCatUrl() {
        return catUrl;
    }

    public void setCatUrl(String catUrl) {
        this.catUrl = catUrl;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getParentUrl() {
        return parentUrl;
    }

    public void setParentUrl(String parentUrl) {
        this.parentUrl = parentUrl;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getCatImage() {
        return catImage;
    }

    public void setCatImage(String catImage) {
        this.catImage = catImage;
    }
}
