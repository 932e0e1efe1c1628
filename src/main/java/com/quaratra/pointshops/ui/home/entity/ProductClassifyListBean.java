/*
 * Holds a product class's id, name and image as strings. Id and name have setters, so an entry can
 * be built or changed in code, while the image can only come from parsed data.
 */
package com.quaratra.pointshops.ui.home.entity;

/**
 * A product class.
 */
public class ProductClassifyListBean {

    private String id;
    private String classifyName;
    private String classifyImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyImg() {
        return classifyImg;
    }
}
