/*
 * Bean for one promotion, holding a name, an image and a website. It is read and written only
 * through its getters and setters.
 */
package com.miremex.library.model;

public class PromotionModel {
    private String proName;
    private String proImage;
    private String proWebsite;

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProImage() {
        return proImage;
    }

    public void setProImage(String proImage) {
        this.proImage = proImage;
    }

    public String getProWebsite() {
        return proWebsite;
    }

    public void setProWebsite(String proWebsite) {
        this.proWebsite = proWebsite;
    }
}
